/*
 * Shows a dialog for editing one group member's title. The close and clear buttons are wired once,
 * when the dialog is built. Each show call refills the header and edit field and replaces the save
 * handler, so only the latest onSave is called.
 */
package core.lib.app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.quarirex.CommonUtils
import app.ui.binding.MemberTitleEditDialogBinding
import cn.moyu.chat.R

/** Edits a group member's title: shows the member's nick and current title, save hands back the new one. */
class EditTitleDialog(context: Context) : Dialog(context, R.style.no_background_dialog) {
    private val binding = MemberTitleEditDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.closeImage.setOnClickListener { dismiss() }
        // Clearing only empties the field; nothing is saved until save is tapped.
        binding.clearImage.setOnClickListener { binding.titleEdit.setText("") }
    }

    fun show(title: String?, nick: String?, onSave: (String) -> Unit) {
        binding.titleText.text = "为${nick ?: ""}设置头衔"
        binding.titleEdit.setText(title ?: "")
        binding.saveText.text = "保存"
        binding.saveText.setOnClickListener {
            // Surrounding spaces are trimmed, so input of only spaces counts as empty.
            val text = binding.titleEdit.text.toString().trim()
            if (text.isEmpty()) {
                CommonUtils.showToast(context, "请输入头衔")
                // An empty title shows a toast and leaves the dialog open without calling onSave.
                return@setOnClickListener
            }
            // The dialog is dismissed before onSave runs, so the callback sees it already closed.
            dismiss()
            onSave(text)
        }
        show()
    }
}
