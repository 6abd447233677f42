/*
 * Shows the user's saved cards in a RecyclerView and lets the user choose a default card, delete a
 * card, or add a new one. In onCreate it binds the views, sets up the toolbar and adapter, and
 * queues a background job for the card list. The list arrives through GetMyCardsEvent, which is
 * received only between onStart and onStop. Taps on a card or on its remove control change the
 * shared list in place, notify the adapter, and then queue a set-default or delete job. A new card
 * comes back from AddCardActivity as the result for request code 102.
 */
package net.fenverel.fenverel.activities.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.adapters.CardAdapter;
import net.fenverel.fenverel.events.net.GetMyCardsEvent;
import net.fenverel.fenverel.jobs.DeleteCardJob;
import net.fenverel.fenverel.jobs.GetMyCardsJob;
import net.fenverel.fenverel.jobs.SetDefaultCardJob;
import net.fenverel.fenverel.model.Card;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardsListActivity extends AppCompatActivity {

    CardAdapter cardAdapter;
    @BindView(R.id.rvCards)
    RecyclerView rvCards;
    @BindView(R.id.tvNoCards)
    TextView tvNoCards;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The same list instance is passed to CardAdapter, so every change below edits it in place and
     * is followed by a matching adapter notify call, never replaced by a new list.
     */
    ArrayList<Card> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_list);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.my_cards));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Views must be bound before this point, because the adapter setup uses rvCards.
        cardAdapter = new CardAdapter(this, cards);
        rvCards.setLayoutManager(new LinearLayoutManager(this));
        rvCards.setAdapter(cardAdapter);

        // Both callbacks first update the list and the adapter locally, then queue the server job,
        // so the screen changes without waiting for the network.
        cardAdapter.setOnCardClickListener(new CardAdapter.CardClickListener() {
            @Override
            public void onCardClick(View view, int position, Card card) {

                // Clears the default flag on every card before the move, while the indexes passed
                // to notifyItemChanged still match the adapter's current order.
                for (Card c : cards) {
                    if (c.getDefaultCard()) {
                        c.setDefaultCard(false);
                        cardAdapter.notifyItemChanged(cards.indexOf(c));
                    }
                }

                // Moves the tapped card to the top. For example, tapping position 3 removes it
                // there and inserts it at 0; the cards that were at 0 to 2 shift to 1 to 3, and
                // notifyItemMoved(3, 0) animates exactly that move.
                cards.remove(position);
                cards.add(0, card);

                card.setDefaultCard(true);
                cardAdapter.notifyItemChanged(0);
                cardAdapter.notifyItemMoved(position, 0);

                // Queued only after the local state is already updated; the job receives the same
                // Card object that was just flagged as the default.
                App.getInstance().getJobManager().addJobInBackground(new SetDefaultCardJob(card));
            }

            @Override
            public void onRemoveClick(View view, int position, final Card card) {

                new AlertDialog.Builder(CardsListActivity.this)
                        .setMessage(getString(R.string.card_delete_desc))
                        .setTitle(getString(R.string.card_delete_title))
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Runs only when the dialog's delete button is pressed; cancel
                                // only dismisses the dialog and leaves the list unchanged.
                                cards.remove(position);
                                cardAdapter.notifyItemRemoved(position);

                                // If the deleted card was the default, the card now at the top is
                                // flagged as default locally. When the list is now empty, no card
                                // is promoted.
                                if (card.getDefaultCard() && cards.size() > 0) {
                                    cards.get(0).setDefaultCard(true);
                                    cardAdapter.notifyItemChanged(0);
                                }

                                // Shows the empty-state text once the last card is gone.
                                if (cards.size() == 0)
                                    tvNoCards.setVisibility(View.VISIBLE);

                                App.getInstance().getJobManager().addJobInBackground(new DeleteCardJob(card));

                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        });

        // The null argument asks for the full card list; the result reaches onGetMyCardsEvent and
        // does not come back from this call.
        App.getInstance().getJobManager().addJobInBackground(new GetMyCardsJob(null));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.tvAdd)
    public void onAddClick() {
        // 102 is the request code that onActivityResult checks to recognise the result from
        // AddCardActivity.
        startActivityForResult(new Intent(this, AddCardActivity.class), 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed add returns a result code other than RESULT_OK and changes
        // nothing. On success the card is read from the "card" Parcelable extra and inserted at
        // the top, and the empty-state text is hidden.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Card card = data.getParcelableExtra("card");
            cards.add(0, card);
            cardAdapter.notifyItemInserted(0);
            tvNoCards.setVisibility(View.GONE);
        }
    }

    /**
     * Registration is limited to the visible lifetime, so list updates are not delivered to a
     * stopped activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    /**
     * Delivered on the main thread, so the list and adapter can be changed here directly. An event
     * with null cards is ignored and the current list stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMyCardsEvent(GetMyCardsEvent event) {
        if (event.cards != null) {
            cards.clear();
            cards.addAll(event.cards);
            cardAdapter.notifyDataSetChanged();
            if (cards.size() == 0)
                tvNoCards.setVisibility(View.VISIBLE);
        }
    }
}
