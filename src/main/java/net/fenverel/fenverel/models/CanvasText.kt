/*
 * Holds text settings (raw and formatted text, line count, font size multiplier, character limit,
 * canvas type) as six values that are parcelled in a fixed order with no presence flags.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Both strings are non-null and default to empty, so writeToParcel never writes a null string.
 */
data class CanvasText(var text: String = "",
                      var canvasType: Int = -1,
                      var formattedText: String = "",
                      var lines: Int = 1,
                      var fontSizeMultiplier: Float = 1f,
                      var maxChars: Int = 30) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(canvasType)
        parcel.writeString(formattedText)
        parcel.writeInt(lines)
        parcel.writeFloat(fontSizeMultiplier)
        parcel.writeInt(maxChars)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanvasText> {
        override fun createFromParcel(parcel: Parcel): CanvasText {
            return CanvasText(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CanvasText?> {
            return arrayOfNulls(size)
        }
    }
}
