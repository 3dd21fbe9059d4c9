/*
 * A vertical, centered panel built in code from a message line, a case line and a retry button,
 * shown or hidden by setView.
 */
package com.gandos.core.helper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows why a list is empty: the message, its case and a retry button.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val messageTextView = TextView(context)
    private val caseTextView = TextView(context)
    private val retryButton = Button(context).apply { text = "Retry" }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageTextView)
        addView(caseTextView)
        addView(retryButton)
    }

    fun setView(isError: Boolean, message: String?, case: Int, retry: () -> Unit) {
        visibility = if (isError) VISIBLE else GONE
        messageTextView.text = message
        // For example, case 2 shows as "Case 2".
        caseTextView.text = "Case $case"
        // Each call replaces the button's listener, so only the latest retry runs.
        retryButton.setOnClickListener { retry() }
    }
}
