package com.gandos.core.helper.remote

/**
 * The backend answered with an error; [message] is what it said.
 */
class ApiResponseException(message: String) : Exception(message)
