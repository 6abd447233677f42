/*
 * Wraps one SurveyAnswers for parceling; its parcel form is exactly the answers' own values, with
 * nothing added around them.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class Survey(var answers: SurveyAnswers = SurveyAnswers()
): Parcelable {
    /**
     * Delegates to the SurveyAnswers creator, so reading must start where writeToParcel began
     * writing the answers.
     */
    constructor(parcel: Parcel) : this (SurveyAnswers.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        answers.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Survey> {
        override fun createFromParcel(parcel: Parcel): Survey {
            return Survey(parcel)
        }

        override fun newArray(size: Int): Array<Survey?> {
            return arrayOfNulls(size)
        }
    }
}
