/*
 * Room access to the user table: a replacing insert, a clear, a lookup by nama_user, the first
 * row, and a stamped insert.
 */
package com.obvivia.videoonstart.models.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Dao
abstract class UserEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: UserEntity)

    @Query("DELETE FROM user")
    abstract suspend fun deleteAll()

    /**
     * Null when no row has that name; if several match, LIMIT 1 picks one.
     */
    @Query("SELECT * FROM user WHERE nama_user = :username LIMIT 1")
    abstract suspend fun one(username: String): UserEntity?

    @Query("SELECT * FROM user LIMIT 1")
    abstract suspend fun oneLiveData(): UserEntity?

    /**
     * Stamps the row with the current time, then inserts it.
     */
    suspend fun insertWithTimeStamp(entity: UserEntity) {
        // Uses the device time zone, with ASCII digits from Locale.US. Re-inserting an id_user
        // replaces the row, so created_at then holds the latest insert's time.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        entity.created_at = now
        entity.updated_at = now
        insert(entity)
    }
}
