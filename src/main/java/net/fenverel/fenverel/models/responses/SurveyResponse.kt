/*
 * Parcelable wrapper around a single User, whose parcel form is exactly the User's own.
 */
package net.fenverel.fenverel.models.responses

import android.os.Parcel
import android.os.Parcelable

import net.fenverel.fenverel.models.User

data class SurveyResponse(
        var data: User
) : Parcelable {
    /**
     * An empty response wraps a default-constructed User, since data is non-null.
     */
    constructor() : this(
            User()
    )

    /**
     * Reading delegates to User.CREATOR, matching writeToParcel, which writes only the User's own
     * fields.
     */
    constructor(parcel: Parcel) : this(
            User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyResponse> = object : Parcelable.Creator<SurveyResponse> {
            override fun createFromParcel(parcel: Parcel): SurveyResponse {
                return SurveyResponse(parcel)
            }

            override fun newArray(size: Int): Array<SurveyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
