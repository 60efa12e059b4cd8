/*
 * Holds a game role's details, filled by chained setters that each return this. Levels, balance,
 * power and creation time are kept as strings, and only the event and gender are enums.
 * WeltaNiaApi.onUpRole hands the role to the channel and then back to the listener's
 * onUpRoleFinished.
 */
package com.weltania.android.bean;

public class WeltaNiaRole {
    public enum Event {create, online, levelUp}

    public enum Gender {male, female}

    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String balance;
    private String createTime;
    private String partyId;
    private String partyName;
    private String vipLevel;
    private String rolePower;
    /**
     * Null until setRoleEvent is called; otherwise one of the three Event constants.
     */
    private Event roleEvent;
    private String reincarnation;
    private String profession;
    private Gender gender;

    public WeltaNiaRole setRoleId(String roleId) { this.roleId = roleId; return this; }
    public WeltaNiaRole setRoleName(String roleName) { this.roleName = roleName; return this; }
    /**
     * The level is text. Comparing or adding to it needs parsing first; BRUtils.fmtInt, for
     * example, gives 0 for text like "12a".
     */
    public WeltaNiaRole setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; return this; }
    public WeltaNiaRole setServerId(String serverId) { this.serverId = serverId; return this; }
    public WeltaNiaRole setServerName(String serverName) { this.serverName = serverName; return this; }
    public WeltaNiaRole setBalance(String balance) { this.balance = balance; return this; }
    public WeltaNiaRole setCreateTime(String createTime) { this.createTime = createTime; return this; }
    public WeltaNiaRole setPartyId(String partyId) { this.partyId = partyId; return this; }
    public WeltaNiaRole setPartyName(String partyName) { this.partyName = partyName; return this; }
    public WeltaNiaRole setVipLevel(String vipLevel) { this.vipLevel = vipLevel; return this; }
    public WeltaNiaRole setRolePower(String rolePower) { this.rolePower = rolePower; return this; }
    public WeltaNiaRole setRoleEvent(Event roleEvent) { this.roleEvent = roleEvent; return this; }
    public WeltaNiaRole setReincarnation(String reincarnation) { this.reincarnation = reincarnation; return this; }
    public WeltaNiaRole setProfession(String profession) { this.profession = profession; return this; }
    public WeltaNiaRole setGender(Gender gender) { this.gender = gender; return this; }

    /**
     * partyId, reincarnation, profession and gender have no getter, so outside this class they can
     * be read only by reflection, as BRJson.toJson does.
     */
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getBalance() { return balance; }
    public String getCreateTime() { return createTime; }
    public String getPartyName() { return partyName; }
    public String getVipLevel() { return vipLevel; }
    public String getRolePower() { return rolePower; }
    public Event getRoleEvent() { return roleEvent; }
}
