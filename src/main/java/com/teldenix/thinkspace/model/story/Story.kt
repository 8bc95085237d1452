/*
 * Parcelable holder of a story's url and type, letting a Story pass through an Android Parcel.
 */
package com.teldenix.thinkspace.model.story

import android.os.Parcel
import android.os.Parcelable

// storyType = 2        for Video

data class Story(val url: String, val storyType: String): Parcelable {
    val isVideo: Boolean
        get() = storyType == "2"

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // Reads url then storyType, matching the write order in writeToParcel; a null string
            // read here throws.
            return Story(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(url)
            writeString(storyType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
