/*
 * A suspend contract for checking a user by name, password and token, reading the stored user, and
 * removing it.
 */
package com.obvivia.videoonstart.repository

import com.obvivia.videoonstart.models.entity.UserEntity

interface UserRepository {
    suspend fun checkUser(username: String, password: String, token: String): UserEntity?

    suspend fun getProfileLiveData(): UserEntity?

    suspend fun deleteUser()
}
