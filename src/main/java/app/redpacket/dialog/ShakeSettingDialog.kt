/*
 * Bottom sheet with two shake switches: sound, read from RelationUtil, and auto-shake, whose
 * starting state the caller passes in. showWithCallback shows the dialog first so onCreate has
 * inflated the lateinit binding. Listeners are detached while both switches get their starting
 * state, so setting them sends no request. Toggling auto-shake sends the value to
 * ShakeSettingPresenter; success passes it to the caller's callback, and failure puts the switch
 * back.
 */
package app.redpacket.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CompoundButton
import app.account.RelationUtil
import app.ui.binding.ShakeSetBinding as DialogShakeSetBinding
import com.chat.app.presenter.shake.ShakeSettingPresenter
import app.quarirex.CommonUtils
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import cn.moyu.chat.R

class ShakeSettingDialog(context: Context) : BaseDialog2(context, R.style.dialog_bottom_anim) {

    private var autoShakeCallback: ((autoShake: Boolean) -> Unit)? = null
    private lateinit var mBinding: DialogShakeSetBinding
    private val shakeServiceLazy = lazy { ShakeSettingPresenter(context) }
    /**
     * The listener is lazy so the error handler can attach the very same instance again after
     * putting the switch back.
     */
    private val autoSwitchListenerLazy: Lazy<CompoundButton.OnCheckedChangeListener> = lazy {
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                shakeServiceLazy.value.setAutoShake(
                    if (isChecked) 1 else 0, object : ResultObserver<Any>() {
                        override fun onError(error: ApiException?) {
                            super.onError(error)
                            val point = error?.message ?: mContext.getString(R.string.server_error)
                            CommonUtils.showToast(point)
                            // 界面还原 ！ 避免不同步
                            mBinding.shakeAutoSwitch.setOnCheckedChangeListener(null)
                            // E.g. switching on and getting an error sets the switch back to off;
                            // with the listener detached, that change sends no new request.
                            mBinding.shakeAutoSwitch.isChecked = !isChecked
                            mBinding.shakeAutoSwitch.setOnCheckedChangeListener(autoSwitchListenerLazy.value)
                        }

                        override fun onNext(t: Any?) {
                            super.onNext(t)
                            // The callback gets the checked state captured when this request was
                            // sent.
                            autoShakeCallback?.invoke(isChecked)
                        }
                    }
                )
            }
        }
    }

    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogShakeSetBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    fun showWithCallback(isOnlyVoice: Boolean, onAutoShake: (autoShake: Boolean) -> Unit) {
        super.show()
        mBinding.closeImg.setOnClickListener {
            dismiss()
        }
        this.autoShakeCallback = onAutoShake

        //开关初始化
        mBinding.shakeSoundSwitch.setOnCheckedChangeListener(null)
        mBinding.shakeAutoSwitch.setOnCheckedChangeListener(null)
        mBinding.shakeSoundSwitch.isChecked = RelationUtil.isShakeSoundEnabled()
        mBinding.shakeAutoSwitch.isChecked = isOnlyVoice

        mBinding.shakeSoundSwitch.setOnCheckedChangeListener(ShakeSoundSwitchListener)
        mBinding.shakeAutoSwitch.setOnCheckedChangeListener(autoSwitchListenerLazy.value)
    }
}
