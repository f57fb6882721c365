package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import com.example.work.bean.keep.RedHouseInfo

/**
 * Shows the unlocked red house: its title and text.
 */
class RedHouseDialog(context: Context) : CommonDialog(context) {
    fun show(info: RedHouseInfo) {
        setTitleText(info.title)
        setContent(info.desc)
        setCancelVisible(false)
        setConfirmText("知道了")
        showDialog()
    }
}
