/*
 * Drives photo picking for the current order item: four pages (phone gallery, Facebook, Instagram,
 * Google Photos) share one selection held in DataStore, and this activity turns that selection
 * into the bottom progress bar, counter and done button. Pages and the activity talk through
 * EventBus, which is registered between onStart and onStop. Each SelectedPhotosEvent makes
 * onSelectedPhoto recount and redraw the bottom bar. The done button hands the order item to
 * ReorderActivity. Backing out of a new (non-edit) order asks first and deletes the order item on
 * confirmation. Most methods read App's current order item and assume it is set.
 */
package net.fenverel.fenverel.activities.photos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collection;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.activities.order.ReorderActivity;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.ui.FinishOrderItemEvent;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.events.ui.ShowRlGalleryEvent;
import net.fenverel.fenverel.jobs.AddEventJob;
import net.fenverel.fenverel.jobs.GetFBAlbums;
import net.fenverel.fenverel.jobs.GetInstaPhotosJob;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.utils.SPProvider;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The bound view fields below are filled by PhotoActivity_ViewBinding during ButterKnife.bind in
 * onCreate, so they are null before that call.
 */
public class PhotoActivity extends AppCompatActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvCountText)
    TextView tvCountText;
    @BindView(R.id.ivZoom)
    AppCompatImageView ivZoom;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;

    /**
     * Created in onCreate; onActivityResult forwards login results into it so the callback
     * registered in loginFb fires.
     */
    CallbackManager callbackManager;
    /**
     * Read permissions requested when loginFb starts a Facebook login.
     */
    Collection<String> permissions = Arrays.asList("email", "public_profile", "user_photos");
    /**
     * Index of the page the user is on, kept current by the page listener; onBackPressed uses it
     * to decide whether plain back is allowed.
     */
    int selectedTab = 0;

    /**
     * True when the activity was opened with the "isEdit" extra; edit sessions skip the analytics
     * events and the exit confirmation.
     */
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        ButterKnife.bind(this);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "PhotoScreen", null);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.photos_chouse));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // A missing extra defaults to false, so a plain launch is treated as a new order.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // The done button starts hidden and only appears once onSelectedPhoto sees at least the
        // minimum photo count.
        fabDone.hide();

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With a limit of 3, all four pages stay alive beside the current one, so switching tabs
        // does not rebuild a page and lose its state.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.colorTextLight),
                ContextCompat.getColor(this, R.color.colorPrimary));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The four icon calls rely on MainPagerAdapter giving exactly four pages; indices 0 to 3
        // line up with getItem's gallery, Facebook, Instagram and Google Photos order.
        tabLayout.getTabAt(0).setIcon(ContextCompat.getDrawable(this, R.drawable.phone_tab_selector));
        tabLayout.getTabAt(1).setIcon(ContextCompat.getDrawable(this, R.drawable.fb_tab_selector));
        tabLayout.getTabAt(2).setIcon(ContextCompat.getDrawable(this, R.drawable.insta_tab_selector));
        tabLayout.getTabAt(3).setIcon(ContextCompat.getDrawable(this, R.drawable.google_tab_selector));


        callbackManager = CallbackManager.Factory.create();
        // Restores the zoom state saved in App.isZoom by onZoomClick, so it carries over between
        // launches.
        ivZoom.setActivated(App.isZoom);
        // For a new order, the start of photo choosing is logged to Firebase, the Facebook
        // app-events logger and a background AddEventJob, each tagged with the product name. This
        // needs App's order item to be set already.
        if (!isEdit) {
            Bundle bundle = new Bundle();
            bundle.putString("Product", App.getInstance().getOrderItem().getProduct().getName());
            FirebaseAnalytics.getInstance(this).logEvent("PhotoChooseStart", bundle);
            AppEventsLogger.newLogger(this).logEvent("PhotoChooseStart", bundle);

            App.getInstance().getJobManager().addJobInBackground(
                    new AddEventJob("PhotoChooseStart", Util.getJson(bundle)));
        }
    }

    @OnClick(R.id.ivHelp)
    public void onHelpClick() {
        Intent help = new Intent(this, FAQTermsActivity.class);
        help.putExtra("isTerms", false);
        startActivity(help);
    }

    /**
     * A returning intent first refreshes the bottom bar by calling onSelectedPhoto directly,
     * outside the event bus. An "instagramLogin" action then queues the first Instagram photo
     * fetch; any other intent clears the DataStore count instead.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onSelectedPhoto(null);
        Timber.e("newIntent");
        if (intent.getStringExtra("action") != null &&
                intent.getStringExtra("action").equals("instagramLogin")) {
            App.getInstance().getJobManager().addJobInBackground(new GetInstaPhotosJob("first"));
        } else {
            DataStore.get().clearCount();
        }
    }

    @OnClick(R.id.ivZoom)
    public void onZoomClick() {
        // Flips the activated state, then broadcasts it and saves it in App.isZoom so pages and
        // later launches share one zoom setting.
        ivZoom.setActivated(!ivZoom.isActivated());
        EventBus.getDefault().post(new OnZoomChangedEvent(ivZoom.isActivated()));
        App.isZoom = ivZoom.isActivated();
    }


    @OnClick(R.id.fabDone)
    public void setFabDoneClick() {
        // Mirrors the start event from onCreate, logging the finish to the same three sinks only
        // for new orders.
        if (!isEdit) {
            Bundle bundle = new Bundle();
            bundle.putString("Product", App.getInstance().getOrderItem().getProduct().getName());
            FirebaseAnalytics.getInstance(this).logEvent("PhotoChooseFinish", bundle);
            AppEventsLogger.newLogger(this).logEvent("PhotoChooseFinish", bundle);

            App.getInstance().getJobManager().addJobInBackground(
                    new AddEventJob("PhotoChooseFinish", Util.getJson(bundle)));
        }
        // Sets the order item's status to 0, then hands over to ReorderActivity and finishes so
        // that back does not return here.
        App.getInstance().getOrderItem().setStatus(0);
        startActivity(new Intent(this, ReorderActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through onBackPressed so it gets the same exit confirmation
        // as the hardware back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is already registered in onStart, so its own onSelectedPhoto also receives
        // this event and refreshes the bar for the current selection.
        EventBus.getDefault().post(new SelectedPhotosEvent());

        // With nothing selected, the padding is dropped and the done button hidden at once,
        // without the animations in onSelectedPhoto.
        if (DataStore.get().getSelectedPhotos().size() == 0) {
            rlBottom.setPadding(0, 0, 0, 0);
            fabDone.hide();
        }

        if (App.getInstance().getOrderItem() != null) {
            // The progress bar runs from 0 to the product's maximum photo count. When the maximum
            // equals the minimum, the minimum marker is hidden because it would sit at the very
            // end.
            progressBar.setMax(App.getInstance().getOrderItem()
                    .getProduct().getOptions().getMaxPhoto());
            if (App.getInstance().getOrderItem().
                    getProduct().getOptions().getMaxPhoto()
                    .equals(App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto())) {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Plain back is allowed when App.canBack is set on the gallery tab, when App.canFbBack is
        // set on the Facebook tab, or in edit mode. Any other case shows a confirmation dialog.
        if (App.canBack && selectedTab == 0) {
            super.onBackPressed();
        } else if (App.canFbBack && selectedTab == 1) {
            super.onBackPressed();
        } else if (isEdit) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.photos_msg_cancel))
                    .setTitle(getString(R.string.exit))
                    .setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Confirming exit deletes the unfinished order item from the database
                            // and clears it from App before finishing.
                            DB.getInstance().removeOrderItem(App.getInstance().getOrderItem());
                            App.getInstance().setOrderItem(null);
                            dialog.dismiss();
                            PhotoActivity.this.finish();
                        }
                    }).setNeutralButton(getString(R.string.abort), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Saves the number of selected entries as the order item's count. This is the list size, not
     * the summed per-photo copies used in onSelectedPhoto. It does nothing when there is no
     * current order item.
     */
    public void updateOrderItem() {
        if (App.getInstance().getOrderItem() != null) {
            App.getInstance().getOrderItem().setCount(DataStore.get().getSelectedPhotos().size());
            DB.getInstance().updateOrderItem(App.getInstance().getOrderItem());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with unregistering in onStop, so events reach this activity only
        // while it is started. A sticky FinishOrderItemEvent already posted is delivered as soon
        // as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // The count is saved before unregistering, so every time the activity leaves the screen
        // the database reflects the current selection.
        updateOrderItem();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void loginFb() {
        // Starts the Facebook login with the read permissions above. The result comes back through
        // onActivityResult and callbackManager to the callback registered here.
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Timber.e(loginResult.getAccessToken().getUserId());
                // On success the token is made current and the login is remembered in preferences.
                // Album loading is queued, and ShowRlGalleryEvent(false) is posted, while cancel
                // and error post true instead.
                AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                SPProvider.getInstance(PhotoActivity.this).setFbLogin(true);
                App.getInstance().getJobManager().addJobInBackground(new GetFBAlbums(""));
                EventBus.getDefault().post(new ShowRlGalleryEvent(false));
            }

            @Override
            public void onCancel() {
                Timber.e("FB Cancel");
                EventBus.getDefault().post(new ShowRlGalleryEvent(true));
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                EventBus.getDefault().post(new ShowRlGalleryEvent(true));
                Snackbar.make(toolbar, getString(R.string.error), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 333 are kept from the Facebook callback manager; every other
        // result is forwarded to it.
        if (requestCode != 333) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(SelectedPhotosEvent event) {
        // Sums each selected photo's count, so one photo picked three times counts 3. For example,
        // counts 2 and 3 give 5, shown as "5/20" when the maximum is 20.
        int count = 0;
        for (Photo photo : DataStore.get().getSelectedPhotos()) {
            count += photo.count;
        }
        Timber.e("Count: " + String.valueOf(count));
        // The bottom bar only switches between VISIBLE and INVISIBLE. It slides in when the first
        // photo is picked and slides out when the count drops to zero, and becomes INVISIBLE only
        // after the slide ends.
        if (count > 0 && rlBottom.getVisibility() == View.INVISIBLE) {
            rlBottom.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInUp)
                    .duration(200)
                    .interpolate(new DecelerateInterpolator())
                    .playOn(rlBottom);
        } else if (count == 0 && rlBottom.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .interpolate(new DecelerateInterpolator())
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            rlBottom.setVisibility(View.INVISIBLE);
                        }
                    })
                    .playOn(rlBottom);
        }
        // Reaching the product's minimum shows the done button while animating the bar's right
        // padding from 0 to 56 dp over 200 ms. Dropping below the minimum runs the reverse. The
        // isShown checks keep a repeat event from replaying the animation.
        if (count >= App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto()
                && !fabDone.isShown()) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 56f);
            valueAnimator.setDuration(200);
            valueAnimator.setRepeatCount(0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rlBottom.setPadding(0, 0, Util.dpToPx(PhotoActivity.this,
                            (Float) animation.getAnimatedValue()), 0);
                }
            });
            valueAnimator.start();
            fabDone.show();
        } else if (count < App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto()
                && fabDone.isShown()) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(56f, 0);
            valueAnimator.setDuration(200);
            valueAnimator.setRepeatCount(0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rlBottom.setPadding(0, 0, Util.dpToPx(PhotoActivity.this,
                            (Float) animation.getAnimatedValue()), 0);
                }
            });
            valueAnimator.start();
            fabDone.hide();
        }

        progressBar.setProgress(count);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) indicator.getLayoutParams();
        // The float cast makes the division fractional, so with minimum 10 and maximum 20 the
        // marker's bias is 0.5 and it sits halfway along the bar, where the done threshold falls.
        params.horizontalBias = (float) App.getInstance().getOrderItem().getProduct()
                .getOptions().getMinPhoto() / App.getInstance().getOrderItem().getProduct().getOptions().getMaxPhoto();
        indicator.setLayoutParams(params);
        tvCountText.setText(String.valueOf(count) + "/" + App.getInstance()
                .getOrderItem().getProduct().getOptions().getMaxPhoto());
    }

    /**
     * Sticky, so a finish posted before this activity registered still closes it when it starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUploadFinishEvent(FinishOrderItemEvent event) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so resources load in the locale chosen through LocaleChanger.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }

    /**
     * Inner class, not static, so it can call the activity's getString. Its page order must match
     * the tab icon indices set in onCreate.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        String titles[] = new String[]{getString(R.string.gallery), getString(R.string.facebook),
                getString(R.string.instagram), getString(R.string.google_photos)};

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return RootGalleryFragment.newInstance();
            } else if (position == 1) {
                return RootFBFragment.newInstance();
            } else if (position == 2) {
                // The Instagram and Google Photos pages receive 3 and 4 with their names; these
                // numbers are passed on to those fragments as given.
                return PhotosInstaFragment.newInstance(3, "Instagram");
            } else {
                return PhotosGoogleFragment.newInstance(4, "Google Photos");
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

}
