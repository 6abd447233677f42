/*
 * Stand-in for the SmoothBottomBar library (me.ibrahimsn.lib), which no registry here serves.
 * Written from how this app calls it (activity_main.xml and MainActivity's
 * setupWithNavController(menu, navController) and setOnItemSelectedListener { index -> }), not from
 * the vendor's code.
 *
 * A horizontal bar showing each menu item's title as a tappable label; the selected label is bold
 * and coloured, the others grey. A tap selects the item and reports its index to the listener
 * (the app navigates itself). setupWithNavController fills the bar from the menu and keeps the
 * selection on the item whose id equals the current destination's id.
 */
package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.List;

public class SmoothBottomBar extends LinearLayout {

    /** Told the index of the tapped item. */
    public interface OnItemSelectedListener {
        void onItemSelect(int pos);
    }

    private static final int COLOR_ACTIVE = Color.parseColor("#E5487A");
    private static final int COLOR_INACTIVE = Color.parseColor("#8E8E93");

    private final List<TextView> labels = new ArrayList<>();
    private final List<Integer> itemIds = new ArrayList<>();
    private int itemActiveIndex = 0;
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = labels.get(i);
            boolean active = i == index;
            label.setSelected(active);
            label.setTextColor(active ? COLOR_ACTIVE : COLOR_INACTIVE);
            label.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** Shows the menu's items and follows the controller's destination. */
    public void setupWithNavController(Menu menu, NavController navController) {
        setMenu(menu);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            int index = itemIds.indexOf(destination.getId());
            if (index >= 0) {
                setItemActiveIndex(index);
            }
        });
    }

    private void setMenu(Menu menu) {
        removeAllViews();
        labels.clear();
        itemIds.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setClickable(true);
            label.setOnClickListener(v -> {
                setItemActiveIndex(index);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelect(index);
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            labels.add(label);
            itemIds.add(item.getItemId());
        }
        setItemActiveIndex(itemActiveIndex);
    }
}
