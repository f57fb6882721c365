package app.core.feature.dialog

import android.content.Context
import app.account.RelationUtil
import app.redpacket.dialog.CommonDialog
import app.router.RouteHelper
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.HomePopupBean
import cn.lannenia.maybe.bean.ImagePopupBean

/**
 * A tab's image popup: the picture, opening its scheme on confirm. Each show is counted in the
 * popup cache (count of the day, last show time) that the main screen's rules read.
 */
class HomePopupDialog(context: Context) : CommonDialog(context) {
    fun show(bean: ImagePopupBean, tab: Int) {
        setCustomView(NetImageView(context).apply { setImageUrl(bean.image) })
        setCustomViewVisible(true)
        setCancelText("关闭")
        setConfirmText("去看看")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                RouteHelper.open(context, bean.scheme, null)
            }
        })
        showDialog()
        record(bean, tab)
    }

    private fun record(bean: ImagePopupBean, tab: Int) {
        val cache = RelationUtil.getHomePopupCache() ?: HomePopupBean()
        val list = (cache.image_popups ?: mutableListOf()).toMutableList()
        val cached = list.firstOrNull { it.id == bean.id }
        list.remove(cached)
        list.add(ImagePopupBean().apply {
            id = bean.id
            this.tab = tab
            todayShowCount = (cached?.todayShowCount ?: 0) + 1
            todayShowTimes = System.currentTimeMillis()
        })
        cache.image_popups = list
        RelationUtil.saveHomePopupCache(cache)
    }
}
