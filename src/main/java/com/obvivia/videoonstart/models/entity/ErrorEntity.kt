package com.obvivia.videoonstart.models.entity

/**
 * The backend's error body.
 */
data class ErrorEntity(val message: String?)
