/*
 * Stand-in for LoopingViewPager (com.asksira.loopingviewpager), which no registry here serves.
 * Written from how this app calls it (HomeFragment, ProductDetailsFragment and their view
 * bindings), not from the vendor's code.
 *
 * A ViewPager that auto-scrolls every interval ms while attached and not paused, wrapping from the
 * last page to the first when its adapter (or the isInfinite attribute) says so, and reports each
 * selected page to an indicator listener. Optional XML attributes, matched by name in any
 * namespace (declare them in attrs.xml if a layout sets them): isInfinite (boolean, default true),
 * autoScroll (boolean, default true), scrollInterval (int ms, default 5000). A height that is not
 * exact wraps the tallest page.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    /** Told the selected page; progress is 1 once the page is selected. */
    public interface IndicatorProgressListener {
        void onIndicatorProgress(int selectingPosition, float progress);
    }

    private boolean infinite = true;
    private boolean autoScroll = true;
    private int interval = 5000;
    private boolean paused;
    private IndicatorProgressListener indicatorListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollStep = this::scrollToNext;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isInfinite".equals(name)) {
                    infinite = attrs.getAttributeBooleanValue(i, infinite);
                } else if ("autoScroll".equals(name)) {
                    autoScroll = attrs.getAttributeBooleanValue(i, autoScroll);
                } else if ("scrollInterval".equals(name)) {
                    interval = attrs.getAttributeIntValue(i, interval);
                }
            }
        }
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorListener != null) indicatorListener.onIndicatorProgress(position, 1f);
                schedule();
            }
        });
    }

    public void setOnIndicatorProgress(IndicatorProgressListener listener) {
        this.indicatorListener = listener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    public void pauseAutoScroll() {
        paused = true;
        handler.removeCallbacks(scrollStep);
    }

    public void resumeAutoScroll() {
        paused = false;
        schedule();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        schedule();
    }

    private boolean wraps() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) return ((LoopingPagerAdapter<?>) adapter).isInfinite();
        return infinite;
    }

    private void schedule() {
        handler.removeCallbacks(scrollStep);
        PagerAdapter adapter = getAdapter();
        if (autoScroll && !paused && interval > 0 && isAttachedToWindow()
                && adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(scrollStep, interval);
        }
    }

    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() < 2) return;
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (wraps()) {
            setCurrentItem(0, false);
        }
        // onPageSelected schedules the next step; if the page did not change, schedule here.
        if (getCurrentItem() != next % adapter.getCount()) schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            if (tallest > 0) {
                int height = tallest + getPaddingTop() + getPaddingBottom();
                if (mode == MeasureSpec.AT_MOST) height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
