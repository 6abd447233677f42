/*
 * Lets the user pick a cover for the current order item at two levels: a list of cover categories,
 * then the covers of the tapped category. Both levels are shown by swapping adapters and layout
 * managers on one RecyclerView. Categories come first from a JSON cache chosen by the isXL extra,
 * then from a background GetCoversJob whose event refreshes the list, rewrites the cache and
 * reselects the saved cover. Confirming stores the cover on the shared order item and opens
 * ReorderActivity when editing or PhotoActivity otherwise.
 */
package net.fenverel.fenverel.activities.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.activities.photos.PhotoActivity;
import net.fenverel.fenverel.adapters.CoverAdapter;
import net.fenverel.fenverel.adapters.CoverCategoryAdapter;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.net.GetCoversEvent;
import net.fenverel.fenverel.events.ui.FinishOrderItemEvent;
import net.fenverel.fenverel.jobs.GetCoversJob;
import net.fenverel.fenverel.misc.RVItemClickListener;
import net.fenverel.fenverel.model.Cover;
import net.fenverel.fenverel.model.CoverCategory;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatternActivity extends AppCompatActivity {

	@BindView(R.id.rvPattern)
	RecyclerView rvPattern;
	@BindView(R.id.appBarLayout)
	AppBarLayout appBarLayout;
	@BindView(R.id.fabDone)
	FloatingActionButton fabDone;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	CoverAdapter coverAdapter;
	CoverCategoryAdapter coverCategoryAdapter;
	ArrayList<Cover> covers = new ArrayList<>();
	ArrayList<CoverCategory> coverCategories = new ArrayList<>();

	/**
	 * Stays -1 until a cover is tapped or reselected, and both of those paths also show the done
	 * button.
	 */
	int coverId = -1;
	/**
	 * True while the cover list rather than the category list is in the RecyclerView; the touch
	 * listener and back handling branch on it.
	 */
	boolean isCoversShown = false;

	boolean isEdit = false, isXL = false;
	LinearLayoutManager linearLayoutManager;
	GridLayoutManager gridLayoutManager;

	String coverUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pattern);
		ButterKnife.bind(this);

		FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "CoversScreen",  null);

		fabDone.hide();

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.cover));
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

		isEdit = getIntent().getBooleanExtra("isEdit", false);
		isXL = getIntent().getBooleanExtra("isXL", false);

		// Cached categories are parsed only if a cached string exists. They replace the empty list
		// before the category adapter is built, so the adapter shares this list.
		Type type = new TypeToken<List<CoverCategory>>() {}.getType();
		if (isXL) {
			if (SPProvider.getInstance(this).getCoverXLJson() != null) coverCategories = App.getInstance().getGson().fromJson(SPProvider.getInstance(this).getCoverXLJson(), type);
		} else {
			if (SPProvider.getInstance(this).getCoverJson() != null) coverCategories = App.getInstance().getGson().fromJson(SPProvider.getInstance(this).getCoverJson(), type);
		}

		coverAdapter = new CoverAdapter(this, covers);
		coverCategoryAdapter = new CoverCategoryAdapter(this, coverCategories);
		// A one-span grid holds categories and a linear manager holds covers, and keeping both
		// lets the view switch back and forth without recreating them.
		gridLayoutManager = new GridLayoutManager(this, 1);
		linearLayoutManager = new LinearLayoutManager(this);
		rvPattern.setLayoutManager(gridLayoutManager);
		rvPattern.setAdapter(coverCategoryAdapter);
		rvPattern.setItemAnimator(null);

		// Taps here act only on covers; category taps go through the category adapter's own
		// listener.
		rvPattern.addOnItemTouchListener(new RVItemClickListener(this, new RVItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (isCoversShown) {
					// Clearing every other selected flag first keeps exactly one cover marked. For
					// example, tapping position 2 after position 0 redraws rows 0 and 2.
					for (int i = 0; i < covers.size(); i++) {
						Cover c = covers.get(i);
						if (c.selected) {
							c.selected = false;
							coverAdapter.notifyItemChanged(i);
						}
					}
					covers.get(position).selected = true;
					coverId = covers.get(position).getId();
					coverUrl = covers.get(position).getUrl();
					coverAdapter.notifyItemChanged(position);
					rvPattern.smoothScrollToPosition(position);
					fabDone.show();
				}
			}
		}));

		coverCategoryAdapter.setItemClickListener(new CoverCategoryAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, int position, CoverCategory coverCategory) {
				// The shared covers list is refilled in place, so coverAdapter, built with this
				// same list, shows the tapped category's covers.
				covers.clear();
				covers.addAll(coverCategory.getCovers());
				rvPattern.setLayoutManager(linearLayoutManager);
				rvPattern.setAdapter(coverAdapter);
				isCoversShown = true;

                Bundle params = new Bundle();
                params.putString("CoverCategoryName", coverCategory.getName());
                FirebaseAnalytics.getInstance(PatternActivity.this).logEvent("CoversCategoriesOpen", params);

                AppEventsLogger logger = AppEventsLogger.newLogger(PatternActivity.this);
                logger.logEvent("CoversCategoriesOpen", params);
			}
		});

		// Fetches fresh covers in the background, and the result arrives as a GetCoversEvent on
		// the main thread.
		App.getInstance().getJobManager().addJobInBackground(new GetCoversJob(isXL));

	}

	@OnClick(R.id.fabDone)
	public void onPatternDone() {
		// Writes the selection onto the app-wide order item, which onStop later saves to the
		// database.
		App.getInstance().getOrderItem().setCoverId(coverId);
		App.getInstance().getOrderItem().setCoverUrl(coverUrl);

        FirebaseAnalytics.getInstance(PatternActivity.this).logEvent("CoversFinished", null);

        AppEventsLogger logger = AppEventsLogger.newLogger(PatternActivity.this);
        logger.logEvent("CoversFinished", null);

        if (isEdit) {
			Intent intent = new Intent(this, ReorderActivity.class);
            intent.putExtra("isEdit", isEdit);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("isEdit", isEdit);
			startActivity(intent);
			finish();
		}
	}

	@OnClick(R.id.ivHelp)
	public void onHelpClick() {
		Intent intent = new Intent(this, FAQTermsActivity.class);
		intent.putExtra("isTerms", false);
		startActivity(intent);
	}

	/**
	 * Searches every category for the order item's saved cover id. On a match it opens that
	 * category's covers with the cover marked and the done button shown. There is no early exit,
	 * so if the id occurs in several categories, the last one wins.
	 */
	public void reselectPattern() {
		if (App.getInstance().getOrderItem().getCoverId() != null) {
			for (CoverCategory coverCategory : coverCategories) {
				for (Cover cover : coverCategory.getCovers()) {
					if (cover.getId().equals(App.getInstance().getOrderItem().getCoverId())) {
						covers.clear();
						cover.selected = true;
						covers.addAll(coverCategory.getCovers());
						rvPattern.setLayoutManager(linearLayoutManager);
						rvPattern.setAdapter(coverAdapter);
						isCoversShown = true;
						coverId = cover.getId();
						coverUrl = cover.getUrl();

						fabDone.show();
					}
				}
			}
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation reuses the back logic, so it also steps from covers back to categories
		// first.
		onBackPressed();
		return super.onSupportNavigateUp();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		// Outside edit mode, the current order item is removed from the database on each back
		// press, whichever branch follows.
		if (!isEdit) DB.getInstance().removeOrderItem(App.getInstance().getOrderItem());
		// From the cover list, back returns to the categories instead of leaving the activity.
		if (isCoversShown) {
			rvPattern.setLayoutManager(gridLayoutManager);
			rvPattern.setAdapter(coverCategoryAdapter);
			isCoversShown = false;
		} else super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		EventBus.getDefault().unregister(this);
		DB.getInstance().updateOrderItem(App.getInstance().getOrderItem());
		super.onStop();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetCoversEvent(GetCoversEvent event) {
		// A null category list marks a failed fetch and only shows an error snackbar, leaving the
		// cached categories in place. Otherwise the list is updated in place so the adapter's
		// reference stays valid.
		if (event.coverCategories != null) {
			coverCategories.clear();
			coverCategories.addAll(event.coverCategories);

			Type type = new TypeToken<List<CoverCategory>>() {}.getType();
			String coverJson = App.getInstance().getGson().toJson(coverCategories, type);
			if (isXL) SPProvider.getInstance(this).setCoverXLJson(coverJson);
			else SPProvider.getInstance(this).setCoverJson(coverJson);

			coverCategoryAdapter.notifyDataSetChanged();
			reselectPattern();
		} else {
			Snackbar.make(toolbar, getString(R.string.error), Snackbar.LENGTH_LONG).show();
		}
	}

	/**
	 * Because the event is sticky, one posted before this activity registered is still delivered
	 * on registration in onStart, closing the activity at once.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onFinishOrderItemEvent(FinishOrderItemEvent event) {
		finish();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with the locale chosen through LocaleChanger so resources load in
		// that language.
		super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
	}
}
