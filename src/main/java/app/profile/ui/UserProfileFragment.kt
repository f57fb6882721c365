/*
 * Shows a profile page from a parcelled UserProfileBean. onCreateView inflates the layout, and
 * onViewCreated passes the argument to bind, which fills the views. bind is static, so any code
 * holding a layout_user_profile_page root can fill it the same way. Without the argument the page
 * stays as inflated.
 */
package app.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.UserProfileBean
import cn.lannenia.maybe.my.ImageLoadRunnable
import cn.lannenia.maybe.my.UserProfileMediaAdapter
import cn.lannenia.maybe.view.TagListView
import cn.moyu.chat.R
import com.example.work.view.AvatarView

/**
 * A user's profile page (the new look, for unlock_qy 1) from the "USER_PROFILE" argument: name,
 * avatar, ID, tags, media and verify pictures.
 */
open class UserProfileFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.layout_user_profile_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<UserProfileBean>("USER_PROFILE")?.let { bind(view, it) }
    }

    companion object {
        /** Fills a layout_user_profile_page with the profile; no user_info shows nothing. */
        @JvmStatic
        fun bind(root: View, bean: UserProfileBean) {
            // Returns before touching any view, so a missing user_info leaves every field as it
            // was.
            val user = bean.user_info ?: return
            root.findViewById<TextView>(R.id.tv_nick).text = user.nick_name
            root.findViewById<TextView>(R.id.tv_id).text = "ID:${user.getSpecialMaybeId()}"
            root.findViewById<AvatarView>(R.id.avatar_view).setAvatar(user.avatar, user.avatar_dress)
            root.findViewById<TagListView>(R.id.ll_tags).setTags(bean.tags, user.uid, user.sex)
            root.findViewById<RecyclerView>(R.id.rv_media).apply {
                // Media shows three per row; a null media list becomes an empty adapter.
                layoutManager = GridLayoutManager(context, 3)
                adapter = UserProfileMediaAdapter(bean.medias ?: mutableListOf())
            }
            val verifies = root.findViewById<LinearLayout>(R.id.ll_verify)
            // Cleared first, so calling bind again on the same root replaces the verify pictures
            // instead of adding to them.
            verifies.removeAllViews()
            bean.verifies?.forEach {
                val image = NetImageView(root.context)
                // 160 by 160 are raw pixels, not dp. Each picture loads in a later pass of the UI
                // thread through the posted ImageLoadRunnable.
                verifies.addView(image, 160, 160)
                image.post(ImageLoadRunnable(image, it))
            }
        }
    }
}
