/*
 * Logs a user in through the remote service and keeps the returned user in the local database,
 * then reads or clears that stored user. checkUser awaits the login call. On success it empties
 * the user table, inserts the mapped response and reads the row back by username. On failure it
 * parses the error body and throws. The other two methods only pass through to the same DAO.
 */
package com.obvivia.videoonstart.repository

import android.util.Log
import com.gandos.core.helper.remote.ApiResponseException
import com.google.gson.Gson
import com.obvivia.videoonstart.config.DatabaseConfig
import com.obvivia.videoonstart.config.Services
import com.obvivia.videoonstart.models.entity.ErrorEntity
import com.obvivia.videoonstart.models.entity.UserEntity
import com.obvivia.videoonstart.models.mapper.UserMapper
import org.koin.core.KoinComponent

class UserRepositoryImpl(
    private val db: DatabaseConfig,
    private val userMapper: UserMapper,
    private val service: Services,
) : UserRepository, KoinComponent {

    override suspend fun checkUser(username: String, password: String, token: String): UserEntity? {
        val response = service.loginAsync(username, password, token).await()
        if (response.isSuccessful) {
            // Yields null, leaving the table untouched, when the body or its data is null.
            return response.body()?.data?.let { data ->
                db.userDao().run {
                    // Previous users are removed before the insert, so only the freshly logged-in
                    // user remains.
                    deleteAll()
                    val entity = userMapper.mapResponseToEntity(data)
                    insertWithTimeStamp(entity)
                    // This return leaves checkUser with the row read back by the given username,
                    // not the mapped entity.
                    return one(username)
                        .also { Log.d("Login_success", entity.toString()) }
                }
            }
        } else {
            val error = response.errorBody()?.string()
            // Gson returns null for a null error body, so the message then falls back to the
            // default text.
            val responseError = Gson().fromJson(error, ErrorEntity::class.java)
            Log.d("Login_error", "${responseError?.message}")
            // Every unsuccessful response ends here, so this branch never returns a value.
            throw ApiResponseException(responseError?.message ?: "Response Error Tidak Valid")
        }
    }

    override suspend fun getProfileLiveData(): UserEntity? {
        return db.userDao().oneLiveData()
    }

    override suspend fun deleteUser() {
        db.userDao().deleteAll()
    }
}
