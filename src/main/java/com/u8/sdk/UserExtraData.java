/*
 * Holder the game fills and UUser.submitExtraData passes to the user plugin. Only dataType and
 * roleID have getters, and those are what the default submitExtraData logs.
 */
package com.u8.sdk;

/**
 * Role data the game submits: type 2 create role, 3 enter game, 4 level change, 5 exit.
 */
public class UserExtraData {
	/**
	 * A plain int with no range check; values outside 2 to 5 are stored as given.
	 */
	private int dataType;
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	/**
	 * roleLevel and roleCTime are strings while serverID and moneyNum are ints, so callers convert
	 * before setting.
	 */
	private String roleLevel;
	private int moneyNum;
	private String roleCTime;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}
}
