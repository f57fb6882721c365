package app.dialog.popup

import android.view.View
import cn.lannenia.im.custom.command.GameHintInfoAttachment

/**
 * A tap on a highlighted part of the game hint's text opens its scheme, as the popup does.
 */
class HighlightClickListener(
    private val attachment: GameHintInfoAttachment,
    private val popup: GameHintPopup,
    private val data: GameHintInfoAttachment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.openScheme(data.scheme ?: "")
    }
}
