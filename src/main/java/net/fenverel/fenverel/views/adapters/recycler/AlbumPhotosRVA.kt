package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Options
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PremiumPhotos
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto

/**
 * Adapter for album photo items. Most view types bind one entry of photos per position; premium
 * types bind one PremiumPhotos group per position, so getItemCount and the item positions must
 * follow whichever list the current layout uses.
 */
class AlbumPhotosRVA @Inject constructor(
    val type: Int,
    private val parent: IChangeAlbumPhoto,
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DraggableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. They must stay distinct; a new type needs a branch in both methods.
     */
    companion object {
        private const val ITEM_REGULAR = 1
        private const val ITEM_LEFT = 2
        private const val ITEM_RIGHT = 3
        private const val ITEM_CALENDAR = 4
        private const val ITEM_POLAROID = 5
        private const val ITEM_FRAME = 6
        private const val ITEM_HEXAGON = 7
        private const val ITEM_HARD_1 = 8
        private const val ITEM_HARD_2 = 9
        private const val ITEM_HARD_3 = 10
        private const val ITEM_HARD_4 = 11
        private const val ITEM_HARD_5 = 12
        private const val ITEM_HARD_6 = 13
        private const val ITEM_HARD_SQUARE_1 = 14
        private const val ITEM_HARD_SQUARE_2 = 15
        private const val ITEM_HARD_SQUARE_3 = 16
        private const val ITEM_HARD_SQUARE_4 = 17
        private const val ITEM_HARD_SQUARE_BIG = 18
        private const val ITEM_PREMIUM_2 = 19
        private const val ITEM_PREMIUM_3 = 20
        private const val ITEM_PREMIUM_5_RIGHT = 21
        private const val ITEM_PREMIUM_5_LEFT = 22
        private const val ITEM_PREMIUM_8 = 23
        private const val ITEM_HARD_LANDSCAPE_BIG = 24
        private const val ITEM_REGULAR_PAGES = 25
        private const val ITEM_PREMIUM_1 = 26
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var options: Options
    var photos: ArrayList<Photo> = ArrayList()
    var premiumPhotosList: ArrayList<PremiumPhotos> = ArrayList()

    var productType = -1

    var swapFromPosition = -1

    /**
     * Photos per premium page, in page order. These sum to 50, so configurePhotos with type 9
     * needs at least 50 photos.
     */
    var premiumLayoutSizes = intArrayOf(3, 5, 8, 2, 3, 5, 8, 2, 3, 8, 3)
    /**
     * The same sequence with a leading page of 1, summing to 51 photos for type 11.
     */
    var premiumCustomLayoutSizes = intArrayOf(1, 3, 5, 8, 2, 3, 5, 8, 2, 3, 8, 3)

    // Splits the photos into consecutive groups, one per premium page layout
    fun configurePhotos(photos: ArrayList<Photo>) {
        // The old groups are subList views over this.photos. Dropping them before the list is
        // cleared keeps stale views out of use once the list changes under them.
        premiumPhotosList.clear()
        this.photos.clear()
        this.photos.addAll(photos)
        var from = 0
        // Groups are taken back to back. With sizes 3, 5, 8 the first groups are [0,3), [3,8) and
        // [8,16), and so on up to [47,50).
        if (type == 9) {
            premiumLayoutSizes.forEach {
                val to = it + from
                // subList throws IndexOutOfBoundsException if fewer photos are present than the
                // running total requires.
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
        // With the leading 1, the groups here are [0,1), [1,4), [4,9) and so on, ending at 51.
        if (type == 11) {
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

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // An unknown viewType throws here, while onBindViewHolder ignores it.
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
            // All the hard and hard-square small types share SquareHardSmallViewHolder and differ
            // only in the layout they inflate.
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
            // The big square and big landscape types reuse the regular layout and differ only in
            // the holder class.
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
            // Same holder as ITEM_REGULAR, but with the layout that has no padding.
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
            // Both 5-photo mirror layouts share Premium5ViewHolder and are bound by the same
            // onBindPremium5 call.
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
     * Positions map straight to photos for single-photo types and to premiumPhotosList for premium
     * types. A mismatched list and view type throws IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Left items are shifted one position behind photos. Position 0 gets null, and
            // position n otherwise gets photos[n - 1].
            ITEM_LEFT -> {
                onBindLeft(
                    holder,
                    if (position != 0) photos[position - 1] else null,
                    position
                )
            }
            // Right items get null at the last position and otherwise photos[position - 1], the
            // same one-step shift used for left items.
            ITEM_RIGHT -> {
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
            // Each premium position is one whole page group, so position k here is the k-th group
            // built by configurePhotos, not photos[k].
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

}
