/*
 * View and screen helpers shared by the bases: visibility toggles, keyboard hiding, the screen
 * height and colored snackbars.
 */
package com.gandos.core.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The screen's height in pixels.
 */
@get:JvmName("screenHeightPixels")
val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * Returns the same value as screenHeight; the getter's JvmName keeps it from clashing with this
 * function's JVM name.
 */
fun getScreenHeight(): Int = screenHeight

/**
 * A "danger" message shows on red, a "success" one on green, any other type as a plain snackbar.
 */
fun View.showSnackBar(type: String?, message: String?) {
    // Uses LENGTH_LONG; a null message shows as blank text.
    val snackbar = Snackbar.make(this, message.orEmpty(), Snackbar.LENGTH_LONG)
    when (type) {
        "danger" -> snackbar.view.setBackgroundColor(Color.rgb(198, 40, 40))
        "success" -> snackbar.view.setBackgroundColor(Color.rgb(46, 125, 50))
    }
    snackbar.show()
}
