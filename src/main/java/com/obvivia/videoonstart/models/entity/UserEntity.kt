/*
 * The user as a Room row keyed by id_user; the timestamps live outside the constructor and are set
 * by UserEntityDao.insertWithTimeStamp.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The logged-in user; nama_user is the name the user logs in with.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey val id_user: String,
    val nama_user: String?,
    val id_level: String?,
    val nama_level: String?
) {
    var created_at: String? = null
    var updated_at: String? = null
}
