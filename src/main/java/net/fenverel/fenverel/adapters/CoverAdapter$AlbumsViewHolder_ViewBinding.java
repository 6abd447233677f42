/*
 * Wires a cover row's views into its holder: the constructor finds the image pager, the radio
 * button, the selected mark, the card and the pager indicator, and stores them on the holder. Taps
 * registered on the pager itself go to the holder's onImageClick through a debouncing listener.
 * unbind nulls all five stored views and detaches the pager listener.
 */
package net.fenverel.fenverel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import net.fenverel.fenverel.R;

public class CoverAdapter$AlbumsViewHolder_ViewBinding implements Unbinder {
  private CoverAdapter.AlbumsViewHolder target;

  private View viewPagerView;

  public CoverAdapter$AlbumsViewHolder_ViewBinding(final CoverAdapter.AlbumsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails if the row lacks the pager, and the quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onImageClick'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.rbPattern = Utils.findRequiredViewAsType(source, R.id.rbPattern, "field 'rbPattern'", RadioButton.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cvRoot, "field 'cvRoot'", CardView.class);
    // The indicator is stored here and is attached to the pager each time a row is bound.
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    CoverAdapter.AlbumsViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rbPattern = null;
    target.ivSelected = null;
    target.cvRoot = null;
    target.viewPagerIndicator = null;

    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
  }
}
