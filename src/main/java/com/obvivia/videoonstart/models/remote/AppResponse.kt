/*
 * The backend's app answer, read by Gson; a null data makes AppRepository throw instead of storing
 * anything.
 */
package com.obvivia.videoonstart.models.remote

import com.obvivia.videoonstart.models.entity.MstAdsEntity
import com.obvivia.videoonstart.models.entity.MstAppEntity
import com.obvivia.videoonstart.models.entity.MstAppPromoEntity
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.models.entity.MstGodevEntity
import com.obvivia.videoonstart.models.entity.MstMenuEntity

/**
 * The app as the backend serves it: the app itself with its godev, promo apps, ads, menus and
 * contents.
 */
data class AppResponse(val data: Data?) {
    /**
     * Each list maps straight to a Room entity, so its JSON keys must match the entity's field
     * names; AppRepository stores all of them in one transaction.
     */
    data class Data(
        val app: MstAppEntity,
        val godev: MstGodevEntity,
        val app_promo: List<MstAppPromoEntity>,
        val ads: List<MstAdsEntity>,
        val menu: List<MstMenuEntity>,
        val content: List<MstContentEntity>
    )
}
