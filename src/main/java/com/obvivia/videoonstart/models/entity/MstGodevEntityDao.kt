/*
 * Room writes for MstGodev: an insert that overwrites a row with the same id_godev, and a full
 * clear.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class MstGodevEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: MstGodevEntity)

    @Query("DELETE FROM MstGodev")
    abstract suspend fun deleteAll()
}
