package core.module.app.redpackage

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cn.lannenia.maybe.bean.CommonRedPackageBean

/**
 * Shows a red package (its title, sub-title and tip); opening it runs onOpen.
 */
class RedPackageSender(private val context: Context) {
    fun send(bean: CommonRedPackageBean, type: String, onOpen: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(bean.title)
            .setMessage(listOf(bean.sub_title, bean.tip).filter { !it.isNullOrEmpty() }.joinToString("\n"))
            .setPositiveButton("开") { _, _ -> onOpen() }
            .show()
    }
}
