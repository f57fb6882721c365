/*
 * Binds each background choice to the iv_bg image of item_voice_room_bg, with a loading
 * placeholder shown until the picture from voice_room_bg_url arrives.
 */
package cn.lannenia.maybe.message.voiceroom.adapter

import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.VoiceRoomBg
import cn.moyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter

/** The backgrounds a voice room can take, one picture each. */
class VoiceRoomBgImgAdapter : BaseQuickAdapter<VoiceRoomBg.Background, DefaultViewHolder>(R.layout.item_voice_room_bg) {
    override fun convert(helper: DefaultViewHolder, item: VoiceRoomBg.Background) {
        helper.getView<NetImageView>(R.id.iv_bg).loadImage(item.voice_room_bg_url, R.drawable.img_loading_placeholder)
    }
}
