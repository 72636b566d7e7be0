// Stand-in for BzSDK, the framework that loads this plug-in: logs (tag "BzSDK") what it hands the game.
package com.bzsuper.sdk;

import android.app.Activity;
import android.content.Intent;

import com.bzsuper.sdk.log.Log;

public class BzSDK {

	private static BzSDK instance;

	private Activity context;

	private ActivityCallbackAdapter callback = new ActivityCallbackAdapter();

	public static BzSDK getInstance() {
		if (instance == null) {
			instance = new BzSDK();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.callback = callback;
	}

	public void runOnMainThread(Runnable runnable) {
		context.runOnUiThread(runnable);
	}

	public void onResult(int code, String msg) {
		Log.d("BzSDK", "onResult: " + code + " " + msg);
	}

	public void onLoginResult(String result) {
		Log.d("BzSDK", "onLoginResult: " + result);
	}

	public void onLogout() {
		Log.d("BzSDK", "onLogout");
	}

	// the game's Activity calls these from its own callbacks
	public void onStart() {
		callback.onStart();
	}

	public void onRestart() {
		callback.onRestart();
	}

	public void onPause() {
		callback.onPause();
	}

	public void onResume() {
		callback.onResume();
	}

	public void onStop() {
		callback.onStop();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callback.onActivityResult(requestCode, resultCode, data);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		callback.onRequestPermissionResult(requestCode, permissions, grantResults);
	}
}
