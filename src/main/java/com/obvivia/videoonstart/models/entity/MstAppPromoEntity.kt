/*
 * A promoted app as a Room row keyed by id_app, replaced wholesale on each refresh.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MstAppPromo")
data class MstAppPromoEntity(
    @PrimaryKey val id_app: Int,
    val app_name: String?,
    val app_package_name: String?,
    val file_img_app: String?
)
