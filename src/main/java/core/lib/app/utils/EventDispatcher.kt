package core.lib.app.utils

import org.greenrobot.eventbus.EventBus

/** Posts app events on the default EventBus. */
object EventDispatcher {
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)
}
