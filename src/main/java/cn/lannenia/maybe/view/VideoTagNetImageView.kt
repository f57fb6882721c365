/*
 * Shows a network image with an optional overlay tag icon, styled from XML attributes. The two
 * AttributeSet constructors call initAttributes. That method inflates the layout into this view
 * and reads the tag size, corner radius, border color and border width. It then applies the last
 * three to the image and the size to the tag. The context-only constructor skips this, so both
 * child fields stay null and the null-checked calls below do nothing.
 */
package cn.lannenia.maybe.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import core.lib.app.ext.dp2px
import core.lib.app.ext.orDefault
import cn.moyu.chat.R
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.R.styleable

class VideoTagNetImageView : ConstraintLayout {
    private var imageView: NetImageView? = null
    private var tagView: ImageView? = null

    /**
     * These hold the styled values read in initAttributes and are nullable only until that runs.
     */
    private var size: Int? = null
    private var cornerRadius: Int? = null
    private var borderColor: ColorStateList? = null
    private var borderWidth: Int? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initAttributes(context, attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        initAttributes(context, attributes)
    }

    fun initAttributes(context: Context, attributes: AttributeSet?) {
        val rootView = View.inflate(context, R.layout.layout_trend_item_media, this)
        imageView = rootView.findViewById(R.id.ivImage)
        tagView = rootView.findViewById(R.id.ivTag)

        this.context.obtainStyledAttributes(
            attributes,
            styleable.VideoTagNetImageView
        ).apply {
            // styleable indices: 3 tag size, 2 corner radius, 0 border color, 1 border width
            size = getDimensionPixelSize(
                3,
                54.dp2px()
            )
            cornerRadius =
                getDimensionPixelSize(
                    2,
                    6.dp2px()
                )
            // getColorStateList returns null when the attribute is unset, so the border then falls
            // back to black. The width defaults to 0.
            borderColor = getColorStateList(0)
                ?: ColorStateList.valueOf(Color.BLACK)
            borderWidth =
                getDimensionPixelSize(
                    1,
                    0
                )
            // The TypedArray is recycled before the values are applied; the fields already hold
            // copies of them.
            recycle()
        }
        imageView?.setCornerRadius(cornerRadius?.toFloat().orDefault(0f))
        imageView?.setBorderColor(borderColor)
        imageView?.setBorderWidth(borderWidth?.toFloat().orDefault(0f))

        (tagView?.layoutParams as LayoutParams).apply {
            // The same size is used for height and width, so the tag is always square, 54dp unless
            // the attribute sets it.
            height = size.orDefault(54.dp2px())
            width = size.orDefault(54.dp2px())
        }
    }

    fun loadImage(path: String, shield: Boolean) {
        // The load is posted, so it runs later on the UI thread. A call made before the view is
        // attached waits in the view's queue until attachment.
        post {
            if (shield) {
                imageView?.loadShieldImage(path, R.drawable.img_loading_placeholder)
            } else {
                imageView?.loadImage(path, R.drawable.img_loading_placeholder)
            }
        }
    }

    fun setTagVisible(visible: Boolean) {
        // GONE, so a hidden tag takes no space in the ConstraintLayout.
        tagView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
