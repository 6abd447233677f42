/*
 * Shows the active order as a cart: its items, delivery and gift options, a promo code field and
 * the price summary, then sends the user on to address entry. The order lives app-wide in
 * App.getInstance().getOrder(); this fragment edits it, saves it through DB and mirrors its items
 * in orderItems for the RecyclerView. Prices are never computed here: each change cancels any
 * queued PricePredictionJob and enqueues a new one, and the result comes back as a
 * PricePredictionEvent that fills the price views, the promo state and finalPrice. Order data
 * arrives through sticky EventBus events, so the fragment registers in onStart and unregisters in
 * onStop.
 */
package net.fenverel.fenverel.activities.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.birbit.android.jobqueue.TagConstraint;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.order.AddressActivity;
import net.fenverel.fenverel.activities.order.PatternActivity;
import net.fenverel.fenverel.activities.order.ReorderActivity;
import net.fenverel.fenverel.adapters.OrderItemAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.db.DBActiveOrderEvent;
import net.fenverel.fenverel.events.db.DBUpdateEvent;
import net.fenverel.fenverel.events.net.PricePredictionEvent;
import net.fenverel.fenverel.events.ui.SetBottomIndexEvent;
import net.fenverel.fenverel.events.ui.UpdateBottomNav;
import net.fenverel.fenverel.jobs.PricePredictionJob;
import net.fenverel.fenverel.model.OrderItem;
import net.fenverel.fenverel.model.Promo;
import net.fenverel.fenverel.utils.SPProvider;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class CartFragment extends Fragment {
    @BindView(R.id.btnAddMore)
    AppCompatButton btnAddMore;
    @BindView(R.id.btnOrder)
    AppCompatButton btnOrder;
    @BindView(R.id.pbOrder)
    ProgressBar pbOrder;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.cvOptions)
    CardView cvOptions;
    @BindView(R.id.cvPriceDetails)
    CardView cvPriceDetails;
    @BindView(R.id.cvPromo)
    CardView cvPromo;
    @BindView(R.id.rvOrderItems)
    RecyclerView rvOrderItems;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tvDelivery)
    TextView tvDelivery;
    @BindView(R.id.tvFastDelivery)
    TextView tvFastDelivery;
    @BindView(R.id.tvDeliveryPrice)
    TextView tvDeliveryPrice;
    @BindView(R.id.tvGiftPackage)
    TextView tvGiftPackage;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvProductsPrice)
    TextView tvProductsPrice;
    @BindView(R.id.tvFullPrice)
    TextView tvFullPrice;
    @BindView(R.id.tvAdditionalPhotos)
    TextView tvAdditionalPhotos;
    @BindView(R.id.etPromo)
    TextInputEditText etPromo;
    @BindView(R.id.ivPromoDone)
    ImageView ivPromoDone;
    @BindView(R.id.cbFastDelivery)
    AppCompatCheckBox cbFastDelivery;
    @BindView(R.id.cbGiftPackage)
    AppCompatCheckBox cbGiftPackage;
    @BindView(R.id.rlFast)
    RelativeLayout rlFast;
    @BindView(R.id.rlGift)
    RelativeLayout rlGift;
    /**
     * Created once per fragment instance in onViewCreated; its item callbacks open, remove and
     * duplicate items.
     */
    OrderItemAdapter orderItemAdapter;
    /**
     * Backing list handed to the adapter. It is kept in the same order as the app order's items,
     * so an adapter position also indexes App.getInstance().getOrder().getItems().
     */
    ArrayList<OrderItem> orderItems = new ArrayList<>();

    LinearLayoutManager linearLayoutManager;
    /**
     * Promo from the last loaded order or the last price result. It is null when no promo is
     * known, and onOrderClick stores it back on the order.
     */
    Promo promo;
    /**
     * True once the current promo text has a price result (or the field was cleared); false while
     * typed text is still waiting for its check. onOrderClick uses it to decide whether it must
     * start a check first.
     */
    boolean isPromoCheck = false;

    /**
     * Totals from the last PricePredictionEvent, passed to AddressActivity. finalPrice is the
     * discounted local price when a valid promo applies, otherwise the plain price.
     */
    Double finalPrice = 0D;
    Double finalPriceEur = 0D;

    /**
     * Debounce for the promo field: handler delays runnable, and lastTypedTime holds the time of
     * the latest edit.
     */
    Handler handler;
    Runnable runnable;
    long lastTypedTime = 0;

    public CartFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty Bundle; the fragment reads all its data from App and from events
     * instead.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binds every @BindView field and the @OnClick / @OnCheckedChanged handlers, so none of
        // the views exist before this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks DB for the active order; the fragment fills itself when that order arrives in
        // onDBActiveOrderEvent.
        DB.getInstance().getActiveOrder();
        scrollView.smoothScrollTo(0, 0);
        // Created on the main thread, so the delayed promo check also runs there and may touch
        // views.
        handler = new Handler();
        etPromo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field drops the promo. It cancels any pending check and marks the
                // state as checked, so onOrderClick will not insist on validating blank text.
                if (etPromo.getText().toString().equalsIgnoreCase("")) {
                    etPromo.clearFocus();
                    handler.removeCallbacks(runnable);
                    isPromoCheck = true;
                    ivPromoDone.setVisibility(View.INVISIBLE);
                    promo = null;
                    // The order gets an empty Promo object rather than null and loses its promo
                    // text. It is saved, then repriced so the totals lose any discount.
                    if (App.getInstance().getOrder() != null) {
                        Promo newPromo = new Promo();
                        App.getInstance().getOrder().setPromoText(null);
                        App.getInstance().getOrder().setPromo(newPromo);
                        DB.getInstance().updateOrder(App.getInstance().getOrder());
                        updatePrices();
                    }
                } else {
                    // Every keystroke pushes the check back. For example, edits at t=0 ms and
                    // t=1000 ms leave one callback due at t=2500 ms, when 1500 ms have passed
                    // since the last edit.
                    isPromoCheck = false;
                    lastTypedTime = System.currentTimeMillis();
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1500);
                    // Any typed code replaces a stored referral code, so updateUI will not put
                    // that code back into the field.
                    SPProvider.getInstance(getActivity()).setReferralCode(null);
                }
            }
        });

        runnable = new Runnable() {
            @Override
            public void run() {
                // Runs the check only if more than 1400 ms have passed since the last edit, which
                // filters out a callback that fires just after a newer keystroke.
                if (System.currentTimeMillis() - lastTypedTime > 1400) {
                    Timber.e("PROMO CHECK");
                    // Cancels queued price jobs first so that only the job carrying the latest
                    // promo text stays queued.
                    App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "PricePredictionJob");
                    App.getInstance().getOrder().setPromoText(etPromo.getText().toString());
                    App.getInstance().getJobManager().addJobInBackground(new PricePredictionJob(App.getInstance().getOrder()));
                }
            }
        };

        // Runs only the first time a view is built for this instance; later calls only refresh the
        // existing adapter.
        if (orderItemAdapter == null) {
            orderItemAdapter = new OrderItemAdapter(getActivity(), orderItems);
            linearLayoutManager = new LinearLayoutManager(getActivity());

            orderItemAdapter.setItemClickListener(new OrderItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position, OrderItem orderItem) {
                    // The tapped item becomes the app-wide current item before the editor opens.
                    App.getInstance().setOrderItem(orderItem);
                    DataStore.get().getSelectedPhotos();

                    Bundle data = new Bundle();
                    data.putString("Product", orderItem.getProduct().getName());

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    mFirebaseAnalytics.logEvent("EditItem", data);

                    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                    logger.logEvent("EditItem", data);

                    // Product types 1 and 4 open PatternActivity, with isXL true only for type 4.
                    // Every other type opens ReorderActivity. Both run in edit mode.
                    if (orderItem.getProduct().getType().equals(1) || orderItem.getProduct().getType().equals(4)) {
                        Intent intent = new Intent(getActivity(), PatternActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("isXL", orderItem.getProduct().getType().equals(4));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ReorderActivity.class);
                        intent.putExtra("isEdit", true);
                        startActivity(intent);
                    }
                }

                @Override
                public void onRemoveClick(View view, int position, OrderItem orderItem) {
                    // When shouldOrderNeedRefund returns true, the removal is dropped before any
                    // dialog is shown.
                    if (App.getInstance().shouldOrderNeedRefund(getActivity())) {
                        return;
                    }
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.remove_order_item, orderItem.getProduct().getName()))
                            .setTitle(getString(R.string.delete))
                            .setPositiveButton(getString(R.string.delete),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Bundle data = new Bundle();
                                            data.putString("Product", orderItem.getProduct().getName());

                                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                                            mFirebaseAnalytics.logEvent("RemoveItem", data);

                                            AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                                            logger.logEvent("RemoveItem", data);

                                            // Removes the item from storage, from the app order
                                            // and from the adapter list at the same position. This
                                            // relies on both lists sharing one order, as set in
                                            // onDBActiveOrderEvent.
                                            DB.getInstance().removeOrderItem(orderItem);
                                            App.getInstance().getOrder().getItems().remove(position);
                                            orderItems.remove(position);
                                            orderItemAdapter.notifyItemRemoved(position);
                                            Timber.e("DELETE POSITION: " + position);
                                            updatePrices();

                                            // Deleting the last item also deletes the order
                                            // itself. With the app order set to null, updateUI
                                            // shows the empty state.
                                            if (App.getInstance().getOrder().getItems().size() == 0) {
                                                DB.getInstance().removeOrder(App.getInstance().getOrder());
                                                App.getInstance().setOrder(null);
                                                updateUI();
                                            }
                                            // Tells the bottom navigation to refresh after the
                                            // item count changed.
                                            EventBus.getDefault()
                                                    .post(new UpdateBottomNav());
                                            dialog.dismiss();
                                        }
                                    })
                            .setNeutralButton(getString(R.string.abort),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Canceled.
                                            dialog.dismiss();
                                        }
                                    }).show();
                }

                @Override
                public void onEditClick(View view, int position, OrderItem orderItem) {
                    // Same flow as onItemClick: logs, stores the current item and opens the editor
                    // that matches the product type.
                    Timber.e(App.getInstance().getGson().toJson(orderItem));
                    App.getInstance().setOrderItem(orderItem);
                    DataStore.get().getSelectedPhotos();

                    Bundle data = new Bundle();
                    data.putString("Product", orderItem.getProduct().getName());

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    mFirebaseAnalytics.logEvent("EditItem", data);

                    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                    logger.logEvent("EditItem", data);

                    if (orderItem.getProduct().getType().equals(1) || orderItem.getProduct().getType().equals(4)) {
                        Intent intent = new Intent(getActivity(), PatternActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("isXL", orderItem.getProduct().getType().equals(4));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ReorderActivity.class);
                        intent.putExtra("isEdit", true);
                        startActivity(intent);
                    }
                }

                @Override
                public void onDuplicateClick(View view, int position, OrderItem orderItem) {
                    Timber.e("onDuplicateClick");
                    if (App.getInstance().shouldOrderNeedRefund(getActivity())) {
                        return;
                    }
                    Bundle data = new Bundle();
                    data.putString("Product", orderItem.getProduct().getName());

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    mFirebaseAnalytics.logEvent("DuplicateItem", data);

                    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                    logger.logEvent("DuplicateItem", data);

                    // Only asks DB to copy the item. The copy is added to the lists when the
                    // "orderItemDuplicate" DBUpdateEvent reaches onUpdateOrderItem.
                    DB.getInstance().duplicateOrderItem(orderItem);
                }
            });
            rvOrderItems.setLayoutManager(linearLayoutManager);
            rvOrderItems.setAdapter(orderItemAdapter);
        } else {
            orderItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reprices and redraws on every resume, so changes made in the item editors show up when
        // the user returns.
        updatePrices();
        updateUI();
    }

    @OnClick(R.id.btnAddMore)
    public void onAddButtonClick() {
        // Switches the bottom navigation to index 0 so more products can be added.
        EventBus.getDefault().post(new SetBottomIndexEvent(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here also delivers any sticky DBActiveOrderEvent or DBUpdateEvent posted
        // while the fragment was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so no event handler touches views after the fragment
        // stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Shows either the progress bar or the order button, never both, by swapping their visibility.
     */
    private void showLoading(boolean show) {
        if (show) {
            pbOrder.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.INVISIBLE);
        } else {
            pbOrder.setVisibility(View.INVISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnOrder)
    public void onOrderClick() {

        // Typed text with no price result yet: saves the text, restarts the price job and returns.
        // The user has to press the button again once onPricePredictionEvent has run.
        if (!isPromoCheck && etPromo.getText().toString().length() > 0) {
            App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "PricePredictionJob");
            App.getInstance().getOrder().setPromoText(etPromo.getText().toString());
            DB.getInstance().updateOrder(App.getInstance().getOrder());
            App.getInstance().getJobManager().addJobInBackground(new PricePredictionJob(App.getInstance().getOrder()));
            return;
        } else if (isPromoCheck) {
            // A checked promo marked invalid blocks ordering, and the field icon shows a cross.
            if (promo != null && !promo.isValid) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.error_title))
                        .setMessage(getString(R.string.error_promo_not_valid, promo.name))
                        .setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                        .show();
                ivPromoDone.setImageResource(R.drawable.ic_close);
                return;
            } else if (promo == null && etPromo.getText().toString().length() > 0) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.error_title))
                        .setMessage(getString(R.string.error_promo))
                        .setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                        .show();
                return;
            }
        }

        // Reached when the field is empty or the checked promo is valid. The promo is saved before
        // the items are checked, so it is kept even if an unfinished item stops the order.
        App.getInstance().getOrder().setPromo(promo);
        DB.getInstance().updateOrder(App.getInstance().getOrder());

        // An item counts as unfinished when its status is 0 or it has fewer photos than the
        // product's minimum. For example, 3 photos against getMinPhoto() 5 blocks the order. Only
        // the first such item gets a dialog.
        for (final OrderItem orderItem : App.getInstance().getOrder().getItems()) {
            if (orderItem.getStatus().equals(0) ||
                    orderItem.getCount() < orderItem.getProduct().getOptions().getMinPhoto()) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.unfinished_item, orderItem.getProduct().getName()))
                        .setTitle(getString(R.string.unfinished_title))
                        .setPositiveButton(getString(R.string.continueUpload),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        App.getInstance().setOrderItem(orderItem);
                                        DataStore.get().getSelectedPhotos();
                                        dialog.dismiss();

                                        if (orderItem.getProduct().getType().equals(1) || orderItem.getProduct().getType().equals(4)) {
                                            Intent intent = new Intent(getActivity(), PatternActivity.class);
                                            intent.putExtra("isEdit", true);
                                            intent.putExtra("isXL", orderItem.getProduct().getType().equals(4));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), ReorderActivity.class);
                                            intent.putExtra("isEdit", true);
                                            startActivity(intent);
                                        }
                                    }
                                })
                        .setNeutralButton(getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Canceled.
                                        dialog.dismiss();
                                    }
                                }).show();
                return;
            }
        }

        // All items are complete, so checkout goes on with the totals from the last price result.
        Intent intent = new Intent(getContext(), AddressActivity.class);
        intent.putExtra("finalPrice", finalPrice);
        intent.putExtra("finalPriceEur", finalPriceEur);
        startActivity(intent);
    }

    @OnClick(R.id.tvCheckPromo)
    public void onPromoClick() {
        if (App.getInstance().shouldOrderNeedRefund(getActivity())) {
            return;
        }
    }

    @OnCheckedChanged(R.id.cbFastDelivery)
    public void onFastChanged(CompoundButton button, boolean isChecked) {
        if (App.getInstance().shouldOrderNeedRefund(getActivity())) {
            return;
        }
        // Saves 1 or 0 in isFast and switches the delivery label, then reprices and saves the
        // order. It also runs when updateUI changes the box's checked state.
        if (isChecked) {
            App.getInstance().getOrder().setIsFast(1);
            tvDelivery.setText(getString(R.string.fastDeliveryText));
        } else {
            App.getInstance().getOrder().setIsFast(0);
            tvDelivery.setText(getString(R.string.delivery));
        }
        updatePrices();

        DB.getInstance().updateOrder(App.getInstance().getOrder());
    }

    @OnCheckedChanged(R.id.cbGiftPackage)
    public void onGiftChanged(CompoundButton button, boolean isChecked) {
        // Same 1/0 flag for the gift package, repriced and saved. It also fires when updateUI
        // changes the box's checked state.
        if (isChecked) {
            App.getInstance().getOrder().setGiftPackage(1);
        } else {
            App.getInstance().getOrder().setGiftPackage(0);
        }

        updatePrices();
        DB.getInstance().updateOrder(App.getInstance().getOrder());
    }

    /**
     * Does nothing without an order or item list; otherwise it replaces any queued price job with
     * one for the current order.
     */
    public void updatePrices() {
        if (App.getInstance().getOrder() != null && App.getInstance().getOrder().getItems() != null) {
            App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "PricePredictionJob");
            App.getInstance().getJobManager().addJobInBackground(new PricePredictionJob(App.getInstance().getOrder()));
        }
    }

    /**
     * Without an order, or with no items, it shows the empty layout and hides the list and price
     * card. Otherwise it copies the order's state into the controls.
     */
    public void updateUI() {
        if (App.getInstance().getOrder() == null
                || App.getInstance().getOrder().getItems() == null
                || App.getInstance().getOrder().getItems().size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            cvPriceDetails.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            cvPriceDetails.setVisibility(View.VISIBLE);

            // Calling setChecked with a different state runs onFastChanged / onGiftChanged, which
            // write the same value back, reprice and save.
            if (App.getInstance().getOrder().getIsFast().equals(1)) {
                cbFastDelivery.setChecked(true);
            } else {
                cbFastDelivery.setChecked(false);
            }

            if (App.getInstance().getOrder().getGiftPackage().equals(1)) {
                cbGiftPackage.setChecked(true);
            } else {
                cbGiftPackage.setChecked(false);
            }

            // Setting the field text runs the TextWatcher. Empty text clears the promo on the
            // order; any other text schedules a promo check.
            promo = App.getInstance().getOrder().getPromo();
            etPromo.setText(App.getInstance().getOrder().getPromoText());
            // Falls back to a stored referral code when the order has no promo text. Putting it in
            // the field runs the watcher, which schedules its check and clears the stored code.
            if (etPromo.getText().toString().isEmpty() && SPProvider.getInstance(getActivity()).getReferralCode() != null) {
                etPromo.setText(SPProvider.getInstance(getActivity()).getReferralCode());
            }
            // Scrolls to y=1000 after 500 ms, a delay that lets the list lay out first.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 1000);
                }
            }, 500);
        }
        tvFastDelivery.requestFocus();
    }

    /**
     * Handles the loaded active order. It drops items whose product is missing, deletes an order
     * left empty, shows the fast and gift options priced from App's info, starts the tutorial on
     * first use and rebuilds the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDBActiveOrderEvent(DBActiveOrderEvent event) {
        // Consumes the sticky event so it is not delivered again at the next registration.
        EventBus.getDefault().removeStickyEvent(DBActiveOrderEvent.class);
        if (event.order != null) {
            // Removing through the iterator is what allows deleting entries while looping over the
            // list. Each item with no product is also deleted from DB.
            Iterator<OrderItem> iterator = event.order.getItems().iterator();
            while (iterator.hasNext()) {
                OrderItem orderItem = iterator.next();
                if (orderItem.getProduct() == null) {
                    DB.getInstance().removeOrderItem(orderItem);
                    iterator.remove();
                }
            }

            // An order with no usable items is deleted and the screen goes to its empty state.
            if (event.order.getItems().size() == 0) {
                DB.getInstance().removeOrder(event.order);
                App.getInstance().setOrder(null);
                orderItems.clear();
                orderItemAdapter.notifyDataSetChanged();
                updateUI();
                return;
            }

            // Becomes the shared order that every handler and the price job work on.
            App.getInstance().setOrder(event.order);
            updatePrices();
            Timber.e("onDBActiveOrderEvent");
            // Which option rows show depends on which of fastPrice and giftPackagePrice in App's
            // info are above zero. With neither, the whole options card is hidden.
            if (App.getInstance().getInfo().fastPrice > 0 &&
                    App.getInstance().getInfo().giftPackagePrice > 0) {
                rlGift.setVisibility(View.VISIBLE);
                rlFast.setVisibility(View.VISIBLE);
                // The fast-delivery label takes its price and currency from the first item's
                // product, while the gift label uses the info price and currency.
                tvFastDelivery.setText(
                        getString(
                                R.string.fastDelivery,
                                Util.formatPrice(App.getInstance().getOrder().getItems().get(0).getProduct().getFast().floatValue(), ""),
                                App.getInstance().getOrder().getItems().get(0).getProduct().getCurrency()
                        )
                );

                tvGiftPackage.setText(
                        getString(
                                R.string.gift_package,
                                Util.formatPrice(App.getInstance().getInfo().giftPackagePrice, ""),
                                App.getInstance().getInfo().currency
                        )
                );
            } else if (App.getInstance().getInfo().fastPrice > 0) {
                rlGift.setVisibility(View.GONE);
                rlFast.setVisibility(View.VISIBLE);
                tvFastDelivery.setText(
                        getString(
                                R.string.fastDelivery,
                                Util.formatPrice(App.getInstance().getOrder().getItems().get(0).getProduct().getFast().floatValue(), ""),
                                App.getInstance().getOrder().getItems().get(0).getProduct().getCurrency()
                        )
                );
            } else if (App.getInstance().getInfo().giftPackagePrice > 0) {
                rlGift.setVisibility(View.VISIBLE);
                rlFast.setVisibility(View.GONE);
                tvGiftPackage.setText(
                        getString(
                                R.string.gift_package,
                                Util.formatPrice(App.getInstance().getInfo().giftPackagePrice, ""),
                                App.getInstance().getInfo().currency
                        )
                );
            } else {
                cvOptions.setVisibility(View.GONE);
            }

            // The first time the cart has items, a tutorial chain runs: this prompt on the list,
            // then promoCodeTutorial, then makeOrder. The flag is set before showing, so the chain
            // appears once.
            if (!(App.getInstance().order.getItems().isEmpty())) {
                if (!SPProvider.getInstance(getActivity()).getTutorialValue2()) {
                    SPProvider.getInstance(getActivity()).setTutorialDone2(true);
                    new MaterialTapTargetPrompt.Builder(getActivity())
                            .setTarget(R.id.rvOrderItems)
                            .setPrimaryText(R.string.selected_product)
                            .setSecondaryText(R.string.selected_product_desc)
                            .setCaptureTouchEventOutsidePrompt(true)
                            .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                            .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                            .setFocalColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                            .setFocalPadding(getResources().getDimension(R.dimen.focal_bigger))
                            .setBackButtonDismissEnabled(false)
                            .setFocalRadius(getResources().getDimension(R.dimen.focal_null))
                            .setPromptStateChangeListener((prompt, state) -> {
                                // Back, dismiss or a tap on the focal area all move on to the next
                                // prompt.
                                if (state == MaterialTapTargetPrompt.STATE_BACK_BUTTON_PRESSED ||
                                        state == MaterialTapTargetPrompt.STATE_DISMISSED ||
                                        state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                    promoCodeTutorial();
                                }
                            })
                            .show();
                }
            }

            // Replaces the adapter list with the order's items so positions match the app order.
            orderItems.clear();
            orderItems.addAll(event.order.getItems());
            orderItemAdapter.notifyDataSetChanged();
        }
        updateUI();
    }

    /**
     * Second tutorial step, which points at the promo card. Closing it records the tutorial as
     * done and goes on to the order-button step.
     */
    private void promoCodeTutorial() {
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(R.id.cvPromo)
                .setPrimaryText(R.string.promo_code)
                .setSecondaryText(R.string.promo_code_desc)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setFocalColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setBackButtonDismissEnabled(false)
                .setFocalPadding(getResources().getDimension(R.dimen.focal_bigger))
                .setFocalRadius(getResources().getDimension(R.dimen.focal_null))
                .setPromptStateChangeListener((prompt, state) -> {
                    if (state == MaterialTapTargetPrompt.STATE_BACK_BUTTON_PRESSED ||
                            state == MaterialTapTargetPrompt.STATE_DISMISSED ||
                            state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        SPProvider.getInstance(getActivity()).setTutorialDone(true);
                        makeOrder();
                    }
                })
                .show();
    }

    private void makeOrder() {
        // Gives the order button the outline_opposite background while its prompt is up; the
        // standard background comes back when the prompt closes.
        btnOrder.setBackground(getResources().getDrawable(R.drawable.button_outline_opposite));
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(R.id.btnOrder)
                .setPrimaryText(R.string.ordering_products)
                .setSecondaryText(R.string.ordering_products_desc)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setFocalColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setBackButtonDismissEnabled(false)
                .setFocalPadding(getResources().getDimension(R.dimen.focal_bigger))
                .setFocalRadius(getResources().getDimension(R.dimen.focal_null))
                .setPromptStateChangeListener((prompt, state) -> {
                    if (state == MaterialTapTargetPrompt.STATE_BACK_BUTTON_PRESSED ||
                            state == MaterialTapTargetPrompt.STATE_DISMISSED ||
                            state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        SPProvider.getInstance(getActivity()).setTutorialDone(true);
                        btnOrder.setBackground(getResources().getDrawable(R.drawable.button));
                    }
                })
                .show();
    }

    /**
     * Handles DB item changes in posting order on the main thread, then removes the sticky copy so
     * it is not replayed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onUpdateOrderItem(final DBUpdateEvent event) {
        EventBus.getDefault().removeStickyEvent(DBUpdateEvent.class);
        // A duplicated item is appended to both the app order and the adapter list, keeping them
        // in step, and the bottom navigation is refreshed.
        if (event.model.equals("orderItemDuplicate")) {
            updatePrices();
            App.getInstance().getOrder().getItems().add(event.orderItem);
            orderItems.add(event.orderItem);
            orderItemAdapter.notifyDataSetChanged();
            EventBus.getDefault()
                    .post(new UpdateBottomNav());
            Timber.e("onUpdateOrderItemEvent");
        } else if (event.model.equalsIgnoreCase("orderItem")) {
            // Any other item change reloads the whole active order, the same request onViewCreated
            // makes.
            DB.getInstance().getActiveOrder();
        }
    }

    /**
     * Applies a price result. It marks the promo text as checked, reports an invalid or unknown
     * code, fills the delivery, product and total prices, records finalPrice / finalPriceEur and
     * copies discount flags onto the items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPricePredictionEvent(final PricePredictionEvent event) {
        if (event.order != null && App.getInstance().getOrder() != null) {
            isPromoCheck = true;
            Timber.e("onPricePredictionEvent");
            // The promo came back but is invalid: its name goes into the error dialog and the
            // field shows a cross.
            if (event.order.getPromo() != null && !event.order.getPromo().isValid) {
                promo = event.order.getPromo();
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.error_title))
                        .setMessage(getString(R.string.error_promo_not_valid, promo.name))
                        .setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                        .show();
                ivPromoDone.setImageResource(R.drawable.ic_close);
            } else if (event.order.getPromo() == null) {
                if (etPromo.getText().length() > 0) {
                    ivPromoDone.setImageResource(R.drawable.ic_close);
                    ivPromoDone.setVisibility(View.VISIBLE);
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.error_title))
                            .setMessage(getString(R.string.error_promo))
                            .setPositiveButton(getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                            .show();
                } else {
                    ivPromoDone.setVisibility(View.INVISIBLE);
                }
            }

            // A delivery of zero or less is shown as free. Otherwise the EUR delivery price is
            // used when the order's country differs from the current user's country, and the local
            // price in the order currency when it matches.
            if (event.order.getDelivery() > 0) {
                if (App.getInstance().getOrder().getCountry() != null && !App.getInstance().getOrder().getCountry().equals(App.getInstance().getCurrentUser().getCountry())) {
                    tvDeliveryPrice.setText(Util.formatPrice(Float.valueOf((float) event.order.getDeliveryEur()), "EUR") + " EUR");
                } else {
                    tvDeliveryPrice.setText(Util.formatPrice(Float.valueOf((float) event.order.getDelivery()), event.order.getCurrency()) + " " + event.order.getCurrency());
                }
            } else {
                tvDeliveryPrice.setText(getString(R.string.free_delivery));
            }

            // Products price is total minus delivery. For example, with priceEur 25 and
            // deliveryEur 5 on a foreign order it shows 20 EUR and a total of 25 EUR; this branch
            // does not use the discount price.
            if (App.getInstance().getOrder().getCountry() != null && !App.getInstance().getOrder().getCountry().equals(App.getInstance().getCurrentUser().getCountry())) {
                double d = (event.order.getPriceEur().doubleValue() - event.order.getDeliveryEur());
                tvProductsPrice.setText(Util.formatPrice(Float.valueOf((float) d), "EUR") + " EUR");
                tvTotalPrice.setText(Util.formatPrice(Float.valueOf((float) event.order.getPriceEur().doubleValue()), "EUR") + " EUR");
            } else {
                // For a same-country order with a valid promo, both figures come from the discount
                // price. For example, discountPrice 18 and delivery 4 give products 14 and total
                // 18.
                if (event.order.getPromo() != null && event.order.getPromo().isValid) {
                    double d = (event.order.getDiscountPrice() - event.order.getDelivery());
                    tvProductsPrice.setText(Util.formatPrice(Float.valueOf((float) d), event.order.getCurrency()) + " " + event.order.getCurrency());
                    tvTotalPrice.setText(Util.formatPrice(Float.valueOf((float) event.order.getDiscountPrice()), event.order.getCurrency()) + " " + event.order.getCurrency());
                } else {
                    double d = (event.order.getPrice() - event.order.getDelivery());
                    tvProductsPrice.setText(Util.formatPrice(Float.valueOf((float) d), event.order.getCurrency()) + " " + event.order.getCurrency());
                    tvTotalPrice.setText(Util.formatPrice(Float.valueOf((float) event.order.getPrice()), event.order.getCurrency()) + " " + event.order.getCurrency());
                }
            }

            // With a valid promo, the undiscounted products price (price minus delivery) is shown
            // struck through beside the discounted figures.
            if (event.order.getPromo() != null && event.order.getPromo().isValid) {
                tvFullPrice.setVisibility(View.VISIBLE);
                tvFullPrice.setText(Util.formatPrice(Float.valueOf(event.order.getPrice() - (float) event.order.getDelivery()), event.order.getCurrency()) + " " + event.order.getCurrency());
                tvFullPrice.setPaintFlags(tvFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                finalPriceEur = event.order.getPriceEur().doubleValue();
                // finalPrice comes from the discount price, while finalPriceEur still takes
                // priceEur.
                finalPrice = Double.parseDouble(event.order.getDiscountPrice().toString());
                tvAdditionalPhotos.setVisibility(View.VISIBLE);
                promo = event.order.getPromo();
                ivPromoDone.setVisibility(View.VISIBLE);
                ivPromoDone.setImageResource(R.drawable.ic_done);

                // Copies isDiscount and discountPrice from the result items onto the matching
                // app-order items, matched by indexOf (equals). isDiscount becomes true when any
                // type-2 item is discounted, and only then is the additional-photos note shown.
                boolean isDiscount = false;
                for (OrderItem orderItem : event.order.getItems()) {
                    final int discountItem = App.getInstance().getOrder().getItems().indexOf(orderItem);

                    if (orderItem.getProduct().getType().equals(2) && orderItem.getIsDiscount()) {
                        isDiscount = true;
                    }

                    if (discountItem > -1) {
                        Timber.e("OrderItem found");
                        Timber.e("OrderItem isDiscount - " + orderItem.getIsDiscount());
                        OrderItem currentOrderItem = App.getInstance().getOrder().getItems().get(discountItem);
                        currentOrderItem.setIsDiscount(orderItem.getIsDiscount());
                        currentOrderItem.setDiscountPrice(orderItem.getDiscountPrice());
                    }
                }

                if (isDiscount) {
                    tvAdditionalPhotos.setVisibility(View.VISIBLE);
                } else {
                    tvAdditionalPhotos.setVisibility(View.INVISIBLE);
                }
                orderItemAdapter.notifyDataSetChanged();
            } else {
                // With no valid promo, every item's discount is cleared, the struck-through price
                // is hidden with its paint flags reset, and finalPrice falls back to the plain
                // price.
                if (App.getInstance().getOrder() != null) {
                    for (OrderItem orderItem : App.getInstance().getOrder().getItems()) {
                        orderItem.setDiscountPrice(null);
                        orderItem.setIsDiscount(false);
                    }
                }
                tvAdditionalPhotos.setVisibility(View.INVISIBLE);
                orderItemAdapter.notifyDataSetChanged();
                tvFullPrice.setVisibility(View.GONE);
                tvFullPrice.setPaintFlags(0);
                finalPriceEur = event.order.getPriceEur().doubleValue();
                finalPrice = Double.parseDouble(event.order.getPrice().toString());
            }
        }
    }
}
