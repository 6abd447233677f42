/*
 * Binds an album's photos into a RecyclerView in one of several modes picked by the constructor's
 * type: calendar spreads with a blank cell at each end, six and twelve photo collages, and premium
 * pages that each show a group of photos. getItemCount and getItemViewType turn the mode and
 * position into a layout id, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * routes it to a bind method for that layout. Bind methods send deletes, edits and retries to the
 * IChangeAlbumPhoto parent and start or finish a tap swap kept in swapFromPosition. The drag
 * callbacks reorder the same photos list, and each reorder renumbers all photos for the parent.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ablanco.zoomy.Zoomy
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat
import java.util.ArrayList
import javax.inject.Inject
import jp.wasabeef.glide.transformations.MaskTransformation
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Options
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PremiumPhotos
import net.fenverel.fenverel.views.CropImageView
import net.fenverel.fenverel.views.custom.AlbumImageView
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto
import timber.log.Timber

/**
 * type picks the adapter mode and is compared both against the PHOTO_ADAPTER_TYPE_ constants and
 * against raw numbers such as 7, 8, 9 and 11. parent receives delete, edit, upload, reorder and
 * swap state events from the bind methods and swap logic. activity is used only to register Zoomy
 * on the back cover page layout.
 */
class AlbumPhotosRVA @Inject constructor(
    val type: Int,
    private val parent: IChangeAlbumPhoto,
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DraggableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder and onBindViewHolder switch on the private ITEM_ ids, while
     * getItemViewType returns the public VIEW_TYPE_ constants or raw numbers. The two sets share
     * values, so VIEW_TYPE_CALENDAR_LEFT (2) is inflated as ITEM_LEFT and
     * VIEW_TYPE_FRAME_PREMIUM__2 (19) as ITEM_PREMIUM_2. Changing a value on either side changes
     * which layout and holder a mode receives.
     */
    companion object {
        /**
         * Also the fallback that getItemViewType returns for any adapter type without its own
         * branch, and for a custom premium group size other than 1, 2, 3, 5 or 8.
         */
        private const val ITEM_REGULAR = 1
        private const val ITEM_LEFT = 2
        private const val ITEM_RIGHT = 3
        /**
         * Reached through VIEW_TYPE_FRAME_SINGLE (4), so frame mode shows every item with the two
         * slot CalendarViewHolder bound by onBindCalendar.
         */
        private const val ITEM_CALENDAR = 4
        /**
         * Returned as the raw value 5 for PHOTO_ADAPTER_TYPE_NORMAL.
         */
        private const val ITEM_POLAROID = 5
        /**
         * Returned as the raw value 6 for PHOTO_ADAPTER_TYPE_ALBUM.
         */
        private const val ITEM_FRAME = 6
        /**
         * Returned as the raw value 7 for PHOTO_ADAPTER_TYPE_CROPPER.
         */
        private const val ITEM_HEXAGON = 7
        /**
         * ITEM_HARD_1 to ITEM_HARD_4 share the values 8 to 11 with VIEW_TYPE_FRAME_12_JAN to _APR.
         * The values 12 and 13 are returned as raw numbers for months 5 and 6 of the twelve photo
         * collage.
         */
        private const val ITEM_HARD_1 = 8
        private const val ITEM_HARD_2 = 9
        private const val ITEM_HARD_3 = 10
        private const val ITEM_HARD_4 = 11
        private const val ITEM_HARD_5 = 12
        private const val ITEM_HARD_6 = 13
        /**
         * ITEM_HARD_SQUARE_1 to _4 share the values 14 to 17 with VIEW_TYPE_FRAME_6_JAN to _APR of
         * the six photo collage.
         */
        private const val ITEM_HARD_SQUARE_1 = 14
        private const val ITEM_HARD_SQUARE_2 = 15
        private const val ITEM_HARD_SQUARE_3 = 16
        private const val ITEM_HARD_SQUARE_4 = 17
        /**
         * Shares its value 18 with VIEW_TYPE_FRAME_6, the default cell of the six photo collage.
         */
        private const val ITEM_HARD_SQUARE_BIG = 18
        /**
         * ITEM_PREMIUM_2, _3, _5_RIGHT, _5_LEFT and _8 share the values 19 to 23 with the
         * VIEW_TYPE_FRAME_PREMIUM__ constants, so the group size chosen in getItemViewType lands
         * on the matching premium holder.
         */
        private const val ITEM_PREMIUM_2 = 19
        private const val ITEM_PREMIUM_3 = 20
        private const val ITEM_PREMIUM_5_RIGHT = 21
        private const val ITEM_PREMIUM_5_LEFT = 22
        private const val ITEM_PREMIUM_8 = 23
        /**
         * Returned as the raw value 24 for the default cell of the twelve photo collage.
         */
        private const val ITEM_HARD_LANDSCAPE_BIG = 24
        /**
         * Shares its value 25 with VIEW_TYPE_FRAME_PREMIUM_BACK_COVER.
         */
        private const val ITEM_REGULAR_PAGES = 25
        /**
         * Shares its value 26 with VIEW_TYPE_FRAME_PREMIUM__FULL_CUSTOM, the one photo cover group
         * of the custom premium layout.
         */
        private const val ITEM_PREMIUM_1 = 26

        /**
         * View for the calendar months, left of the slider
         */
        const val VIEW_TYPE_CALENDAR_LEFT = 2

        /**
         * View for the calendar months, right of the slider
         */
        const val VIEW_TYPE_CALENDAR_RIGHT = 3

        /**
         * View for a single photo frame
         */
        const val VIEW_TYPE_FRAME_SINGLE = 4

        /**
         * Six photo collage cell types. getItemViewType picks one of them from the adapter
         * position through the month calculation it does there.
         */
        const val VIEW_TYPE_FRAME_6_JAN = 14
        const val VIEW_TYPE_FRAME_6_FEB = 15
        const val VIEW_TYPE_FRAME_6_MAR = 16
        const val VIEW_TYPE_FRAME_6_APR = 17
        const val VIEW_TYPE_FRAME_6 = 18

        /**
         * Twelve photo collage cell types for months 1 to 4. Months 5 and 6 and the default cell
         * are returned as raw numbers instead.
         */
        const val VIEW_TYPE_FRAME_12_JAN = 8
        const val VIEW_TYPE_FRAME_12_FEB = 9
        const val VIEW_TYPE_FRAME_12_MAR = 10
        const val VIEW_TYPE_FRAME_12_APR = 11

        /**
         * For the full premium custom layout
         */
        const val VIEW_TYPE_FRAME_PREMIUM__FULL_CUSTOM = 26

        /**
         * For the 2 photo premium layout
         */
        const val VIEW_TYPE_FRAME_PREMIUM__2 = 19
        /**
         * For the 3 photo premium layout
         */
        const val VIEW_TYPE_FRAME_PREMIUM__3 = 20
        /**
         * For the 8 photo premium layout
         */
        const val VIEW_TYPE_FRAME_PREMIUM__8_9_10_11 = 23
        /**
         * For the 5 photo premium layout
         */
        const val VIEW_TYPE_FRAME_PREMIUM__5_6_7 = 21
        /**
         * For the 5 photo premium layout at position 5
         */
        const val VIEW_TYPE_FRAME_PREMIUM__5_6_7_MISSING_ENDING = 22

        /**
         * For the Back Cover
         */
        const val VIEW_TYPE_FRAME_PREMIUM_BACK_COVER = 25

        /**
         * The collage modes 8 and 7 are also the raw values that onBindSquareHardSmall sizes by
         * (75 and 130 dp). In these same modes the big square and big landscape cells span every
         * grid column.
         */
        const val PHOTO_ADAPTER_TYPE_12_PHOTOS_COLLAGE = 8

        const val PHOTO_ADAPTER_TYPE_6_PHOTOS_COLLAGE = 7

        /**
         * Calendar adapter with an extra item at the beginning and at the end
         */
        const val PHOTO_ADAPTER_TYPE_CALENDAR = 2

        /**
         * Frame mode maps every position to VIEW_TYPE_FRAME_SINGLE.
         */
        const val PHOTO_ADAPTER_TYPE_FRAME = 3

        /**
         * The normal, album and cropper modes each map every position to one raw view type: 5, 6
         * and 7 respectively.
         */
        const val PHOTO_ADAPTER_TYPE_NORMAL = 4

        /**
         * Modes 9 and 11 are the values that configurePhotos tests for. In both, getItemCount
         * counts photo groups rather than photos.
         */
        const val PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM = 9

        const val PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM = 11

        /**
         * Back cover mode shows one VIEW_TYPE_FRAME_PREMIUM_BACK_COVER item per photo and uses the
         * position itself as the item id.
         */
        const val PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM_BACK_COVER = 10

        const val PHOTO_ADAPTER_TYPE_ALBUM = 5

        const val PHOTO_ADAPTER_TYPE_CROPPER = 6

    }

    /**
     * lateinit: it must be assigned before calendar items, frame items, and regular items of
     * product types 6 to 12 are bound, because those read calendarImages, imageAspect or
     * columnCount. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var options: Options
    /**
     * Backing list for every mode. Its index equals the adapter position, except in calendar mode:
     * there, adapter position p shows photos[p - 1], and positions 0 and photos.size + 1 are blank
     * end cells.
     */
    var photos: ArrayList<Photo> = ArrayList()
    /**
     * Used only For Premium Calendars
     */
    var premiumPhotosList: ArrayList<PremiumPhotos> = ArrayList()

    /**
     * Read only by onBindRegular. The default -1, or any value outside 1, 25 and 6 to 12, gives a
     * square 1:1 cell with 280 dp minimum width and height.
     */
    var productType = -1

    /**
     * Holds the adapter position where a tap swap started, or -1 when no swap is active. The bind
     * methods hide delete buttons while it is above -1, which is why startSwap and endSwap rebind
     * the whole list.
     */
    var swapFromPosition = -1

    /**
     * Photo count of each premium item, in page order. The entries sum to 50, so configurePhotos
     * needs at least 50 photos. getItemViewType reads the entry at an item's position to choose
     * its layout, and getActualImagePosition sums the entries before it to number the photos.
     */
    var premiumLayoutSizes = intArrayOf(3, 5, 8, 2, 3, 5, 8, 2, 3, 8, 3)
    /**
     * The same sequence with a leading 1 for the single photo cover group, so it sums to 51 and
     * custom mode has 12 items.
     */
    var premiumCustomLayoutSizes = intArrayOf(1, 3, 5, 8, 2, 3, 5, 8, 2, 3, 8, 3)

    // Splits the photos into consecutive groups, one per premium page layout
    fun configurePhotos(photos: ArrayList<Photo>) {
        // The groups are rebuilt from scratch. For any type other than 9 or 11 this list stays
        // empty, which makes getItemCount return 0 in a premium mode until configurePhotos runs
        // with a premium type.
        premiumPhotosList.clear()
        // The argument must be a different list from photos, because photos is cleared before the
        // copy.
        this.photos.clear()
        this.photos.addAll(photos)
        // from walks through photos group by group: with sizes 3, 5 and 8, the groups cover
        // indices 0 to 2, 3 to 7 and 8 to 15.
        var from = 0
        if (type == 9) {
            premiumLayoutSizes.forEach {
                val to = it + from
                // Each group is built from a subList view backed by this.photos. If photos has
                // fewer entries than the running total, subList throws IndexOutOfBoundsException.
                premiumPhotosList.add(
                    PremiumPhotos(
                        this.photos.subList(
                            from,
                            to
                        )
                    )
                )
                from = to
            }
        }
        if (type == 11) {
            // Custom mode starts with the one photo cover group, so its groups start at indices 0,
            // 1, 4, 9 and so on.
            premiumCustomLayoutSizes.forEach {
                val to = it + from
                premiumPhotosList.add(
                    PremiumPhotos(
                        this.photos.subList(
                            from,
                            to
                        )
                    )
                )
                from = to
            }
        }
    }

    /**
     * Inflates the layout for an ITEM_ id against the RecyclerView parent so the layout params fit
     * it, without attaching the view. Several ids share one holder class. An id with no branch
     * throws IllegalArgumentException, so each value getItemViewType can return needs a branch
     * here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_REGULAR -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_regular, parent, false
                )
                RegularViewHolder(v)
            }
            ITEM_LEFT -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_left, parent, false
                )
                LeftViewHolder(v)
            }
            ITEM_RIGHT -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_right, parent, false
                )
                RightViewHolder(v)
            }
            ITEM_CALENDAR -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_calendar, parent, false
                )
                CalendarViewHolder(v)
            }
            ITEM_POLAROID -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_polaroid, parent, false
                )
                PolaroidViewHolder(v)
            }
            ITEM_FRAME -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_frame, parent, false
                )
                FrameViewHolder(v)
            }
            ITEM_HEXAGON -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hexagon, parent, false
                )
                HexagonViewHolder(v)
            }
            // The six ITEM_HARD_ and four ITEM_HARD_SQUARE_ layouts differ only in their XML. All
            // of them are bound by onBindSquareHardSmall through SquareHardSmallViewHolder.
            ITEM_HARD_1 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_1, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_2 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_2, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_3 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_3, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_4 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_4, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_5 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_55, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_6 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_6, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_SQUARE_1 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_square_1, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_SQUARE_2 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_square_2, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_SQUARE_3 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_square_3, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            ITEM_HARD_SQUARE_4 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_hard_square_4, parent, false
                )
                SquareHardSmallViewHolder(v)
            }
            // The big square and big landscape cells reuse the regular photo layout, each with its
            // own holder class and bind method.
            ITEM_HARD_SQUARE_BIG -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_regular, parent, false
                )
                SquareHardBigViewHolder(v)
            }
            ITEM_HARD_LANDSCAPE_BIG -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_regular, parent, false
                )
                LandscapeHardBigViewHolder(v)
            }
            // The back cover page uses the no padding variant of the regular layout with
            // RegularViewHolder, and onBindRegularPages binds it.
            ITEM_REGULAR_PAGES -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_photo_regular_no_padding, parent, false
                )
                RegularViewHolder(v)
            }
            ITEM_PREMIUM_2 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_premium_2, parent, false
                )
                Premium2ViewHolder(v)
            }
            ITEM_PREMIUM_3 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_premium_3, parent, false
                )
                Premium3ViewHolder(v)
            }
            // Both five photo variants share Premium5ViewHolder; only the inflated XML differs.
            ITEM_PREMIUM_5_RIGHT -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_premium_5_right, parent, false
                )
                Premium5ViewHolder(v)
            }
            ITEM_PREMIUM_5_LEFT -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_premium_5_left, parent, false
                )
                Premium5ViewHolder(v)
            }
            ITEM_PREMIUM_8 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_premium_8, parent, false
                )
                Premium8ViewHolder(v)
            }
            ITEM_PREMIUM_1 -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_album_premium_1, parent, false
                )
                Premium1ViewHolder(v)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Routes a holder to its bind method by its view type. Single photo types pass
     * photos[position], premium types pass the group at that position, and calendar left and right
     * cells read photos[position - 1] because of the blank cell at position 0. A view type with no
     * branch binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ITEM_LEFT -> {
                // Position 0 is the blank leading cell and gets null, so onBindLeft draws an empty
                // slot. For example, position 2 shows photos[1].
                onBindLeft(
                    holder,
                    if (position != 0) photos[position - 1] else null,
                    position
                )
            }
            ITEM_RIGHT -> {
                // The last position, photos.size + 1, is the blank trailing cell and gets null.
                onBindRight(
                    holder,
                    if (position != itemCount - 1) photos[position - 1] else null,
                    position
                )
            }
            ITEM_CALENDAR -> {
                onBindCalendar(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_POLAROID -> {
                onBindPolaroid(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_FRAME -> {
                onBindFrame(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HEXAGON -> {
                onBindHexagon(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_1 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_2 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_3 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_4 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_5 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_6 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_SQUARE_1 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_SQUARE_2 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_SQUARE_3 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_SQUARE_4 -> {
                onBindSquareHardSmall(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_SQUARE_BIG -> {
                onBindSquareHardBig(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_REGULAR -> {
                onBindRegular(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_HARD_LANDSCAPE_BIG -> {
                onBindLandscapeHardBig(
                    holder,
                    photos[position],
                    position
                )
            }
            ITEM_REGULAR_PAGES -> {
                onBindRegularPages(
                    holder,
                    photos[position],
                    position
                )
            }
            // Premium groups are indexed by item position. This matches getItemCount returning
            // premiumPhotosList.size in premium modes.
            ITEM_PREMIUM_2 -> {
                onBindPremium2(
                    holder,
                    premiumPhotosList[position],
                    position
                )
            }
            ITEM_PREMIUM_3 -> {
                onBindPremium3(
                    holder,
                    premiumPhotosList[position],
                    position
                )
            }
            ITEM_PREMIUM_5_RIGHT, ITEM_PREMIUM_5_LEFT -> {
                onBindPremium5(
                    holder,
                    premiumPhotosList[position],
                    position
                )
            }
            ITEM_PREMIUM_8 -> {
                onBindPremium8(
                    holder,
                    premiumPhotosList[position],
                    position
                )
            }
            ITEM_PREMIUM_1 -> {
                onBindPremium1(
                    holder,
                    premiumPhotosList[position],
                    position
                )
            }
        }
    }


    /**
     * Called when a holder is handed back to the pool. It restarts the Lottie loading animation
     * for each holder class checked below. Visibility of the animation is decided again by the
     * next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is RegularViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is LeftViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is RightViewHolder) {
            holder.lavLoading.playAnimation()
        }
        // The calendar holder has one loading animation per image slot, so both are restarted.
        if (holder is CalendarViewHolder) {
            holder.lavLoading1.playAnimation()
            holder.lavLoading2.playAnimation()
        }
        if (holder is PolaroidViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is FrameViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is HexagonViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is SquareHardBigViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is SquareHardSmallViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium2ViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium3ViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium5ViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium8ViewHolder) {
            holder.lavLoading.playAnimation()
        }

    }

    //Regular
    private fun onBindRegular(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {
        (holder as RegularViewHolder).apply {
            // Sizes the cell from the product type and photo orientation, then loads the image
            // through a mask. After that it sets the deleted, label, click, drag and upload views.
            // Each state is written on both branches because the holder may be reused from a
            // different photo.
            val context = itemView.context
            itemView.invalidate()

            // Orientations 0 and 2 get a minimum width, 1 gets a minimum height and, for some
            // products, a swapped ratio, and any other value gets a square cell.
            val orientation = PhotoUtil.getPhotoOrientation(photo)

            // Aspect ratio and minimum sizes depend on the product type and the photo orientation
            val (dimensionRatio, minHeight, minWidth) = when (productType) {
                // Example: orientation 1 gives ratio 3:4 with a 280 dp minimum height and no
                // minimum width, while orientation 0 gives 4:3 with a 280 dp minimum width.
                1, 25 -> {
                    Timber.e("ORIENTATION: $orientation")

                    when (orientation) {
                        0 -> Triple("4:3", 0, 280)
                        1 -> Triple("3:4", 280, 0)
                        2 -> Triple("4:3", 0, 280)
                        else -> Triple("1:1", 280, 280)
                    }
                }

                in 6..12 -> {
                    // imageAspect is read as "x:y". When it is null both sides fall back to 1. A
                    // non-null value without a colon makes get(1) throw IndexOutOfBoundsException.
                    val x = options.imageAspect?.split(":")?.get(0) ?: "1"
                    val y = options.imageAspect?.split(":")?.get(1) ?: "1"

                    // Values go through Float and back to Int, so fractional parts are cut:
                    // "1.5:1" becomes "1:1". A side that is not a number throws
                    // NumberFormatException.
                    val parseAspect1 = x.toFloat()
                    val parseAspect2 = y.toFloat()

                    when (productType) {
                        // Product types 8, 9 and 11 swap the sides for orientation 1, so
                        // imageAspect "3:2" becomes "2:3" with a 280 dp minimum height. Other
                        // products in 6 to 12 always use the ratio as given with a 280 dp minimum
                        // width.
                        8, 9, 11 -> when (orientation) {
                            0 -> Triple("${parseAspect1.toInt()}:${parseAspect2.toInt()}", 0, 280)
                            1 -> Triple("${parseAspect2.toInt()}:${parseAspect1.toInt()}", 280, 0)
                            2 -> Triple("${parseAspect1.toInt()}:${parseAspect2.toInt()}", 0, 280)
                            else -> Triple("1:1", 280, 280)
                        }
                        else -> Triple("${parseAspect1.toInt()}:${parseAspect2.toInt()}", 0, 280)
                    }
                }

                else -> Triple("1:1", 280, 280)
            }

            // The deleted placeholder gets the same ratio and minimums, so it fills the same space
            // as the image it replaces.
            setViewDimensions(ivImage, dimensionRatio, minWidth, minHeight)
            setViewDimensions(clDeleted, dimensionRatio, minWidth, minHeight)

            val url = photo.uri
            if (url != null) {

                // Reset to CENTER_CROP first, because a recycled holder may still have MATRIX or
                // FIT_CENTER from a previous photo. The orientation branches below override it
                // only for products 1, 25, 8, 9 and 11.
                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                when (productType) {
                    1, 25 -> {
                        when (orientation) {
                            0 -> {
                                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            1 -> {
                                // Portrait photos use MATRIX scaling together with CropImageView's
                                // setCropOffset at zero on both axes.
                                ivImage.setScaleType(ImageView.ScaleType.MATRIX);
                                ivImage.setCropOffset(0f, 0f)

                            }
                            2 -> {
                                Timber.e("Photo Square!")
                                ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                        }
                    }

                    8, 11, 9 -> {
                        when (orientation) {
                            0 -> {
                                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            1 -> {
                                ivImage.setScaleType(ImageView.ScaleType.MATRIX);
                                ivImage.setCropOffset(0f, 0f)

                            }
                            2 -> {
                                Timber.e("Photo Square!")
                                ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                        }
                    }


                }

                Util.glideWithMask(context, url, R.drawable.mask_rounded_corner_5, ivImage)

            }

            // A deleted photo shows the clDeleted placeholder instead of the image and gets no
            // delete button.
            if (photo.isDeleted) {
                clDeleted.visibility = View.VISIBLE
                fabDelete.visibility = View.GONE
                ivImage.visibility = View.GONE
            } else {
                clDeleted.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                if (swapFromPosition > -1) {
                    fabDelete.visibility = View.GONE
                } else {
                    fabDelete.visibility = View.VISIBLE
                }
            }

            // In custom premium mode only position 0 gets a label, the cover string. The other
            // modes number cells from 1, so position 0 shows "1".
            if (this@AlbumPhotosRVA.type == 11) {
                val set = ConstraintSet()
                set.constrainWidth(mcvAlbumPhoto.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
                if (position == 0) {
                    tvPosition.text = context.getString(R.string.cover)
                }
            } else {
                tvPosition.text = (position + 1).toString()
            }

            // The listener reads photos[position] when tapped, using the position captured at bind
            // time.
            fabDelete.setOnClickListener { parent.deleteAlbumPhoto(photos[position]) }

            // A tap ends an active swap at this position. Otherwise it opens the editor for the
            // photo, and does nothing if the photo is deleted.
            mcvAlbumPhoto.setOnClickListener {
                when {
                    swapFromPosition > -1 -> endSwap(position)
                    !photo.isDeleted -> parent.editAlbumPhoto(photo)
                }
            }

            // A long press starts a tap swap from this position. Returning true consumes the
            // event, so no click follows it.
            mcvAlbumPhoto.setOnLongClickListener {
                startSwap(position)
                true
            }

            // Photos flagged by startSwap or the drag callbacks get a half transparent pink
            // foreground over the image. Clearing it to null removes the overlay a reused holder
            // may still carry.
            if (photo.drag)
                ivImage.foreground =
                    ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            else
                ivImage.foreground = null

            // isLoading is nullable, so only an explicit true counts as loading. While loading,
            // the border is red, the animation runs, and the delete, retry and warning views are
            // hidden.
            when {
                photo.isLoading == true -> {
                    lavLoading.apply {
                        // The start is posted to the view's message queue, so it runs after this
                        // bind and its visibility changes have finished.
                        post {
                            playAnimation()
                        }
                    }
                    mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    lavLoading.visibility = View.VISIBLE
                    fabDelete.visibility = View.GONE
                    clTryAgain.visibility = View.GONE
                    ivWarning.visibility = View.GONE
                }
                else -> {
                    lavLoading.visibility = View.INVISIBLE
                    // A status of 1 or 4 on a photo that is not deleted is shown as a failed
                    // upload: red border, warning icon, and a retry button that calls tryAgain
                    // with this position.
                    if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                        clTryAgain.visibility = View.VISIBLE
                        ivWarning.visibility = View.VISIBLE
                        clTryAgain.setOnClickListener { tryAgain(photo, position) }
                    } else {
                        // Any other state restores the gray border and hides the retry and warning
                        // views.
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                        clTryAgain.visibility = View.GONE
                        ivWarning.visibility = View.GONE
                    }
                }
            }


        }
    }

    //Regular Pages
    private fun onBindRegularPages(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {
        (holder as RegularViewHolder).apply {
            // Binds a back cover page: a fixed square cell with no delete button, a zoomable image
            // loaded from photo.url rather than photo.uri, and a number counted from 1. It sets no
            // click, drag or upload state.
            val context = itemView.context
            itemView.invalidate()

            fabDelete.visibility = View.GONE

            // ivImage gets a 1:1 ratio with 280 dp minimum width and height; clDeleted keeps the
            // sizes its layout defines.
            setViewDimensions(ivImage, "1:1", 280, 280)

            // Zoomy is registered with the activity so the image can be zoomed by gesture. A new
            // registration is made each time the holder is bound.
            val zoomy = Zoomy.Builder(activity).target(ivImage)
            zoomy.register()

            val url = photo.url

            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP


            // Glide loads the url and shows the rounded mask drawable while loading. It cuts the
            // bitmap to that mask with MaskTransformation, decodes as RGB_565 (two bytes per pixel
            // instead of four) and cross fades the result in.
            Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.mask_rounded_corner_5)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(MaskTransformation(R.drawable.mask_rounded_corner_5))
                    )
                )
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImage)

            tvPosition.text = (position + 1).toString()

        }
    }

    //Left
    private fun onBindLeft(holder: RecyclerView.ViewHolder, photo: Photo?, position: Int) {
        (holder as LeftViewHolder).apply {
            // Binds the left cell of a calendar spread. Position 0 has no photo and becomes an
            // inert blank square. Other positions show photos[position - 1] with the same deleted,
            // swap, drag and upload states as the regular cell, as 1:1 squares with a 155 dp
            // minimum width.
            val context = itemView.context
            itemView.invalidate()

            //Empty Photo
            if (photo == null) {
                (ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
                (ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
                    Util.toPx(155)
                // The blank slot keeps its square size but hides the image, delete button and
                // label. Its click becomes a no-op and its border turns white.
                ivImage.visibility = View.INVISIBLE
                fabDelete.visibility = View.GONE
                tvPosition.visibility = View.GONE
                mcvAlbumPhoto.setOnClickListener {}
                mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_white_2)
                clTryAgain.visibility = View.GONE
                ivWarning.visibility = View.GONE
                // This return leaves onBindLeft itself, because apply is inline, so none of the
                // bindings below run for the blank slot.
                return
            } else {
                // The image must be made visible again because a holder that last showed the blank
                // slot left it INVISIBLE.
                ivImage.visibility = View.VISIBLE
            }

            //Photo
            val url = photo.uri
            if (url != null) {
                // The image is loaded center cropped through the rounded five corner mask. A null
                // uri skips loading.
                Util.glideWithMaskCenterCrop(context, url, R.drawable.mask_rounded_corner_5, ivImage)
            }

            (ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
                Util.toPx(155)


            (clDeleted.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (clDeleted.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
                Util.toPx(155)


            if (photo.isDeleted) {
                clDeleted.visibility = View.VISIBLE
                fabDelete.visibility = View.GONE
                ivImage.visibility = View.GONE
            } else {
                clDeleted.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                if (swapFromPosition > -1) {
                    fabDelete.visibility = View.GONE
                } else {
                    fabDelete.visibility = View.VISIBLE
                }
            }

            //Position
            tvPosition.visibility = View.VISIBLE
            // The label is the adapter position itself. Because of the leading blank cell this
            // equals the photo number counted from 1: position 1 shows photos[0] as "1".
            tvPosition.text = position.toString()

            // Deleting uses the same one position offset: position 3 deletes photos[2].
            fabDelete.setOnClickListener { parent.deleteAlbumPhoto(photos[position - 1]) }

            mcvAlbumPhoto.setOnLongClickListener {
                startSwap(position)
                true
            }

            mcvAlbumPhoto.setOnClickListener {
                when {
                    swapFromPosition > -1 -> endSwap(position)
                    !photo.isDeleted -> parent.editAlbumPhoto(photo)
                }
            }

            if (photo.drag)
                ivImage.foreground =
                    ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            else
                ivImage.foreground = null

            when {
                photo.isLoading == true -> {
                    lavLoading.apply {
                        post {
                            playAnimation()
                        }
                    }
                    mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    lavLoading.visibility = View.VISIBLE
                    fabDelete.visibility = View.GONE
                    clTryAgain.visibility = View.GONE
                    ivWarning.visibility = View.GONE
                }
                else -> {
                    lavLoading.visibility = View.INVISIBLE
                    if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                        clTryAgain.visibility = View.VISIBLE
                        ivWarning.visibility = View.VISIBLE
                        clTryAgain.setOnClickListener { tryAgain(photo, position) }
                    } else {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                        clTryAgain.visibility = View.GONE
                        ivWarning.visibility = View.GONE
                    }
                }
            }

        }
    }


    private fun onBindRight(holder: RecyclerView.ViewHolder, photo: Photo?, position: Int) {
        // Binds the right cell of a calendar spread. The last position has no photo and becomes a
        // blank square; every other position gets the same filled states as onBindLeft, reached
        // through explicit vh references instead of apply.
        val vh = holder as RightViewHolder
        val context = vh.itemView.context

        vh.itemView.invalidate()

        // There is no early return here; the whole filled state lives in the else branch.
        if (photo == null) {
            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(155)
            vh.ivImage.visibility = View.INVISIBLE
            vh.fabDelete.visibility = View.GONE
            vh.tvPosition.visibility = View.GONE
            vh.mcvAlbumPhoto.setOnClickListener { }
            vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_white_2)
            vh.clTryAgain.visibility = View.GONE
            vh.ivWarning.visibility = View.GONE
        } else {
            vh.ivImage.visibility = View.VISIBLE
            // run on the nullable uri skips loading when it is null.
            photo.uri?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage) }

            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(155)

            (vh.clDeleted.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (vh.clDeleted.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(155)

            if (photo.isDeleted == true) {
                vh.clDeleted.visibility = View.VISIBLE
                vh.fabDelete.visibility = View.GONE
                vh.ivImage.visibility = View.GONE
            } else {
                vh.clDeleted.visibility = View.GONE
                vh.ivImage.visibility = View.VISIBLE
                vh.fabDelete.visibility = if (swapFromPosition > -1) View.GONE else View.VISIBLE
            }

            vh.tvPosition.visibility = View.VISIBLE
            // Labeled with the adapter position. For example, position 2 is shown as "2" and is
            // stored at photos[1].
            vh.tvPosition.text = position.toString()

            vh.fabDelete.setOnClickListener {
                // Deletes photos[position - 1], matching the offset used to bind this cell.
                parent.deleteAlbumPhoto(photos[position - 1])
            }

            vh.mcvAlbumPhoto.setOnLongClickListener {
                startSwap(position)
                true
            }
            vh.mcvAlbumPhoto.setOnClickListener {
                if (swapFromPosition > -1) {
                    endSwap(position)
                } else {
                    if (photo.isDeleted != true) parent.editAlbumPhoto(photo)
                }
            }

            if (photo.drag == true) {
                vh.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            } else {
                vh.ivImage.foreground = null
            }

            if (photo.isLoading == true) {
                vh.lavLoading.post {
                    vh.lavLoading.playAnimation()
                }

                vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                vh.lavLoading.visibility = View.VISIBLE
                vh.fabDelete.visibility = View.GONE
                vh.clTryAgain.visibility = View.GONE

                vh.ivWarning.visibility = View.GONE
            } else {
                vh.lavLoading.visibility = View.INVISIBLE

                if (photo.isDeleted != true && (photo.status == 1 || photo.status == 4)) {
                    vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                    vh.clTryAgain.visibility = View.VISIBLE

                    vh.ivWarning.visibility = View.VISIBLE

                    vh.clTryAgain.setOnClickListener {
                        tryAgain(photo, position)
                    }
                } else {
                    vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)

                    vh.clTryAgain.visibility = View.GONE

                    vh.ivWarning.visibility = View.GONE
                }
            }
        }
    }

    private fun onBindCalendar(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {
        // Binds an item with two image slots: one for the photo and one for the
        // options.calendarImages entry at the same position. At position 0 the calendar image is
        // in slot 1 and the photo in slot 2; at every other position they switch sides. All the
        // deleted, delete button, drag, loading and retry states below follow the photo's slot.
        val vh = holder as CalendarViewHolder
        val context = vh.itemView.context

        vh.itemView.invalidate()

        (vh.ivImage1.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.ivImage1.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)
        // Example: position 0 puts calendarImages[0] in slot 1 and photos[0] in slot 2, while
        // position 3 puts photos[3] in slot 1 and calendarImages[3] in slot 2.
        if (position == 0) {
            // calendarImages is nullable. When the list or its entry is null, the calendar slot is
            // not loaded.
            options.calendarImages?.get(position)?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage1) }
        } else {
            photos[position].uri?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage1) }
        }

        (vh.ivImage2.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.ivImage2.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)
        if (position == 0) {
            photos[position].uri?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage2) }
        } else {
            options.calendarImages?.get(position)?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage2) }
        }

        (vh.clDeleted1.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.clDeleted1.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)

        (vh.clDeleted2.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.clDeleted2.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)

        // For a deleted photo only the photo's slot switches to its placeholder, and both delete
        // buttons are hidden. The calendar slot stays visible.
        if (photo.isDeleted == true) {
            if (position == 0) {
                vh.clDeleted1.visibility = View.GONE
                vh.clDeleted2.visibility = View.VISIBLE
                vh.fabDelete1.visibility = View.GONE
                vh.fabDelete2.visibility = View.GONE
                vh.ivImage1.visibility = View.VISIBLE
                vh.ivImage2.visibility = View.GONE
            } else {
                vh.clDeleted1.visibility = View.VISIBLE
                vh.ivImage1.visibility = View.GONE
                vh.clDeleted2.visibility = View.GONE
                vh.ivImage2.visibility = View.VISIBLE
                vh.fabDelete1.visibility = View.GONE
                vh.fabDelete2.visibility = View.GONE
            }
        } else {
            // Only the photo's slot gets a delete button, and not while a swap is active.
            vh.clDeleted1.visibility = View.GONE
            vh.clDeleted2.visibility = View.GONE
            if (position == 0) {
                vh.fabDelete1.visibility = View.GONE
                vh.fabDelete2.visibility = View.VISIBLE
                if (swapFromPosition > -1) {
                    vh.fabDelete2.visibility = View.GONE
                }
            } else {
                vh.fabDelete1.visibility = View.VISIBLE
                vh.fabDelete2.visibility = View.GONE
                if (swapFromPosition > -1) {
                    vh.fabDelete1.visibility = View.GONE
                }
            }
        }

        // Both buttons delete the same photos[position]. The bind logic above makes visible only
        // the button on the photo's slot.
        vh.fabDelete1.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }
        vh.fabDelete2.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }

        vh.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }
        vh.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                if (photo.isDeleted != true) parent.editAlbumPhoto(photo)
            }
        }

        // The drag overlay goes on the photo's slot. When not dragging, both overlays are cleared.
        if (photo.drag == true) {
            if (position == 0) {
                vh.ivImage2.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            } else {
                vh.ivImage1.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            }
        } else {
            vh.ivImage1.foreground = null
            vh.ivImage2.foreground = null
        }

        // While loading, the photo's slot gets the red border and the animation, and the calendar
        // slot is reset to gray with no controls.
        if (photo.isLoading == true) {
            if (position == 0) {
                vh.lavLoading2.post {
                    vh.lavLoading2.playAnimation()
                }

                vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                vh.lavLoading2.visibility = View.VISIBLE
                vh.fabDelete2.visibility = View.GONE
                vh.clTryAgain2.visibility = View.GONE

                vh.ivWarning2.visibility = View.GONE

                vh.lavLoading1.visibility = View.INVISIBLE
                vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.fabDelete1.visibility = View.GONE
                vh.clTryAgain1.visibility = View.GONE

                vh.ivWarning1.visibility = View.GONE
            } else {
                vh.lavLoading1.post {
                    vh.lavLoading1.playAnimation()
                }

                vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                vh.lavLoading1.visibility = View.VISIBLE
                vh.fabDelete1.visibility = View.GONE
                vh.clTryAgain1.visibility = View.GONE

                vh.ivWarning1.visibility = View.GONE

                vh.lavLoading2.visibility = View.INVISIBLE
                vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.fabDelete2.visibility = View.GONE
                vh.clTryAgain2.visibility = View.GONE

                vh.ivWarning2.visibility = View.GONE
            }
        } else {
            vh.lavLoading1.visibility = View.INVISIBLE
            vh.lavLoading2.visibility = View.INVISIBLE

            // A failed upload (status 1 or 4) puts the retry and warning on the photo's slot and
            // resets the other slot to gray.
            if (photo.isDeleted != true && (photo.status == 1 || photo.status == 4)) {
                if (position == 0) {
                    vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    vh.clTryAgain2.visibility = View.VISIBLE
                    vh.ivWarning2.visibility = View.VISIBLE

                    vh.clTryAgain2.setOnClickListener {
                        tryAgain(photo, position)
                    }

                    vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                    vh.clTryAgain1.visibility = View.GONE
                    vh.ivWarning1.visibility = View.GONE
                } else {
                    vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    vh.clTryAgain1.visibility = View.VISIBLE
                    vh.ivWarning1.visibility = View.VISIBLE

                    vh.clTryAgain1.setOnClickListener {
                        tryAgain(photo, position)
                    }

                    vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                    vh.clTryAgain2.visibility = View.GONE
                    vh.ivWarning2.visibility = View.GONE
                }
            } else {
                vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.clTryAgain1.visibility = View.GONE
                vh.ivWarning1.visibility = View.GONE

                vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.clTryAgain2.visibility = View.GONE
                vh.ivWarning2.visibility = View.GONE
            }
        }
    }


    private fun onBindPolaroid(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        // Binds a polaroid cell: a square image with a 280 dp minimum width, a number counted from
        // 1, and the same delete, swap, edit, drag and upload states as the regular cell.
        val mHolder = holder as PolaroidViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                url = it,
                mask = R.drawable.mask_rounded_corner_5,
                imageView = mHolder.ivImage
            )
        }

        (mHolder.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1:1"
        }

        (mHolder.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMinWidth = Util.toPx(280)
        }

        (mHolder.clDeleted.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1:1"
        }

        (mHolder.clDeleted.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMinWidth = Util.toPx(280)
        }

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        mHolder.tvPosition.text = (position + 1).toString()

        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photo = photos[position])
        }

        mHolder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                // return@setOnClickListener leaves only the click lambda, so a tap on a deleted
                // photo does nothing.
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(photo = photo)
            }
        }

        if (photo.drag) {
            mHolder.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            mHolder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

            mHolder.lavLoading.visibility = View.VISIBLE

            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.ivWarning.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

                mHolder.clTryAgain.visibility = View.VISIBLE
                mHolder.ivWarning.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }

            } else {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_gray_3))

                mHolder.clTryAgain.visibility = View.GONE
                mHolder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindFrame(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        // Binds a single frame cell. The image uses a square cornered mask and takes its ratio
        // from options.imageAspect without minimum sizes, and one of two delete buttons is chosen
        // from the column count. This holder has no position label.
        val mHolder = holder as FrameViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                url = it,
                mask = R.drawable.mask_rounded_corner_0,
                imageView = mHolder.ivImage
            )
        }

        // Falls back to 1:1 when no aspect is configured. Unlike in onBindRegular, the string goes
        // to ConstraintLayout as it is, without being parsed or rounded.
        val ratio = options.imageAspect ?: "1:1"
        // No minimum width or height is set for frames; the ratio and the layout constraints alone
        // size them.
        setViewDimensions(mHolder.ivImage, ratio, 0, 0)
        setViewDimensions(mHolder.clDeleted, ratio, 0, 0)

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        // Both buttons delete photos[position]. The column count block below decides which one
        // shows.
        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photo = photos[position])
        }

        mHolder.fabDeleteSmall.setOnClickListener {
            parent.deleteAlbumPhoto(photo = photos[position])
        }

        // With more than two columns the small button replaces the large one: columnCount 3 shows
        // fabDeleteSmall, while null, 1 or 2 show fabDelete. In both cases the shown button is
        // hidden again for deleted photos or during a swap. This block overrides the fabDelete
        // visibility set above.
        val columnCount = options.columnCount
        if (columnCount != null && columnCount > 2) {
            mHolder.fabDelete.visibility = View.GONE
            mHolder.fabDeleteSmall.visibility = View.VISIBLE

            if (photo.isDeleted || swapFromPosition > -1) {
                mHolder.fabDeleteSmall.visibility = View.GONE
            }
        } else {
            mHolder.fabDeleteSmall.visibility = View.GONE
            mHolder.fabDelete.visibility = View.VISIBLE

            if (photo.isDeleted || swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            }
        }

        mHolder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(photo = photo)
            }
        }

        if (photo.drag) {
            mHolder.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            mHolder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

            mHolder.lavLoading.visibility = View.VISIBLE

            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.ivWarning.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

                mHolder.clTryAgain.visibility = View.VISIBLE
                mHolder.ivWarning.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_gray_3))

                mHolder.clTryAgain.visibility = View.GONE
                mHolder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindHexagon(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        // Binds a hexagon cell. The photo is masked with hex_mask_2 and sized from the 600:524
        // ratio, and taps go to flContainer. Drag and error states use their own overlay views
        // instead of a foreground or border color.
        val mHolder = holder as HexagonViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        // All four layers share the ratio but have different minimum widths: background 280 dp,
        // border 264 dp, and image and deleted placeholder 260 dp. At 280 dp wide the background
        // is about 244.5 dp tall (280 × 524 / 600).
        val ratio = "600:524"
        setViewDimensions(mHolder.ivImageBackground, ratio, 280, 0)
        setViewDimensions(mHolder.ivImage, ratio, 260, 0)
        setViewDimensions(mHolder.ivBorder, ratio, 264, 0)
        setViewDimensions(mHolder.clDeleted, ratio, 260, 0)

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                url = it,
                mask = R.drawable.hex_mask_2,
                imageView = mHolder.ivImage
            )
        }

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        mHolder.tvPosition.text = (position + 1).toString()

        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photo = photos[position])
        }

        mHolder.flContainer.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.flContainer.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(photo = photo)
            }
        }

        // Drag is shown by toggling the ivImageDrag overlay view rather than by setting a
        // foreground.
        if (photo.drag) {
            mHolder.ivImageDrag.visibility = View.VISIBLE
        } else {
            mHolder.ivImageDrag.visibility = View.GONE
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            // The border image is shown while loading and on a failed upload, and hidden in the
            // remaining state.
            mHolder.ivBorder.visibility = View.VISIBLE

            mHolder.lavLoading.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.clError.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            // On a failed upload the clError and clTryAgain panels appear. The other branch hides
            // clError and the border.
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {

                mHolder.ivBorder.visibility = View.VISIBLE
                mHolder.clError.visibility = View.VISIBLE
                mHolder.clTryAgain.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                mHolder.ivBorder.visibility = View.GONE
                mHolder.clError.visibility = View.GONE
            }
        }
    }

    private fun onBindSquareHardBig(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        // Binds the big square collage cell: a 1:1 image with a 280 dp minimum width, a square
        // cornered mask, and a number counted from 1. It also sets the usual delete, swap, edit,
        // drag and upload states.
        val mHolder = holder as SquareHardBigViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        setViewDimensions(mHolder.ivImage, "1:1", 280, 0)
        setViewDimensions(mHolder.clDeleted, "1:1", 280, 0)

        // Album types 7 and 8 let this item span every column of the staggered grid
        if (type == 7 || type == 8) {
            // The cast requires the RecyclerView to use StaggeredGridLayoutManager in collage
            // modes; with any other layout manager it throws ClassCastException.
            val layoutParams = mHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                url = it,
                mask = R.drawable.mask_rounded_corner_0,
                imageView = mHolder.ivImage
            )
        }

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        mHolder.tvPosition.text = (position + 1).toString()

        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photo = photos[position])
        }

        mHolder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)

            } else {
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(photo = photo)
            }
        }

        if (photo.drag) {
            mHolder.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            mHolder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

            mHolder.lavLoading.visibility = View.VISIBLE

            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.ivWarning.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

                mHolder.clTryAgain.visibility = View.VISIBLE
                mHolder.ivWarning.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }

            } else {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_gray_3))

                mHolder.clTryAgain.visibility = View.GONE
                mHolder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindLandscapeHardBig(
        holder: RecyclerView.ViewHolder,
        photo: Photo,
        position: Int
    ) {
        // This cast smart casts holder for the rest of the method and throws ClassCastException
        // for any other holder class.
        holder as LandscapeHardBigViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()

        // ConstraintLayout accepts decimal ratios. With the 280 dp minimum width, the cell is at
        // least about 194.8 dp tall (280 × 18.90 / 27.17).
        setViewDimensions(holder.ivImage, "27.17:18.90", 280, 0)
        setViewDimensions(holder.clDeleted, "27.17:18.90", 280, 0)

        if (type == 7 || type == 8) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }

        val uri = photo.uri
        if (uri != null) {
            // The image is loaded with Util.glideCenterInside instead of a center crop helper,
            // passing the square cornered mask.
            Util.glideCenterInside(
                context,
                uri,
                R.drawable.mask_rounded_corner_0,
                holder.ivImage
            )
        }

        if (photo.isDeleted) {
            holder.clDeleted.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.ivImage.visibility = View.GONE
        } else {
            holder.clDeleted.visibility = View.GONE
            holder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                holder.fabDelete.visibility = View.GONE
            } else {
                holder.fabDelete.visibility = View.VISIBLE
            }
        }

        holder.tvPosition.text = (position + 1).toString()

        holder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }

        holder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        holder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else if (!photo.isDeleted) {
                parent.editAlbumPhoto(photo)
            }
        }

        if (photo.drag) {
            holder.ivImage.foreground =
                ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            holder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            holder.lavLoading.post { holder.lavLoading.playAnimation() }
            holder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))
            holder.lavLoading.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.clTryAgain.visibility = View.GONE
            holder.ivWarning.visibility = View.GONE
        } else {
            holder.lavLoading.visibility = View.INVISIBLE
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red_1
                    )
                )
                holder.clTryAgain.visibility = View.VISIBLE
                holder.ivWarning.visibility = View.VISIBLE

                holder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_gray_3
                    )
                )
                holder.clTryAgain.visibility = View.GONE
                holder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindSquareHardSmall(
        holder: RecyclerView.ViewHolder,
        photo: Photo,
        position: Int
    ) {
        // Binds the small collage cells of all ten ITEM_HARD_ and ITEM_HARD_SQUARE_ layouts, using
        // one square size per adapter mode.
        holder as SquareHardSmallViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()

        // Width in dp: 130 in the six photo collage (type 7), 75 in the twelve photo collage (type
        // 8), and 280 otherwise.
        val width = when (type) {
            7 -> {
                130
            }
            8 -> {
                75
            }
            else -> {
                280
            }
        }
        // The same value is set as the minimum here and as the maximum below, so within its
        // constraints the cell is a fixed square, for example 75 by 75 dp in the twelve photo
        // collage. Both values go through Util.toPx because ConstraintLayout params are in pixels.
        setViewDimensions(holder.ivImage, "1:1", width, 0)
        setViewDimensions(holder.clDeleted, "1:1", width, 0)

        (holder.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
            Util.toPx(width)
        (holder.clDeleted.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
            Util.toPx(width)

        val uri = photo.uri
        if (uri != null) {
            Util.glideWithMaskCenterCrop(
                context,
                uri,
                R.drawable.mask_rounded_corner_0,
                holder.ivImage
            )
        }

        if (photo.isDeleted) {
            holder.clDeleted.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.ivImage.visibility = View.GONE
        } else {
            holder.clDeleted.visibility = View.GONE
            holder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                holder.fabDelete.visibility = View.GONE
            } else {
                holder.fabDelete.visibility = View.VISIBLE
            }
        }

        holder.tvPosition.text = (position + 1).toString()

        holder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }

        holder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        holder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else if (!photo.isDeleted) {
                parent.editAlbumPhoto(photo)
            }
        }

        if (photo.drag) {
            holder.ivImage.foreground =
                ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            holder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            holder.lavLoading.post { holder.lavLoading.playAnimation() }
            holder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))
            holder.lavLoading.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.clTryAgain.visibility = View.GONE
            holder.ivWarning.visibility = View.GONE
        } else {
            holder.lavLoading.visibility = View.INVISIBLE
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red_1
                    )
                )
                holder.clTryAgain.visibility = View.VISIBLE
                holder.ivWarning.visibility = View.VISIBLE

                holder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_gray_3
                    )
                )
                holder.clTryAgain.visibility = View.GONE
                holder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindPremium1(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        // Each premium binder takes the first N photos of the item's group and hands each one to
        // setAlbumImageFunctions with its image number counted from 1. A group with fewer photos
        // than the layout needs throws IndexOutOfBoundsException.
        holder as Premium1ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]

        // The single image of the custom cover group. In custom mode this gives photo number 0,
        // which is labeled with the cover string.
        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
    }

    private fun onBindPremium2(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium2ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
    }

    private fun onBindPremium3(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium3ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]
        val photo3 = premiumPhotosList.photos[2]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
        setAlbumImageFunctions(context, photo3, holder.aivImage3, position, 3)
    }

    private fun onBindPremium5(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos,
                               position: Int) {
        // Serves both the left and right five photo layouts, which differ only in their XML.
        holder as Premium5ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]
        val photo3 = premiumPhotosList.photos[2]
        val photo4 = premiumPhotosList.photos[3]
        val photo5 = premiumPhotosList.photos[4]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
        setAlbumImageFunctions(context, photo3, holder.aivImage3, position, 3)
        setAlbumImageFunctions(context, photo4, holder.aivImage4, position, 4)
        setAlbumImageFunctions(context, photo5, holder.aivImage5, position, 5)
    }

    private fun onBindPremium8(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium8ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]
        val photo3 = premiumPhotosList.photos[2]
        val photo4 = premiumPhotosList.photos[3]
        val photo5 = premiumPhotosList.photos[4]
        val photo6 = premiumPhotosList.photos[5]
        val photo7 = premiumPhotosList.photos[6]
        val photo8 = premiumPhotosList.photos[7]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
        setAlbumImageFunctions(context, photo3, holder.aivImage3, position, 3)
        setAlbumImageFunctions(context, photo4, holder.aivImage4, position, 4)
        setAlbumImageFunctions(context, photo5, holder.aivImage5, position, 5)
        setAlbumImageFunctions(context, photo6, holder.aivImage6, position, 6)
        setAlbumImageFunctions(context, photo7, holder.aivImage7, position, 7)
        setAlbumImageFunctions(context, photo8, holder.aivImage8, position, 8)
    }

    private fun setAlbumImageFunctions(context: Context,
                                       photo: Photo,
                                       aivImage: AlbumImageView,
                                       itemPosition: Int,
                                       imageNum: Int) {
        // Binds one image slot of a premium page. It loads the photo, labels it with its number in
        // the whole album, and wires its own delete, swap, edit, drag, loading and retry controls,
        // all held inside the AlbumImageView rather than on the holder.
        val uri = photo.uri
        if (uri != null) {
            Util.glideWithMaskCenterCrop(
                context,
                uri,
                R.drawable.mask_rounded_corner_5,
                aivImage
            )
        }

        // Example in mode 9: item 1, image 2 gives 3 + 2 = 5 and is labeled "5". In mode 11, item
        // 1, image 2 gives 1 + 2 - 1 = 2, and item 0, image 1 gives 0, which shows the cover
        // string.
        val realPosition = getActualImagePosition(itemPosition, imageNum)
        if (realPosition == 0) {
            aivImage.tvPosition.text = context.getString(R.string.cover)
        } else {
            aivImage.tvPosition.text = realPosition.toString()
        }

        if (photo.isDeleted) {
            aivImage.mcvDelete.visibility = View.GONE
            // A deleted photo has its image replaced by the gray background resource and gets no
            // delete button.
            aivImage.imageView.setImageResource(R.drawable.bg_album_photo_gray_5)
        } else {
            if (swapFromPosition > -1) {
                aivImage.mcvDelete.visibility = View.GONE
            } else {
                aivImage.mcvDelete.visibility = View.VISIBLE
            }
        }

        // Deletes the photo object itself rather than an index, so list offsets do not affect it.
        aivImage.mcvDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photo)
        }

        // The swap positions passed on are indices into photos counted from 0. Custom mode already
        // counts from 0; the other mode counts from 1 and subtracts 1. Example in mode 9: item 1,
        // image 2 has number 5 and swaps photos[4]. The item position is passed along as
        // draggingPosition.
        if (type == 11) {
            aivImage.clRoot.setOnClickListener {
                if (swapFromPosition > -1) {
                    endSwap(realPosition, itemPosition)
                } else if (!photo.isDeleted) {
                    parent.editAlbumPhoto(photo)
                }
            }

            aivImage.clRoot.setOnLongClickListener {
                startSwap(realPosition, itemPosition)
                true
            }
        } else {
            aivImage.clRoot.setOnClickListener {
                if (swapFromPosition > -1) {
                    endSwap(realPosition - 1, itemPosition)
                } else if (!photo.isDeleted) {
                    parent.editAlbumPhoto(photo)
                }
            }

            aivImage.clRoot.setOnLongClickListener {
                startSwap(realPosition - 1, itemPosition)
                true
            }
        }

        // This block runs after the deleted block and decides mcvDelete, although loading hides it
        // again below. The button shows only when the photo is neither dragged nor deleted and no
        // swap is active.
        if (photo.drag) {
            aivImage.imageView.foreground =
                ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            aivImage.mcvDelete.visibility = View.GONE
        } else {
            aivImage.imageView.foreground = null
            if (photo.isDeleted || swapFromPosition != -1) {
                aivImage.mcvDelete.visibility = View.GONE
            } else {
                aivImage.mcvDelete.visibility = View.VISIBLE
            }
        }

        if (photo.isLoading == true) {
            aivImage.lavLoading.post { aivImage.lavLoading.playAnimation() }
            // Loading and failed states are drawn with the red stroke background on the image
            // view; the normal state clears the background to null.
            aivImage.imageView.setBackgroundCompat(
                ContextCompat.getDrawable(context, R.drawable.bg_stroke_red)
            )
            aivImage.lavLoading.visibility = View.VISIBLE
            aivImage.mcvDelete.visibility = View.GONE
            aivImage.rlTryAgain.visibility = View.GONE
            aivImage.ivWarning.visibility = View.GONE
        } else {
            aivImage.lavLoading.visibility = View.INVISIBLE
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                aivImage.imageView.setBackgroundCompat(
                    ContextCompat.getDrawable(context, R.drawable.bg_stroke_red)
                )
                aivImage.rlTryAgain.visibility = View.VISIBLE
                aivImage.ivWarning.visibility = View.VISIBLE

                aivImage.rlTryAgain.setOnClickListener {
                    // tryAgain receives the image number from getActualImagePosition, not the item
                    // position.
                    tryAgain(photo, realPosition)
                }
            } else {
                aivImage.imageView.setBackgroundCompat(null)
                aivImage.rlTryAgain.visibility = View.GONE
                aivImage.ivWarning.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the actual image position. The image position is the sum of the layout sizes of all items before the given item plus the image number. Imagine a layout that has two items of size 5 first, the third item will have image number 10 and not 2.
     * @param itemPosition the position in the recycler view
     * @param imageNum the image in the PremiumPhotos Class that we want
     */
    private fun getActualImagePosition(itemPosition : Int, imageNum : Int) : Int{
        // Example with the custom sizes 1, 3, 5: item 2, image 3 sums 1 + 3 = 4 and returns 4 + 3
        // - 1 = 6, its index in photos counted from 0. The other branch returns numbers counted
        // from 1: with sizes 3, 5, item 2, image 3 returns 3 + 5 + 3 = 11.
        if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM){
            premiumCustomLayoutSizes.let {
                var total = 0

                // forEachIndexed walks the whole array but adds only the entries before
                // itemPosition, so an itemPosition past the end adds them all.
                it.forEachIndexed { index, item ->
                    if(index < itemPosition) total += item
                }
                return total + imageNum - 1
            }
        }else{
            premiumLayoutSizes.let {
                var total = 0

                it.forEachIndexed { index, item ->
                    if(index < itemPosition) total += item
                }
                return total + imageNum
            }
        }
    }

    /**
     * Asks the parent to upload the photo again.
     *
     * @param photo photo to try again
     * @param indexInPhotoList the position of the photo in the adapter
     */
    private fun tryAgain(photo: Photo, indexInPhotoList : Int){
        // Calendar mode subtracts one so the parent receives the index into photos: adapter
        // position 4 uploads with index 3. Other modes pass the value unchanged, which for premium
        // slots is the number from getActualImagePosition.
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            // the adapter position is offset by one because of the leading cover item
            parent.uploadAlbumPhoto(photo, indexInPhotoList.dec())
        }else {
            parent.uploadAlbumPhoto(photo, indexInPhotoList)
        }
    }

    /**
     * Must agree with the index math in onBindViewHolder. In calendar mode, positions 1 to
     * photos.size map to photos. In premium modes, positions index premiumPhotosList, which stays
     * empty until configurePhotos runs.
     */
    override fun getItemCount(): Int =
        if (type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            photos.size + 2 // add 2 here for the extra items at the beginning and end
        }
        else if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM || type == PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM){
            premiumPhotosList.size
        } else {
            photos.size
        }

    /**
     * Maps the adapter mode and position to a layout id that onCreateViewHolder must have a branch
     * for. The companion describes how the VIEW_TYPE_ values line up with the ITEM_ ids.
     */
    override fun getItemViewType(position: Int): Int =
        when (type) {

            PHOTO_ADAPTER_TYPE_CALENDAR -> {
                // With 4 photos itemCount is 6: positions 0, 2 and 4 are left cells and 1, 3 and 5
                // are right cells, so the blank cells are position 0 on the left and position 5 on
                // the right.
                if (position % 2 == 0) { // if even means we are left side 00, 02, 04...
                    VIEW_TYPE_CALENDAR_LEFT
                } else { // else we are right side 01, 03, 05...
                    VIEW_TYPE_CALENDAR_RIGHT
                }
            }

            PHOTO_ADAPTER_TYPE_FRAME -> {
                VIEW_TYPE_FRAME_SINGLE
            }

            PHOTO_ADAPTER_TYPE_NORMAL -> {
                5
            }

            PHOTO_ADAPTER_TYPE_ALBUM -> {
                6
            }

            PHOTO_ADAPTER_TYPE_CROPPER -> {
                7
            }

            PHOTO_ADAPTER_TYPE_6_PHOTOS_COLLAGE -> {
                // Example: position 20 gives pos 21 and month 1, the January layout, and position
                // 23 gives month 4. Position 24 gives month 5, which falls to the default here,
                // and position 39 gives pos 40 and month 0, also the default. Positions 0 to 19
                // always get default cells.
                val pos = position + 1
                // only positions from 21 on get a month specific layout
                val calendarMonth =
                    if (pos >= 21) {
                        (pos % 20)
                    } else {
                        -1
                    }

                when (calendarMonth) {
                    1 -> {
                        VIEW_TYPE_FRAME_6_JAN
                    }

                    2 -> {
                        VIEW_TYPE_FRAME_6_FEB
                    }

                    3 -> {
                        VIEW_TYPE_FRAME_6_MAR
                    }

                    4 -> {
                        VIEW_TYPE_FRAME_6_APR
                    }

                    else -> {
                        VIEW_TYPE_FRAME_6
                    }
                }
            }

            // Uses the same month rule as the six photo collage, with two more month layouts:
            // months 5 and 6 return 12 and 13 (ITEM_HARD_5 and ITEM_HARD_6). Every other position
            // gets 24, the big landscape cell.
            PHOTO_ADAPTER_TYPE_12_PHOTOS_COLLAGE -> {
                val pos = position + 1
                // only positions from 21 on get a month specific layout
                val calendarMonth =
                    if (pos >= 21) {
                        (pos % 20)
                    } else {
                        -1
                    }

                when (calendarMonth) {
                    1 -> {
                        VIEW_TYPE_FRAME_12_JAN
                    }

                    2 -> {
                        VIEW_TYPE_FRAME_12_FEB
                    }

                    3 -> {
                        VIEW_TYPE_FRAME_12_MAR
                    }

                    4 -> {
                        VIEW_TYPE_FRAME_12_APR
                    }

                    5 -> {
                        12
                    }

                    6 -> {
                        13
                    }

                    else -> {
                        24
                    }
                }
            }

            // This is for Premium calendars, chosen by the layout size of the item
            PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM -> {
                // The layout comes from the group size at this position, not from the group's
                // photos. In premiumLayoutSizes the two entries of 5 are at positions 1 and 5, so
                // position 1 gets the right hand five photo layout and position 5 the left hand
                // one. A position past the end of the array throws.
                when(premiumLayoutSizes[position]){
                    2 -> {
                        VIEW_TYPE_FRAME_PREMIUM__2
                    }
                    3 -> {
                        VIEW_TYPE_FRAME_PREMIUM__3
                    }
                    8 -> {
                        VIEW_TYPE_FRAME_PREMIUM__8_9_10_11
                    }
                    5 -> {
                        if(position == 5){
                            VIEW_TYPE_FRAME_PREMIUM__5_6_7_MISSING_ENDING
                        }else{
                            VIEW_TYPE_FRAME_PREMIUM__5_6_7
                        }
                    }
                    else -> {
                        VIEW_TYPE_FRAME_PREMIUM__2
                    }

                }
            }

            // this is for premium with custom calendars, chosen by the layout size of the item
            PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM -> {
                // The same choice over the custom sizes, plus the single photo cover group of size
                // 1, which gets the full custom layout.
                when(premiumCustomLayoutSizes[position]){
                    2 -> {
                        VIEW_TYPE_FRAME_PREMIUM__2
                    }
                    3 -> {
                        VIEW_TYPE_FRAME_PREMIUM__3
                    }
                    8 -> {
                        VIEW_TYPE_FRAME_PREMIUM__8_9_10_11
                    }
                    5 -> {
                        if(position == 5){
                            VIEW_TYPE_FRAME_PREMIUM__5_6_7_MISSING_ENDING
                        }else{
                            VIEW_TYPE_FRAME_PREMIUM__5_6_7
                        }
                    }
                    1 -> {
                        VIEW_TYPE_FRAME_PREMIUM__FULL_CUSTOM
                    }
                    else -> {
                        1
                    }
                }
            }

            // Premium Frame For Back Cover SPecifically
            PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM_BACK_COVER -> {
                // Every position in back cover mode gets the same layout id, which is inflated as
                // the no padding regular page.
                VIEW_TYPE_FRAME_PREMIUM_BACK_COVER
            }

            else -> {
                1
            }
        }


    /**
     * This function would put the new photo where the old photo is at.
     * Only the single photo at the position will be replaced.
     * @param position Position of the photo to replace in the recyclerview
     * @param newPhoto New Photo to replace Old Photo on the place of the old photo with
     */
    fun updatePhotoAtPosition(position: Int, newPhoto: Photo) {
        // The same index is used both for the list and for notifyItemChanged. An index at or
        // beyond photos.size throws IndexOutOfBoundsException.
        photos[position] = newPhoto

        notifyItemChanged(position)
    }

    /**
     * This function would set the dimension ratio and the minimum sizes of the view
     */
    private fun setViewDimensions(
        view: View,
        dimensionRatio: String,
        matchConstraintMinWidth: Int,
        matchConstraintMinHeight: Int,
    ) {
        (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = dimensionRatio
        (view.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
            Util.toPx(matchConstraintMinWidth)
        (view.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinHeight =
            Util.toPx(matchConstraintMinHeight)
    }

    /**
     * start swapping. Marks the photo at the position as dragged and remembers the position to swap from
     * @param position this it the position of the user trying to swap
     * @param draggingPosition by default -1
     */
    private fun startSwap(position: Int, draggingPosition: Int = -1) {
        // Positions at or beyond photos.size are ignored.
        if(position >= photos.size) return

        // In calendar mode the blank end cells cannot start a swap, and the photo index is one
        // less than the adapter position: position 3 flags photos[2].
        val calculatedPosition = if(type == PHOTO_ADAPTER_TYPE_CALENDAR){
            if (position == 0 || position == itemCount.dec()) {
                return
            } else {
                // the adapter position is offset by one because of the leading cover item
                (position.dec())
            }
        }else{
            position
        }

        // A swap cannot start while any photo has status 3, while another swap is already active,
        // or on a deleted photo.
        if (photos.firstOrNull{item -> item.status == 3} != null) return
        if(swapFromPosition > -1) return
        if (photos[position].isDeleted) return

        photos[calculatedPosition].drag = true
        parent.swapActivated(true)
        // The adapter position is stored, not the photo index. endSwap applies the calendar offset
        // again when the swap finishes.
        swapFromPosition = position

        // The whole list is rebound because the bind methods hide delete buttons while
        // swapFromPosition is set.
        notifyDataSetChanged()
    }

    /**
     * end the swapping. Swaps the photo at the position with the photo at the position the swap was started from
     * @param position this it the position to swap to
     * @param draggingPosition by default -1
     */
    private fun endSwap(position: Int, draggingPosition: Int = -1) {

        // The guards match startSwap: out of range positions, the calendar blank cells, any photo
        // with status 3, and deleted targets all return early and leave the swap active.
        if(position >= photos.size){
            return
        }

        if(type == PHOTO_ADAPTER_TYPE_CALENDAR){
            // prevent users from swapping with the first and the last item
            if (position == 0 || position == itemCount.dec()) {
                return
            }
        }

        val photo = photos.firstOrNull{item -> item.status == 3}
        if(photo != null) return
        if (photos[position].isDeleted) return

        var calculatedSwapFromPosition = swapFromPosition
        var calculatedEndSwapPosition = position
        // the adapter positions are offset by one because of the leading cover item
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR){
            calculatedSwapFromPosition = swapFromPosition.dec()
            calculatedEndSwapPosition = position.dec()
        }

        // Tapping the start cell again cancels the swap. all is given a lambda that always returns
        // true, so it visits every photo and clears each drag flag.
        if(position == swapFromPosition){//position was not even moved, so cancel swap
            photos.all{item  ->
                item.drag = false
                true
            }
            parent.swapActivated(false)
            swapFromPosition = -1

            notifyDataSetChanged()
        }else {
            photos[calculatedEndSwapPosition].drag = false
            photos[calculatedSwapFromPosition].drag = false

            // Example in calendar mode: a swap started at position 2 and ended at position 5
            // exchanges photos[1] and photos[4].
            val tempHolder = photos[calculatedSwapFromPosition]
            photos[calculatedSwapFromPosition] = photos[calculatedEndSwapPosition]
            photos[calculatedEndSwapPosition] = tempHolder

            photos[calculatedEndSwapPosition].position = swapFromPosition
            photos[calculatedSwapFromPosition].position = position

            // After this loop every photo's position equals its index in photos, and every photo,
            // not only the two swapped ones, is sent to parent.updateAlbumPhoto.
            for (i in 0 until photos.size) {
                photos[i].position = i
                parent.updateAlbumPhoto(photos[i])
            }
            parent.swapActivated(false)
            swapFromPosition = -1

            notifyDataSetChanged()
        }
    }

    /**
     * Cancel swapping: clears the drag state of all photos
     */
    fun cancelSwap() {
        // Can be called with no swap active; it still clears all drag flags, rebinds, and reports
        // swapActivated(false).
        photos.all{item  ->
            item.drag = false
            true
        }
        notifyDataSetChanged()

        parent.swapActivated(false)
        swapFromPosition = -1
    }

    /**
     * Called by the draggable adapter library to decide whether a touch may start a drag on this
     * item. The decision depends only on the position and on photo status, not on where inside the
     * item the touch lands.
     */
    override fun onCheckCanStartDrag(holder: RecyclerView.ViewHolder, position: Int, x: Int, y: Int): Boolean {

        if(type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            if(position == 0 || position == itemCount.dec()){ // prevent users from dragging the first and the last item
                return false
            }else{
               return (photos.firstOrNull{item -> item.status == 3} == null) // no drag while a photo has status 3
            }
        }else{
            return (photos.firstOrNull{item -> item.status == 3} == null) // no drag while a photo has status 3
        }
    }

    /**
     * Limits where items may be dragged. With 4 photos in calendar mode itemCount is 6 and the
     * range is 1 to 4, which keeps both blank cells fixed. Other modes allow 0 to itemCount - 1.
     */
    override fun onGetItemDraggableRange(holder: RecyclerView.ViewHolder, position: Int): ItemDraggableRange {
        if (type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            return ItemDraggableRange(1, (itemCount.dec().dec()))
        } else {
            return ItemDraggableRange(0, (itemCount.dec()))
        }
    }

    /**
     * Called by the draggable adapter library to commit a move. It removes and reinserts instead
     * of swapping, so the items in between shift by one: moving position 1 to 3 in A, B, C, D, E
     * gives A, C, D, B, E. Every photo is then renumbered and reported to the parent.
     */
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        var calculatedFromPosition = fromPosition
        var calculatedToPosition = toPosition
        // the adapter positions are offset by one because of the leading cover item
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR){
            calculatedFromPosition = fromPosition.dec()
            calculatedToPosition = toPosition.dec()
        }
        // The drag flags are cleared before the move, while both indices still refer to the
        // dragged photo and the target photo.
        photos[calculatedFromPosition].drag = false
        photos[calculatedToPosition].drag = false
        val photo = photos.removeAt(calculatedFromPosition) // "From" will be the one we drag the item from, remove that.
        photos.add(calculatedToPosition, photo) // "toPosition" will be the one we drop it off at, put that.

        for(i in 0 until photos.size){
            photos[i].position = i
            parent.updateAlbumPhoto(photos[i])
        }
    }

    /**
     * Flags the dragged photo so the bind methods draw the drag overlay, then rebinds the whole
     * list. Positions at or beyond photos.size change nothing and cause no rebind.
     */
    override fun onItemDragStarted(position: Int) {
        if(position < photos.size){ // positions beyond the photo list are ignored
            photos[position].drag = true
        }else{
            return
        }

        notifyDataSetChanged()
    }

    /**
     * Clears the drag flag at both ends of the drag and rebinds. An index at or past photos.size
     * falls back to the entry before it: with 5 photos, index 5 clears photos[4].
     */
    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        if(fromPosition >= photos.size){
            photos[fromPosition - 1].drag = false
        }else{
            photos[fromPosition].drag = false
        }

        if(toPosition >= photos.size){ // the position can be beyond the photo list, so use the last photo
            photos[toPosition - 1].drag = false
        }else{
            photos[toPosition].drag = false
        }

        notifyDataSetChanged()
    }

    /**
     * The two blank calendar cells get fixed constant ids, and photo items use idDao, with 0 when
     * it is null. In mode 9 an item takes the id of the first photo in its group.
     */
    override fun getItemId(position: Int): Long {
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR){

            if(position == 0){ // to make it unqiue from a potentially legit image
                return 9991
            }

            if(position == itemCount.dec()){
                return 9992
            }

            return photos[position.dec()].idDao?.toLong() ?: 0L
        }else if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM){
            return premiumPhotosList[position].photos[0].idDao?.toLong() ?: 0L
        }
        else if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM_BACK_COVER){
            return position.toLong()
        }
        else{
            return photos[position].idDao?.toLong() ?: 0L
        }
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true // just return true, to say yes, we are allowing the user to move things around
    }

    /**
     * This is the view holder class for an item with two photos
     */
    inner class CalendarViewHolder(view: View) :
        AbstractDraggableItemViewHolder(view) {
        /**
         * Each slot has its own image, delete button, deleted placeholder, border, retry, warning
         * and loading view, marked by the suffix 1 or 2, and onBindCalendar picks the suffix by
         * position. The single mcvAlbumPhoto card takes the clicks for both slots.
         */
        val ivImage1: ImageView = view.findViewById(R.id.ivImage1)
        val fabDelete1: FloatingActionButton = view.findViewById(R.id.fabDelete1)
        val fabDelete2: FloatingActionButton = view.findViewById(R.id.fabDelete2)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val ivImage2: ImageView = view.findViewById(R.id.ivImage2)
        val clDeleted1: ConstraintLayout = view.findViewById(R.id.clDeleted1)
        val clDeleted2: ConstraintLayout = view.findViewById(R.id.clDeleted2)
        val mcvBorder1: MaterialCardView = view.findViewById(R.id.mcvBorder1)
        val clTryAgain1: ConstraintLayout = view.findViewById(R.id.clTryAgain1)
        val ivWarning1: ImageView = view.findViewById(R.id.ivWarning1)
        val mcvBorder2: MaterialCardView = view.findViewById(R.id.mcvBorder2)
        val clTryAgain2: ConstraintLayout = view.findViewById(R.id.clTryAgain2)
        val ivWarning2: ImageView = view.findViewById(R.id.ivWarning2)
        val lavLoading1: LottieAnimationView = view.findViewById(R.id.lavLoading1)
        val lavLoading2: LottieAnimationView = view.findViewById(R.id.lavLoading2)
    }

    /**
     * This is the view holder class for an item with a single photo
     */
    inner class FrameViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        /**
         * A second delete button, used instead of fabDelete when more than two columns are
         * configured.
         */
        val fabDeleteSmall: FloatingActionButton = view.findViewById(R.id.fabDeleteSmall)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }


    inner class PolaroidViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class LandscapeHardBigViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * A CropImageView, like the ones in RegularViewHolder and SquareHardBigViewHolder, because
         * these cells share the regular photo layout.
         */
        val ivImage: CropImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class Premium1ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * The single slot of the cover group is looked up from the ivImage1 id.
         */
        val aivImage: AlbumImageView = view.findViewById(R.id.ivImage1)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val rlTryAgain: RelativeLayout = view.findViewById(R.id.rlTryAgain)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class Premium2ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * setAlbumImageFunctions drives the controls inside each AlbumImageView. Of the holder
         * level views, lavLoading is the one onViewRecycled restarts.
         */
        val aivImage: AlbumImageView = view.findViewById(R.id.ivImage1)
        val aivImage2: AlbumImageView = view.findViewById(R.id.ivImage2)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val rlTryAgain: RelativeLayout = view.findViewById(R.id.rlTryAgain)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class Premium3ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * Three slots, from ivImage1 to ivImage3, bound in order by onBindPremium3.
         */
        val aivImage: AlbumImageView = view.findViewById(R.id.ivImage1)
        val aivImage2: AlbumImageView = view.findViewById(R.id.ivImage2)
        val aivImage3: AlbumImageView = view.findViewById(R.id.ivImage3)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val rlTryAgain: RelativeLayout = view.findViewById(R.id.rlTryAgain)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class LeftViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class HexagonViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        /**
         * ivImageDrag is the overlay toggled for drag, clError is the error panel, and flContainer
         * is the click target. ivBorder is shown during loading and on failure.
         */
        val ivImageDrag: ImageView = view.findViewById(R.id.ivImageDrag)
        val ivImageBackground: ImageView = view.findViewById(R.id.ivImageBackground)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val flContainer: FrameLayout = view.findViewById(R.id.flContainer)
        val ivBorder: ImageView = view.findViewById(R.id.ivBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val clError: ConstraintLayout = view.findViewById(R.id.clError)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    private val mDuration = 300L

    private var displayItemsCount = 1

    private var itemsPerGroup = 1

    private var groupsPerPage = 1

    private var orientation: Int = RecyclerView.HORIZONTAL

    private var gridHeight: Int = 0

    private var gridWidth: Int = 0

    private var layoutItem = R.layout.item_photo_rv_right

    private var layoutColumnsCount = GlobalValues.Companion.LayoutsByColumnsCount.RIGHT

    private var currentParts = 1

    private var currentPages = 0

    private val previousCurrentPages = 0

    private var currentItemsCount = 0

    private var initLayout = true

    private var addingPage = false

    private var layoutType = GlobalValues.Companion.AlbumItemsLayoutType.REGULAR

    // Each view holder looks up the views of its item layout once, when it is built, and
    // exposes them through read-only properties so the adapter can bind and animate them.

    inner class Premium5ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * Five AlbumImageView slots, from ivImage1 to ivImage5, bound in order by onBindPremium5
         * for both five photo layouts.
         */
        val aivImage: AlbumImageView = view.findViewById(R.id.ivImage1)
        val aivImage2: AlbumImageView = view.findViewById(R.id.ivImage2)
        val aivImage3: AlbumImageView = view.findViewById(R.id.ivImage3)
        val aivImage4: AlbumImageView = view.findViewById(R.id.ivImage4)
        val aivImage5: AlbumImageView = view.findViewById(R.id.ivImage5)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val rlTryAgain: RelativeLayout = view.findViewById(R.id.rlTryAgain)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class Premium8ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * Eight slots, from ivImage1 to ivImage8, bound in order by onBindPremium8.
         */
        val aivImage: AlbumImageView = view.findViewById(R.id.ivImage1)
        val aivImage2: AlbumImageView = view.findViewById(R.id.ivImage2)
        val aivImage3: AlbumImageView = view.findViewById(R.id.ivImage3)
        val aivImage4: AlbumImageView = view.findViewById(R.id.ivImage4)
        val aivImage5: AlbumImageView = view.findViewById(R.id.ivImage5)
        val aivImage6: AlbumImageView = view.findViewById(R.id.ivImage6)
        val aivImage7: AlbumImageView = view.findViewById(R.id.ivImage7)
        val aivImage8: AlbumImageView = view.findViewById(R.id.ivImage8)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val rlTryAgain: RelativeLayout = view.findViewById(R.id.rlTryAgain)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class RegularViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * A CropImageView is needed here because onBindRegular calls setCropOffset on it for
         * portrait photos.
         */
        val ivImage: CropImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class RightViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * Same views as LeftViewHolder. Being a separate class lets onViewRecycled and onBindRight
         * tell right cells apart.
         */
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class SquareHardBigViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * Shares the regular layout, so ivImage is the same CropImageView type.
         */
        val ivImage: CropImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class SquareHardSmallViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * A plain ImageView; onBindSquareHardSmall also sets a maximum width on it through its
         * ConstraintLayout params.
         */
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

}
