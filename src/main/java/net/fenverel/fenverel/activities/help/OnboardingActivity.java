/*
 * Runs a swipeable onboarding pager whose pages come from OnboardingSliderAdapter, with a dot
 * indicator bound to the same pager. A page-change listener makes one of four overlay images
 * visible on pages 0 to 3. On page 4 it hides all four, shows the heading, description and exit
 * button, and records in SPProvider that onboarding was seen. The start is logged in onCreate; the
 * exit button logs the end to Firebase and the Facebook logger and finishes.
 */
package net.fenverel.fenverel.activities.help;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.franmontiel.localechanger.LocaleChanger;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.adapters.OnboardingSliderAdapter;
import net.fenverel.fenverel.utils.SPProvider;

public class OnboardingActivity extends AppCompatActivity{
    private OnboardingSliderAdapter sliderAdapter;
    @BindView(R.id.btnExit)
    AppCompatButton btnExit;
    @BindView(R.id.onboardingViewPager)
    ViewPager viewPager;
    @BindView(R.id.description_top)
    TextView description_top;
    @BindView(R.id.heading_top)
    TextView heading_top;
    @BindView(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;
    @BindView(R.id.ivOnboardingImage1)
    ImageView ivOnboardingImage1;
    @BindView(R.id.ivOnboardingImage2)
    ImageView ivOnboardingImage2;
    @BindView(R.id.ivOnboardingImage3)
    ImageView ivOnboardingImage3;
    @BindView(R.id.ivOnboardingImage4)
    ImageView ivOnboardingImage4;

    float sumOfPositionOffsets = 0;
    int swipeLeftRight = 0;
    int pageSelected = 0;

    /**
     * Only page selection matters here; the scroll callbacks do nothing.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // On pages 0 to 3 exactly one image is VISIBLE, while the heading, description and
            // exit button stay INVISIBLE and keep their layout space; a position above 4 changes
            // nothing.
            switch (position) {
                case 0: {
                    ivOnboardingImage1.setVisibility(View.VISIBLE);
                    ivOnboardingImage2.setVisibility(View.INVISIBLE);
                    ivOnboardingImage3.setVisibility(View.INVISIBLE);
                    ivOnboardingImage4.setVisibility(View.INVISIBLE);
                    heading_top.setVisibility(View.INVISIBLE);
                    description_top.setVisibility(View.INVISIBLE);
                    btnExit.setVisibility(View.INVISIBLE);
                    break;
                }
                case 1: {
                    ivOnboardingImage1.setVisibility(View.INVISIBLE);
                    ivOnboardingImage2.setVisibility(View.VISIBLE);
                    ivOnboardingImage3.setVisibility(View.INVISIBLE);
                    ivOnboardingImage4.setVisibility(View.INVISIBLE);
                    heading_top.setVisibility(View.INVISIBLE);
                    description_top.setVisibility(View.INVISIBLE);
                    btnExit.setVisibility(View.INVISIBLE);
                    break;
                }
                case 2: {
                    ivOnboardingImage1.setVisibility(View.INVISIBLE);
                    ivOnboardingImage2.setVisibility(View.INVISIBLE);
                    ivOnboardingImage3.setVisibility(View.VISIBLE);
                    ivOnboardingImage4.setVisibility(View.INVISIBLE);
                    heading_top.setVisibility(View.INVISIBLE);
                    description_top.setVisibility(View.INVISIBLE);
                    btnExit.setVisibility(View.INVISIBLE);
                    break;
                }
                case 3: {
                    ivOnboardingImage1.setVisibility(View.INVISIBLE);
                    ivOnboardingImage2.setVisibility(View.INVISIBLE);
                    ivOnboardingImage3.setVisibility(View.INVISIBLE);
                    ivOnboardingImage4.setVisibility(View.VISIBLE);
                    heading_top.setVisibility(View.INVISIBLE);
                    description_top.setVisibility(View.INVISIBLE);
                    btnExit.setVisibility(View.INVISIBLE);
                    break;
                }
                case 4: {
                    // Onboarding is marked done as soon as the last page is reached, before exit
                    // is tapped, so leaving by back from here still counts; leaving from an
                    // earlier page does not.
                    SPProvider.getInstance(OnboardingActivity.this).setOnboaring(true);
                    ivOnboardingImage1.setVisibility(View.INVISIBLE);
                    ivOnboardingImage2.setVisibility(View.INVISIBLE);
                    ivOnboardingImage3.setVisibility(View.INVISIBLE);
                    ivOnboardingImage4.setVisibility(View.INVISIBLE);
                    heading_top.setVisibility(View.VISIBLE);
                    description_top.setVisibility(View.VISIBLE);
                    btnExit.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity);
        ButterKnife.bind(this);

        // The navigation bar colour can be set only from Lollipop (API 21) on; older devices keep
        // the default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAccent));
        }

        sliderAdapter = new OnboardingSliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);
        // Adding the listener does not report the initial page 0, so that page's starting
        // visibility comes from the layout.
        viewPager.addOnPageChangeListener(listener);
        viewPagerIndicator.setupWithViewPager(viewPager);


        // Logged with no parameters on every onCreate, which includes recreation after a
        // configuration change.
        FirebaseAnalytics.getInstance(this).logEvent("OnBoarding_Start", null);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("OnBoarding_Start", null);
    }

    /**
     * The exit button is visible only on page 4, so the end event follows reaching the last page.
     */
    @OnClick(R.id.btnExit)
    public void onClick() {
        FirebaseAnalytics.getInstance(this).logEvent("OnBoarding_End", null);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("OnBoarding_End", null);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }
}
