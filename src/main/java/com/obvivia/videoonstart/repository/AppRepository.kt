/*
 * Serves the screens' data from Room after syncing it with the backend. Every getter first
 * replaces all app tables with a fresh getApp answer, then returns a Flow over one of them. The
 * shared private helpers keep that order, so the first emission already holds the new rows.
 */
package com.obvivia.videoonstart.repository

import androidx.room.withTransaction
import com.gandos.core.helper.remote.ApiResponseException
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.config.Services
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.entity.MstAdsEntity
import com.obvivia.videoonstart.models.entity.MstAppPromoEntity
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.models.entity.MstMenuEntity
import com.obvivia.videoonstart.models.entity.relation.AppRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Each call fetches the app from the backend, stores it in Room and returns the DAO's Flow. A
 * failed fetch throws before any Flow is returned.
 */
class AppRepository(
    private val db: DatabaseConfig,
    private val service: Services
) {

    /**
     * All getters share fetched, so each call costs a full backend request and a rewrite of every
     * table.
     */
    suspend fun getMenu(): Flow<List<MstMenuEntity>> = fetched { db.MstMenuDao().allFlow() }

    suspend fun getContentPermenu(id_menu: Int): Flow<List<MstContentEntity>> =
        fetched { db.MstContentDao().allFlowPerMenu(id_menu) }

    suspend fun getAppPromo(): Flow<List<MstAppPromoEntity>> =
        fetched { db.MstAppPromoDao().allFlow() }

    suspend fun getContent(): Flow<List<AppRelation>> = fetched { db.MstAppDao().relationFlow() }

    suspend fun getAds(idJenisAds: Int): Flow<List<MstAdsEntity>> =
        fetched { db.MstAdsDao().allFlow(idJenisAds) }

    suspend fun searchContent(query: String): Flow<List<MstContentEntity>> =
        fetched { db.MstContentDao().searchFlow(query) }

    /**
     * Another screen's fetch rewrites the same rows; an unchanged list is not emitted again.
     */
    private suspend fun <T> fetched(flow: () -> Flow<T>): Flow<T> {
        // For example, a screen that calls getAppPromo and then getContent runs refresh twice; the
        // second rewrite makes the first Flow re-query an equal list, which distinctUntilChanged
        // drops.
        refresh()
        return flow().distinctUntilChanged()
    }

    /**
     * Replaces every stored row with the backend's answer, in one transaction.
     */
    private suspend fun refresh() {
        val response = service.getApp(Constant.ID_APP_SERVER, Constant.USERNAME).await()
        val data = response.body()?.data
        // A response with code 500 throws "getApp: HTTP 500"; a 200 response whose body lacks data
        // throws with 200.
        if (!response.isSuccessful || data == null) {
            throw ApiResponseException("getApp: HTTP ${response.code()}")
        }
        // Room notifies its Flows after the commit, so screens never see the cleared tables, and a
        // failing insert rolls everything back to the old rows.
        db.withTransaction {
            db.MstAppDao().deleteAll()
            db.MstAppDao().insert(data.app)
            db.MstGodevDao().deleteAll()
            db.MstGodevDao().insert(data.godev)
            db.MstAppPromoDao().deleteAll()
            db.MstAppPromoDao().insertAll(data.app_promo)
            db.MstAdsDao().deleteAll()
            // MstAdsDao has no bulk insert, so ads go in one by one inside the same transaction.
            data.ads.forEach { db.MstAdsDao().insert(it) }
            db.MstMenuDao().deleteAll()
            db.MstMenuDao().insertAll(data.menu)
            db.MstContentDao().deleteAll()
            db.MstContentDao().insertAll(data.content)
        }
    }
}
