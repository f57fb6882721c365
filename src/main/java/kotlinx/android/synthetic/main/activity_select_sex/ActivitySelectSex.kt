/*
 * Extension getters on Activity that look up the select-sex screen's views by id each time they
 * are read. The !! makes a missing view throw at once instead of giving null.
 */
package kotlinx.android.synthetic.main.activity_select_sex

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.moyu.chat.R

// Views of activity_select_sex, as the Kotlin synthetic properties named them.
val Activity.tvJoinMaybe: TextView get() = findViewById<TextView>(R.id.tvJoinMaybe)!!
/**
 * Nothing is cached, so a view read several times in a row is looked up again on each read.
 */
val Activity.ivSexBoy: ImageView get() = findViewById<ImageView>(R.id.ivSexBoy)!!
val Activity.ivSexGirl: ImageView get() = findViewById<ImageView>(R.id.ivSexGirl)!!
val Activity.ivBoySelected: ImageView get() = findViewById<ImageView>(R.id.ivBoySelected)!!
val Activity.ivGirlSelected: ImageView get() = findViewById<ImageView>(R.id.ivGirlSelected)!!
val Activity.layout_birth: View get() = findViewById<View>(R.id.layout_birth)!!
val Activity.layout_college: View get() = findViewById<View>(R.id.layout_college)!!
