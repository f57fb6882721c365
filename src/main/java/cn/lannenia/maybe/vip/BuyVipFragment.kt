package cn.lannenia.maybe.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ui.BaseFragment

/** The VIP purchase page as far as VipActivity shows it: its title. */
class BuyVipFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "开通会员"
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 18f
        }
}
