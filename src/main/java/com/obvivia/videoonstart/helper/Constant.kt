/*
 * Holds app-wide settings in one object: the const values are fixed at compile time, while the var
 * fields can be reassigned at runtime.
 */
package com.obvivia.videoonstart.helper

import android.Manifest

object Constant
{
    const val APP_NAME = "FDB"
    const val PREF_URL = "PREF_URL"
    const val DATABASE_NAME = "DB.db"
    var BASE_URL = "https://backend.example/PROJECT/APP/"
    var USERNAME = "demo_user"
    var ID_JENIS_ADS = 1
    var ID_APP_SERVER = 15

    // This is a mutable list, so entries can be added or removed at runtime.
    val permissions = mutableListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.VIBRATE
    )
}
