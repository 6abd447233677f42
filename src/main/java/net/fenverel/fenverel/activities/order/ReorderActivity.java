/*
 * Shows the photos chosen for the current order item in a draggable grid, where the user can
 * reorder them by long-press dragging, remove them, crop each one with uCrop, go back to the photo
 * picker for more, and finally complete the item. The order item lives on App and the selection
 * lives in DataStore; both are read and changed here, and the item is written to the database
 * through DB and the photo DAO. The product type of the order item decides the column count, the
 * layout manager, the list used (a framed list for type 3), the crop aspect ratios and, for type
 * 4, two placeholder photos added on create and removed before leaving. checkPhotoCount keeps the
 * Done and Add buttons and the isPhotoCountOk flag in step with the selection size, and it runs
 * after every removal and on each SelectedPhotosEvent. Completing through Done or Back sets the
 * item status, clears App's order item and posts a sticky FinishOrderItemEvent before the activity
 * finishes.
 */
package net.fenverel.fenverel.activities.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.photos.PhotoActivity;
import net.fenverel.fenverel.adapters.PhotosOrderAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.ui.FinishOrderItemEvent;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.jobs.AddEventJob;
import net.fenverel.fenverel.model.Options;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.utils.GridSpacingItemDecoration;
import net.fenverel.fenverel.utils.SPProvider;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Activity that holds every piece of reorder-screen state in the fields below and reads the
 * product type from App's order item again on each decision instead of caching it.
 */
public class ReorderActivity extends AppCompatActivity {

    boolean orderChanged=false;
    /**
     * The first Done tap only shows a warning and sets this flag, so completing the item takes a
     * second tap.
     */
    boolean isWarningShown=false;
    /**
     * Handed to the adapter and indexed by adapter position when an item is removed, so it must
     * stay in the same order as the displayed items.
     */
    ArrayList<Photo> photos=new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GridLayoutManager gridLayoutManager;
    PhotosOrderAdapter adapter;
    /**
     * The drag-and-drop wrapper around adapter; it is the adapter actually set on the list, and it
     * is refreshed after every drag and after a crop.
     */
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Placeholder photos used only for product type 4; onCreate adds both to the DataStore
     * selection, and Done, Add and Back delete them again before the activity is left.
     */
    Photo dummyPhoto;
    Photo dummyPhoto2;
    /**
     * Set only by checkPhotoCount; Done and Back complete the order item only while it is true.
     */
    boolean isPhotoCountOk=false;
    /**
     * Read from the "isEdit" intent extra; it is passed on to PhotoActivity, and while it is true
     * the crop hint dialog and the AddToCart events are skipped.
     */
    boolean isEdit=false;
    /**
     * Delete mode, toggled by fabDelete; while it is set, tapping an item asks to remove it and
     * checkPhotoCount returns without touching the buttons.
     */
    boolean isDelete=false;
    /**
     * The photo sent to uCrop, kept from startCrop until onActivityResult applies the cropped file
     * to it.
     */
    Photo editPhoto;
    @BindView(R.id.rvPhotos)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvPhotosFrame)
    RecyclerView rvPhotosFrame;
    @BindView(R.id.rlFrame)
    RelativeLayout rlFrame;
    @BindView(R.id.rlFrameImage)
    RelativeLayout rlFrameImage;
    @BindView(R.id.ivFrame)
    ImageView ivFrame;
    @BindView(R.id.fabDelete)
    FloatingActionButton fabDelete;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.removeContainer)
    View removeContainer;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.text)
    TextView tvInfoText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Column count for the staggered layout; 2 unless the product-type chain in onCreate sets
     * another value.
     */
    int spanCount=2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder);
        // Binding must follow setContentView, because the @BindView views only exist once the
        // layout is inflated, and it must come before any of them is used.
        ButterKnife.bind(this);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "ReorderScreen", null);

        sampleImageTutorial();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.reorder_activity));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Logs the whole order item as JSON through the app's Gson instance.
        Timber.e(App.getInstance().getGson().toJson(App.getInstance().getOrderItem()));

        // Configured further down, then used to wrap adapter and attached to whichever list is
        // shown for this product type.
        final RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        isEdit=getIntent().getBooleanExtra("isEdit",false);

        // Picks the staggered column count from the product type; a type that matches none of
        // these branches keeps the default of 2.
        if (App.getInstance().getOrderItem().getProduct().getType().equals(1)||
                App.getInstance().getOrderItem().getProduct().getType().equals(25)){
            spanCount=2;
        }
        else if (App.getInstance().getOrderItem().getProduct().getType().equals(4)){

            // The placeholders get negative ids and uids and the uris "first" and "second"; those
            // uris are the keys the photo DAO later deletes them by.
            dummyPhoto=new Photo();
            dummyPhoto.id="-1";
            dummyPhoto.uid=-1;
            dummyPhoto.uri="first";
            // The first placeholder is added through the two-argument form with -1, the second
            // through the one-argument form; a new instance repeats both adds, which is why every
            // way out removes them.
            DataStore.get().addToSelected(dummyPhoto, -1);

            dummyPhoto2=new Photo();
            dummyPhoto2.id="-2";
            dummyPhoto2.uid=-2;
            dummyPhoto2.uri="second";
            DataStore.get().addToSelected(dummyPhoto2);
            spanCount=2;
        }
        else if (App.getInstance().getOrderItem().getProduct().getType().equals(24)){
            spanCount=1;
        }
        else if (App.getInstance().getOrderItem().getProduct().getType().equals(2)){
            spanCount=1;
        }
        else if (App.getInstance().getOrderItem().getProduct().getType().equals(3)){
            // Type 3 takes its column count from the product options instead of a fixed number.
            spanCount= App.getInstance().getOrderItem().getProduct().getOptions().getColumnCount();
        }
        else if (App.getInstance().getOrderItem().getProduct().getType()>=6&&
                App.getInstance().getOrderItem().getProduct().getType()<=12){
            spanCount=1;
        }
        else if (App.getInstance().getOrderItem().getProduct().getType()>=20&&
                App.getInstance().getOrderItem().getProduct().getType()<=21){
            spanCount=1;
        }
        else if (App.getInstance().getOrderItem().getProduct().getType()==22||
                App.getInstance().getOrderItem().getProduct().getType()==23||
                App.getInstance().getOrderItem().getProduct().getType()==26||
                App.getInstance().getOrderItem().getProduct().getType()==27){
            spanCount=1;

        }
        else if (App.getInstance().getOrderItem().getProduct().getType()==30||
                App.getInstance().getOrderItem().getProduct().getType()==31){
            spanCount=1;

        }

        // Built for every type, but only used when the grid manager below is not chosen.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        if (App.getInstance().getOrderItem().getProduct().getType()==22 ||
                App.getInstance().getOrderItem().getProduct().getType()==26){
            // Two spans per row: positions 20–23, 40–43, 60–63 and 80–83 take one span each, so
            // they sit two to a row, and every other position fills the row; for example position
            // 21 gives 1 and position 24 gives 2.
            gridLayoutManager =new GridLayoutManager(this,2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position>=20&&position<=23){
                        return 1;
                    }
                    else if (position>=40&&position<=43){
                        return 1;
                    }
                    else if (position>=60&&position<=63){
                        return 1;
                    }
                    else if (position>=80&&position<=83){
                        return 1;
                    }
                    else return 2;
                }
            });
        }
        if (App.getInstance().getOrderItem().getProduct().getType()==23
                ||App.getInstance().getOrderItem().getProduct().getType()==27
        ){
            // Three spans per row: positions 20–25, 40–45, 60–65 and 80–85 take one span each,
            // three to a row, and every other position takes all three; for example position 45
            // gives 1 and position 46 gives 3.
            gridLayoutManager =new GridLayoutManager(this,3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position>=20&&position<=25){
                        return 1;
                    }
                    else if (position>=40&&position<=45){
                        return 1;
                    }
                    else if (position>=60&&position<=65){
                        return 1;
                    }
                    else if (position>=80&&position<=85){
                        return 1;
                    }
                    else return 3;
                }
            });
        }

        // The cast requires DataStore to hand back an ArrayList, otherwise it throws
        // ClassCastException here.
        photos = (ArrayList<Photo>) DataStore.get().getSelectedPhotos();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The adapter gets the product type, the product itself and a width of the screen width in
        // pixels plus 50; on a 1080-pixel-wide screen that is 1130.
        adapter=new PhotosOrderAdapter(
                this,
                photos,
                App.getInstance().getOrderItem().getProduct().getType(),
                App.getInstance().getOrderItem().getProduct(),
                displayMetrics.widthPixels+50);
        // Stable ids let the RecyclerView keep track of items across the notifyDataSetChanged
        // calls made after each drag and removal.
        adapter.setHasStableIds(true);

        mRecyclerView.setHasFixedSize(true);

        // Fades the info text out while the list is scrolled down
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Alpha falls linearly over the first 200 pixels of scroll: offset 0 gives 1, 100
                // gives 0.5 and 200 gives 0; past 200 the value is not above 0 and is not applied.
                int totalScrolledDistance = recyclerView.computeVerticalScrollOffset();
                float a = 1-((float) totalScrolledDistance / (float) 200) ;
                if (a > 0 && a <= 1) {
                    tvInfoText.setAlpha(a);
                }
                // Fast flings can skip past the linear range, so these checks force the text fully
                // hidden beyond 500 pixels and fully shown within 10 pixels of the top; between
                // 200 and 500 the last alpha stays.
                if (totalScrolledDistance > 500 && tvInfoText.getAlpha() > 0) {
                    tvInfoText.setAlpha(0.0f);
                } else if (totalScrolledDistance < 10 && tvInfoText.getAlpha() < 1) {
                    tvInfoText.setAlpha(1.0f);
                }
            }
        });
        // Sets Done, Add and isPhotoCountOk from the current selection before the user can act.
        checkPhotoCount();
        mRecyclerViewDragDropManager.setDraggingItemRotation(-20.0f);
        mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(120);
        mRecyclerViewDragDropManager.setItemSettleBackIntoPlaceAnimationDuration(80);
        // Dragging starts only after a 500 ms long press and never from a plain move, so short
        // taps still reach the item click listener used for cropping and removal.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setLongPressTimeout(500);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(true);
        // Done is hidden while an item is dragged and shown again when the drag ends.
        mRecyclerViewDragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener(){
            @Override
            public void onItemDragStarted(int position) {
                fabDone.hide();
            }

            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {
                // do nothing
            }
            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
                fabDone.show();
                // A full refresh after each drop lets position-based views, such as the span sizes
                // and the per-position calendar images, be rebound for the new order.
                wrappedAdapter.notifyDataSetChanged();
                // Type 23 also requests a fresh layout, since its span sizes depend on item
                // position.
                if (App.getInstance().getOrderItem().getProduct().getType()==23){
                    mRecyclerView.requestLayout();
                }

            }

            @Override
            public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {
                // do nothing
            }
        });

        // Created only after the adapter, its stable ids and the drag settings are in place; the
        // wrapper, not adapter, is what both lists receive below.
        wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(adapter);

        // Only logs the touch; returning false lets the event go on to the views underneath.
        removeContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Timber.e("ON TOUCH");
                return false;
            }
        });

        // Item taps ask for removal in delete mode; for types 20–21 they crop only from one
        // particular image view; for every other type they crop the tapped photo.
        adapter.setItemClickListener(new PhotosOrderAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, final int position, final Photo photo) {
                Timber.e("Image on item click!");
                if(isDelete){
                    new AlertDialog.Builder(ReorderActivity.this)
                        .setMessage(getString(R.string.removeDesc))
                        .setTitle(getString(R.string.remove))
                        .setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // A photo with count 1 has its store count reset and is dropped
                                // from both the store selection and the local list; with any other
                                // count the store entry only gets count 0 and the local row is
                                // removed, and only if the store still has that uri.
                                if (photo.count==1) {
                                    Timber.e("onItemRemove first condition");
                                    DataStore.get().getPhotoByUri(photo.uri).count = 0;
                                    DataStore.get().removeFromSelected(photo,position);
                                    photos.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }else {
                                    Timber.e("onItemRemove second condition");

                                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                                        DataStore.get().getPhotoByUri(photo.uri).count = 0;
                                        Timber.e("onItemRemove second condition IF");
                                        photos.remove(position);
                                        adapter.notifyItemRemoved(position);
                                    }
                                }
                                // Delete mode ends after a single removal; isDelete is cleared
                                // before checkPhotoCount, because that method returns early while
                                // delete mode is on.
                                fabDelete.setActivated(false);
                                fabDelete.setImageDrawable(getDrawable(R.drawable.delete));
                                isDelete=false;
                                checkPhotoCount();
                                // The full refresh after notifyItemRemoved rebinds the remaining
                                // items, so the positions passed to later clicks match the
                                // shortened list.
                                adapter.notifyDataSetChanged();

                                // This activity's own subscriber, registered in onStart, receives
                                // this event, checks the count again and returns to PhotoActivity
                                // if nothing is left.
                                EventBus.getDefault().post(new SelectedPhotosEvent());

                                // Stores the new selection size on the order item and writes it to
                                // the database.
                                updateOrderItem();
                            }})
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                }
                else if (App.getInstance().getOrderItem().getProduct().getType()>=20&&
                        App.getInstance().getOrderItem().getProduct().getType()<=21){
                    // For types 20–21, the first item crops only from ivCalendarImage2 and each
                    // later item only from ivCalendarImage1; taps on other views of the item do
                    // nothing.
                    if ((position==0&&
                            view.getId()==R.id.ivCalendarImage2)||
                            (position>0&&
                                    view.getId()==R.id.ivCalendarImage1)){
                        startCrop(photo);
                    }
                }

                else {
                    startCrop(photo);
                }
            }

            @Override
            public void onRemoveClick(View view, final int position, final Photo photo) {
                new AlertDialog.Builder(ReorderActivity.this)
                    .setMessage(getString(R.string.removeDesc))
                    .setTitle(getString(R.string.remove))
                    .setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (photo.count==1) {
                                Timber.e("onItemRemove first condition");
                                DataStore.get().getPhotoByUri(photo.uri).count = 0;
                                DataStore.get().removeFromSelected(photo,position);
                                photos.remove(position);
                                adapter.notifyItemRemoved(position);
                            }else {
                                Timber.e("onItemRemove second condition");

                                if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                                    DataStore.get().getPhotoByUri(photo.uri).count = 0;
                                    Timber.e("onItemRemove second condition IF");
                                    photos.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }
                            }

                            // This recheck updates the buttons unless delete mode is on, in which
                            // case it returns without change.
                            checkPhotoCount();

                            adapter.notifyDataSetChanged();

                            EventBus.getDefault().post(new SelectedPhotosEvent());

                            updateOrderItem();
                        }})
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
            }
        });

        // Product type 3 shows the photos inside a frame image chosen from the aspect option:
        // exactly 1.0 gives the box frame, above 1.0 the horizontal one (for example 1.5), and
        // anything below gives the vertical one.
        if (App.getInstance().getOrderItem().getProduct().getType().equals(3)){
            Timber.e("Frame type;");
            if (App.getInstance().getOrderItem().getProduct().getOptions().getAspect().equals(1.0f)){
                ivFrame.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.frame_box));
            }
            else if (App.getInstance().getOrderItem().getProduct().getOptions().getAspect()>1.0f){
                ivFrame.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.frame_horizontal));
            }
            else {
                ivFrame.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.frame_vertical));
            }
            // The plain list is hidden and the framed list takes the wrapped adapter, the
            // staggered layout and the drag manager.
            mRecyclerView.setVisibility(View.GONE);
            rlFrame.setVisibility(View.VISIBLE);
            rvPhotosFrame.setAdapter(wrappedAdapter);
            rvPhotosFrame.setLayoutManager(staggeredGridLayoutManager);
            mRecyclerViewDragDropManager.attachRecyclerView(rvPhotosFrame);
            // A frame height stored on the order item by the layout listener below is applied
            // again, so the frame keeps its size when the screen is reopened.
            if (App.getInstance().getOrderItem().getFrameHeight()>0){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvPhotosFrame.getLayoutParams();
                layoutParams.height=App.getInstance().getOrderItem().getFrameHeight();
                rvPhotosFrame.setMinimumHeight(App.getInstance().getOrderItem().getFrameHeight());
                rvPhotosFrame.setLayoutParams(layoutParams);
            }
            // When a layout leaves the list shorter than before, the stored height is put back;
            // otherwise the current height is stored. For example, going from 800 down to 600
            // restores the stored value, and growing to 900 stores 900.
            rvPhotosFrame.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v.getHeight()<oldBottom-oldTop) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvPhotosFrame.getLayoutParams();
                        layoutParams.height = App.getInstance().getOrderItem().getFrameHeight();
                        rvPhotosFrame.setMinimumHeight(App.getInstance().getOrderItem().getFrameHeight());
                        rvPhotosFrame.setLayoutParams(layoutParams);
                    } else {
                        Timber.e("RV Height: " + String.valueOf(rvPhotosFrame.getHeight()));
                        App.getInstance().getOrderItem().setFrameHeight(rvPhotosFrame.getHeight());
                    }
                }
            });
        }
        else {
            mRecyclerView.setVisibility(View.VISIBLE);
            rlFrame.setVisibility(View.GONE);
            // The spacing decoration is added only to the plain list, not to the framed one.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, true));
            mRecyclerView.setAdapter(wrappedAdapter);

            // Only types 22, 23, 26 and 27 have a grid manager built above; every other type uses
            // the staggered one.
            if (App.getInstance().getOrderItem().getProduct().getType()==23  ||
                    App.getInstance().getOrderItem().getProduct().getType()==27 ||
                    App.getInstance().getOrderItem().getProduct().getType()==22 ||
                    App.getInstance().getOrderItem().getProduct().getType()==26){
                mRecyclerView.setLayoutManager(gridLayoutManager);
            }
            else{
                mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            }
            mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);
        }
        // The crop hint dialog appears each time the screen is created for a new item, but not
        // when editing.
        if (!isEdit) {
            new AlertDialog.Builder(this)
                .setTitle(getString(R.string.crop_message_title))
                .setMessage(getString(R.string.crop_message))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                            }
                        }
                ).show();
        }


    }


    /**
     * Shows the Add button prompt until tutorial flag 3 is stored; checkPhotoCount calls this
     * whenever the selection is below the minimum.
     */
    private void fabAddTutorial(){

        if (!SPProvider.getInstance(getApplicationContext()).getTutorialValue3())new MaterialTapTargetPrompt.Builder(ReorderActivity.this)
            .setTarget(R.id.fabAdd)
            .setPrimaryText(R.string.add_photo)
            .setSecondaryText(R.string.add_photo_desc)
            .setCaptureTouchEventOutsidePrompt(true)
            .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
            .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
            .setFocalColour(getResources().getColor(R.color.transparent))
            .setBackButtonDismissEnabled(false)
            .setPromptStateChangeListener((prompt, state) -> {
                // Flag 3 is stored only when the prompt reports one of the states 6, 3 or 10, so
                // other state changes leave the prompt able to show again.
                if (state==6||state==3||state==10){
                    SPProvider.getInstance(getApplicationContext()).setTutorialDone3(true);
                }
            })
            .show();


    }
    private void fabDeleteTutorial(){
    }

    /**
     * Shows the photo editing prompt at screen point (0, 0) until tutorial flag 5 is stored, using
     * the focal dimensions from resources.
     */
    private void sampleImageTutorial(){

        if (!SPProvider.getInstance(getApplicationContext()).getTutorialValue5())new MaterialTapTargetPrompt.Builder(ReorderActivity.this)
                .setTarget(0f,0f)
                .setPrimaryText(R.string.edit_photo_title)
                .setSecondaryText(R.string.edit_photo_desc)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setFocalColour(getResources().getColor(R.color.transparent))
                .setBackButtonDismissEnabled(false)
                .setFocalPadding(getResources().getDimension(R.dimen.focal_bigger))
                .setFocalRadius(getResources().getDimension(R.dimen.focal_null))
                .setPromptStateChangeListener((prompt, state) -> {
                    // Flag 5 is stored only for the prompt states 6, 3 or 10.
                    if (state==6||state==3||state==10){
                        SPProvider.getInstance(getApplicationContext()).setTutorialDone5(true);
                        fabDeleteTutorial();
                    }
                })
                .show();


    }
    /**
     * The first tap only warns; later taps complete the order item if isPhotoCountOk is true, and
     * otherwise do nothing.
     */
    @OnClick(R.id.fabDone)
    public void onDoneClick(){
        if (!isWarningShown) {
            isWarningShown=true;
            new AlertDialog.Builder(this)
                .setMessage(getString(R.string.reorder_warning))
                .setTitle(getString(R.string.reorder_warning_title))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
        }
        else if (isPhotoCountOk) {
            if (App.getInstance().getOrderItem().getProduct().getType().equals(3)) {
                // For framed products, the frame view is captured as a bitmap, turned into bytes
                // and stored on the order item before it is saved.
                App.getInstance().getOrderItem().setBitmap(Util.getByteFromBitmap(loadBitmapFromView(findViewById(R.id.rlFrameImage))));

            }
            // AddToCart is logged to Firebase, to the Facebook logger and as a background job only
            // for new items, not edits.
            if (!isEdit) {

                Bundle bundle = new Bundle();
                bundle.putString("Product", App.getInstance().getOrderItem().getProduct().getName());
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("AddToCart", bundle);
                AppEventsLogger logger = AppEventsLogger.newLogger(this);

                logger.logEvent("AddToCart", bundle);
                App.getInstance().getJobManager().addJobInBackground(new AddEventJob("AddToCart", Util.getJson(bundle)));
            }
            // The placeholders are taken out of the in-memory selection and deleted from the
            // database by their uris, so the count stored next covers real photos only.
            if (App.getInstance().getOrderItem().getProduct().getType().equals(4)) {
                dummyPhoto.count = 0;
                DataStore.get().getSelectedPhotos().remove(dummyPhoto);

                dummyPhoto2.count = 0;
                DataStore.get().getSelectedPhotos().remove(dummyPhoto2);

                App.getInstance().getAppDatabase().photoDao().delete(dummyPhoto.uri, App.getInstance().getOrderItem().uid);
                App.getInstance().getAppDatabase().photoDao().delete(dummyPhoto2.uri, App.getInstance().getOrderItem().uid);

                App.getInstance().getOrderItem().setCount(DataStore.get().getSelectedPhotos().size());

            }

            // Status 1 is set and saved, then the store's counts are cleared and App's order item
            // is set to null; onStop then skips its save because the item is null.
            App.getInstance().getOrderItem().setStatus(1);
            DB.getInstance().updateOrderItem(App.getInstance().getOrderItem());

            DataStore.get().clearCount();
            App.getInstance().setOrderItem(null);
            // Posted sticky so that a subscriber registering after this activity finishes still
            // receives it.
            EventBus.getDefault().postSticky(new FinishOrderItemEvent());
            finish();
        }
    }
    /**
     * Saves the selection size as the item count; it does nothing once App's order item has been
     * cleared.
     */
    public void updateOrderItem(){
        if (App.getInstance().getOrderItem()!=null){
            App.getInstance().getOrderItem().setCount(DataStore.get().getSelectedPhotos().size());
            DB.getInstance().updateOrderItem(App.getInstance().getOrderItem());
        }
    }
    /**
     * The view must be a RelativeLayout or the cast throws; the bitmap returned is the view's
     * drawing cache, which is left enabled after the call.
     */
    public static Bitmap loadBitmapFromView(View v) {
        RelativeLayout rlv=(RelativeLayout)v;
        rlv.setDrawingCacheEnabled(true);
        rlv.buildDrawingCache();
        Bitmap b=rlv.getDrawingCache();
        return b;
    }
    @OnClick(R.id.fabAdd)
    public void onAddClick(){
        // Adding stops here when App reports that the order needs a refund.
        if (App.getInstance().shouldOrderNeedRefund(this)){
            return;
        }
        // The placeholders are removed before leaving, since the next instance of this screen adds
        // them again in onCreate.
        if (App.getInstance().getOrderItem().getProduct().getType().equals(4)) {
            dummyPhoto.count = 0;
            DataStore.get().getSelectedPhotos().remove(dummyPhoto);

            dummyPhoto2.count = 0;
            DataStore.get().getSelectedPhotos().remove(dummyPhoto2);

            App.getInstance().getAppDatabase().photoDao().delete(dummyPhoto.uri, App.getInstance().getOrderItem().uid);
            App.getInstance().getAppDatabase().photoDao().delete(dummyPhoto2.uri, App.getInstance().getOrderItem().uid);

            App.getInstance().getOrderItem().setCount(DataStore.get().getSelectedPhotos().size());

        }
        // The picker receives the same isEdit value, and this activity finishes so it is not
        // stacked under the picker.
        Intent intent=new Intent(ReorderActivity.this, PhotoActivity.class);
        intent.putExtra("isEdit",isEdit);
        startActivity(intent);

        finish();
    }
    @OnClick(R.id.fabDelete)
    public void onDeleteClick(){
        if (App.getInstance().shouldOrderNeedRefund(this)){
            return;
        }

        // The activated state of fabDelete holds delete mode; its icon switches between the close
        // and delete images to match.
        fabDelete.setActivated( !fabDelete.isActivated());
        if (fabDelete.isActivated()){
            fabDelete.setImageDrawable(getDrawable(R.drawable.close_button));
        }
        else {
            fabDelete.setImageDrawable(getDrawable(R.drawable.delete));
        }
        // Entering delete mode hides Done and Add so the order can't be completed mid-deletion;
        // leaving it runs checkPhotoCount to show them again.
        if (fabDelete.isActivated()){
            Toast.makeText(this,getString(R.string.click_to_delete), Toast.LENGTH_LONG).show();
            isDelete=true;
            fabDone.hide();
            fabAdd.hide();
        }else{
            isDelete=false;
            checkPhotoCount();
        }
    }

    @OnClick(R.id.text)
    public void onHelpClick(){
        new AlertDialog.Builder(this)
            .setMessage(getString(R.string.crop_help))
            .setTitle(getString(R.string.crop_help_title))
            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            })
            .show();
    }
    /**
     * Logs a Crop event, makes sure storage permission is granted, then builds uCrop options with
     * aspect ratios chosen by product type and starts the crop screen for the given photo.
     */
    public void startCrop(Photo photo) {
        Bundle params = new Bundle();
        params.putString("Product", App.getInstance().getOrderItem().getProduct().getName());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("Crop", params);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);

        logger.logEvent("Crop", params);
        // If permission is requested instead, no crop starts; request code 1 is handled in
        // onRequestPermissionsResult, and the user has to tap the photo again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) &&
                    (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED))){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        else {
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setCompressionQuality(90);
            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));

            options.setToolbarTitle(getString(R.string.edit_photo));
            options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.setLogoColor(ContextCompat.getColor(this, R.color.colorWhite));
            options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
            options.setRootViewBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            options.setAllowedGestures(1, 0, 1);
            options.setFreeStyleCropEnabled(false);
            Timber.e("Start Crop!");
            try {
                // Each crop writes to a new file named by the current time in milliseconds under
                // the cache folder Yolo/edit, which also receives a .nomedia file.
                File dir=new File(new File(getCacheDir(),"Yolo"),"edit");
                dir.mkdirs();
                File myDir=new File(new File(getCacheDir(),"Yolo/edit"),String.valueOf(System.currentTimeMillis())+".jpg");
                myDir.createNewFile();
                File noMediaFile=new File(new File(getCacheDir(),"Yolo/edit"),".nomedia");
                noMediaFile.createNewFile();

                // Kept so that onActivityResult knows which photo the cropped file belongs to.
                editPhoto=photo;
                UCrop uCrop;

                // When a photo has been cropped before, its original uri is used, so each crop
                // starts from the uncropped image and not from the last crop.
                String photoUri=photo.originalUri!=null?photo.originalUri:photo.uri;
                // A source-1 photo with a path not starting with "http" is opened as a local file;
                // any other value is parsed as a URI, with a fixed size suffix appended when the
                // source is 4.
                if (photo.source==1 && !photoUri.startsWith("http")) {
                    uCrop = UCrop.of(Uri.fromFile(new File(photoUri)), Uri.fromFile(myDir));

                }else{
                    uCrop = UCrop.of(Uri.parse(photo.source==4 ?photoUri+"=w2500-h2500-d":photoUri), Uri.fromFile(myDir));
                }

                if (App.getInstance().getOrderItem().getProduct().getType().equals(1)||
                    App.getInstance().getOrderItem().getProduct().getType().equals(25)) {
                    // Type 1 and 25 offer 4:3, 1:1 and 3:4, with the first index picked from the
                    // photo's shape: square selects 1:1, portrait selects 3:4, and anything else
                    // 4:3. For example, 3000×4000 has ratio 0.75 and selects 3:4.
                    int viewType = getViewType(photo);
                    if (viewType == 2) {
                        options.setAspectRatioOptions(1,
                            new AspectRatio("4:3",4,3),
                            new AspectRatio("1:1",1,1),
                            new AspectRatio("3:4",3,4));

                    } else if (viewType == 1) {
                        options.setAspectRatioOptions(2,
                            new AspectRatio("4:3",4,3),
                            new AspectRatio("1:1",1,1),
                            new AspectRatio("3:4",3,4));
                    } else {
                        options.setAspectRatioOptions(0,
                            new AspectRatio("4:3", 4, 3),
                            new AspectRatio("1:1",1,1),
                            new AspectRatio("3:4",3,4));
                    }
                }

                else if (App.getInstance().getOrderItem().getProduct().getType().equals(2) ||
                    App.getInstance().getOrderItem().getProduct().getType().equals(4) ||
                    App.getInstance().getOrderItem().getProduct().getType().equals(24)) {
                    // Types 2, 4 and 24 allow only a square crop.
                    options.setAspectRatioOptions(0,
                        new AspectRatio("1:1", 1, 1));
                }
                else if (App.getInstance().getOrderItem().getProduct().getType().equals(3)) {
                    Options options1= App.getInstance().getOrderItem().getProduct().getOptions();
                    // The image aspect option is split at ":" into x and y, so a value without a
                    // colon throws and the catch below ends the crop attempt; "1:1" gives a square
                    // crop.
                    float x=Float.parseFloat(options1.getImageAspect().split(":")[0]);
                    float y=Float.parseFloat(options1.getImageAspect().split(":")[1]);
                    if (x==1&&y==1) {
                        options.setAspectRatioOptions(0,
                            new AspectRatio("1:1", 1, 1));
                    } else {
                        String title="";
                        if (x < 0) {
                            float multipiller = 1/x;
                            title = String.valueOf(x * multipiller) + ":" + String.valueOf((int) y * multipiller);
                        } else if (y < 0) {
                            float multipiller = 1/y;
                            title = String.valueOf(x * multipiller) + ":" + String.valueOf((int) y * multipiller);
                        }
                        // A non-square aspect is applied with its parts swapped, so an image
                        // aspect of 3:2 gives a crop box 2 wide and 3 high.
                        options.setAspectRatioOptions(0, new AspectRatio(title, y, x));
                    }
                }

                else if (App.getInstance().getOrderItem().getProduct().getType()>=6&&
                        App.getInstance().getOrderItem().getProduct().getType()<=12) {
                    // For types 6–12, a photo that was cropped before is measured from its current
                    // file, while an uncropped one uses the stored width and height.
                    Options options1 = App.getInstance().getOrderItem().getProduct().getOptions();
                    float x = Float.parseFloat(options1.getImageAspect().split(":")[0]);
                    float y = Float.parseFloat(options1.getImageAspect().split(":")[1]);
                    int height;
                    int width;
                    if (photo.originalUri!=null) {
                        int[] widthHeightImage = Util.getImageWidthHeight(photo.uri);
                        width = widthHeightImage[0];
                        height = widthHeightImage[1];
                    }else{
                        width=photo.width;
                        height=photo.height;
                    }
                    // The second ratio swaps the parts of the image aspect; with "3:2", xTitle is
                    // "3:2" and yTitle is "2:3".
                    float xPortrait = y, yPortrait = x;
                    if (width < height) {
                        yPortrait = Float.parseFloat(options1.getImageAspect().split(":")[0]);
                        xPortrait = Float.parseFloat(options1.getImageAspect().split(":")[1]);
                    }

                    String xTitle = String.valueOf((int) x) + ":" + String.valueOf((int) y);
                    String yTitle = String.valueOf((int) xPortrait) + ":" + String.valueOf((int) yPortrait);
                    // Only types 8, 9 and 11 offer both orientations; the other types in this
                    // range offer only the x:y ratio.
                    if (App.getInstance().getOrderItem().getProduct().getType()==8||
                            App.getInstance().getOrderItem().getProduct().getType()==9||
                            App.getInstance().getOrderItem().getProduct().getType()==11) {
                        options.setAspectRatioOptions(0, new AspectRatio(xTitle, x, y),
                                new AspectRatio(yTitle,xPortrait,yPortrait));
                    } else {
                        options.setAspectRatioOptions(0, new AspectRatio(xTitle, x, y));
                    }
                }
                else if (App.getInstance().getOrderItem().getProduct().getType()>=20&&
                        App.getInstance().getOrderItem().getProduct().getType()<=21) {
                    // Types 20–21, 22 and 26 allow only a square crop.
                    options.setAspectRatioOptions(0, new AspectRatio("1:1", 1, 1));
                }
                else if (App.getInstance().getOrderItem().getProduct().getType()==22||
                        App.getInstance().getOrderItem().getProduct().getType()==26) {
                    Timber.e("StartCrop TYPE_YOLO_HARD_SMALL");
                    options.setAspectRatioOptions(0, new AspectRatio("1:1", 1, 1));
                }
                else if (App.getInstance().getOrderItem().getProduct().getType()==23||
                        App.getInstance().getOrderItem().getProduct().getType()==27) {

                    Timber.e("StartCrop TYPE_YOLO_HARD_BIG");
                    // These are the positions that take one span in the three-column grid, so
                    // those small cells get a square crop and every other position gets the wider
                    // ratio; the bottom controls are hidden for these types.
                    Integer[] arr=new Integer[]{20,40,60,80,
                            21,41,61,81,
                            22,42,62,82,
                            23,43,63,83,
                            24,44,64,84,
                            25,45,65,85};
                    ArrayList<Integer> list=new ArrayList<>(Arrays.asList(arr));
                    options.setHideBottomControls(true);
                    if (list.contains(photo.position)) {
                        options.setAspectRatioOptions(0, new AspectRatio("1:1", 1, 1));
                    }
                    else{
                        options.setAspectRatioOptions(0, new AspectRatio("13:11", 27.17f, 18.9f));

                    }
                }

                Intent uCropIntent = uCrop.getIntent(ReorderActivity.this);
                uCropIntent.putExtra("com.yalantis.ucrop.StatusBarColor",ContextCompat.getColor(this,R.color.colorPrimaryDark));
                // uCrop returns through onActivityResult with UCrop.REQUEST_CROP.
                uCrop.withOptions(options).start(ReorderActivity.this);
            }
            catch (Exception e){
                // Any failure while making the files or parsing the aspect only prints the stack
                // trace, and no crop screen opens.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE as listed
        // first in the request; on refusal a snackbar offers to close the screen.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(toolbar, getString(R.string.permissionRationale),Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.finish), new View.OnClickListener() {
                        @Override
                        public void onClick(View fab) {
                            finish();
                        }
                    }).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is applied; a cancelled crop changes nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Timber.e(resultUri.toString());
            // originalUri is set only on the first crop, so it keeps pointing at the source image
            // after later crops.
            if (editPhoto.originalUri == null) {
                editPhoto.originalUri = editPhoto.uri;
            }
            DataStore.get().getPhotoByUri(editPhoto.uri).uri = resultUri.toString().replace("file://","");
            DataStore.get().getPhotoByUri(editPhoto.uri).source=1;
            editPhoto.uri = resultUri.toString().replace("file://", "");
            editPhoto.source=1;

            // The changed photo is saved to the database, both adapters are refreshed to show the
            // new file, and editPhoto is cleared.
            App.getInstance().getAppDatabase().photoDao().update(editPhoto);
            wrappedAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            editPhoto=null;
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Timber.e(cropError);
        }
    }

    // 2 = square, 1 = portrait, 0 = landscape or unknown size
    public int getViewType(Photo photo) {
        // Width or height -1 means the size is unknown, which returns 0. A ratio from 0.9 to 1.1
        // counts as square: 1000×1050 gives about 0.95 and returns 2, while 1000×1500 returns 1.
        if (photo.width!=-1&&photo.height!=-1){
            double ratio= (double) photo.width / photo.height;
            if (ratio>=0.9&&ratio<=1.1){
                return 2;
            }
            else if (photo.width<photo.height){
                return 1;
            }
            else{
                return 0;
            }

        }
        else return 0;
    }

    /**
     * Sets the buttons and isPhotoCountOk from the selection size against the product's minimum
     * and maximum: under the minimum only Add is shown, from the minimum up to below the maximum
     * both are shown, and at or above the maximum only Done.
     */
    public void checkPhotoCount(){
        if (isDelete)return;
        if (App.getInstance().getOrderItem().getProduct().getType().equals(4)) {
            // For type 4 the two placeholders are left out of the count: with a minimum of 10, a
            // selection of 11 counts as 9 and hides Done, while 12 counts as 10 and passes.
            if (DataStore.get().getSelectedPhotos().size() - 2 < App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto()) {
                fabDone.hide();
                fabAdd.show();
                fabAddTutorial();
                isPhotoCountOk=false;
            } else {
                // With a maximum of 20, a type-4 selection of 22 counts as 20, which is not below
                // the maximum, so Add is hidden.
                if (DataStore.get().getSelectedPhotos().size() >= App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto() &&
                    DataStore.get().getSelectedPhotos().size() - 2 < App.getInstance().getOrderItem().getProduct().getOptions().getMaxPhoto()) {
                    fabDone.show();
                    fabAdd.show();

                    isPhotoCountOk = true;
                } else {
                    fabAdd.hide();
                    fabDone.show();
                    isPhotoCountOk = true;
                }
            }
        }
        else if(DataStore.get().getSelectedPhotos().size()<App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto()){
            fabDone.hide();
            fabAdd.show();
            fabAddTutorial();
            isPhotoCountOk=false;
        }
        else{


            if (DataStore.get().getSelectedPhotos().size()>=
                    App.getInstance().getOrderItem().getProduct().getOptions().getMinPhoto()&&
                    DataStore.get().getSelectedPhotos().size()<
                            App.getInstance().getOrderItem().getProduct().getOptions().getMaxPhoto()) {
                fabDone.show();
                fabAdd.show();

                isPhotoCountOk=true;

            }

            else{
                fabAdd.hide();

                fabDone.show();
                isPhotoCountOk=true;
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar's up arrow through onBackPressed, so it gets the same placeholder
        // cleanup and completion.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The placeholders are deleted before leaving, as Done and Add do, because this activity
        // finishes and a new instance adds them again in onCreate. The selection is read from the
        // database, so the deletes alone take them out of it.
        if (App.getInstance().getOrderItem().getProduct().getType().equals(4)) {
            App.getInstance().getAppDatabase().photoDao().delete(dummyPhoto.uri, App.getInstance().getOrderItem().uid);
            App.getInstance().getAppDatabase().photoDao().delete(dummyPhoto2.uri, App.getInstance().getOrderItem().uid);
            App.getInstance().getOrderItem().setCount(DataStore.get().getSelectedPhotos().size());
        }
        // Back also completes the order item when the count is ok, like Done but without the
        // warning, the frame capture or the AddToCart events.
        if (isPhotoCountOk) {
            App.getInstance().getOrderItem().setStatus(1);
            DB.getInstance().updateOrderItem(App.getInstance().getOrderItem());
            DataStore.get().clearCount();
            App.getInstance().setOrderItem(null);
            EventBus.getDefault().postSticky(new FinishOrderItemEvent());
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so SelectedPhotosEvent is received only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        // Saves the current selection size whenever the screen stops, unless Done or Back has
        // already cleared the order item.
        if (App.getInstance().getOrderItem()!=null){
            App.getInstance().getOrderItem().setCount(DataStore.get().getSelectedPhotos().size());
            DB.getInstance().updateOrderItem(App.getInstance().getOrderItem());
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // An empty selection triggers the Add button's click handler, which opens the photo picker
        // and finishes this screen.
        if (DataStore.get().getSelectedPhotos().size()==0){
            Timber.e("fabAdd.callOnClick()");
            fabAdd.callOnClick();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the activity uses the locale chosen through LocaleChanger.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }
    /**
     * Runs on the main thread for each SelectedPhotosEvent posted while registered, including
     * those posted by this screen's own removals.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onSelectPhoneEvent(SelectedPhotosEvent selectedPhotosEvent) {
        checkPhotoCount();
        // When the selection becomes empty, the frame image is hidden, the activity stops
        // listening for events, and the photo picker opens with the same isEdit value before this
        // screen finishes.
        if (DataStore.get().getSelectedPhotos().size()==0){
            rlFrameImage.setVisibility(View.GONE);
            EventBus.getDefault().unregister(this);
            Intent intent=new Intent(this, PhotoActivity.class);
            intent.putExtra("isEdit",isEdit);
            startActivity(intent);

            finish();
        }

    }
}
