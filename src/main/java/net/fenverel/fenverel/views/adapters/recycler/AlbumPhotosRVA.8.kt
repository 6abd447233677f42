package net.fenverel.fenverel.views.adapters.recycler

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import net.fenverel.fenverel.R
import net.fenverel.fenverel.views.CropImageView
import net.fenverel.fenverel.views.custom.AlbumImageView

// Each view holder looks up the views of its item layout once, when it is built, and
// exposes them through read-only properties so the adapter can bind and animate them.
class AlbumPhotosRVA(
    private val onPhotoClickListener: OnPhotoClickListener? = null,
    private var albumLayoutTypeString: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared duration for the adapter's animations; a Long so it can be passed where a long
     * duration is expected.
     */
    private val mDuration = 300L

    private var displayItemsCount = 1

    private var itemsPerGroup = 1

    private var groupsPerPage = 1

    private var orientation: Int = RecyclerView.HORIZONTAL

    private var gridHeight: Int = 0

    private var gridWidth: Int = 0

    /**
     * Defaults to the right-hand item layout, matching the RIGHT value of layoutColumnsCount
     * below. Change the two together so the layout being inflated agrees with the column mode.
     */
    private var layoutItem = R.layout.item_photo_rv_right

    private var layoutColumnsCount = GlobalValues.Companion.LayoutsByColumnsCount.RIGHT

    private var currentParts = 1

    private var currentPages = 0

    /**
     * Declared as val, so it stays 0 for the adapter's whole lifetime.
     */
    private val previousCurrentPages = 0

    private var currentItemsCount = 0

    private var initLayout = true

    private var addingPage = false

    private var layoutType = GlobalValues.Companion.AlbumItemsLayoutType.REGULAR


    /**
     * The five images are found by the ids ivImage1 to ivImage5. Any layout bound to this holder
     * must define all five, plus the delete, retry, position and loading views. The fields are
     * non-null, so a missing id throws while the holder is being built.
     */
    inner class Premium5ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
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

    /**
     * Uses the same ids as Premium5ViewHolder and adds ivImage6 to ivImage8. An eight-image layout
     * must define all eight.
     */
    inner class Premium8ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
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

    /**
     * ivImage is typed as CropImageView. Whatever view the layout puts at that id must be one, or
     * construction fails with a ClassCastException.
     */
    inner class RegularViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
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

    /**
     * Same ids as RegularViewHolder, but ivImage is a plain ImageView. This holder also accepts
     * layouts whose image at that id is not a CropImageView.
     */
    inner class RightViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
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

    /**
     * Like RegularViewHolder, this holder needs a CropImageView at ivImage.
     */
    inner class SquareHardBigViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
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

    /**
     * Like RightViewHolder, this holder only needs an ImageView at ivImage.
     */
    inner class SquareHardSmallViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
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
