package net.fenverel.fenverel.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The crop matrix depends on the view's size, so it is rebuilt whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyCropOffset()
    }

    /**
     * Controls which part of the image is visible
     *
     * @param horizontalOffsetPercent A value between 0f and 1f that controls which horizontal section of the image occupies the [CropImageView]
     * @param verticalOffsetPercent   A value between 0f and 1f that controls which vertical section of the image occupies the [CropImageView]
     */
    fun setCropOffset(horizontalOffsetPercent: Float, verticalOffsetPercent: Float) {
        if (horizontalOffsetPercent < 0 || verticalOffsetPercent < 0 ||
            horizontalOffsetPercent > 1 || verticalOffsetPercent > 1
        ) {
            throw IllegalArgumentException("Offset values must be a float between 0.0 and 1.0")
        }
        // The fields are stored before the matrix is rebuilt, because applyCropOffset reads them.
        mHorizontalOffsetPercent = horizontalOffsetPercent
        mVerticalOffsetPercent = verticalOffsetPercent
        applyCropOffset()
    }

    private fun applyCropOffset() {
        val m = imageMatrix
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        var drawableWidth = 0
        var drawableHeight = 0
        if (drawable != null) {
            drawableWidth = drawable.intrinsicWidth
            drawableHeight = drawable.intrinsicHeight
        }
        // Scale factor that makes the image cover the whole view
        val factor: Float =
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) viewHeight.toFloat() / drawableHeight.toFloat() else viewWidth.toFloat() / drawableWidth.toFloat()

        // Draw visible region in original image size
        val srcWidth = viewWidth / factor
        // Example: a 200x100 drawable in a 100x100 view gives factor 1.0 and a 100x100 source
        // window. At offset 0.5, srcX = (200 - 100) * 0.5 = 50, so the middle of the image is
        // shown.
        val srcHeight = viewHeight / factor

        // Offset the crop region in original image size
        val srcX = (drawableWidth - srcWidth) * mHorizontalOffsetPercent
        // On the axis where the image fits exactly, the slack is zero, so only the other offset
        // has any effect. An offset of 0 shows the start edge and 1 shows the end edge.
        val srcY = (drawableHeight - srcHeight) * mVerticalOffsetPercent
        val src = RectF(srcX, srcY, srcX + srcWidth, srcY + srcHeight)

        // Destination in cropped viewport in view size
        val dest = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The source and destination rectangles have the same aspect ratio, so FILL scales
        // uniformly without stretching.
        m.setRectToRect(src, dest, Matrix.ScaleToFit.FILL)
        setImageMatrix(m)
    }

    private var mHorizontalOffsetPercent = DEFAULT_HORIZONTAL_OFFSET
    private var mVerticalOffsetPercent = DEFAULT_VERTICAL_OFFSET

    companion object {
        // Default in the middle
        private const val DEFAULT_HORIZONTAL_OFFSET = 0.5f
        private const val DEFAULT_VERTICAL_OFFSET = 0.5f
    }
}
