/*
 * Shows one product taken from the launching intent: it fills an auto-cycling image slider and the
 * text fields, then logs an open event to Firebase, the Facebook logger and a background
 * AddEventJob. Pressing next does one of two things. For type 3 it opens frame selection directly;
 * otherwise it makes sure an active order exists and asks DB for a new order item. A sticky
 * DBCreateEvent for "orderItem" is then handled while the activity is registered (between onStart
 * and onStop): the handler attaches the product, stores the item on App, resets photo selection
 * state and opens the editor chosen by product type. A sticky FinishOrderItemEvent closes the
 * screen.
 */
package net.fenverel.fenverel.activities.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.franmontiel.localechanger.LocaleChanger;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.main.FrameSelectActivity;
import net.fenverel.fenverel.activities.order.PatternActivity;
import net.fenverel.fenverel.activities.photos.PhotoActivity;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.db.DBCreateEvent;
import net.fenverel.fenverel.events.ui.FinishOrderItemEvent;
import net.fenverel.fenverel.events.ui.RefreshFBPhotos;
import net.fenverel.fenverel.events.ui.RefreshGalleryPhotos;
import net.fenverel.fenverel.events.ui.RefreshInstaPhotos;
import net.fenverel.fenverel.jobs.AddEventJob;
import net.fenverel.fenverel.model.Image;
import net.fenverel.fenverel.model.Order;
import net.fenverel.fenverel.model.OrderItem;
import net.fenverel.fenverel.model.Product;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends AppCompatActivity {
    @BindView(R.id.slider)
    SliderLayout sliderLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceOld)
    TextView tvPriceOld;
    @BindView(R.id.tvPerPhoto)
    TextView tvPerPhoto;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvFullDesc)
    TextView tvFullDesc;
    @BindView(R.id.tvDelivery)
    TextView tvDelivery;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.btnNext)
    AppCompatButton btnNext;
    @BindView(R.id.tvFrom)
    TextView tvFrom;

    /**
     * Set once in onCreate and read by every later view setup, click and event handler.
     */
    Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);


        // The launching intent must carry a Parcelable Product under "product", since the next
        // line dereferences it without a check.
        product = (Product) getIntent().getParcelableExtra("product");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, product.getName(), null);

        // One option set shared by all slides: center-crop, and disk caching of both the original
        // and the transformed image.
        RequestOptions defaultOptions = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // One slide per detail image, in list order; an empty list leaves the slider without
        // slides, yet auto-cycle is still started below.
        for (int i = 0; i < product.getDetailImages().size(); i++) {
            Image image = product.getDetailImages().get(i);

            DefaultSliderView sliderView = new DefaultSliderView(this);
            sliderView
                    .image(image.getImage())
                    .setRequestOption(defaultOptions)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
                    .setProgressBarVisible(true);
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // Slides advance every 4000 ms until stopAutoCycle runs in onDestroy.
        sliderLayout.setDuration(4000);
        sliderLayout.startAutoCycle();

        tvTitle.setText(product.getName());
        tvPrice.setText(Util.formatPrice(product.getPrice(), "") + " " + product.getCurrency());
        tvDesc.setText(product.getOptions().getDescMini());
        tvFullDesc.setText(product.getOptions().getDesc());
        // The old price shows only when it is present and not equal to the current price. For
        // example, old 20 with price 15 shows both, while old 15 with price 15 hides it with GONE.
        if (product.getOldPrice()!=null){
            if (!product.getOldPrice().equals(product.getPrice())){
                tvPriceOld.setText(Util.formatPrice(product.getOldPrice(), "") + " " + product.getCurrency());
                tvPriceOld.setVisibility(View.VISIBLE);
            }else {
                tvPriceOld.setVisibility(View.GONE);
            }
        }else {
            tvPriceOld.setVisibility(View.GONE);
        }
        // Without a per-photo price the label reads the plain price string and the per-photo line
        // is INVISIBLE, which keeps its layout space. With one, the label becomes the "from"
        // string and the per-photo line is filled from the perPhoto format with the amount and the
        // currency.
        if (product.getPerPhotoPrice()==null) {
            tvPerPhoto.setVisibility(View.INVISIBLE);
            tvFrom.setText(getString(R.string.price));
        } else {
            tvPerPhoto.setVisibility(View.VISIBLE);
            tvFrom.setText(getString(R.string.from));
            tvPerPhoto.setText(getString(R.string.perPhoto, Util.formatPrice(product.getPerPhotoPrice(), ""), product.getCurrency()));
        }
        tvDelivery.setText(product.getOptions().getDeliveryTime());
        tvSize.setText(product.getOptions().getDimensions());

        // This one-entry bundle with the product name goes to Firebase and the Facebook logger,
        // and, serialized by Util.getJson, into an AddEventJob queued on the app's job manager.
        Bundle params = new Bundle();
        params.putString("Product", product.getName());

        mFirebaseAnalytics.logEvent("ProductDetailOpen", params);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ProductDetailOpen", params);
        App.getInstance().getJobManager().addJobInBackground(new AddEventJob("ProductDetailOpen", Util.getJson(params)));
    }

    @OnClick(R.id.btnNext)
    public void onNextClick() {
        // Returns without any other effect when App reports that the order needs a refund; the
        // button then stays enabled.
        if (App.getInstance().shouldOrderNeedRefund(this)){
            return;
        }
        // The button stays disabled until onDBEvent re-enables it, so repeated taps do not start
        // more order items while one is pending.
        btnNext.setEnabled(false);

        // Type 3 only opens frame selection with the product's sub list; it creates nothing, so
        // the button is re-enabled at once.
        if (product.getType().equals(3)){
            Intent intent = new Intent(this, FrameSelectActivity.class);
            intent.putExtra("products", product.getSub());
            startActivity(intent);
            btnNext.setEnabled(true);
        }else {

            //Create order if not exists
            long orderId;
            // Reuses the active order's uid if there is one; otherwise inserts a new order with a
            // random UUID and status 0 and takes the id that create returns.
            Order activeOrder = App.getInstance().getAppDatabase().orderDao().getActive();
            if (activeOrder == null){
                orderId = App.getInstance().getAppDatabase().orderDao().create(
                        new Order().withUuid(UUID.randomUUID().toString()).withStatus(0)
                );
            }else {
                orderId = App.getInstance().getAppDatabase().orderDao().getActive().uid;
            }
            // App's current order is read again after a possible insert, so it also covers an
            // order created just above.
            App.getInstance().setOrder(App.getInstance().getAppDatabase().orderDao().getActive());

            //New OrderItem
            DB.getInstance().createOrderItem(
                    new OrderItem()
                            .withStatus(0)
                            .withUOrderId((int) orderId));

            // The finish event is logged as soon as the item is requested, before onDBEvent runs,
            // and unlike the open event it is not queued as an AddEventJob.
            Bundle params = new Bundle();
            params.putString("Product", product.getName());
            FirebaseAnalytics.getInstance(this).logEvent("ProductDetailFinish", params);
            AppEventsLogger.newLogger(this).logEvent("ProductDetailFinish", params);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Sticky DBCreateEvent and FinishOrderItemEvent posted while the activity is stopped are
        // delivered when it registers again here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the slider's timer so that slides do not keep advancing for a destroyed activity.
        sliderLayout.stopAutoCycle();
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDBEvent(DBCreateEvent event) {
        // Removing the sticky copy first makes the event run once; otherwise every later onStart
        // registration would replay it and open the editor again.
        EventBus.getDefault().removeStickyEvent(DBCreateEvent.class);
        btnNext.setEnabled(true);

        // Events for any other model only re-enable the button.
        if (event.model.equals("orderItem")){
            OrderItem oi = event.orderItem;
            oi.setProduct(product);
            oi.setProductId(product.getId());
            // The new item is reset to count 0 and status 0, linked to this product, saved through
            // DB and made App's current item.
            oi.setCount(0);
            oi.setStatus(0);
            DB.getInstance().updateOrderItem(oi);
            App.getInstance().setOrderItem(oi);

            //Prepare for incoming selections, or refresh old
            EventBus.getDefault().postSticky(new RefreshFBPhotos());
            // Posted sticky so that photo screens opened afterwards still receive them when they
            // register.
            EventBus.getDefault().postSticky(new RefreshGalleryPhotos());
            EventBus.getDefault().postSticky(new RefreshInstaPhotos());
            DataStore.get().clearCount(); // to init counting.

            // Open the editor that matches the product type
            if (event.model.equals("orderItem")) {
                // Types 1 and 25 open PatternActivity, and 4 and 24 open it with isXL true. Types
                // 2, 6–12, 20–21, 22, 23, 26, 27, 30 and 31 open PhotoActivity, and 3 opens frame
                // selection; any other type opens nothing, though the item stays created. For
                // example, type 9 falls in the 6–12 range and opens PhotoActivity.
                if (product.getType().equals(1)){
                    startActivity(new Intent(this, PatternActivity.class));
                } else if (product.getType().equals(25)){
                    startActivity(new Intent(this, PatternActivity.class));
                } else if (product.getType().equals(4)){
                    Intent intent = new Intent(this, PatternActivity.class);
                    intent.putExtra("isXL", true);
                    startActivity(intent);
                } else if (product.getType().equals(24)){
                    Intent intent = new Intent(this, PatternActivity.class);
                    intent.putExtra("isXL", true);
                    startActivity(intent);
                } else if (product.getType().equals(2)){
                    startActivity(new Intent(this, PhotoActivity.class));
                } else if (product.getType().equals(3)){
                    Intent intent = new Intent(this, FrameSelectActivity.class);
                    intent.putExtra("products", product.getSub());
                    startActivity(intent);
                }else if (product.getType() >= 6 && product.getType() <= 12){
                    startActivity(new Intent(this, PhotoActivity.class));
                }else if (product.getType() >= 20 && product.getType() <= 21){
                    startActivity(new Intent(this, PhotoActivity.class));
                }else if (product.getType() == 22 || product.getType() == 23 || product.getType() == 26 || product.getType() == 27){
                    startActivity(new Intent(this, PhotoActivity.class));
                }else if (product.getType().equals(30) || product.getType().equals(31)){
                    startActivity(new Intent(this, PhotoActivity.class));
                }
            }
        }
    }

    /**
     * The handler does not remove the sticky event; it only closes this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOrderItemFinishEvent(FinishOrderItemEvent event) {
        finish();
    }

    /**
     * LocaleChanger wraps the base context so that resources resolve in the locale chosen in the
     * app.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }
}
