/*
 * Declares the Retrofit endpoints as form-encoded POSTs to the api path under the Retrofit base
 * URL, with the action chosen by a query parameter. Each returns a Deferred wrapping the raw
 * Response, so callers await it in a coroutine and check the status and body themselves.
 */
package com.obvivia.videoonstart.config

import com.obvivia.videoonstart.models.remote.AppResponse
import com.obvivia.videoonstart.models.remote.LoginResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Services {
    @FormUrlEncoded
    @POST("api/?action=login")
    fun loginAsync(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("token") token: String
    ) :
            Deferred<Response<LoginResponse>>

    @FormUrlEncoded
    @POST("api/?action=getApp")
    fun getApp(
        @Field("id") id: Int,
        @Field("gn") gn: String
    ) :
            Deferred<Response<AppResponse>>
}
