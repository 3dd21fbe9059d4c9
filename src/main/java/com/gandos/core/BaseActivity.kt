/*
 * An activity base that sets the layout from layoutId and then calls onCreateUI, and gives
 * subclasses a loading dialog and a snackbar drawn on the content root. The dialog is built lazily
 * from this activity on first use, and the same one is reused after that.
 */
package com.gandos.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gandos.core.helper.widget.LoadingDialog
import com.gandos.core.util.showSnackBar

/**
 * Sets [layoutId] as the content view, then hands over to [onCreateUI].
 */
abstract class BaseActivity : AppCompatActivity() {

    private val loadingDialog by lazy { LoadingDialog(this) }

    abstract fun layoutId(): Int

    abstract fun onCreateUI(savedInstanceState: Bundle?)

    abstract fun getTagName(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateUI, so subclasses can already look up their views there.
        setContentView(layoutId())
        onCreateUI(savedInstanceState)
    }

    fun showDialogLoading(message: String?) = loadingDialog.show(message)

    fun hideDialogLoading() = loadingDialog.hide()

    fun showSnackBarMessage(type: String?, message: String?) =
        findViewById<View>(android.R.id.content).showSnackBar(type, message)
}
