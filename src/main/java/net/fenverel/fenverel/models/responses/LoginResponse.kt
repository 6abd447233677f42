/*
 * Holds the user and token returned by a login and moves them through an Android Parcel. Each
 * field is written as a 0/1 presence flag, followed by that object's own parcel output only when
 * it is present. createFromParcel reads each flag and hands the parcel to User.CREATOR or
 * Jwt.CREATOR in the same order.
 */
package net.fenverel.fenverel.models.responses

import android.os.Parcel
import android.os.Parcelable
import net.fenverel.fenverel.models.Jwt
import net.fenverel.fenverel.models.User

/**
 * A login response from the api.
 *
 * @property user the user
 * @property jwt the token
 */
data class LoginResponse(
    var user: User?,
    var jwt: Jwt?
) : Parcelable {
    constructor() : this(User(), Jwt())

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel!!.writeInt(if (user == null) 0 else 1)
        if (user != null)
            user!!.writeToParcel(parcel, flags)
        parcel.writeInt(if (jwt == null) 0 else 1)
        if (jwt != null)
            jwt!!.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        // Method to create the object from the parcel
        override fun createFromParcel(parcel: Parcel?): LoginResponse {
            // The user is read before the jwt because the user's data comes first in the parcel,
            // and the constructor arguments are evaluated left to right.
            return LoginResponse(
                if (parcel!!.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Jwt.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
