// Stand-in for the Aiwu SDK: logs each call (tag "AiwuSDK"); orders stay unpaid unless a test sets paid.
package com.aiwu.sdk.admin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.aiwu.sdk.httplister.LoginListener;
import com.aiwu.sdk.httplister.LogoutListener;
import com.aiwu.sdk.httplister.PayListener;
import com.aiwu.sdk.model.RoleUserInfo;

public class AiwuSDK {

	public static LoginListener loginListener;

	public static LogoutListener logoutListener;

	public static boolean floatBall;

	public static boolean paid;

	private static void log(Object... values) {
		Log.d("AiwuSDK", TextUtils.join(" ", values));
	}

	public static void init(Context context, String appId) {
		log("init", appId);
	}

	public static void onStart(Context context) {
		log("onStart");
	}

	public static void onRestart(Context context) {
		log("onRestart");
	}

	public static void onPause(Context context) {
		log("onPause");
	}

	public static void onResume(Context context) {
		log("onResume");
	}

	public static void onStop(Context context) {
		log("onStop");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode, resultCode);
	}

	public static void SetLogoutListener(LogoutListener listener) {
		logoutListener = listener;
	}

	public static void Login(Context context, LoginListener listener) {
		loginListener = listener;
		listener.Success(200, "{\"account\":\"aiwu_player\"}");
	}

	public static void FloatBall(Context context) {
		floatBall = true;
	}

	public static void FloatBallDestory() {
		floatBall = false;
	}

	public static void Logout(Context context, String message, String cancel, String ok) {
		log("Logout", message, cancel, ok);
		new AlertDialog.Builder(context).setMessage(message).setNegativeButton(cancel, null)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						logoutListener.Success(200, "exit");
					}
				}).show();
	}

	public static void ReportRole(Context context, String roleId, String roleName, long createTime, int flag,
			String roleLevel, String serverId, String serverName, String money, String money2, String ext1,
			String ext2) {
		log("ReportRole", roleId, roleName, createTime, flag, roleLevel, serverId, serverName, money, money2, ext1,
				ext2);
	}

	public static void OrderPay(Context context, int price, String orderId, String productName, String productId,
			String ext1, String ext2, RoleUserInfo info, PayListener listener) {
		log("OrderPay", price, orderId, productName, productId, ext1, ext2, info.roleId, info.roleName, info.roleLevel,
				info.serverId, info.serverName);
		if (paid) {
			listener.PaySuccess(orderId);
		} else {
			listener.PayFailure("unpaid");
		}
	}
}
