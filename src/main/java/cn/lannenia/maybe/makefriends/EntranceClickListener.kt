package cn.lannenia.maybe.makefriends

import android.view.View
import app.router.RouteHelper
import cn.lannenia.maybe.bean.MakeFriendsBean

/** A tap on the top-right entrance opens its link. */
class EntranceClickListener(private val entrance: MakeFriendsBean.IconEntrance, private val subscriber: TabsSubscriber) : View.OnClickListener {
    override fun onClick(v: View) {
        RouteHelper.open(subscriber.fragment.context, entrance.link, null)
    }
}
