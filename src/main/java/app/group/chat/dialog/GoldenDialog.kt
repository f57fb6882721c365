/*
 * Base dialog whose content is a vertical LinearLayout with 48 px padding. Subclasses clear it and
 * add text rows through line, each of which can be made clickable.
 */
package app.group.chat.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** A treasury dialog: a line of text and its buttons, one under another. */
open class GoldenDialog(context: Context) : Dialog(context) {
    interface GoldenDialogListener {
        fun onRecharge()
        fun onDonate(id: String)
    }

    protected val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(48, 48, 48, 48)
    }

    init {
        setContentView(content)
    }

    protected fun line(text: CharSequence, onClick: (() -> Unit)? = null) = TextView(context).apply {
        this.text = text
        setPadding(0, 16, 0, 16)
        // A row without onClick gets no listener and stays plain text.
        onClick?.let { click -> setOnClickListener { click() } }
        content.addView(this)
    }
}
