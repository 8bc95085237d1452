/*
 * Room table row for one notification; viewed is a string flag that starts at "0".
 */
package com.teldenix.thinkspace.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Notification(
    val heading:String?,
    val title:String?,
    val body:String?,
    val urlData:String?,
    val date:String,
    var viewed:String = "0",
    var notificationId:String?,
    var packId:String? = null,
    var authId:String? = null,
    var pacName:String? = null,
    var subId:String? = null
)
{
    /**
     * Kept out of the constructor, so equals and copy ignore it; 0 lets Room assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id :Int = 0
}
