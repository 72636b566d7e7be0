/*
 * Drives one whole session through the plug-in with no assertions: the game's Activity goes to
 * BzSDK, then the plug-in is initialised, logs in, reports a role, pays, logs out and exits.
 * MaiwuSDKTest imports startGame, role and order, so changing their values changes the strings
 * that test expects.
 */
package com.u8.sdk;

import android.app.Activity;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// A game's run through BzSDK, printing what BzSDK and Aiwu receive.
@RunWith(RobolectricTestRunner.class)
public class MaiwuSDKExample {

	// the game's start: its Activity, handed to BzSDK
	static Activity startGame() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// BzSDK keeps this Activity as its context, and its runOnMainThread posts onto it.
		BzSDK.getInstance().init(activity);
		return activity;
	}

	static UserExtraData role() {
		UserExtraData role = new UserExtraData();
		role.roleID = "1001";
		role.roleName = "Hero";
		role.roleLevel = "10";
		role.roleCreateTime = 1767225600L;
		role.serverID = 3;
		role.serverName = "S3";
		role.moneyNum = 500;
		return role;
	}

	static PayParams order(String orderID) {
		PayParams order = new PayParams();
		order.roleId = "1001";
		order.roleName = "Hero";
		order.roleLevel = 10;
		order.serverId = "3";
		order.serverName = "S3";
		order.orderID = orderID;
		order.price = 600;
		order.productName = "60 gems";
		order.productId = "gems60";
		return order;
	}

	@Test
	public void run() {
		Activity activity = startGame();
		// This is set before initSDK, so the init lines are printed too.
		ShadowLog.stream = System.out;
		MaiwuSDK sdk = MaiwuSDK.getInstance();
		sdk.initSDK(activity, new SDKParams());
		sdk.login();
		sdk.submitGameData(role());
		sdk.pay(order("20261212000000000000001"));
		sdk.logout();
		sdk.exit();
	}
}
