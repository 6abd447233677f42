/*
 * Shows an ordered list of Photo objects in a RecyclerView, in one of many product-specific row
 * layouts, and lets the user reorder them by dragging. The type given to the constructor picks the
 * layout; types 1 and 25 instead pick 111, 112 or 113 per photo from its pixel size via
 * getViewType. onCreateViewHolder inflates the layout for a view type, onBindViewHolder sizes its
 * views and loads the image with Glide, and PhotosViewHolder forwards taps to an ItemClickListener
 * with the photo at the tapped position. When the drag library moves a row, onMoveItem reorders
 * the same list object the caller passed in and saves every photo's new position through DB.
 */
package net.fenverel.fenverel.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.misc.PercentageImageView;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.model.Product;
import net.fenverel.fenverel.utils.HexagonImageView;
import net.fenverel.fenverel.utils.Util;

import timber.log.Timber;

/**
 * Also implements the drag library's callbacks; the drag start, drop and move decisions all read
 * the shared photos list and product options.
 */
public class PhotosOrderAdapter extends RecyclerView.Adapter<PhotosOrderAdapter.PhotosViewHolder> implements DraggableItemAdapter<PhotosOrderAdapter.PhotosViewHolder>
{
    /**
     * Used for Glide requests, drawables and dp-to-pixel conversion.
     */
    private Context context;

    /**
     * Layout selector returned as the view type; the values 1 and 25 switch to per-photo
     * selection.
     */
    private int type = 0;
    /**
     * Read only by setViewsForStackOff6 to compute row widths; stays 0 unless the five-argument
     * constructor is used.
     */
    private int screenWidth = 0;

    /**
     * The constructors store the caller's list itself, so reordering here is visible to the caller
     * and positions index straight into it.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Supplies options such as the maximum photo count, image aspect and calendar images; only the
     * four- and five-argument constructors set it, and drag checks and several bind cases read it.
     */
    private Product product;
    /**
     * Optional; while null, every tap in PhotosViewHolder is ignored.
     */
    private ItemClickListener itemClickListener;
    public PhotosOrderAdapter(Context mContext, ArrayList<Photo> photos, int type)
    {
        super();
        this.context = mContext;
        this.photos = photos;
        this.type = type;
    }
    public PhotosOrderAdapter(Context mContext, ArrayList<Photo> photos, int type, Product product)
    {
        super();
        this.context = mContext;
        this.photos = photos;
        this.type = type;
        this.product = product;
    }
    public PhotosOrderAdapter(Context mContext, ArrayList<Photo> photos, int type, Product product, int screenWidth)
    {
        super();
        this.context = mContext;
        this.photos = photos;
        this.type = type;
        this.product = product;
        this.screenWidth = screenWidth;
    }

    /**
     * Dragging is allowed for every row unless the product allows exactly one photo.
     */
    @Override
    public boolean onCheckCanStartDrag(@NonNull PhotosViewHolder holder, int position, int x, int y) {
        return product.getOptions().getMaxPhoto() != 1;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull PhotosViewHolder holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        Timber.e("onMoveItem - From: " + fromPosition + " To: " + toPosition);
        photos.get(fromPosition).drag = false;
        photos.get(toPosition).drag = false;
        final Photo photo = photos.remove(fromPosition);
        photos.add(toPosition, photo);

        // Renumbers and saves every photo, not only the moved range, so stored positions always
        // equal list indices 0 to size-1; a list of n photos costs n database updates per move.
        for (int i = 0; i < photos.size(); i++)
        {
            final Photo currentPhoto = photos.get(i);
            currentPhoto.setPosition(i);
            DB.getInstance().updatePhoto(currentPhoto);
        }
    }

    /**
     * Must be set for taps to reach the caller; it can be replaced at any time because each tap
     * reads the current value.
     */
    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemDragStarted(int position) {

    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

    }

    /**
     * Callbacks get the layout position at tap time and the photo at that index in the shared
     * list.
     */
    public interface ItemClickListener
    {
        void onItemClick(View view, int position, Photo photo);
        void onRemoveClick(View view, int position, Photo photo);
    }
    private long lastDragDrop = System.currentTimeMillis();

    @NonNull
    @Override
    public PhotosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout by view type; some types share a layout (7 and 12, 20 and 21, 22 and
        // 26, 23 and 27). Whatever layout is inflated must contain drag_handle, since binding
        // requires it.
        View v = null;
        switch (viewType)
        {
            case 1:
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_box, parent, false);
                break;
            case 3: // Frame
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_frame, parent, false);
                break;
            case 4: // XL Album
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_xl, parent, false);
                break;
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_6x9, parent, false);
                break;
            case 7:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_10x10, parent, false);
                break;
            case 8:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_10x13, parent, false);
                break;
            case 9:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_10x15, parent, false);
                break;
            case 10:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_20x27, parent, false);
                break;
            case 11:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_15x13, parent, false);
                break;
            case 12:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_10x10, parent, false);
                break;
            case 20:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_1x1, parent, false);
                break;
            case 21:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_1x1, parent, false);
                break;
            case 22:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_hard_small, parent, false);
                break;
            case 23:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_hard_big, parent, false);
                break;
            case 24:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_xl_s, parent, false);
                break;
            case 111:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_43, parent, false);
                break;
            case 112:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_34, parent, false);
                break;
            case 113:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_11, parent, false);
                break;
            case 26:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_hard_small, parent, false);
                break;
            case 27:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_hard_big, parent, false);
                break;

            case 30: // Square tiles
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_tiles_square, parent, false);
                break;
            case 31: // Hexagon
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_tiles_hexa, parent, false);
                break;
        }
        return new PhotosViewHolder(v);
    }

    /**
     * Branches on the holder's view type; because holders are recycled across positions, each
     * branch sets the sizes, margins, crop offsets and visibility it relies on rather than
     * trusting what a previous bind left behind.
     */
    @Override
    public void onBindViewHolder(@NonNull PhotosViewHolder holder,final int position)
    {
        final Photo photo = photos.get(position);
        int imageWidth;
        int imageHeight;
        switch (holder.getItemViewType())
        {
            // Frame rows: the "H," ratio makes the frame's height follow its width using the
            // product's image aspect.
            case 3: // Frame
                Timber.e(String.valueOf(product.getOptions().getAspect()));
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) holder.rlFrame.getLayoutParams();
                constraintParams.dimensionRatio = "H," + product.getOptions().getImageAspect();
                holder.rlFrame.setLayoutParams(constraintParams);

                Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                Timber.e("frame cell update!");
                break;
            case 4: // XL Album
                // Entries whose uri is the literal first or second are kept in the list but shown
                // blank, with the label gone and the image invisible.
                if (photo.uri.equalsIgnoreCase("first") || photo.uri.equalsIgnoreCase("second"))
                {
                    holder.tvPosition.setVisibility(View.GONE);
                    if (holder.ivPercImage != null) holder.ivPercImage.setVisibility(View.INVISIBLE);
                    else holder.ivImage.setVisibility(View.INVISIBLE);
                }
                else
                {
                    holder.tvPosition.setVisibility(View.VISIBLE);
                    if (holder.ivPercImage != null) holder.ivPercImage.setVisibility(View.VISIBLE);
                    else holder.ivImage.setVisibility(View.VISIBLE);
                }
                // This album shows the 0-based position, unlike the other types, which add 1.
                holder.tvPosition.setText(String.valueOf(position));

                // Photos with originalUri set are measured from the EXIF data of uri; others use
                // the width and height stored on the photo. A portrait image (width below height,
                // e.g. 3000x4000) goes into ivPercImage aligned to the top when the layout has
                // one; every other case, including unknown height -1, uses ivImage.
                if (photo.originalUri != null)
                {
                    int[] widthHeight = getImageWidthHeight(photo.uri);
                    imageWidth = widthHeight[0];
                    imageHeight = widthHeight[1];

                    if (holder.ivPercImage != null && imageHeight != -1 && imageWidth < imageHeight)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0f);
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                    }
                    else
                    {
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                    }

                }
                else
                {
                    if (holder.ivPercImage != null && photo.height != -1 && photo.width < photo.height)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0f);
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                    }
                    else
                    {
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                    }
                }
                break;
            // Entries with uid -1 or -2 keep their 1-based label but hide their image.
            case 24: // XL S Album
                holder.tvPosition.setText(String.valueOf(position + 1));

                if (photo.uid == -1 || photo.uid == -2)
                {
                    if (holder.ivPercImage != null) holder.ivPercImage.setVisibility(View.INVISIBLE);
                    else holder.ivImage.setVisibility(View.INVISIBLE);
                }
                else
                {
                    if (holder.ivPercImage != null) holder.ivPercImage.setVisibility(View.VISIBLE);
                    else holder.ivImage.setVisibility(View.VISIBLE);
                }
                // Same portrait/landscape choice of image view as the XL album above.
                if (photo.originalUri != null)
                {
                    int[] widthHeight = getImageWidthHeight(photo.uri);
                    imageWidth = widthHeight[0];
                    imageHeight = widthHeight[1];

                    if (holder.ivPercImage != null && imageHeight != -1 && imageWidth < imageHeight)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0f);
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                    }
                    else
                    {
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                    }

                }
                else
                {
                    if (holder.ivPercImage != null && photo.height != -1 && photo.width < photo.height)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0f);
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                    }
                    else
                    {
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                    }
                }
                break;
            case 20:
            case 21:
                // Position 0 shows the product's first calendar image full size in the first view
                // and the photo inset by 32dp, cropped, in the second; later positions swap these
                // roles. Margins and scale types are set in both branches because a recycled
                // holder may come from the other branch.
                if (position == 0)
                {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) holder.ivCalendarImage1.getLayoutParams();
                    relativeParams.setMargins(0, 0, 0, 0);
                    holder.ivCalendarImage1.setLayoutParams(relativeParams);
                    holder.ivCalendarImage1.setScaleType(ImageView.ScaleType.CENTER);
                    holder.ivCalendarImage1.setAdjustViewBounds(true);

                    // Requires getCalendarImages() to hold an entry for every bound position, as
                    // both branches read index position.
                    Glide.with(context).load(product.getOptions().getCalendarImages().get(position)).apply(new RequestOptions().fitCenter()).into(holder.ivCalendarImage1);

                    relativeParams = (RelativeLayout.LayoutParams) holder.ivCalendarImage2.getLayoutParams();
                    relativeParams.setMargins(Util.dpToPx(context, 32), Util.dpToPx(context, 32), Util.dpToPx(context, 32), Util.dpToPx(context, 32));
                    holder.ivCalendarImage2.setLayoutParams(relativeParams);
                    holder.ivCalendarImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivCalendarImage2.setAdjustViewBounds(true);

                    Glide.with(context).load(photo.getUri()).apply(new RequestOptions().centerCrop()).into(holder.ivCalendarImage2);
                }
                else
                {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) holder.ivCalendarImage1.getLayoutParams();
                    relativeParams.setMargins(Util.dpToPx(context, 32), Util.dpToPx(context, 32), Util.dpToPx(context, 32), Util.dpToPx(context, 32));
                    holder.ivCalendarImage1.setLayoutParams(relativeParams);
                    holder.ivCalendarImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivCalendarImage1.setAdjustViewBounds(true);

                    Glide.with(context).load(photo.getUri()).apply(new RequestOptions().centerCrop()).into(holder.ivCalendarImage1);

                    relativeParams = (RelativeLayout.LayoutParams) holder.ivCalendarImage2.getLayoutParams();
                    relativeParams.setMargins(0, 0, 0, 0);
                    holder.ivCalendarImage2.setLayoutParams(relativeParams);

                    holder.ivCalendarBackgroundImage1.setVisibility(View.VISIBLE);
                    // Background images are offset by one: position 3 uses background index 2 and
                    // is drawn only when the list has at least 3 entries.
                    if (product.getOptions().getCalendarBackgroundImages().size() > position - 1)
                        Glide.with(context).load(product.getOptions().getCalendarBackgroundImages().get(position - 1)).apply(new RequestOptions().fitCenter()).into(holder.ivCalendarBackgroundImage1);

                    holder.ivCalendarImage2.setScaleType(ImageView.ScaleType.CENTER);
                    holder.ivCalendarImage2.setAdjustViewBounds(true);

                    Glide.with(context).load(product.getOptions().getCalendarImages().get(position)).apply(new RequestOptions().fitCenter()).into(holder.ivCalendarImage2);

                }
                break;
            // Square and hexagon tiles both load into ivHexImage with a center crop.
            case 30:
                Glide.with(context).load(photo.getUri()).apply(new RequestOptions().centerCrop()).into(holder.ivHexImage);
                break;
            case 31: // Hexagon
                Glide.with(context).load(photo.getUri()).apply(new RequestOptions().centerCrop()).into(holder.ivHexImage);
                break;
            // Per-photo types 111, 112 and 113 share the photo box handling: 1-based label and the
            // same portrait/landscape choice of image view as the albums above.
            case 111:
            case 112:
            case 113:
            case 2: // Photo Box
                holder.tvPosition.setText(String.valueOf(position + 1));
                if (photo.originalUri != null)
                {
                    int[] widthHeight = getImageWidthHeight(photo.uri);
                    imageWidth = widthHeight[0];
                    imageHeight = widthHeight[1];
                    if (holder.ivPercImage != null && imageHeight != -1 && imageWidth < imageHeight)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0f);
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                    }
                    else
                    {
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                    }
                }
                else
                {
                    if (holder.ivPercImage != null && photo.height != -1 && photo.width < photo.height)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0f);
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                    }
                    else
                    {
                        Glide.with(context).load(photo.uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder)).into(holder.ivImage);
                    }
                }
                break;
            // Hard covers 22 and 26 use the four-tile styling, 23 and 27 the six-tile styling,
            // keyed on the position.
            case 27:
            case 26:
            case 22: // Hard cover small
            case 23: // Hard cover big
                if (holder.getItemViewType() == 22 || holder.getItemViewType() == 26)
                    setViewsForStackOff4(holder.rlRoot, position);
                else
                    setViewsForStackOff6(holder.rlRoot, position);

                holder.tvPosition.setText(String.valueOf(position + 1));

                Glide.with(context).load(photo.getUri()).apply(new RequestOptions().centerCrop()).into(holder.ivImage);
                break;
            // All other types, such as 6 to 12, always load into ivPercImage and resize cvRoot, so
            // their layouts must contain both. Unknown width -1 falls into the landscape branch.
            default:
                holder.tvPosition.setText(String.valueOf(position + 1));

                int width;
                int height;
                if (photo.originalUri != null)
                {
                    int[] widthHeight = getImageWidthHeight(photo.uri);
                    width = widthHeight[0];
                    height = widthHeight[1];
                }
                else
                {
                    width = photo.width;
                    height = photo.height;
                }
                // Portrait branch. Types 8, 9 and 11 switch to a "W," ratio, so the width follows
                // the height, with 60dp side margins and top-aligned crop. Type 6 uses a fixed 6:9
                // ratio with 40dp margins, and other types use the product aspect with 48dp
                // margins, both center-cropped.
                if (width != -1 && width < height)
                {
                    if (holder.getItemViewType() == 8 || holder.getItemViewType() == 9 || holder.getItemViewType() == 11)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0.0f);
                        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder.cvRoot.getLayoutParams();
                        layout.leftMargin = Util.dpToPx(context, 60);
                        layout.rightMargin = Util.dpToPx(context, 60);
                        layout.dimensionRatio = "W," + product.getOptions().getImageAspect();
                        holder.cvRoot.setLayoutParams(layout);
                    }
                    else
                    {
                        if (holder.getItemViewType() == 6)
                        {
                            holder.ivPercImage.setCropYCenterOffsetPct(0.5F);
                            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder.cvRoot.getLayoutParams();
                            layout.leftMargin = Util.dpToPx(context, 40);
                            layout.rightMargin = Util.dpToPx(context, 40);
                            layout.dimensionRatio = "H,6:9";
                            holder.cvRoot.setLayoutParams(layout);
                        }
                        else
                        {
                            holder.ivPercImage.setCropYCenterOffsetPct(0.5F);
                            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder.cvRoot.getLayoutParams();
                            layout.leftMargin = Util.dpToPx(context, 48);
                            layout.rightMargin = Util.dpToPx(context, 48);
                            layout.dimensionRatio = "H," + product.getOptions().getImageAspect();
                            holder.cvRoot.setLayoutParams(layout);
                        }
                    }
                    // Asks Glide for a 350-pixel target without animation, so recycled rows do not
                    // fade while scrolling.
                    Glide.with(context).load(photo.uri).apply(new RequestOptions().dontAnimate().override(350).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                }
                else
                {
                    // Landscape branch: same as the portrait one except that types 8, 9 and 11 get
                    // no special case and use the 48dp product-aspect layout.
                    if (holder.getItemViewType() == 6)
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0.5f);
                        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder.cvRoot.getLayoutParams();
                        layout.leftMargin = Util.dpToPx(context, 40);
                        layout.rightMargin = Util.dpToPx(context, 40);
                        layout.dimensionRatio = "H,6:9";
                        holder.cvRoot.setLayoutParams(layout);
                    }
                    else
                    {
                        holder.ivPercImage.setCropYCenterOffsetPct(0.5f);
                        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder.cvRoot.getLayoutParams();
                        layout.leftMargin = Util.dpToPx(context, 48);
                        layout.rightMargin = Util.dpToPx(context, 48);
                        layout.dimensionRatio = "H," + product.getOptions().getImageAspect();
                        holder.cvRoot.setLayoutParams(layout);
                    }
                    Glide.with(context).load(photo.uri).apply(new RequestOptions().dontAnimate().override(350).placeholder(R.drawable.placeholder)).into(holder.ivPercImage);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }


    /**
     * Example: with type 25, a 4000x3000 photo gives 111 from getViewType; with type 2, every row
     * is 2.
     */
    @Override
    public int getItemViewType(int position) {
        return type == 1 || type == 25 ? getViewType(photos.get(position)) : type;
    }

    /**
     * Ties each row's id to the photo rather than its index, so a moved row keeps its id.
     */
    @Override
    public long getItemId(int position) {
        return photos.get(position).stableId;
    }

    /**
     * Fields are filled by the view binding; any of them can be null when the inflated layout
     * lacks that id, except dragHandle, which must exist.
     */
    public class PhotosViewHolder extends AbstractDraggableItemViewHolder
    {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivHexImage)
        HexagonImageView ivHexImage;
        @BindView(R.id.root)
        CardView cvRoot;
        @BindView(R.id.rlRoot)
        RelativeLayout rlRoot;
        @BindView(R.id.ivPercImage)
        PercentageImageView ivPercImage;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.clRoot)
        ConstraintLayout clRoot;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;

        @BindView(R.id.drag_handle) View dragHandle;
        @BindView(R.id.rlFrame) RelativeLayout rlFrame;

        @BindView(R.id.ivCalendarImage1)
        ImageView ivCalendarImage1;
        @BindView(R.id.ivCalendarImage2)
        ImageView ivCalendarImage2;

        @BindView(R.id.ivCalendarBackgroundImage1)
        ImageView ivCalendarBackgroundImage1;
        @BindView(R.id.ivCalendarBackgroundImage2)
        ImageView ivCalendarBackgroundImage2;

        public PhotosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick({R.id.ivImage, R.id.rlRoot, R.id.ivHexImage})
        public void onImageClick(View v)
        {
            if (itemClickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION) itemClickListener.onItemClick(v, getLayoutPosition(), photos.get(getLayoutPosition()));
        }
        /**
         * Same position checks as onImageClick, but reports a remove request instead of an item
         * tap.
         */
        @Optional
        @OnClick(R.id.ivRemove)
        public void onRemoveClick(View v)
        {
            if (itemClickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION) itemClickListener.onRemoveClick(v, getLayoutPosition(), photos.get(getLayoutPosition()));
        }
        /**
         * Taps on the percentage image are reported as ordinary item taps.
         */
        @Optional
        @OnClick(R.id.ivPercImage)
        public void onPercClick(View v)
        {
            if (itemClickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION) itemClickListener.onItemClick(v, getLayoutPosition(), photos.get(getLayoutPosition()));
        }
        /**
         * Either calendar image reports an ordinary item tap for its row.
         */
        @Optional
        @OnClick({R.id.ivCalendarImage1, R.id.ivCalendarImage2})
        public void onCalendarClick(View v)
        {
            if (itemClickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION) itemClickListener.onItemClick(v, getLayoutPosition(), photos.get(getLayoutPosition()));
        }
    }

    /**
     * Width over height between 0.9 and 1.1 gives 113, otherwise portrait gives 112 and landscape
     * 111. Examples: 3000x3000 gives 1.0, so 113; 3000x4000 gives 0.75, so 112; 4000x3000 gives
     * 1.33, so 111. If no size can be read, both stay -1, the ratio is 1.0 and the result is 113.
     */
    public int getViewType(Photo photo)
    {
        if (photo.originalUri != null)
        {
            final int[] widthHeight = getImageWidthHeight(photo.uri);
            Timber.e("width:" + String.valueOf(widthHeight[0]) + " height:" + String.valueOf(widthHeight[1]));
            double aspect = (double)widthHeight[0] / (double)widthHeight[1];
            if (aspect >= 0.9 && aspect <= 1.1)
                return 113;
            else
            {
                if (widthHeight[0] < widthHeight[1])
                    return 112;
                else
                    return 111;
            }
        }
        else
        {
            // Photos without originalUri get their measured size stored back on the Photo object,
            // so later binds read the cached values.
            if (photo.width == -1 || photo.height == -1)
            {
                photo.width = getImageWidthHeight(photo.uri)[0];
                photo.height = getImageWidthHeight(photo.uri)[1];
            }
            // Falls back to decoding the bitmap bounds when EXIF gave 0 or -1 for either side.
            if (photo.width == 0 || photo.height == 0 || photo.width == -1 || photo.height == -1)
            {
                photo.width = getImageFromBitmap(photo.uri)[0];
                photo.height = getImageFromBitmap(photo.uri)[1];
            }
            double aspect = (double)photo.width / (double)photo.height;
            if (aspect >= 0.9 && aspect <= 1.1) return 113;
            else
            {
                if (photo.width < photo.height)
                    return 112;
                else
                    return 111;
            }
        }
    }


    /**
     * inJustDecodeBounds makes the decoder read only the image header and fill outWidth and
     * outHeight without allocating pixels; any exception leaves {-1, -1}.
     */
    private int[] getImageFromBitmap(String path)
    {
        int[] size = new int[] {-1, -1};
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        }
        catch (Exception e)
        {
        }
        return size;
    }

    /**
     * Reads the width and length tags from the file's EXIF data; a missing tag gives -1 for that
     * side, and any exception, such as an unreadable path, leaves {-1, -1}.
     */
    private int[] getImageWidthHeight(String path)
    {
        int[] size = new int[] {-1, -1};

        try
        {
            ExifInterface exif = new ExifInterface(path);
            int width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, -1);
            int height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, -1);
            size[0] = width;
            size[1] = height;
        }
        catch (Exception e)
        {
        }

        return size;
    }

    /**
     * A photo being dragged always gets the plain shadow. Otherwise positions 20–23, 40–43, 60–63
     * and 80–83 form a 2x2 block: the first is top-left, the second top-right, then bottom-left
     * and bottom-right, with 48dp on the outer side and 0 on the inner side. Example: 41 gets the
     * top-right shadow, right margin 48dp and left 0. Every other position gets the plain shadow
     * with 48dp side margins.
     */
    private void setViewsForStackOff4(RelativeLayout rlRoot, int i)
    {
        ConstraintLayout.LayoutParams layout;
        if (photos.get(i).drag)
        {
            ViewCompat.setBackground(rlRoot, ContextCompat.getDrawable(context, R.drawable.hardcover_shadow));
            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.bottomMargin = Util.dpToPx(context, 8);
            layout.rightMargin = Util.dpToPx(context, 48);
            layout.leftMargin = Util.dpToPx(context, 48);
            layout.topMargin = Util.dpToPx(context, 8);
            rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 18), Util.dpToPx(context, 15), Util.dpToPx(context, 22));
        }
        else
        {
            if (i == 20 || i == 40 || i == 60 || i == 80)
            {
                rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_top_left));

                layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
                layout.bottomMargin = Util.dpToPx(context, 0);
                layout.rightMargin = Util.dpToPx(context, 0);
                layout.leftMargin = Util.dpToPx(context, 48);
                layout.topMargin = Util.dpToPx(context, 8);
                rlRoot.setLayoutParams(layout);

                rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 15), Util.dpToPx(context, 4), Util.dpToPx(context, 4));
            }
            else if (i == 21 || i == 41 || i == 61 || i == 81)
            {
                rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_top_right));

                layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
                layout.bottomMargin = Util.dpToPx(context, 0);
                layout.rightMargin = Util.dpToPx(context, 48);
                layout.leftMargin = Util.dpToPx(context, 0);
                layout.topMargin = Util.dpToPx(context, 8);
                rlRoot.setLayoutParams(layout);

                rlRoot.setPadding(Util.dpToPx(context, 4), Util.dpToPx(context, 15), Util.dpToPx(context, 15), Util.dpToPx(context, 4));
            }
            else if (i == 22 || i == 42 || i == 62 || i == 82)
            {
                rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_bottom_left));

                layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
                layout.bottomMargin = Util.dpToPx(context, 8);
                layout.rightMargin = Util.dpToPx(context, 0);
                layout.leftMargin = Util.dpToPx(context, 48);
                layout.topMargin = Util.dpToPx(context, 0);
                rlRoot.setLayoutParams(layout);

                rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 4), Util.dpToPx(context, 4), Util.dpToPx(context, 19));
            }
            else if (i == 23 || i == 43 || i == 63 || i == 83)
            {
                rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_bottom_right));

                layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
                layout.bottomMargin = Util.dpToPx(context, 8);
                layout.rightMargin = Util.dpToPx(context, 48);
                layout.leftMargin = Util.dpToPx(context, 0);
                layout.topMargin = Util.dpToPx(context, 0);
                rlRoot.setLayoutParams(layout);

                rlRoot.setPadding(Util.dpToPx(context, 4), Util.dpToPx(context, 4), Util.dpToPx(context, 15), Util.dpToPx(context, 19));
            }
            else
            {
                ViewCompat.setBackground(rlRoot, ContextCompat.getDrawable(context, R.drawable.hardcover_shadow));
                layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
                layout.bottomMargin = Util.dpToPx(context, 8);
                layout.rightMargin = Util.dpToPx(context, 48);
                layout.leftMargin = Util.dpToPx(context, 48);
                layout.topMargin = Util.dpToPx(context, 8);
                rlRoot.setLayoutParams(layout);

                rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 18), Util.dpToPx(context, 15), Util.dpToPx(context, 22));
            }
        }
    }

    /**
     * Positions 20–25, 40–45, 60–65 and 80–85 form a 3x2 block of square tiles: the top row is
     * left, center and right, then the bottom row. Each tile is a third of the width left after
     * the two 48dp outer margins. Unlike setViewsForStackOff4, the drag flag is not consulted
     * here.
     */
    private void setViewsForStackOff6(RelativeLayout rlRoot, int i)
    {
        ConstraintLayout.LayoutParams layout;
        if (i == 20 || i == 40 || i == 60 || i == 80)
        {
            rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_top_left));

            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,1:1";
            // Example: screenWidth 1080 px at 3 px per dp gives 48dp = 144 px, so (1080 − 288) / 3
            // = 264 px wide, and "H,1:1" makes it 264 px high.
            layout.width = (screenWidth - Util.dpToPx(context, 48) * 2) / 3;
            layout.bottomMargin = Util.dpToPx(context, 0);
            layout.rightMargin = Util.dpToPx(context, 0);
            layout.leftMargin = Util.dpToPx(context, 48);
            layout.topMargin = Util.dpToPx(context, 8);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 12), Util.dpToPx(context, 0), Util.dpToPx(context, 2));
        }
        else if (i == 21 || i == 41 || i == 61 || i == 81)
        {
            rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_top_center));
            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,1:1";
            layout.width = (screenWidth - Util.dpToPx(context, 48) * 2) / 3;
            layout.bottomMargin = Util.dpToPx(context, 0);
            layout.rightMargin = Util.dpToPx(context, 0);
            layout.leftMargin = Util.dpToPx(context, 0);
            layout.topMargin = Util.dpToPx(context, 8);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 8), Util.dpToPx(context, 12), Util.dpToPx(context, 8), Util.dpToPx(context, 2));
        }
        else if (i == 22 || i == 42 || i == 62 || i == 82)
        {
            rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_top_right));
            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,1:1";
            layout.width = (screenWidth - Util.dpToPx(context, 48) * 2) / 3;
            layout.bottomMargin = Util.dpToPx(context, 0);
            layout.rightMargin = Util.dpToPx(context, 48);
            layout.leftMargin = Util.dpToPx(context, 0);
            layout.topMargin = Util.dpToPx(context, 8);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 2), Util.dpToPx(context, 12), Util.dpToPx(context, 15), Util.dpToPx(context, 2));
        }
        else if (i == 23 || i == 43 || i == 63 || i == 83)
        {
            rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_bottom_left));

            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,1:1";
            layout.width = (screenWidth - Util.dpToPx(context, 48) * 2) / 3;
            layout.bottomMargin = Util.dpToPx(context, 8);
            layout.rightMargin = Util.dpToPx(context, 0);
            layout.leftMargin = Util.dpToPx(context, 48);
            layout.topMargin = Util.dpToPx(context, 0);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 2), Util.dpToPx(context, 0), Util.dpToPx(context, 15));
        }
        else if (i == 24 || i == 44 || i == 64 || i == 84)
        {
            rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_bottom_center));

            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,1:1";
            layout.width = (screenWidth - Util.dpToPx(context, 48) * 2) / 3;
            layout.bottomMargin = Util.dpToPx(context, 8);
            layout.rightMargin = Util.dpToPx(context, 0);
            layout.leftMargin = Util.dpToPx(context, 0);
            layout.topMargin = Util.dpToPx(context, 0);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 8), Util.dpToPx(context, 2), Util.dpToPx(context, 8), Util.dpToPx(context, 15));
        }
        else if (i == 25 || i == 45 || i == 65 || i == 85)
        {
            rlRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.hardcover_shadow_bottom_right));

            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,1:1";
            layout.width = (screenWidth - Util.dpToPx(context, 48) * 2) / 3;
            layout.bottomMargin = Util.dpToPx(context, 8);
            layout.rightMargin = Util.dpToPx(context, 48);
            layout.leftMargin = Util.dpToPx(context, 0);
            layout.topMargin = Util.dpToPx(context, 0);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 2), Util.dpToPx(context, 2), Util.dpToPx(context, 15), Util.dpToPx(context, 15));
        }
        else
        {
            // Other positions take the full width between the 48dp margins, 1080 − 288 = 792 px in
            // the example above, with a 14.5:11 ratio.
            ViewCompat.setBackground(rlRoot, ContextCompat.getDrawable(context, R.drawable.hardcover_shadow));
            layout = (ConstraintLayout.LayoutParams) rlRoot.getLayoutParams();
            layout.dimensionRatio = "H,14.5:11";
            layout.width = screenWidth - Util.dpToPx(context, 48) * 2;
            layout.bottomMargin = Util.dpToPx(context, 8);
            layout.rightMargin = Util.dpToPx(context, 48);
            layout.leftMargin = Util.dpToPx(context, 48);
            layout.topMargin = Util.dpToPx(context, 8);
            rlRoot.setLayoutParams(layout);

            rlRoot.setPadding(Util.dpToPx(context, 15), Util.dpToPx(context, 18), Util.dpToPx(context, 15), Util.dpToPx(context, 22));
        }
    }
}
