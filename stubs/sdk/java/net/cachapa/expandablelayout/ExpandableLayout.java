/*
 * Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout), which no registry here
 * serves. Written from how this app calls it (QuestionsRVA, MyDataFragment,
 * DeliveryAndPaymentFragment and the view bindings), not from the vendor's code.
 *
 * A FrameLayout whose height follows an expansion fraction: 0 = collapsed (GONE), 1 = expanded.
 * expand/collapse animate the fraction when asked to. Optional XML attributes, matched by name in
 * any namespace (declare them in attrs.xml if a layout sets them): el_expanded (boolean, default
 * false) and el_duration (int ms, default 300).
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private int duration = 300;
    private boolean expanded;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("el_expanded".equals(name)) {
                    expanded = attrs.getAttributeBooleanValue(i, false);
                } else if ("el_duration".equals(name)) {
                    duration = attrs.getAttributeIntValue(i, duration);
                }
            }
        }
        setExpansion(expanded ? 1f : 0f);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!expanded, animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        expanded = expand;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (expansion == target) return;
        if (!animate || duration <= 0) {
            setExpansion(target);
            return;
        }
        final ValueAnimator a = ValueAnimator.ofFloat(expansion, target);
        a.setDuration(duration);
        a.addUpdateListener(va -> setExpansion((Float) va.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) animator = null;
                if (!cancelled) setExpansion(target);
            }
        });
        animator = a;
        setVisibility(VISIBLE);
        a.start();
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private void setExpansion(float fraction) {
        expansion = fraction;
        // GONE only once fully collapsed, so an expansion starting from 0 stays visible.
        setVisibility(fraction == 0f && !expanded ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children keep their full size and are clipped; only this layout's height shrinks.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
