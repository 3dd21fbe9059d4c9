/*
 * The login answer; UserMapper turns its data into a UserEntity.
 */
package com.obvivia.videoonstart.models.remote

data class LoginResponse(val data: Data?) {
    data class Data(
        val id_user: String,
        val nama_user: String?,
        val id_level: String?,
        val nama_level: String?
    )
}
