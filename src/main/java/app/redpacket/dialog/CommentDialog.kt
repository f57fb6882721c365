/*
 * Shows a frameless comment box docked to the bottom of the screen, opens the soft keyboard, and
 * passes the trimmed text to a listener before closing. Callers use show, which sets the listener
 * and hint on a new instance before it is displayed. setupViews then runs from onViewCreated, sets
 * the hint (using a string resource when none was given) and wires the text watcher and the send
 * button.
 */
package app.redpacket.dialog

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.moyu.chat.R
import common.KeyboardUtils
import kotlinx.android.synthetic.main.dialog_comment.*

class CommentDialog : BaseDialog3() {
    private var listener: OnCommentSendListener? = null
    private var hintText: String? = null

    companion object {
        fun show(manager: FragmentManager, hintText: String?, listener: OnCommentSendListener) {
            val dialog = CommentDialog()
            dialog.listener = listener
            // setHintText skips null, so the field stays null. An empty string is stored. In both
            // cases setupViews later swaps in the default hint.
            dialog.setHintText(hintText)
            dialog.show(manager, CommentDialog::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_anim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_comment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Writing the attributes back to window.attributes is what makes the window apply them;
        // editing the returned object alone does not. It runs in onResume, by which time the
        // dialog's window exists.
        getDialog()?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                }.also {
                    window.attributes = it
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // isNullOrEmpty treats a null hint and an empty hint the same way.
        if (hintText.isNullOrEmpty()) {
            hintText = getString(R.string.input_hint)
        }
        et_message.hint = hintText
        // The keyboard opens as soon as the views are ready, so the user can type at once.
        KeyboardUtils.showSoftInput(et_message)
        et_message.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The send button is only fully visible when the input holds more than blanks
                if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                    // Only the alpha changes; the button stays clickable, and the click handler
                    // guards against blank input. For example, "  " gives 0.3 and "a " gives 1.
                    tv_send.alpha = 1f
                } else {
                    tv_send.alpha = 0.3f
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        tv_send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The text is trimmed at both ends before sending; a blank input sends nothing.
                val message = et_message.text.trim().toString()
                if (message.isEmpty()) return
                listener?.onSend(message)
                // The dialog closes even when no listener is set, in which case the message goes
                // nowhere.
                dismiss()
            }
        })
    }

    private fun setHintText(hintText: String?) {
        // A null argument keeps whatever hint the field already holds.
        hintText?.let { this.hintText = it }
    }

    interface OnCommentSendListener {
        fun onSend(message: String)
    }
}
