/*
 * The app row with every MstAds and MstContent row that shares its id_app, loaded by Room; either
 * list is empty when nothing matches.
 */
package com.obvivia.videoonstart.models.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.obvivia.videoonstart.models.entity.MstAdsEntity
import com.obvivia.videoonstart.models.entity.MstAppEntity
import com.obvivia.videoonstart.models.entity.MstContentEntity

data class AppRelation(
    @Embedded val mstAppEntity: MstAppEntity,
    @Relation(parentColumn = "id_app", entityColumn = "id_app")
    val mstAdsEntity: List<MstAdsEntity>,
    @Relation(parentColumn = "id_app", entityColumn = "id_app")
    val mstContentEntity: List<MstContentEntity>
)
