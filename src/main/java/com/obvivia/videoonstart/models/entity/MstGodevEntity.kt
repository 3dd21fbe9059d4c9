/*
 * The godev's profile as a Room row keyed by id_godev; each refresh clears the table and stores
 * the backend's single godev.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MstGodev")
data class MstGodevEntity(
    @PrimaryKey val id_godev: Int,
    val godev_name: String?,
    val godev_email: String?,
    val godev_web: String?,
    val godev_privacy: String?,
    val godev_icon: String?,
    val godev_background: String?,
    val godev_alamat: String?,
    val godev_tlpn: String?,
    val godev_desc: String?
)
