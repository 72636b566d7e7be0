// Stand-in for the Aiwu SDK's RoleUserInfo: the role an order is paid for.
package com.aiwu.sdk.model;

public class RoleUserInfo {

	public String roleId, roleName, roleLevel, serverId, serverName;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
