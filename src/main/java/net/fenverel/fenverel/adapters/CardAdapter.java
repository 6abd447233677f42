/*
 * Shows saved payment cards as rows with a brand logo, the holder's name, a masked number and the
 * expiry date. The holder binds its views through ButterKnife, and onBindViewHolder fills them
 * from the card at that position, outlining the default card in the primary color. Taps on the
 * card and on its default-or-delete icon both go to the single CardClickListener set by
 * setOnCardClickListener, as onCardClick and onRemoveClick.
 */
package net.fenverel.fenverel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.model.Card;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * The holder reads the list and the listener on each tap, so a listener set later is still
     * used by rows already on screen.
     */
    Context context;
    ArrayList<Card> cards;
    CardClickListener cardClickListener;

    public CardAdapter(Context context, ArrayList<Card> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Card card = cards.get(position);

        holder.tvCardDate.setText(card.getExpiration());
        holder.tvCardName.setText(card.getFullName());
        // Only the last four digits come from the card, so last4 "4242" shows as "****    ****
        // ****    4242".
        holder.tvCardNumber.setText("****    ****    ****    " + card.getLast4());

        // Both branches set the stroke because recycled holders keep the color of the card they
        // showed before.
        if (card.getDefaultCard()) {
            holder.cvRoot.setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.cvRoot.setStrokeColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // Brand names are matched ignoring case, so "VISA" or "visa" both pick the Visa logo, and
        // any brand not listed gets the generic payment drawable.
        if (card.getBrand().equalsIgnoreCase("Visa")) {
            Glide.with(context).load(R.drawable.visa).into(holder.ivCardImage);
        } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
            Glide.with(context).load(R.drawable.mastercard).into(holder.ivCardImage);
        } else if (card.getBrand().equalsIgnoreCase("American Express")) {
            Glide.with(context).load(R.drawable.american_express).into(holder.ivCardImage);
        } else {
            Glide.with(context).load(R.drawable.payment).into(holder.ivCardImage);
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCardImage)
        ImageView ivCardImage;
        @BindView(R.id.tvCardName)
        TextView tvCardName;
        @BindView(R.id.tvCardNumber)
        TextView tvCardNumber;
        @BindView(R.id.tvCardDate)
        TextView tvCardDate;
        @BindView(R.id.ivDefaultOrDelete)
        ImageView ivDelete;
        @BindView(R.id.cvRoot)
        MaterialCardView cvRoot;


        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing while no listener is set or while the holder's adapter position is unknown;
         * otherwise it reports that position and the card at it.
         */
        @OnClick(R.id.cvRoot)
        public void onCardClick(View view) {
            if (cardClickListener != null) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    cardClickListener.onCardClick(view, getAdapterPosition(), cards.get(getAdapterPosition()));
                }
            }
        }

        /**
         * Makes the same checks as onCardClick but reports the icon tap as onRemoveClick.
         */
        @OnClick(R.id.ivDefaultOrDelete)
        public void onUnblockButtonClick(View view) {
            if (cardClickListener != null) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    cardClickListener.onRemoveClick(view, getAdapterPosition(), cards.get(getAdapterPosition()));
                }
            }
        }
    }


    public void setOnCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    public interface CardClickListener {
        void onCardClick(View view, int position, Card card);
        void onRemoveClick(View view, int position, Card card);
    }
}
