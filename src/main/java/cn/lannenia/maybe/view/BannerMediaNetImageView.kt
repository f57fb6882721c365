/*
 * Shows one banner media item: the layout is inflated into this LinearLayout once in init, and the
 * image and tag views are looked up from it. loadImage picks a blurred or a plain load of the same
 * path depending on shield, while setTagVisible only toggles the tag icon.
 */
package cn.lannenia.maybe.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.moyu.chat.R
import cn.lannenia.common.image.NetImageView

class BannerMediaNetImageView(context: Context) : LinearLayout(context) {
    private val itemView: View
    private val mediaImage: NetImageView
    private val tagImage: ImageView

    init {
        // Passing this as the root attaches the inflated layout to this view, so itemView is this
        // view itself and the lookups below search its children.
        itemView = View.inflate(context, R.layout.layout_banner_item_media, this)
        mediaImage = itemView.findViewById(R.id.ivImage)
        tagImage = itemView.findViewById(R.id.ivTag)
    }

    fun loadImage(path: String, shield: Boolean) {
        if (shield) {
            // When shield is true the blurred variant is used with the same placeholder as the
            // plain load; the two numbers are passed through unchanged to loadBlurImage.
            mediaImage.loadBlurImage(path, R.drawable.img_loading_placeholder, 10, 3)
        } else {
            mediaImage.loadImage(path, R.drawable.img_loading_placeholder)
        }
    }

    fun setTagVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tag takes no space in the layout.
        tagImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
