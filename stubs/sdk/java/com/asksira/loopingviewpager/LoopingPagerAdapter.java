/*
 * Stand-in for LoopingViewPager's adapter (com.asksira.loopingviewpager), which no registry here
 * serves. Written from how this app subclasses it (BannersPA, ProductPhotosPA), not from the
 * vendor's code.
 *
 * A PagerAdapter over a list: each page is made by inflateView and filled by bindView, with the
 * page's view type from getItemViewType. Looping is plain: the pages are the list itself and
 * LoopingViewPager wraps from the last page to the first when isInfinite() is true.
 */
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    private ArrayList<T> items;
    private final boolean infinite;

    public LoopingPagerAdapter(ArrayList<T> itemList, boolean isInfinite) {
        this.items = itemList;
        this.infinite = isInfinite;
    }

    /** Makes the view of a page of the given type; it is added to the container by the adapter. */
    public abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    /** Fills a page made by inflateView with the item at listPosition. */
    public abstract void bindView(View convertView, int listPosition, int viewType);

    public int getItemViewType(int listPosition) {
        return 0;
    }

    public ArrayList<T> getItemList() {
        return items;
    }

    public void setItemList(ArrayList<T> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }

    public boolean isInfinite() {
        return infinite;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = inflateView(viewType, container, position);
        bindView(view, position, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
