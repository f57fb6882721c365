/*
 * Dialog with a mystery person's avatar and nickname and a button that starts a chat with them.
 * showInfo ignores null info; otherwise it shows the dialog first so onCreate inflates the
 * lateinit mBinding, which would throw if read earlier. The chat button passes empty strings and 0
 * for missing fields with the tag MYSTERY_PEOPLE, then closes the dialog.
 */
package app.redpacket.dialog

import android.content.Context
import android.os.Bundle
import app.ui.binding.DialogMysteryPeopleOpenBinding
import app.router.ChatRouter
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.MysteryPeopleInfo

class MysteryPeopleDialog(context: Context) : BaseDialog2(context) {
    lateinit var mBinding: DialogMysteryPeopleOpenBinding

    public fun showInfo(info: MysteryPeopleInfo?) {
        info?.let {
            super.show()
            mBinding.avatarImg.loadImage(info.avatar, R.drawable.icon_avatar_default)
            mBinding.nameTxt.text = info.nick

            mBinding.chatBtn.setOnClickListener {
                ChatRouter.startChat(
                    info.nick ?: "",
                    info.avatar ?: "",
                    info.accid ?: "",
                    info.uid ?: 0L, "MYSTERY_PEOPLE")
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogMysteryPeopleOpenBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        mBinding.closeImg.setOnClickListener {
            dismiss()
        }
    }
}
