/*
 * Keeps one set of four IM observers for each presenter and registers or unregisters the whole set
 * with the IM observer service. register first drops any set already held for the proxy, so
 * calling it twice does not leave two sets attached. unregister detaches the set and forgets it.
 */
package chatkit

import android.app.Activity
import chatkit.panel.ModuleProxy
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import im.message.ImMessage

/**
 * Hooks a chat screen's presenter to the IM observers while it is open: incoming messages of its
 * session (getChatID, read at each event) and status changes of its messages reach the presenter.
 */
object ChatModuleRegistry {
    /**
     * The observer instances are kept so that unregister passes exactly the ones that were
     * registered.
     */
    private class Hooks(proxy: ModuleProxy) {
        /**
         * Only messages whose session id matches the proxy's current chat id are wrapped and
         * forwarded; the rest of the batch is dropped.
         */
        val receive = Observer<List<IMMessage>> { list ->
            list.filter { it.getSessionId() == proxy.getChatID() }.forEach { proxy.onReceiveMessage(ImMessage(it)) }
        }
        val status = Observer<IMMessage> { if (it.getSessionId() == proxy.getChatID()) proxy.onMessageStatusChange(it) }
        val recent = Observer<List<RecentContact>> { proxy.onRecentContactChange(it.toMutableList()) }
        val deleted = Observer<RecentContact> { proxy.onRecentContactDeleted(it) }
    }

    private val hooks = HashMap<ModuleProxy, Hooks>()

    fun register(activity: Activity?, proxy: ModuleProxy) {
        unregister(activity, proxy)
        val h = Hooks(proxy)
        hooks[proxy] = h
        observe(h, true)
    }

    fun unregister(activity: Activity?, proxy: ModuleProxy) {
        hooks.remove(proxy)?.let { observe(it, false) }
    }

    private fun observe(h: Hooks, register: Boolean) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(h.receive, register)
        service.observeMsgStatus(h.status, register)
        service.observeRecentContact(h.recent, register)
        service.observeRecentContactDeleted(h.deleted, register)
    }
}
