/*
 * Binds OnboardingActivity's view fields to views found by id under a root view, and wires the
 * exit button to target.onClick through a debouncing listener. unbind clears every bound field and
 * the listener, and may run only once.
 */
package net.fenverel.fenverel.activities.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import net.fenverel.fenverel.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  private View btnExitView;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.onboardingViewPager, "field 'viewPager'", ViewPager.class);
    target.ivOnboardingImage1 = Utils.findRequiredViewAsType(source, R.id.ivOnboardingImage1, "field 'ivOnboardingImage1'", ImageView.class);
    target.ivOnboardingImage2 = Utils.findRequiredViewAsType(source, R.id.ivOnboardingImage2, "field 'ivOnboardingImage2'", ImageView.class);
    target.ivOnboardingImage3 = Utils.findRequiredViewAsType(source, R.id.ivOnboardingImage3, "field 'ivOnboardingImage3'", ImageView.class);
    target.ivOnboardingImage4 = Utils.findRequiredViewAsType(source, R.id.ivOnboardingImage4, "field 'ivOnboardingImage4'", ImageView.class);
    target.heading_top = Utils.findRequiredViewAsType(source, R.id.heading_top, "field 'heading_top'", TextView.class);
    target.description_top = Utils.findRequiredViewAsType(source, R.id.description_top, "field 'description_top'", TextView.class);
    // The button is found once, cast for the field and kept in btnExitView so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", AppCompatButton.class);
    btnExitView = view;
    // Further clicks are ignored until the debouncer re-enables itself on the main thread, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivOnboardingImage1 = null;
    target.ivOnboardingImage2 = null;
    target.ivOnboardingImage3 = null;
    target.ivOnboardingImage4 = null;
    target.heading_top = null;
    target.description_top = null;
    target.btnExit = null;
    target.viewPagerIndicator = null;

    // Detaching the listener drops the button's reference to the activity held through target.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
