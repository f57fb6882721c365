package app.makefriends.flow

import android.os.SystemClock
import cn.lannenia.maybe.makefriends.MakeFriendsFlowAdapter
import java.util.WeakHashMap

/** When each flow adapter's list last scrolled (uptime ms). */
internal val flowScrollTimes = WeakHashMap<MakeFriendsFlowAdapter, Long>()

/** The flow list scrolled now. */
fun MakeFriendsFlowAdapter.onScrollTime() {
    flowScrollTimes[this] = SystemClock.uptimeMillis()
}
