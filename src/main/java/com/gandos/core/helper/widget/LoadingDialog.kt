/*
 * Holds at most one non-cancelable AlertDialog for the given context; hide must be called to close
 * it.
 */
package com.gandos.core.helper.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * One loading dialog per screen: showing it again replaces its message.
 */
class LoadingDialog(private val context: Context) {
    private var dialog: AlertDialog? = null

    fun show(message: String?) {
        hide()
        dialog = AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()
    }

    fun hide() {
        dialog?.dismiss()
        // Cleared, so a second hide does nothing.
        dialog = null
    }
}
