/*
 * Holds up to three nullable integer answers and parcels each one as a presence flag, followed by
 * the value only when it is present.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class SurveyAnswers(var question_1: Int? = null,
                         var question_2: Int? = null,
                         var question_3: Int? = null
) : Parcelable {
    /**
     * Each condition reads a flag, and only a nonzero flag triggers the second readInt; for
     * example, answers (null, 4, null) are written as 0, 1, 4, 0 and read back the same.
     */
    constructor(parcel: Parcel) : this (
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null answer writes only 0, so no value slot follows it; the !! below relies on this
        // check.
        if (question_1 == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(question_1!!)
        }

        if (question_2 == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(question_2!!)
        }
        if (question_3 == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(question_3!!)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SurveyAnswers> {
        override fun createFromParcel(parcel: Parcel): SurveyAnswers {
            return SurveyAnswers(parcel)
        }

        override fun newArray(size: Int): Array<SurveyAnswers?> {
            return arrayOfNulls(size)
        }
    }
}
