package app.chat.im.group

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team

/**
 * The IM side of the groups: the team of a group and its notification setting.
 */
object GroupImManager {

    interface TeamCallback {
        fun onSuccess(team: Team?)
        fun onFailed(code: Int)
    }

    /** Unnoticed: the group's messages are set not to notify (anything but All). */
    fun queryUnnoticed(groupImId: String?, callback: (Boolean) -> Unit) {
        val team = groupImId?.let { NIMClient.getService(TeamService::class.java).queryTeamBlock(it) }
        callback(team != null && team.messageNotifyType != TeamMessageNotifyTypeEnum.All)
    }

    fun queryTeam(teamId: String, callback: TeamCallback) {
        NIMClient.getService(TeamService::class.java).queryTeam(teamId).setCallback(object : RequestCallback<Team> {
            override fun onSuccess(result: Team?) = callback.onSuccess(result)
            override fun onFailed(code: Int) = callback.onFailed(code)
            override fun onException(exception: Throwable?) = callback.onFailed(-1)
        })
    }

    interface Callback {
        fun onResult(isMember: Boolean)
        fun onFailed()
    }

    /** Whether the user is a member of the group's team. */
    fun queryMembership(groupImId: String, callback: Callback) {
        NIMClient.getService(TeamService::class.java).queryTeam(groupImId).setCallback(object : RequestCallback<Team> {
            override fun onSuccess(result: Team?) = callback.onResult(result?.isMyTeam == true)
            override fun onFailed(code: Int) = callback.onFailed()
            override fun onException(exception: Throwable?) = callback.onFailed()
        })
    }
}
