// Stand-in for the IM SDK's team (com.netease.nimlib.sdk.team.model.Team): id, name, icon, the app
// server's JSON extension, the notification setting and whether the user is a member.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;

public class Team implements Serializable {
    private final String id;
    private final String name;
    private final String icon;
    private final String extServer;
    private final TeamMessageNotifyTypeEnum messageNotifyType;
    private final boolean myTeam;

    public Team(String id, String name, String icon, String extServer, TeamMessageNotifyTypeEnum messageNotifyType, boolean myTeam) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.extServer = extServer;
        this.messageNotifyType = messageNotifyType;
        this.myTeam = myTeam;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getIcon() { return icon; }

    public String getExtServer() { return extServer; }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() { return messageNotifyType; }

    public boolean isMyTeam() { return myTeam; }
}
