/*
 * Shows payment cards in a compact list, each row with a brand logo, the last four digits and a
 * mark on the default card. onBindViewHolder fills the views bound by ButterKnife from the card at
 * that position. A tap anywhere on the row root reaches the CardClickListener set by
 * setOnCardClickListener with the view, its position and its card.
 */
package net.fenverel.fenverel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.model.Card;

public class CardMiniAdapter extends RecyclerView.Adapter<CardMiniAdapter.CardViewHolder> {

    Context context;
    ArrayList<Card> cards;
    CardClickListener cardClickListener;

    public CardMiniAdapter(Context context, ArrayList<Card> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Card card = cards.get(position);

        // The number text is just last4 as stored, with no masking prefix.
        holder.tvCardNumber.setText(card.getLast4());
        // The mark is hidden with INVISIBLE, so it keeps its space and rows stay aligned, and both
        // branches are needed because recycled holders keep the previous card's visibility.
        if(card.getDefaultCard()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // A case-insensitive brand match picks one of three logos, and any other brand gets the
        // generic payment drawable.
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
        @BindView(R.id.ivImage)
        ImageView ivCardImage;
        @BindView(R.id.tvCard)
        TextView tvCardNumber;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Ignored while no listener is set or while the holder's adapter position is unknown.
         */
        @OnClick(R.id.rlRoot)
        public void onCardClick(View view) {
            if (cardClickListener != null) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    cardClickListener.onCardClick(view, getAdapterPosition(), cards.get(getAdapterPosition()));
                }
            }
        }

    }


    public void setOnCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * Only card taps are reported, because this adapter has no remove action.
     */
    public interface CardClickListener {
        void onCardClick(View view, int position, Card card);
    }
}
