/*
 * Binds one media item in the profile media grid. It first hides the photo, delete and tag views.
 * Only an item with a frame_url gets its frame loaded into the photo view, its photo and delete
 * views shown, a video tag when it is a video, and a click listener on delete. A null item or an
 * item without a frame_url stays fully hidden.
 */
package cn.lannenia.maybe.my

import android.view.View
import android.widget.ImageView
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.work.bean.keep.MediaBean

class UserProfileMediaAdapter(data: MutableList<MediaBean>) : BaseQuickAdapter<MediaBean, DefaultViewHolder>(R.layout.layout_user_profile_media, data) {

    override fun convert(helper: DefaultViewHolder, item: MediaBean?) {
        helper.apply {
            // Resetting visibility first keeps recycled views from keeping the state of an earlier
            // item.
            setGone(R.id.ivPhoto, false)
            setGone(R.id.ivDelete, false)
            setGone(R.id.ivTag, false)
        }
        item?.takeIf { it.frame_url != null }?.let {
            helper.getView<NetImageView>(R.id.ivPhoto).load(it.frame_url, R.color.color_f2f1f4)
            helper.apply {
                setVisible(R.id.ivPhoto, true)
                setVisible(R.id.ivDelete, true)
            }
        }?.run {
            val ivTag = helper.getView<ImageView>(R.id.ivTag)
            helper.setVisible(R.id.ivDelete, true)
            when {
                // Non-video items hide the tag and yield 0, which the takeIf below filters out.
                item.isVideo() -> R.drawable.icon_tag_video
                else -> {
                    ivTag.visibility = View.GONE
                    0
                }
            }.takeIf { it != 0 }?.also {
                ivTag.visibility = View.VISIBLE
                ivTag.setImageResource(it)
            }

            // Lets the adapter's child-click listener receive taps on delete, but only for items
            // that show a frame.
            helper.addOnClickListener(R.id.ivDelete)
        }
    }
}
