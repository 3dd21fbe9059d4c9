/*
 * One ad network's settings, stored as a Room row keyed by id_ads.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The ad settings of one ad network. The unit ids and intervals that the screens read are never
 * null; the intervals are whole numbers in text.
 */
@Entity(tableName = "MstAds")
data class MstAdsEntity(
    @PrimaryKey val id_ads: Int,
    val id_app: Int,
    val id_jenis_ads: Int,
    val ads_name: String?,
    val ads_app_id: String?,
    val ads_banner_id: String,
    val ads_interstitial_id: String,
    val ads_native_id: String,
    val ads_video_id: String?,
    val interval_banner: String?,
    val interval_inter: String,
    val interval_native: String,
    val interval_video: String?
) {
    /**
     * Body properties are columns too, but they sit outside the data class's equals, so rows that
     * differ only in status or timestamps compare equal.
     */
    var status: Int = 0
    var created_at: String? = null
    var updated_at: String? = null
}
