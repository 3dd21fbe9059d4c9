/*
 * Room access to MstAppPromo: a bulk insert that overwrites rows with the same id_app, a clear,
 * and a Flow of all rows ordered by id_app.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MstAppPromoEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<MstAppPromoEntity>)

    @Query("DELETE FROM MstAppPromo")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM MstAppPromo ORDER BY id_app ASC")
    abstract fun allFlow(): Flow<List<MstAppPromoEntity>>
}
