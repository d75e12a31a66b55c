/*
 * Road sign record made Parcelable by hand: writeToParcel writes every field as a string, and the
 * CREATOR companion rebuilds the sign by reading them back in the same order.
 */
package com.example.pddgames.data.models

import android.os.Parcel
import android.os.Parcelable

data class RoadSign(
    val id: String,
    val fileName: String,
    val name: String,
    val description: String,
    val category: SignCategory,
    val prohibitions: String = "",
    val penalty: String = "",
    val fullDescription: String
) : Parcelable {
    /**
     * Zero, because no file descriptors are among the contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fileName)
        dest.writeString(name)
        dest.writeString(description)
        // Written as the enum name; valueOf turns it back on read and throws if no constant
        // matches.
        dest.writeString(category.name)
        dest.writeString(prohibitions)
        dest.writeString(penalty)
        dest.writeString(fullDescription)
    }

    /**
     * Android looks up a static CREATOR field, which naming the companion CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<RoadSign> {
        override fun createFromParcel(parcel: Parcel): RoadSign {
            // Reads must follow the write order above; a null read fails at !!.
            return RoadSign(
                id = parcel.readString()!!,
                fileName = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                category = SignCategory.valueOf(parcel.readString()!!),
                prohibitions = parcel.readString()!!,
                penalty = parcel.readString()!!,
                fullDescription = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<RoadSign?> {
            return arrayOfNulls(size)
        }
    }
}
