/*
 * Wraps one request's state, so a LiveData can carry loading, data or failure in one type.
 */
package com.gandos.core.data

/**
 * What a screen shows for one request: still loading, its data, or why it failed.
 */
sealed class BaseResponse<out T> {
    class Loading<out T>(val messsage: String = "Loading...") : BaseResponse<T>()

    class Success<out T>(val data: T) : BaseResponse<T>()

    /**
     * [message] is the given one, else the throwable's own.
     */
    class Error<out T>(
        val throwable: Throwable,
        val case: Int = 0,
        message: String? = null
    ) : BaseResponse<T>() {
        /**
         * A given text takes precedence over the throwable's own; orEmpty keeps message non-null
         * even when both are absent.
         */
        val message: String = message ?: throwable.message.orEmpty()
    }
}
