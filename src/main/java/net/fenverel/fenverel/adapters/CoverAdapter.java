/*
 * Shows covers as a list of rows, each holding a pager built by CoverPagerAdapter from that cover,
 * a page indicator and a mark on the selected cover. onBindViewHolder gives each row's pager a
 * fresh pager adapter for its cover and links the indicator to that pager. Taps on the pager reach
 * the listener set by setItemClickListener with the view, its position and its cover.
 */
package net.fenverel.fenverel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.misc.CoverPagerAdapter;
import net.fenverel.fenverel.model.Cover;

import timber.log.Timber;

public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.AlbumsViewHolder> {

    private Context context;
    private ArrayList<Cover> covers = new ArrayList<>();
    /**
     * Glide options for center-cropped images that are cached on disk in both source and
     * transformed form.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    private CoverAdapter.ItemClickListener itemClickListener;

    public CoverAdapter(Context context, ArrayList<Cover> covers) {
        this.context = context;
        this.covers = covers;
    }

    public void setItemClickListener(CoverAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AlbumsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pattern, parent, false);
        return new AlbumsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumsViewHolder holder, int position) {

        // A new pager adapter is made on every bind, so a recycled row drops the pages of the
        // cover it showed before.
        CoverPagerAdapter coverPagerAdapter = new CoverPagerAdapter(context, covers.get(position));
        holder.viewPager.setAdapter(coverPagerAdapter);
        holder.viewPagerIndicator.setupWithViewPager(holder.viewPager);

        // Both branches set the visibility because recycled holders keep the previous state, and
        // INVISIBLE keeps the mark's space.
        if(covers.get(position).selected) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return covers.size();
    }

    public class AlbumsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewPager)
        ViewPager viewPager;

        @BindView(R.id.rbPattern)
        RadioButton rbPattern;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.cvRoot)
        CardView cvRoot;
        @BindView(R.id.viewPagerIndicator)
        ViewPagerIndicator viewPagerIndicator;

        public AlbumsViewHolder(View itemView) {
            super(itemView);
            // Taps on the row itself only log an error-level message through Timber and reach no
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.e("On CLICK!");
                }
            });
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the holder's layout position, which is the position as last laid out, together
         * with the cover at that index in the list, and does nothing while no listener is set.
         */
        @OnClick(R.id.viewPager)
        public void onImageClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getLayoutPosition(), covers.get(getLayoutPosition()));
            }
        }

    }


    //    INTERFACES
    public interface ItemClickListener {
        /**
         * Receives the tapped view, the layout position and the cover at that position.
         */
        void onItemClick(View view, int position, Cover cover);
    }

}
