/*
 * Binds each EmoticonBean to an item_emotion_dialog row. The icon loads from its URL with a
 * loading placeholder, the name goes into the text view, and EventReporter.report gets the name as
 * a JSON string.
 */
package cn.lannenia.maybe.message.voiceroom.component.adapter

import android.widget.TextView

import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.bean.EmoticonBean
import cn.lannenia.common.image.NetImageView

import com.chad.library.adapter.base.BaseQuickAdapter

import app.core.common.JsonObjectBuilder
import d.c.c.l0.EventReporter

class EmotionDialogAdapter(data: List<EmoticonBean>) : BaseQuickAdapter<EmoticonBean, DefaultViewHolder>(R.layout.item_emotion_dialog, data) {

    override fun convert(helper: DefaultViewHolder, item: EmoticonBean?) {
        val emotionIv = helper.getView<NetImageView>(R.id.emotion_iv)
        val emotionNameTxt = helper.getView<TextView>(R.id.emotion_name_txt)
        // A null item is skipped, so the fetched views are left untouched.
        item?.let {
            emotionIv.loadWithPlaceholder(it.icon_url,R.drawable.img_loading_placeholder)
            emotionNameTxt.text = it.name
            // This runs on every bind, so a row that scrolls back into view calls report again.
            d.c.c.l0.EventReporter.report(mContext, -1231, 13, JsonObjectBuilder.create().put("name", it.name).build().toString())
        }
    }
}
