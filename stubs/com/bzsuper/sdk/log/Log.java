// Stand-in for BzSDK's log: hands on to android.util.Log.
package com.bzsuper.sdk.log;

public class Log {

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
