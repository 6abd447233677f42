/*
 * Shows the user's notifications, backed by a list shared through the App instance and loaded one
 * page at a time. Each page is requested by queuing a background job. The result arrives as an
 * EventBus event on the main thread, which refreshes the adapter over that same list. Scrolling
 * down near the end requests the next page. The isLoading and isNoMore flags stop duplicate
 * requests and stop paging after an empty page. The handler assumes the shared list already holds
 * the newly delivered items when the event arrives.
 */
package net.fenverel.fenverel.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.Const;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.profile.OrdersActivity;
import net.fenverel.fenverel.adapters.NotificationAdapter;
import net.fenverel.fenverel.events.net.GetNotificationEvent;
import net.fenverel.fenverel.jobs.GetNotificationsJob;
import net.fenverel.fenverel.model.Notification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class NotificationsActivity extends AppCompatActivity {

	@BindView(R.id.rvNotifications)
	RecyclerView rvNotificaitons;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.appBarLayout)
	AppBarLayout appBarLayout;
	@BindView(R.id.rlEmpty)
	RelativeLayout rlEmpty;


	/**
	 * Current page index: set by loadNotification, raised by the scroll listener and lowered when
	 * a later page fails.
	 */
	int page = 0;
	int lastVisibleItem = -1;
	LinearLayoutManager linearLayoutManager;
	NotificationAdapter notificationAdapter;

	/**
	 * isLoading is set when a request starts and cleared by the result handler, so scrolling
	 * cannot queue a second request meanwhile. isNoMore stays set until a page-0 reload clears it.
	 */
	boolean isLoading = false;
	boolean isNoMore = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifications);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.notifications));
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));


		// The adapter receives the App's list itself, so the notify calls in the result handler
		// describe changes to that list.
		notificationAdapter = new NotificationAdapter(this, App.getInstance().getNotifications());
		notificationAdapter.setItemClickListener(new NotificationAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, int position, Notification notification) {
				// A notification is routed by its action: the three informational kinds open a
				// dialog, the three tracking kinds open the orders screen, and any other action
				// does nothing.
				if (notification.getAction().equalsIgnoreCase(Const.NOTIFICATION_EVENT_INFO) ||
						notification.getAction().equalsIgnoreCase(Const.NOTIFICATION_INFO) ||
						notification.getAction().equalsIgnoreCase(Const.NOTIFICATION_WARNING)) {
					AlertDialog alertDialog = new AlertDialog.Builder(
							NotificationsActivity.this).create();
					alertDialog.setMessage(notification.getDescription());
					alertDialog.setTitle(notification.getTitle());
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					alertDialog.show();
				} else if (notification.getAction().equalsIgnoreCase(Const.NOTIFICATION_TRACKING_DELIVERED) ||
						notification.getAction().equalsIgnoreCase(Const.NOTIFICATION_TRACKING_INFO) ||
						notification.getAction().equalsIgnoreCase(Const.NOTIFICATION_TRACKING_SENT)) {
					Intent ordersIntent = new Intent(NotificationsActivity.this, OrdersActivity.class);
					startActivity(ordersIntent);
				}
			}
		});

		linearLayoutManager = new LinearLayoutManager(this);
		rvNotificaitons.setAdapter(notificationAdapter);
		rvNotificaitons.setLayoutManager(linearLayoutManager);

		rvNotificaitons.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = ((LinearLayoutManager) linearLayoutManager).findLastVisibleItemPosition();
				//если видимый объект близок к концу списка и список прокручивается вниз
				if (!isLoading && dy > 0 && App.getInstance().getNotifications().size() > 15 && lastVisibleItem > App.getInstance().getNotifications().size() - 5) {
					page++;
					loadNotification(page);
				}
			}
		});

		// Results arrive between onCreate and onDestroy, so a response posted while stopped is
		// still delivered here.
		EventBus.getDefault().register(this);
		// The first load requests page 0, which also resets the no-more flag.
		loadNotification(0);

	}


	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		// Back is triggered before the superclass handles the up action.
		return super.onSupportNavigateUp();
	}

	/**
	 * A page-0 request is always queued and clears isNoMore. A later page is queued only while
	 * isNoMore is unset, although isLoading is set in both cases.
	 */
	private void loadNotification(int loadPage) {
		page = loadPage;

		Timber.e("Load Notifications: " + page);

		isLoading = true;
		if (loadPage == 0) {
			isNoMore = false;
			App.getInstance().getJobManager().addJobInBackground(new GetNotificationsJob(page));
		} else {
			if (!isNoMore) {
				App.getInstance().getJobManager().addJobInBackground(new GetNotificationsJob(page));
			}
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetNotificationsEvent(GetNotificationEvent getNotificationEvent) {
		isLoading = false;
		// A null list means the request failed, so the loading flag is cleared and a later page is
		// stepped back to be requested again.
		if (getNotificationEvent.notifications != null) {

			Timber.e("Notifcations OK!");

			// On page 0 the whole list may have changed, so the empty view is shown only when the
			// list is empty, and the full data set is redrawn.
			if (page == 0) {
				if (App.getInstance().getNotifications().size() == 0) {
					rlEmpty.setVisibility(View.VISIBLE);
					rvNotificaitons.setVisibility(View.GONE);
				} else {
					rlEmpty.setVisibility(View.GONE);
					rvNotificaitons.setVisibility(View.VISIBLE);
				}

				notificationAdapter.notifyDataSetChanged();
			} else {
				// The new items are taken to sit at the end of the list. If the list holds 30 and
				// 10 arrived, oldSize is 20 and positions 20 to 29 are inserted.
				int oldSize = App.getInstance().getNotifications().size() - getNotificationEvent.notifications.size();


				// An empty later page marks the end, so no further page requests are queued.
				if (getNotificationEvent.notifications.size() == 0) {
					isNoMore = true;
					return;
				}

				notificationAdapter.notifyItemRangeInserted(oldSize, getNotificationEvent.notifications.size());

			}
		} else if (page > 0) {
			page--;
		}

	}

}
