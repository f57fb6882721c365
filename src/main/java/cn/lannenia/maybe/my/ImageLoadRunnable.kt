/*
 * Loads a verification image URL into a NetImageView with the loading placeholder drawable,
 * packaged as a Runnable so the load can be posted.
 */
package cn.lannenia.maybe.my

import cn.moyu.chat.R
import cn.lannenia.common.image.NetImageView
import com.example.work.bean.keep.UserInfo

class ImageLoadRunnable(val view:NetImageView,val verify: UserInfo.UserVerify):Runnable {

    override fun run() {
        view.load(verify.url, R.drawable.img_loading_placeholder)
    }
}
