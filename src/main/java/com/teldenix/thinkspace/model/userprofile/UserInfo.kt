/*
 * Groups user ids, token and profile; every field defaults to null.
 */
package com.teldenix.thinkspace.model.userprofile

data class UserInfo(
    val userId: String? = null,
    val uniqueId: String? = null,
    val userToken: String? = null,
    val userData: UserProfileData? = null
)
