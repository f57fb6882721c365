// Stand-in for the IM SDK's team service (com.netease.nimlib.sdk.team.TeamService), in memory.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamService {
    public Team queryTeamBlock(String teamId) {
        return NimServer.team(teamId);
    }

    /** Fails with 404 when the team is unknown. */
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = NimServer.team(teamId);
        return new InvocationFuture<>(team, team == null ? 404 : 200);
    }
}
