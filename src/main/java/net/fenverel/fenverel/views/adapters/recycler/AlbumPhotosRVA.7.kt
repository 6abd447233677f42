package net.fenverel.fenverel.views.adapters.recycler

import android.view.View
import android.widget.FrameLayout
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

/**
 * The adapter is typed on the base RecyclerView.ViewHolder so one list can mix all the layouts
 * below. DraggableItemAdapter's drag callbacks use that same type.
 */
class AlbumPhotosRVA :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * Every holder extends AbstractDraggableItemViewHolder because the drag library tracks drag
     * state per row through it. Being inner, each holder also keeps a reference to this adapter.
     */
    inner class PolaroidViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * Each lookup runs once, when the holder is built. If an id is missing from the inflated
         * layout, this non-null property throws right then, not later at bind time.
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

    inner class LandscapeHardBigViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * The id matches the other layouts, but the type is CropImageView. The layout for this
         * holder must declare that class under ivImage, or the cast throws when the holder is
         * built.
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
        val aivImage: AlbumImageView = view.findViewById(R.id.ivImage1)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val mcvDelete: MaterialCardView = view.findViewById(R.id.mcvDelete)
        val rlTryAgain: RelativeLayout = view.findViewById(R.id.rlTryAgain)
        val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    inner class Premium2ViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        /**
         * The premium layouts share the ids ivImage1 to ivImage3. Only the holders whose layouts
         * include the second and third slots look them up.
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

    /**
     * This holder has neither mcvAlbumPhoto nor mcvBorder. It exposes ivBorder, flContainer and
     * clError instead, so binding code cannot handle it like the card-based holders.
     */
    inner class HexagonViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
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

}
