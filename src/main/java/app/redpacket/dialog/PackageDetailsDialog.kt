/*
 * Full-screen dialog that cannot be cancelled and shows one package item: image, name, count,
 * expiry, an optional description and price, and an action button. showPackage calls show first,
 * which runs onCreate to attach the inflated binding as content and style the status bar, and then
 * fills the views. The action button dismisses the dialog and passes the same bean back to the
 * caller.
 */
package app.redpacket.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.PackageDetailsDialogBinding
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.PackageBean
import com.gyf.immersionbar.ImmersionBar

class PackageDetailsDialog(context: Context) : BaseDialog2(context) {
    /**
     * Inflated in init, before onCreate attaches its root as the content view.
     */
    private lateinit var binding: PackageDetailsDialogBinding


    init {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.CENTER)
        binding = PackageDetailsDialogBinding.inflate(layoutInflater)
    }

    /**
     * Can be called again on the same dialog; each call overwrites every text and replaces the
     * action click listener, so only the latest listener fires.
     */
    fun showPackage(packageBean: PackageBean, listener:(packageBean: PackageBean)->Unit) {
        this.show()
        // Trend background decorations use the thumbnail and every other package uses the icon,
        // both falling back to the default package image.
        if (packageBean.isTrendBgDecoration()){
            binding.ivPackage.loadWithPlaceholder(packageBean.thumb_url,R.drawable.img_package_default)
        }else{
            binding.ivPackage.loadWithPlaceholder(packageBean.icon_url,R.drawable.img_package_default)
        }
        binding.tvAction.text = packageBean.operate_btn_tip
        binding.tvCount.text = packageBean.amount_tip
        binding.tvDesc.visibility = if (TextUtils.isEmpty(packageBean.desc_tip?.text))View.GONE else View.VISIBLE
        binding.tvDesc.text = packageBean.desc_tip?.text ?:""
        binding.tvExpiryDate.text = packageBean.expire_tip
        binding.tvName.text = packageBean.name

        if (packageBean.price_tip.isNullOrEmpty()){
            binding.priceTv.isGone = true
        }else{
            binding.priceTv.isVisible = true
            binding.priceTv.text = packageBean.price_tip
        }

        binding.tvAction.setOnClickListener {
            this.dismiss()
            listener.invoke(packageBean)
        }
    }

    /**
     * Applies only when the host is an Activity, where it switches the status bar to dark font
     * through ImmersionBar bound to this dialog.
     */
    fun dismissFromActivity() {
        val context = this.hostContext
        if (context is Activity) {
            val helper = ImmersionBar.with(context, this)
            helper.statusBarDarkFont(true, 0f)
            helper.init()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        // Back presses do not close it, so only ivClose or the action button can.
        setCancelable(false)
        dismissFromActivity()
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
    }
}
