/*
 * One menu as a Room row keyed by id_menu.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MstMenu")
data class MstMenuEntity(
    @PrimaryKey val id_menu: Int,
    val menu_name: String?,
    val menu_img: String?
)
