/*
 * Holds the signed-in user's account, profile and status flags as a Room entity in the
 * "current_user" table, and as a Parcelable so the same object can be passed between Android
 * components. The Parcel constructor and writeToParcel must handle fields in exactly the same
 * order and encoding, or every later field is read from the wrong position. CREATOR is the entry
 * point the framework uses to rebuild a User from a Parcel.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * idDao is the Room row key and is separate from id; leaving it null lets Room generate a key on
 * insert.
 */
@Entity(tableName = "current_user")
data class User(
    @PrimaryKey(autoGenerate = true)
    var idDao: Int? = null,
    var id: Int? = null,
    var username: String? = null,
    var email: String? = null,
    var loginType: Int = -1,
    var password: String? = null,
    var country: String? = null,
    var referralPoints: String = "0",
    var referralCode: String? = null,

    var name: String? = null,
    var lastname: String? = null,
    var phone: String? = null,
    var birthday: String? = null,
    var gender: Int? = null,
    var locale: String? = null,

    var token: String? = null,
    var isFinishedRegistration: Boolean = false,
    var hasPassword: Boolean = false,
    var isFromSocialAccount: Boolean = false,
    var hasAnsweredSurvey: Boolean = false
) : Parcelable {
    /**
     * Each nullable Int uses two reads evaluated left to right, the presence flag and then the
     * value. For example, idDao = 5 is written as 1, 5 and read back as 5, while null is written
     * as a single 0, so the second read is skipped.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * The write order must match the constructor's read order field for field: idDao, id, username
     * and so on through hasAnsweredSurvey.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are preceded by a 0/1 presence flag
        when (idDao) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(idDao!!)
            }
        }
        when (id) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(id!!)
            }
        }
        parcel.writeString(username)
        parcel.writeString(email)
        // loginType is not nullable, so it is written without a flag; the default -1 round-trips
        // unchanged.
        parcel.writeInt(loginType)
        parcel.writeString(password)
        parcel.writeString(country)
        // referralPoints is a non-null String, so the constructor's readString()!! for this slot
        // does not fail on objects written here.
        parcel.writeString(referralPoints)
        parcel.writeString(referralCode)

        parcel.writeString(name)
        parcel.writeString(lastname)
        parcel.writeString(phone)
        parcel.writeString(birthday)
        when (gender) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(gender!!)
            }
        }
        parcel.writeString(locale)

        parcel.writeString(token)
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isFinishedRegistration) 1 else 0)
        parcel.writeInt(if (hasPassword) 1 else 0)
        parcel.writeInt(if (isFromSocialAccount) 1 else 0)
        parcel.writeInt(if (hasAnsweredSurvey) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, which is why the companion object carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
