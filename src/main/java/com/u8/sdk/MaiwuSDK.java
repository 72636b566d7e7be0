/*
 * Connects the Aiwu channel SDK to the BzSDK framework, reporting every outcome back through BzSDK
 * result callbacks. initSDK(Activity, SDKParams) stores the activity, asks for storage permission
 * and starts the channel, which forwards Activity lifecycle events and installs a logout listener.
 * The state field and the canLogin flag are shared by login, logout and pay: login sets up the SDK
 * on demand and blocks overlapping attempts, and pay needs a logged-in state. Most channel calls
 * are posted to the main thread through BzSDK.runOnMainThread.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.aiwu.sdk.admin.AiwuSDK;
import com.aiwu.sdk.httplister.LoginListener;
import com.aiwu.sdk.httplister.LogoutListener;
import com.aiwu.sdk.httplister.PayListener;
import com.aiwu.sdk.model.RoleUserInfo;
import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.SDKTools;
import com.bzsuper.sdk.UserExtraData;
import com.bzsuper.sdk.log.Log;

import org.json.JSONObject;

public class MaiwuSDK {

	/**
	 * Checks compare enum ordinals: login sets up the SDK when the state is below StateInited, and
	 * isLogined needs StateLogined or later, so the constant order in SDKState matters.
	 */
	private SDKState state = SDKState.StateDefault;

	private Activity context;

	private static MaiwuSDK instance;

	/**
	 * Gate against overlapping logins: cleared when a login starts, and set again by each
	 * LoginListener outcome and by logout code 201.
	 */
	private boolean canLogin = true;

	private MaiwuSDK() {
	}

	/**
	 * Created on first call, so every caller shares one state, gate and stored activity.
	 */
	public static MaiwuSDK getInstance() {
		if (instance == null) {
			instance = new MaiwuSDK();
		}
		return instance;
	}

	/**
	 * The activity must be stored first, because checkPermission and initSDK() both use it.
	 */
	public void initSDK(Activity context, SDKParams params) {
		this.context = context;
		checkPermission(context);
		parseSDKParams(params);
		initSDK();
	}

	/**
	 * Uses the activity saved by initSDK(Activity, SDKParams); login() also calls this overload
	 * directly when the state is still below StateInited.
	 */
	public void initSDK() {
		this.state = SDKState.StateIniting;

		AiwuSDK.init(context, context.getPackageName());
		// 设置Activity生命周期回调
		BzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			/**
			 * Activity 启动
			 */
			@Override
			public void onStart() {
				super.onStart();
				AiwuSDK.onStart(context);
				Log.d("BzSDK", "onStart");
			}

			/**
			 * Activity 重启
			 */
			@Override
			public void onRestart() {
				super.onRestart();
				AiwuSDK.onRestart(context);
				Log.d("BzSDK", "onRestart");
			}

			/**
			 * Activity 暂停
			 */
			@Override
			public void onPause() {
				super.onPause();
				AiwuSDK.onPause(context);
				Log.d("BzSDK", "onPause");
			}

			/**
			 * Activity 恢复
			 */
			@Override
			public void onResume() {
				super.onResume();
				AiwuSDK.onResume(context);
				Log.d("BzSDK", "onStop");
			}

			/**
			 * Activity 停止
			 */
			@Override
			public void onStop() {
				super.onStop();
				AiwuSDK.onStop(context);
				Log.d("BzSDK", "onStop");
			}

			/**
			 * Activity 销毁
			 */
			@Override
			public void onDestroy() {
				super.onDestroy();
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				AiwuSDK.onActivityResult(requestCode, resultCode, data);
				Log.d("BzSDK",
						"onActivityResult: requestCode: " + requestCode + "resultCode: " + resultCode + "data: " + data);
				super.onActivityResult(requestCode, resultCode, data);
			}

			/**
			 * 请求权限执行回调
			 */
			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				super.onRequestPermissionResult(requestCode, permissions, grantResults);
				// Only REQUEST_EXTERNAL_STORAGE is handled: the channel is initialized again only
				// when every entry is granted, e.g. results {granted, denied} return at index 1
				// with no re-init.
				switch (requestCode) {
				// 判断请求码是否是刚刚的码值
				case REQUEST_EXTERNAL_STORAGE:
					// 逐个查看权限是否已授予
					for (int i = 0; i < grantResults.length; i++) {
						// 有任何一个没被同意的话就直接return
						if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i]);
							return;// 尚未同意权限
						}
					}
					AiwuSDK.init(context, context.getPackageName());
					break;
				}
			}
		});

		// Code 200 ends the process; code 201 removes the float ball, reopens the login gate,
		// reports the logout to BzSDK and starts a fresh login. Other codes, Error and Failure are
		// ignored.
		AiwuSDK.SetLogoutListener(new LogoutListener() {
			@Override
			public void Success(int responseCode, String responseResult) {
				if (responseCode == 200) {// 退出游戏
					System.exit(0);
				}
				if (responseCode == 201) {// 注销成功
					AiwuSDK.FloatBallDestory();
					canLogin = true;
					BzSDK.getInstance().onLogout();
					login();
				}
			}

			@Override
			public void Error(Exception ce) {
			}

			@Override
			public void Failure(String reason) {
			}
		});

		// 初始化成功的结果回调
		BzSDK.getInstance().onResult(1, "init success");

		this.state = SDKState.StateInited;
	}

	private void parseSDKParams(SDKParams params) {
	}

	// 登录主流程
	public void login() {
		if (this.state.ordinal() < SDKState.StateInited.ordinal()) {
			initSDK();
		}

		// The network is checked before the gate, so an offline attempt reports code 0 and leaves
		// canLogin unchanged.
		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			// 网络不可用
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		if (canLogin) {
			canLogin = false;
			// 在主线程执行登录
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					AiwuSDK.Login(context, new LoginListener() {
						@Override
						public void Success(int responseCode, final String responseResult) {
							// Code 202 asks for a new login; the gate is reopened first so the
							// recursive login() is not blocked. Any other code wraps the raw
							// response, e.g. "abc" becomes {"data":"abc"} for onLoginResult.
							if (responseCode == 202) {
								// 重新登录
								canLogin = true;
								BzSDK.getInstance().onLogout();
								login();
							} else {
								state = SDKState.StateLogined;
								AiwuSDK.FloatBall(context);
								canLogin = true;
								JSONObject json = new JSONObject();
								try {
									json.put("data", responseResult);
								} catch (Exception e) {
									e.printStackTrace();
								}
								BzSDK.getInstance().onLoginResult(json.toString());
							}
						}

						@Override
						public void Error(Exception ce) {
							// Error and Failure both drop back to StateInited and reopen the gate,
							// so the game can call login again; both report code 5.
							state = SDKState.StateInited;
							canLogin = true;
							BzSDK.getInstance().onResult(5, "登录失败");
						}

						@Override
						public void Failure(String reason) {
							state = SDKState.StateInited;
							canLogin = true;
							BzSDK.getInstance().onResult(5, "" + reason);
						}
					});
				}
			});
		}
	}

	public void switchLogin() {
		// The state is reset at once, so isLogined turns false before the posted float-ball
		// removal and logout notice run.
		this.state = SDKState.StateInited;
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AiwuSDK.FloatBallDestory();
				BzSDK.getInstance().onLogout();
			}
		});
	}

	public void logout() {
		// Same steps as switchLogin: the state resets synchronously and the channel cleanup runs
		// later on the main thread.
		this.state = SDKState.StateInited;
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AiwuSDK.FloatBallDestory();
				BzSDK.getInstance().onLogout();
			}
		});
	}

	public void showUserCenter() {
	}

	/**
	 * Only posts the channel's Logout prompt; this method itself reports no result.
	 */
	public void exit() {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				AiwuSDK.Logout(context, "确定退出吗？", "取消", "确定");
			}
		});
	}

	public void submitGameData(final UserExtraData data) {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Numeric values are turned into strings by concatenating them with "".
				AiwuSDK.ReportRole(context, data.getRoleID(), data.getRoleName(), data.getRoleCreateTime(), 0,
						data.getRoleLevel(), data.getServerID() + "", data.getServerName(), data.getMoneyNum() + "",
						data.getMoneyNum() + "", "0", "0");
			}
		});

	}

	public void pay(final PayParams data) {

		// The login check comes before the network check; each failure reports its own code (2,
		// then 0) and returns before any channel call.
		if (!isLogined()) {
			BzSDK.getInstance().onResult(2, "The sdk is not logined.");
			return;
		}

		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			// 网络不可用
			BzSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		// The role is reported before the order id check, so it is sent even when the order is
		// then rejected.
		AiwuSDK.ReportRole(context, data.getRoleId(), data.getRoleName(), 0L, 0, data.getRoleLevel() + "",
				data.getServerId() + "", data.getServerName(), "0", "0", "0", "0");
		// An order id is accepted only if it is non-empty and at least 23 characters long; a
		// 22-character id takes the toast branch and sends no result code.
		if (!"".equals(data.getOrderID()) && data.getOrderID().length() >= 23) {
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					RoleUserInfo info = new RoleUserInfo();
					info.setRoleId(data.getRoleId());
					info.setRoleName(data.getRoleName());
					info.setRoleLevel(data.getRoleLevel() + "");
					info.setServerId(data.getServerId());
					info.setServerName(data.getServerName());

					// The order id is passed in three separate argument positions.
					AiwuSDK.OrderPay(context, data.getPrice(), data.getOrderID(), data.getProductName(),
							data.getProductId(), data.getOrderID(), data.getOrderID(), info, new PayListener() {

								@Override
								public void PayWarning(String message) {
									// Warnings and failures both map to code 11; success maps to
									// code 10.
									BzSDK.getInstance().onResult(11, "支付失败");
								}

								@Override
								public void PaySuccess(String responseResult) {
									BzSDK.getInstance().onResult(10, "支付成功");
								}

								@Override
								public void PayFailure(String message) {
									BzSDK.getInstance().onResult(11, "支付失败");
								}
							});
				}
			});
		} else {
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "订单号异常,请稍候重试", Toast.LENGTH_SHORT).show();
				}
			});
		}

	}

	/**
	 * 判断是否已经登录成功了
	 */
	public boolean isLogined() {
		return this.state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

	/**
	 * Shared with the onRequestPermissionResult switch, so the reply to the request from
	 * checkPermission is matched to it.
	 */
	public final int REQUEST_EXTERNAL_STORAGE = 1;
	private String[] PERMISSIONS_STORAGE = { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE" };

	/**
	 * Only the write permission is checked, but both read and write are requested when it is
	 * missing. The request does not wait for an answer and exceptions are printed and swallowed,
	 * so init continues whatever the user chooses.
	 */
	public void checkPermission(Context context) {
		try {
			// 检测是否有写的权限
			int permission = ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
			if (permission != PackageManager.PERMISSION_GRANTED) {
				// 没有写的权限，去申请写的权限
				ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE,
						REQUEST_EXTERNAL_STORAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
