/*
 * Room access to MstContent: a bulk replacing insert, a clear, and Flows ordered by id_content,
 * one per menu and one by title. In the search, % and _ in the query act as LIKE wildcards, and
 * rows with a null title never match.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MstContentEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<MstContentEntity>)

    @Query("DELETE FROM MstContent")
    abstract suspend fun deleteAll()

    /**
     * Only rows whose id_menu equals the argument; an unknown menu gives an empty list.
     */
    @Query("SELECT * FROM MstContent WHERE id_menu = :id_menu ORDER BY id_content ASC")
    abstract fun allFlowPerMenu(id_menu: Int): Flow<List<MstContentEntity>>

    /**
     * Contents whose title holds the query, in any letter case.
     */
    @Query("SELECT * FROM MstContent WHERE judul_content LIKE '%' || :query || '%' ORDER BY id_content ASC")
    abstract fun searchFlow(query: String): Flow<List<MstContentEntity>>
}
