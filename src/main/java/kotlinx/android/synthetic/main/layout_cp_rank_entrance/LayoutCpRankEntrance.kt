/*
 * Extension getters on any View that search its subtree by id on every read for the cp rank
 * entrance layout. Each returns the type the layout uses, such as NetImageView for the image
 * slots, and a caller passes the inflated entrance view or one of its ancestors.
 */
package kotlinx.android.synthetic.main.layout_cp_rank_entrance

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.lannenia.common.image.NetImageView
import cn.moyu.chat.R

// The views of layout_cp_rank_entrance, as the synthetic plugin gave them.
val View.cp_rank_img: NetImageView get() = findViewById(R.id.cp_rank_img)
val View.cp_rank_txt: TextView get() = findViewById(R.id.cp_rank_txt)
val View.cp_rank_close_img: ImageView get() = findViewById(R.id.cp_rank_close_img)
val View.include_cp_user: LinearLayout get() = findViewById(R.id.include_cp_user)
val View.avatar_left_iv: NetImageView get() = findViewById(R.id.avatar_left_iv)
val View.avatar_right_iv: NetImageView get() = findViewById(R.id.avatar_right_iv)
