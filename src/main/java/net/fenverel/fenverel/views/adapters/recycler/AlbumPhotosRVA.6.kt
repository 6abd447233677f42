package net.fenverel.fenverel.views.adapters.recycler

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PremiumPhotos
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto

class AlbumPhotosRVA(
    private val type: Int,
    private val parent: IChangeAlbumPhoto

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DraggableItemAdapter<RecyclerView.ViewHolder> {

    var photos = ArrayList<Photo>()
    /**
     * Used only For Premium Calendars
     */
    var premiumPhotosList: ArrayList<PremiumPhotos> = ArrayList()
    /**
     * Used only For Premium Calendars
     */
    var premiumLayoutSizes: IntArray = intArrayOf()
    /**
     * Used only For Premium Calendars
     */
    var premiumCustomLayoutSizes: IntArray = intArrayOf()

    /**
     * -1 means no swap is pending. Otherwise this holds the adapter position where the swap began,
     * including the calendar offset.
     */
    private var swapFromPosition = -1

    /**
     * Returns the actual image position. The image position is the sum of the layout sizes of all items before the given item plus the image number. Imagine a layout that has two items of size 5 first, the third item will have image number 10 and not 2.
     * @param itemPosition the position in the recycler view
     * @param imageNum the image in the PremiumPhotos Class that we want
     */
    private fun getActualImagePosition(itemPosition : Int, imageNum : Int) : Int{
        if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM){
            premiumCustomLayoutSizes.let {
                var total = 0

                // Only sizes at indices below itemPosition are summed. An itemPosition past the
                // end of the array sums the whole array, and an empty array gives 0.
                it.forEachIndexed { index, item ->
                    if(index < itemPosition) total += item
                }
                // In custom mode imageNum counts from 1, so one is subtracted. With sizes [5, 5,
                // 1], item 2 and imageNum 1 give 5 + 5 + 1 - 1 = 10.
                return total + imageNum - 1
            }
        }else{
            premiumLayoutSizes.let {
                var total = 0

                it.forEachIndexed { index, item ->
                    if(index < itemPosition) total += item
                }
                // Without custom, imageNum counts from 0. With sizes [5, 5, 8], item 2 and
                // imageNum 0 give 10, and imageNum 3 gives 13.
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
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            // the adapter position is offset by one because of the leading cover item
            parent.uploadAlbumPhoto(photo, indexInPhotoList.dec())
        }else {
            parent.uploadAlbumPhoto(photo, indexInPhotoList)
        }
    }

    override fun getItemCount(): Int =
        if (type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            // With an empty photo list the calendar still shows 2 items.
            photos.size + 2 // add 2 here for the extra items at the beginning and end
        }
        else if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM || type == PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM){
            premiumPhotosList.size
        } else {
            photos.size
        }

    override fun getItemViewType(position: Int): Int =
        when (type) {

            PHOTO_ADAPTER_TYPE_CALENDAR -> {
                // Parity is taken on the adapter position, which includes the leading cover. The
                // cover is therefore a left item, and photo 0 at position 1 is a right item.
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
                // Positions are shifted to count from 1. From the 21st item on, pos % 20 selects
                // the month layout. Position 20 gives pos 21 and JAN, position 23 gives 24 and
                // APR, and position 24 gives 25, which is 5 and falls to the default. Items 0 to
                // 19 always use the default.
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

            PHOTO_ADAPTER_TYPE_12_PHOTOS_COLLAGE -> {
                // Same counting as the 6-photo collage. Here a remainder of 5 or 6 maps to 12 or
                // 13, and everything else, including items before pos 21, maps to 24.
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
                // premiumLayoutSizes must have at least as many entries as premiumPhotosList.
                // Otherwise a position past its end throws ArrayIndexOutOfBoundsException.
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
                        // A size of 5 at exactly position 5 gets the variant without an ending;
                        // every other size-5 item gets the normal one.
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
                // premiumCustomLayoutSizes must have at least as many entries as
                // premiumPhotosList. Here size 1 selects the full custom layout.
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
        // The photo is replaced in place, so the list size does not change and only one row is
        // rebound.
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
        if(position >= photos.size) return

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

        // No swap starts while any photo has status 3, while another swap is already pending, or
        // on a deleted photo.
        if (photos.firstOrNull{item -> item.status == 3} != null) return
        if(swapFromPosition > -1) return
        if (photos[position].isDeleted) return

        photos[calculatedPosition].drag = true
        parent.swapActivated(true)
        // The raw adapter position is stored; endSwap subtracts the calendar offset itself.
        swapFromPosition = position

        // Every row is redrawn so all items reflect the started drag.
        notifyDataSetChanged()
    }

    /**
     * end the swapping. Swaps the photo at the position with the photo at the position the swap was started from
     * @param position this it the position to swap to
     * @param draggingPosition by default -1
     */
    private fun endSwap(position: Int, draggingPosition: Int = -1) {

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

        // Ending on the starting item cancels the swap and changes no order.
        if(position == swapFromPosition){//position was not even moved, so cancel swap
            // all() stops at the first false, so the lambda returns true to clear the drag flag on
            // every photo.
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

            val tempHolder = photos[calculatedSwapFromPosition]
            photos[calculatedSwapFromPosition] = photos[calculatedEndSwapPosition]
            photos[calculatedEndSwapPosition] = tempHolder

            photos[calculatedEndSwapPosition].position = swapFromPosition
            photos[calculatedSwapFromPosition].position = position

            // After the swap every photo's position is reset to its list index, and every photo,
            // not only the two swapped ones, is sent to the parent.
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
        photos.all{item  ->
            item.drag = false
            true
        }
        notifyDataSetChanged()

        parent.swapActivated(false)
        swapFromPosition = -1
    }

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

    override fun onGetItemDraggableRange(holder: RecyclerView.ViewHolder, position: Int): ItemDraggableRange {
        if (type == PHOTO_ADAPTER_TYPE_CALENDAR) {
            // With 3 photos, itemCount is 5 and the range is 1..3, which keeps both cover items
            // fixed.
            return ItemDraggableRange(1, (itemCount.dec().dec()))
        } else {
            return ItemDraggableRange(0, (itemCount.dec()))
        }
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        var calculatedFromPosition = fromPosition
        var calculatedToPosition = toPosition
        // the adapter positions are offset by one because of the leading cover item
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR){
            calculatedFromPosition = fromPosition.dec()
            calculatedToPosition = toPosition.dec()
        }
        photos[calculatedFromPosition].drag = false
        photos[calculatedToPosition].drag = false
        // Remove then insert shifts the photos in between. [A, B, C, D] moved from 0 to 2 becomes
        // [B, C, A, D], after which every position is renumbered and reported.
        val photo = photos.removeAt(calculatedFromPosition) // "From" will be the one we drag the item from, remove that.
        photos.add(calculatedToPosition, photo) // "toPosition" will be the one we drop it off at, put that.

        for(i in 0 until photos.size){
            photos[i].position = i
            parent.updateAlbumPhoto(photos[i])
        }
    }

    override fun onItemDragStarted(position: Int) {
        // Positions outside the photo list set no flag and trigger no redraw.
        if(position < photos.size){ // positions beyond the photo list are ignored
            photos[position].drag = true
        }else{
            return
        }

        notifyDataSetChanged()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        if(fromPosition >= photos.size){
            photos[fromPosition - 1].drag = false
        }else{
            photos[fromPosition - 1].drag = false
        }

        if(toPosition >= photos.size){ // the position can be beyond the photo list, so use the last photo
            photos[toPosition - 1].drag = false
        }else{
            photos[toPosition].drag = false
        }

        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        if(type == PHOTO_ADAPTER_TYPE_CALENDAR){

            if(position == 0){ // to make it unqiue from a potentially legit image
                // The fixed ids 9991 and 9992 keep the cover items' ids stable. Photo ids use the
                // photo one index earlier because of the leading cover.
                return 9991
            }

            if(position == itemCount.dec()){
                return 9992
            }

            // A photo with a null idDao gets id 0, so several such photos share that id.
            return photos[position.dec()].idDao?.toLong() ?: 0L
        }else if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM){
            // The group's id comes from its first photo. A group with an empty photos list throws
            // here.
            return premiumPhotosList[position].photos[0].idDao?.toLong() ?: 0L
        }
        else if(type == PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM_BACK_COVER){
            // The back cover items have no photo id, so their position serves as the id.
            return position.toLong()
        }
        else{
            return photos[position].idDao?.toLong() ?: 0L
        }
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        // Any drop inside the draggable range is accepted; that range is what keeps the calendar
        // cover items fixed.
        return true // just return true, to say yes, we are allowing the user to move things around
    }

    /**
     * This is the view holder class for an item with two photos
     */
    inner class CalendarViewHolder(view: View) :
        AbstractDraggableItemViewHolder(view) {
        /**
         * Every layout bound to this holder must contain all these ids. A missing id returns null
         * into a non-null property and throws when the holder is created.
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
        /**
         * The same rule applies here: each id must exist in the frame layout, or creating the
         * holder throws.
         */
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val fabDelete: FloatingActionButton = view.findViewById(R.id.fabDelete)
        val fabDeleteSmall: FloatingActionButton = view.findViewById(R.id.fabDeleteSmall)
        val mcvAlbumPhoto: MaterialCardView = view.findViewById(R.id.mcvAlbumPhoto)
        val clDeleted: ConstraintLayout = view.findViewById(R.id.clDeleted)
        val mcvBorder: MaterialCardView = view.findViewById(R.id.mcvBorder)
        val clTryAgain: ConstraintLayout = view.findViewById(R.id.clTryAgain)
        val ivWarning: ImageView = view.findViewById(R.id.ivWarning)
        val lavLoading: LottieAnimationView = view.findViewById(R.id.lavLoading)
    }

    companion object{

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

        const val VIEW_TYPE_FRAME_6_JAN = 14
        const val VIEW_TYPE_FRAME_6_FEB = 15
        const val VIEW_TYPE_FRAME_6_MAR = 16
        const val VIEW_TYPE_FRAME_6_APR = 17
        /**
         * View type values must differ for each layout, since RecyclerView picks which holder to
         * reuse by this number.
         */
        const val VIEW_TYPE_FRAME_6 = 18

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
         * Adapter type constants are a separate number space from the view type constants, so
         * equal values such as 8 do not clash.
         */
        const val PHOTO_ADAPTER_TYPE_12_PHOTOS_COLLAGE = 8

        const val PHOTO_ADAPTER_TYPE_6_PHOTOS_COLLAGE = 7

        /**
         * Calendar adapter with an extra item at the beginning and at the end
         */
        const val PHOTO_ADAPTER_TYPE_CALENDAR = 2

        const val PHOTO_ADAPTER_TYPE_FRAME = 3

        const val PHOTO_ADAPTER_TYPE_NORMAL = 4

        const val PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM = 9

        const val PHOTO_ADAPTER_TYPE_PREMIUM_WITH_CUSTOM = 11

        const val PHOTO_ADAPTER_TYPE_PREMIUM_WITHOUT_CUSTOM_BACK_COVER = 10

        const val PHOTO_ADAPTER_TYPE_ALBUM = 5

        const val PHOTO_ADAPTER_TYPE_CROPPER = 6

    }

}
