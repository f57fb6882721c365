/*
 * Builds an image carousel inside a given container from a list of media items. setupImageBanner
 * hides the container for a null or empty list; otherwise it clears the container, stores the list
 * in its tag, inflates the banner layout into it and posts a BannerPostRunnable for later.
 * fillBanner takes the same list, flag, time and callback, then finds the banner inside the group
 * and configures and starts it.
 */
package app.media.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.widget.BannerPageTransformer
import cn.moyu.chat.R
import cn.lannenia.base.view.banner.Banner
import com.example.work.bean.keep.MediaBean

object ImageBanner {
    /**
     *  根据传入参数加载 Banner
     *
     * @param fromMy 标记是否为自己的动态进行的图片加载
     * */
    fun setupImageBanner(context: Context, urlList: List<MediaBean>?, viewGroup: ViewGroup, fromMy: Boolean, time: Long, callback: BannerCallback) {
        if (urlList.isNullOrEmpty()) {
            viewGroup.visibility = View.GONE
            return
        }
        // Clearing first keeps a reused container from holding a second inflated banner on top of
        // the previous one, and the tag then holds the list last set up.
        viewGroup.removeAllViews()
        viewGroup.tag = urlList
        viewGroup.visibility = View.VISIBLE
        val layoutId = when (urlList.size) {
            1 -> R.layout.publish_images_banner
            0 -> 0
            else -> R.layout.publish_images_banner
        }
        if (layoutId != 0) {
            View.inflate(context, layoutId, viewGroup)
            // Posting defers the rest of the setup until the view's message queue runs it, after
            // the freshly inflated children are attached.
            viewGroup.post(BannerPostRunnable(context, viewGroup, fromMy, urlList, time, callback))
        }
    }

    internal fun fillBanner(group: ViewGroup, fromMy: Boolean, urlList: List<MediaBean>, time: Long, callback: BannerCallback) {
        // Returns quietly if the layout lacks the image group, so a container that was never set
        // up is left untouched.
        val imageViewGroup = group.findViewById<ViewGroup>(R.id.image_view_group) ?: return
        // The bottom image shows only for more than one item: 3 items make it visible, 1 item
        // hides it.
        if (urlList.size > 1) {
            imageViewGroup.findViewById<ImageView>(cn.lannenia.maybe.R.id.trend_banner_bottom_img).visibility = View.VISIBLE
        } else {
            imageViewGroup.findViewById<ImageView>(cn.lannenia.maybe.R.id.trend_banner_bottom_img).visibility = View.GONE
        }
        val imgBanner: Banner = imageViewGroup.findViewById(cn.lannenia.maybe.R.id.img_view_banner)

        imgBanner.setOnBannerListener(BannerListener(urlList,callback,time,fromMy))
        imgBanner.setImages(urlList)
        //设置过渡效果
        imgBanner.setPageTransformer(BannerPageTransformer())
        imgBanner.setIndicatorGravity(6)
        // With auto play off, pages change only when the user swipes.
        imgBanner.setAutoPlay(false)
        imgBanner.start()
    }

}
