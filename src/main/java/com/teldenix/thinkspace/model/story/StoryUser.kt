/*
 * Carries a user's name, picture URL, stories and id across an Android Parcel. writeToParcel and
 * createFromParcel must keep the same field order: name, picture URL, story count, each story,
 * then id.
 */
package com.teldenix.thinkspace.model.story

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class StoryUser(val username: String,
                     val profilePicUrl: String,
                     val stories: ArrayList<Story>,
                     val id: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(username)
        writeString(profilePicUrl)
        // The count tells the reader how many Story records follow; for example, 2 means two Story
        // reads happen before the id is read.
        writeInt(stories.size)
        for (s in stories) {
            s.writeToParcel(this, flags)
        }
        writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<StoryUser> {
        override fun createFromParcel(parcel: Parcel): StoryUser {
            val name = parcel.readString()
            val profilePicUrl = parcel.readString()
            val size = parcel.readInt()
            val list = ArrayList<Story>(size)
            for (i in 0 until size) {
                list.add(Story.CREATOR.createFromParcel(parcel))
            }
            val id = parcel.readString()
            return StoryUser(name, profilePicUrl, list, id)
        }

        override fun newArray(size: Int) = arrayOfNulls<StoryUser>(size)
    }
}
