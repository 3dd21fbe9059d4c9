/*
 * Room access to MstApp: replacing inserts, a full clear, and a Flow of the app joined with
 * MstContent. An app with three content rows yields three equal AppRelation items, and an app with
 * none yields an empty list.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obvivia.videoonstart.models.entity.relation.AppRelation
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MstAppEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: MstAppEntity)

    @Query("DELETE FROM MstApp")
    abstract suspend fun deleteAll()

    /**
     * One relation per content row of the app, in content order, each carrying all of the app's
     * ads and contents.
     */
    @Transaction
    @Query("SELECT MstApp.* FROM MstApp INNER JOIN MstContent ON MstContent.id_app = MstApp.id_app ORDER BY MstContent.id_content ASC")
    abstract fun relationFlow(): Flow<List<AppRelation>>
}
