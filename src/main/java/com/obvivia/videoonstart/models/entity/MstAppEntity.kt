/*
 * The app's own Room row, keyed by id_app; after each refresh in AppRepository, the table holds
 * only the backend's one app.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MstApp")
data class MstAppEntity(
    @PrimaryKey val id_app: Int,
    val id_godev: Int,
    val id_category: Int,
    val id_setelan_ads: Int,
    val app_name: String?,
    val app_sub_name: String?,
    val app_package_name: String?,
    val fcm_server_key: String?,
    val app_api_key: String?,
    val id_jenis_ads: Int,
    val privacy_police: String?,
    val create_by: String?
)
