// Stand-in for BzSDK's order: what the game fills and this plug-in reads.
package com.bzsuper.sdk;

public class PayParams {

	public String roleId, roleName, serverId, serverName, orderID, productName, productId;

	public int roleLevel, price;

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getOrderID() {
		return orderID;
	}

	public int getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductId() {
		return productId;
	}
}
