/*
 * Displays a list of Photo items in a RecyclerView, with item layout and image scaling following
 * the global App.isZoom flag. Each bind loads the image with Glide. It greys the image out and
 * shows a warning icon when isTooSmall judges it under the current order item's minimum size, and
 * it shows a count badge when the photo's count is positive. Taps on the image, add and remove
 * views go through ItemClickListener with the holder's current position and the photo at that
 * position in the constructor's list.
 */
package net.fenverel.fenverel.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.model.Photo;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotosViewHolder> {

    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so the
     * caller's later changes show up once the adapter is notified.
     */
    private ArrayList<Photo> photos = new ArrayList<>();

    public PhotosAdapter(Context context, ArrayList<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one view type chosen by the global flag: 1 selects the full layout
        // and 0 the square one.
        if (App.isZoom) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public PhotosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever produces 0 or 1, so view is set before the holder is built.
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_square, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo, parent, false);
                break;
        }
        PhotosViewHolder cvh = new PhotosViewHolder(view);
        return cvh;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull PhotosViewHolder holder, final int position) {
        Photo photo = photos.get(position);

        // Zoomed items show the whole image with FIT_CENTER; square items fill the cell with
        // CENTER_CROP.
        if (App.isZoom) {
            holder.ivImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The placeholder shows while the load runs; RESOURCE caches the decoded, transformed
        // image on disk rather than the source file.
        Glide.with(context)
                .load(photo.uri)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.placeholder)
                )
                .into(holder.ivImage);

        // Both branches set the filter and the warning state because holders are recycled; without
        // the else, a greyscale filter from an earlier small photo would stick to the next one.
        // Saturation 0 removes all colour.
        if (isTooSmall(photo)) {
            holder.ivWarning.setVisibility(View.VISIBLE);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.ivImage.setColorFilter(filter);
        } else {
            holder.ivWarning.setVisibility(View.GONE);
            holder.ivImage.setColorFilter(null);
        }

        // For a count of zero or less the badge is hidden again, for the same recycling reason.
        if (photo.count > 0) {
            holder.rlCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(String.valueOf(photo.count));
        } else {
            holder.rlCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Returns false when no order item is active. Otherwise it compares the photo's width and
     * height with the product's minimum size, and its size in KB with 50. Example with a minimum
     * of 1000: an 800x1200 photo fails on width, a 1500x1500 photo of 40 KB fails on size, and
     * 1500x1500 at 300 KB passes.
     */
    private boolean isTooSmall(Photo photo) {
        if (App.getInstance().getOrderItem() == null) {
            return false;
        }

        int minDpi = App.getInstance().getOrderItem().getProduct().getOptions().getMinSize();

        // Zero width and height with more than 100 KB is taken as unknown dimensions on a large
        // file, and the photo passes at once.
        if (photo.width == 0 && photo.height == 0 && photo.size > 100) {

            return false;
        }
        // -1 marks an unknown value, which is skipped rather than counted as too small.
        if (photo.width != -1) {
            if (photo.width < minDpi)
                return true;
        }
        if (photo.height != -1) {
            if (photo.height < minDpi)
                return true;
        }
        if (photo.size != -1) {
            if (photo.size < 50)
                return true;
        }

        return false;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, Photo photo);

        void onItemRemove(View view, int position, Photo photo);

        void onItemAdd(View view, int position, Photo photo);
    }

    /**
     * Inner rather than static, so the click handlers can read the adapter's listener and photos
     * list.
     */
    public class PhotosViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.rlCount)
        RelativeLayout rlCount;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;
        @BindView(R.id.ivWarning)
        ImageView ivWarning;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.root)
        CardView root;

        public PhotosViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ivImage)
        public void onImageClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition returns -1 while the holder has no position; skipping then
                // keeps photos.get from receiving -1.
                if (getLayoutPosition() != -1) {
                    itemClickListener.onItemClick(view, getLayoutPosition(), photos.get(getLayoutPosition()));
                }
            }
        }

        @OnClick(R.id.ivAdd)
        public void onAddClick(View view) {
            if (itemClickListener != null) {
                if (getLayoutPosition() != -1) {
                    itemClickListener.onItemAdd(view, getLayoutPosition(), photos.get(getLayoutPosition()));
                }
            }
        }

        @OnClick(R.id.ivRemove)
        public void onRemoveClick(View view) {
            if (itemClickListener != null) {
                if (getLayoutPosition() != -1) {
                    itemClickListener.onItemRemove(view, getLayoutPosition(), photos.get(getLayoutPosition()));
                }
            }
        }

    }

}
