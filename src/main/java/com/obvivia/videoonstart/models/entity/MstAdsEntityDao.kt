/*
 * Room access to MstAds. Writes replace or match rows by id_ads, and both reads are Flows ordered
 * by id_ads that emit again whenever the table changes.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by the committed MstAdsEntityDao_Impl.
 */
@Dao
abstract class MstAdsEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: MstAdsEntity)

    @Delete
    abstract suspend fun delete(entity: MstAdsEntity)

    /**
     * Update and delete find the row by id_ads; a row that does not exist is left alone.
     */
    @Update
    abstract suspend fun update(entity: MstAdsEntity)

    @Query("DELETE FROM MstAds")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM MstAds ORDER BY id_ads ASC")
    abstract fun allFlow(): Flow<List<MstAdsEntity>>

    @Query("SELECT * FROM MstAds WHERE id_jenis_ads = :idJenisAds ORDER BY id_ads ASC")
    abstract fun allFlow(idJenisAds: Int): Flow<List<MstAdsEntity>>
}
