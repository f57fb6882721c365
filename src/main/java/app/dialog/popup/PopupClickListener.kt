package app.dialog.popup

import android.view.View
import cn.lannenia.im.custom.command.GameHintInfoAttachment

/**
 * A tap on the game hint opens its scheme and closes the popup.
 */
class PopupClickListener(
    private val attachment: GameHintInfoAttachment,
    private val popup: GameHintPopup,
    private val data: GameHintInfoAttachment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.openScheme(data.scheme ?: "")
    }
}
