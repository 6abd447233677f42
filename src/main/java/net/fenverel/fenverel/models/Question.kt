/*
 * Holds a question with its answer choices and parcels it. All fields are non-null with defaults,
 * and createFromParcel reads them in the exact order writeToParcel wrote them.
 */
package net.fenverel.fenverel.models

import android.os.Parcel
import android.os.Parcelable

data class Question(
      var answers: List<String> = emptyList()
    , var description: String = ""
    , var id: Int = 0
    , var question: String = ""
    , var type: Int = 0
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(answers)
        out.writeString(description)
        out.writeInt(id)
        out.writeString(question)
        out.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            // The !! asserts non-null on read. Values written above come from non-null fields, so
            // an empty description round-trips as an empty string.
            return Question(parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
