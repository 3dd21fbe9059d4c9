/*
 * Room access to MstMenu: a bulk replacing insert, a clear, and a Flow of all menus ordered by
 * id_menu that emits again on each table change.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MstMenuEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<MstMenuEntity>)

    @Query("DELETE FROM MstMenu")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM MstMenu ORDER BY id_menu ASC")
    abstract fun allFlow(): Flow<List<MstMenuEntity>>
}
