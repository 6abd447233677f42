/*
 * Shows a list of albums as rows, each with a thumbnail and a name. onCreateViewHolder inflates a
 * row and the holder binds its views through ButterKnife, then onBindViewHolder fills them from
 * the album at that position. Thumbnail taps reach the listener set by setItemClickListener with
 * the tapped view, its position and its album.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.model.Album;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.AlbumsViewHolder> {

    private Context context;
    private ArrayList<Album> albums = new ArrayList<>();
    private AlbumsAdapter.ItemClickListener itemClickListener;

    /**
     * Keeps the caller's list itself, so row count and contents follow that list, and callers
     * still need RecyclerView's notify methods after changing it.
     */
    public AlbumsAdapter(Context context, ArrayList<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    public void setItemClickListener(AlbumsAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AlbumsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_album, parent, false);
        return new AlbumsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumsViewHolder holder, int position) {
        // Loads the thumb into the image with Glide and shows the placeholder drawable until it
        // arrives. Both the source and the transformed image are cached on disk, and the request
        // is tied to the adapter's context rather than to the row.
        Glide.with(context).load(albums.get(position).thumb)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder))
                .into(holder.ivImage);

        holder.tvAlbumName.setText(albums.get(position).name);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class AlbumsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvAlbumName)
        TextView tvAlbumName;

        public AlbumsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ivImage)
        public void onImageClick(View view) {
            // The listener is optional, and taps are dropped while none is set. The position
            // passed is the holder's adapter position at the moment of the tap, and taps are
            // dropped while that position is unknown.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(view, position, albums.get(position));
            }
        }

    }


    //    INTERFACES
    public interface ItemClickListener {
        /**
         * Receives the tapped view, the adapter position at the time of the tap and the album at
         * that index in the adapter's list.
         */
        void onItemClick(View view, int position, Album album);
    }

}
