package kotlinx.android.synthetic.main.dialog_comment

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.moyu.chat.R

// Views of dialog_comment, as the Kotlin synthetic properties named them.
val Fragment.et_message: EditText get() = requireView().findViewById<EditText>(R.id.et_message)
val Fragment.tv_send: TextView get() = requireView().findViewById<TextView>(R.id.tv_send)
