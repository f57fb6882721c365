/*
 * Fragment extensions that find the no-location views in the fragment's root view on every read.
 * requireView throws when they are read before the view exists or after it is destroyed.
 */
package kotlinx.android.synthetic.main.layout_near_friends_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cn.moyu.chat.R

// Views of layout_near_friends_fragment, as the Kotlin synthetic properties named them.
val Fragment.csNoLocation: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.csNoLocation)
val Fragment.ivNoLocation: ImageView get() = requireView().findViewById<ImageView>(R.id.ivNoLocation)
val Fragment.tvNoLocationSetting: TextView get() = requireView().findViewById<TextView>(R.id.tvNoLocationSetting)
