// Stand-in for BzSDK's role data: what the game fills and this plug-in reports.
package com.bzsuper.sdk;

public class UserExtraData {

	public String roleID, roleName, roleLevel, serverName;

	public long roleCreateTime;

	public int serverID, moneyNum;

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public int getMoneyNum() {
		return moneyNum;
	}
}
