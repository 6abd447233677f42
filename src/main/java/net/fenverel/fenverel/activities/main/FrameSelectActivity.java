/*
 * Shows the products passed in the starting intent as a two-column grid, lets the user pick
 * exactly one, and turns that pick into an order item before moving on to photo selection. Tapping
 * a product clears every selection flag and marks the tapped one. The done button makes sure an
 * active order exists and asks DB to create an order item. The result arrives later as a sticky
 * DBCreateEvent, handled in onDBEvent. That handler attaches the selected product, saves the item,
 * stores it in App, posts photo refresh events and opens PhotoActivity. The activity listens on
 * EventBus only between onStart and onStop. Because the event is sticky, a result posted while the
 * activity is stopped is still delivered when it registers again.
 */
package net.fenverel.fenverel.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.UUID;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.photos.PhotoActivity;
import net.fenverel.fenverel.adapters.ProductAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.db.DBCreateEvent;
import net.fenverel.fenverel.events.ui.RefreshFBPhotos;
import net.fenverel.fenverel.events.ui.RefreshGalleryPhotos;
import net.fenverel.fenverel.events.ui.RefreshInstaPhotos;
import net.fenverel.fenverel.model.Order;
import net.fenverel.fenverel.model.OrderItem;
import net.fenverel.fenverel.model.Product;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrameSelectActivity extends AppCompatActivity {

  @BindView(R.id.rvProducts) RecyclerView rvProducts;
  @BindView(R.id.fabDone) FloatingActionButton fabDone;

  ProductAdapter productAdapter;
  GridLayoutManager gridLayoutManager;
  ArrayList<Product> products = new ArrayList<>();
  /**
   * Starts as the first product and follows each tap; onDBEvent copies it into the new order item.
   */
  Product selectedProduct;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context so this screen uses the locale chosen through LocaleChanger.
    super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame_select);
    ButterKnife.bind(this);

    // The intent must carry a non-empty "products" list: a missing extra yields null here, and an
    // empty list makes the get(0) below throw.
    products = getIntent().getParcelableArrayListExtra("products");

    gridLayoutManager = new GridLayoutManager(this, 2);
    productAdapter = new ProductAdapter(this, products);

    rvProducts.setLayoutManager(gridLayoutManager);
    rvProducts.setAdapter(productAdapter);

    // The first product is preselected so done always has a product even if the user never taps.
    products.get(0).setSelected(true);
    selectedProduct = products.get(0);

    // Horizontal products take the full row, others half of it
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return products.get(position).getOptions().getOrientation().equalsIgnoreCase("horizontal") ? 2 : 1;
      }
    });

    RequestOptions options = new RequestOptions()
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL);

    this.productAdapter.setItemClickListener(new ProductAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, int position, final Product clickedProduct) {
        // Clearing every flag first keeps at most one product selected.
        for (Product product : products) {
          product.setSelected(false);
        }

        // If clickedProduct is one of the listed products, the loop has just cleared it, so this
        // toggle always sets it to true.
        clickedProduct.setSelected(!clickedProduct.getSelected());

        productAdapter.notifyItemChanged(position);
        // A full refresh is needed because the previously selected item, at an unknown position,
        // also has to redraw without its selection.
        productAdapter.notifyDataSetChanged();

        selectedProduct = clickedProduct;
      }

      @Override
      public void onRefferalClick() {

      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering a sticky subscriber also delivers any DBCreateEvent posted while the activity
    // was stopped.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @OnClick(R.id.fabDone)
  public void onDone() {
    // Disabled until onDBEvent so a second tap cannot request a second order item while the first
    // is pending.
    fabDone.setEnabled(false);
    // Uses the uid of the active order if there is one; otherwise it creates an order with a fresh
    // random UUID and status 0 and uses the id returned by create.
    long orderId =
        App.getInstance().getAppDatabase().orderDao().getActive() == null ?
            App.getInstance().getAppDatabase().orderDao().create(new Order()
                .withUuid(UUID.randomUUID().toString())
                .withStatus(0)) :
            App.getInstance().getAppDatabase().orderDao().getActive().uid;

    // Reads the active order again so App holds the stored row in both branches.
    App.getInstance().setOrder(App.getInstance().getAppDatabase().orderDao().getActive());

    // The long order id is narrowed to int for the order item.
    DB.getInstance()
        .createOrderItem(new OrderItem().withStatus(0).withUOrderId((int) orderId));
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onDBEvent(DBCreateEvent event) {
    // Removed at once so the same sticky event is not handled again on the next onStart.
    EventBus.getDefault().removeStickyEvent(DBCreateEvent.class);
    // The button is re-enabled for any model value, not only for order items.
    fabDone.setEnabled(true);
    if (event.model.equals("orderItem")) {
      final OrderItem orderItem = event.orderItem;
      orderItem.setProduct(selectedProduct);
      orderItem.setProductId(this.selectedProduct.getId());
      // Count starts at 0 for the new item.
      orderItem.setCount(0);

      DB.getInstance().updateOrderItem(orderItem);

      App.getInstance().setOrderItem(orderItem);

      EventBus.getDefault().postSticky(new RefreshFBPhotos());
      EventBus.getDefault().postSticky(new RefreshGalleryPhotos());
      EventBus.getDefault().postSticky(new RefreshInstaPhotos());

      DataStore.get().clearCount();

      if (event.model.equals("orderItem")) {
        // finish removes this screen from the back stack, so back from PhotoActivity does not
        // return to product selection.
        startActivity(new Intent(this, PhotoActivity.class));
        finish();
      }
    }
  }
}
