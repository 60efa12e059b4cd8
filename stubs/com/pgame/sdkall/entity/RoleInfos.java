// Stand-in for the QianYou channel SDK (a sign-in and billing service): a role report.
package com.pgame.sdkall.entity;

public class RoleInfos {
    public int infoType;
    public String roleName, roleId, roleLevel, serverName, serverId, createRoleTime, roleUpLevelTime, partyName, vip,
            balance, fightPower;

    public void setInfoType(int infoType) { this.infoType = infoType; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setCreateRoleTime(String createRoleTime) { this.createRoleTime = createRoleTime; }
    public void setRoleUpLevelTime(String roleUpLevelTime) { this.roleUpLevelTime = roleUpLevelTime; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setVip(String vip) { this.vip = vip; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setFightPower(String fightPower) { this.fightPower = fightPower; }
}
