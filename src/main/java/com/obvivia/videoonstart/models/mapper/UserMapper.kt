/*
 * Copies a login answer into a UserEntity; its timestamps stay null until insertWithTimeStamp sets
 * them.
 */
package com.obvivia.videoonstart.models.mapper

import com.obvivia.videoonstart.models.entity.UserEntity
import com.obvivia.videoonstart.models.remote.LoginResponse

class UserMapper {
    fun mapResponseToEntity(data: LoginResponse.Data): UserEntity =
        UserEntity(data.id_user, data.nama_user, data.id_level, data.nama_level)
}
