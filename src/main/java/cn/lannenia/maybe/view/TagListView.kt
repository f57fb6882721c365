/*
 * Builds a horizontal row of user tags from a list of TagBean. Each call first clears the row.
 * Tags with a blank desc are dropped, and each remaining tag becomes a view. An image_url makes it
 * a fixed-size network image. A blank ext makes it a plain TagTextView. A known ext value picks an
 * icon, with extra rules for sex and distance. Text tags get their colors from the bean's color
 * strings and the caller's typeface.
 */
package cn.lannenia.maybe.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.account.AccountManager
import core.lib.app.ext.dp2px
import core.lib.app.ext.orDefault
import core.lib.app.ext.parseColor
import cn.moyu.chat.R
import cn.lannenia.common.bean.TagBean
import cn.lannenia.common.image.NetImageView

class TagListView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * currUid and mUserSex are nullable with defaults, and the branches below treat null
     * explicitly. space is the right margin after every tag, 5dp by default.
     */
    fun setTags(
        tags: List<TagBean>?,
        currUid: Long? = -1,
        mUserSex: Int? = 1,
        space: Int = 5.dp2px(),
        fontTypeface: Typeface = Typeface.DEFAULT_BOLD
    ) {
        // Tags from an earlier call are cleared first. A null or empty list then returns and
        // leaves visibility unchanged.
        removeAllViews()
        if (tags.isNullOrEmpty()) return
        visibility = View.VISIBLE
        // This single LayoutParams instance is shared by every text tag added below, so each of
        // them gets the same wrap-content size and right margin.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, space, 0)
        //去除空值
        val realTags = tags.filter { !it.desc.isNullOrBlank()}

        realTags.forEach {
            // Image tags take priority over ext, so a tag with both an image_url and ext "address"
            // is shown as an image only.
            if (!it.image_url.isNullOrBlank()) {
                val imageView: NetImageView? = NetImageView(context)
                imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                // Image tags get their own 40x16 dp params, but with the same right margin as the
                // text tags.
                val layoutParams = LayoutParams(40.dp2px(), 16.dp2px())
                layoutParams.setMargins(0, 0, space, 0)
                addView(imageView, layoutParams)
                imageView?.loadUrl(it.image_url)
            } else if (it.ext.isNullOrBlank()) {
                val tagView = TagTextView(
                    context,
                    it.font_color.parseColor(),
                    it.border_color.parseColor(),
                    it.desc.orDefault(""),
                    it.start_bg_color.parseColor(),
                    it.end_bg_color.parseColor(),
                    fontTypelace = fontTypeface
                )
                addView(tagView, layoutParams)
            } else {
                // Only these four ext values produce a view; any other non-blank ext value adds
                // nothing for that tag.
                when (it.ext) {
                    "address" -> {
                        val tagView = TagTextView(
                            context,
                            it.font_color.parseColor(),
                            it.border_color.parseColor(),
                            it.desc.orDefault(""),
                            it.start_bg_color.parseColor(),
                            it.end_bg_color.parseColor(),
                            R.drawable.icon_tag_location,
                            fontTypelace = fontTypeface
                        )
                        addView(tagView, layoutParams)
                    }
                    "sex" -> {
                        // Only a sex value of exactly 0 selects the girl icon. A null value, 1
                        // (the default) or any other number selects the boy icon.
                        val drawable: Int =
                            if (mUserSex == null || mUserSex != 0) {
                                R.drawable.icon_tag_boy
                            } else {
                                R.drawable.icon_tag_girl
                            }
                        val tagView = TagTextView(
                            context,
                            it.font_color.parseColor(),
                            it.border_color.parseColor(),
                            it.desc.orDefault(""),
                            it.start_bg_color.parseColor(),
                            it.end_bg_color.parseColor(),
                            drawable,
                            fontTypelace = fontTypeface
                        )
                        addView(tagView, layoutParams)
                    }
                    "title" -> {
                        val tagView = TagTextView(
                            context,
                            it.font_color.parseColor(),
                            it.border_color.parseColor(),
                            it.desc.orDefault(""),
                            it.start_bg_color.parseColor(),
                            it.end_bg_color.parseColor(),
                            R.drawable.icon_tag_group_member_title,
                            fontTypelace = fontTypeface
                        )
                        addView(tagView, layoutParams)
                    }
                    "distance" -> {
                        // The distance tag is skipped when currUid equals the logged-in uid from
                        // AccountManager. It is shown when currUid is null or differs; the default
                        // of -1 differs from any uid other than -1.
                        val accountId = AccountManager.getUid()
                        if (currUid == null || accountId != currUid) {
                            val tagView = TagTextView(
                                context,
                                it.font_color.parseColor(),
                                it.border_color.parseColor(),
                                it.desc.orDefault(""),
                                it.start_bg_color.parseColor(),
                                it.end_bg_color.parseColor(),
                                R.drawable.icon_tag_distance,
                                fontTypelace = fontTypeface
                            )
                            addView(tagView, layoutParams)
                        }
                    }
                }
            }
        }
    }
}
