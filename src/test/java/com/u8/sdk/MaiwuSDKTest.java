/*
 * Checks what the plug-in answers BzSDK and what it calls on Aiwu, mostly by matching the log
 * lines both stubs write. Each test gets a fresh Activity and an initialised plug-in, then plays
 * Aiwu's part by calling the listeners the stub saved. AiwuSDK's fields are static, so a test that
 * changes one must put it back.
 */
package com.u8.sdk;

import static com.u8.sdk.MaiwuSDKExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;

import com.aiwu.sdk.admin.AiwuSDK;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.SDKParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MaiwuSDKTest {

	private static final String ORDER = "20261212000000000000001";

	private Activity activity = startGame();

	private MaiwuSDK sdk = MaiwuSDK.getInstance();

	@Before
	public void init() {
		sdk.initSDK(activity, new SDKParams());
	}

	/**
	 * Every message for the tag is joined with a newline after each, and the pattern starts with
	 * (?s).*, so the regex must match the end of the log. With the log "a\nb\n", "b\n" passes but
	 * "a\n" fails. Braces and other metacharacters need escaping.
	 */
	private static boolean logged(String tag, String regex) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			log.append(item.msg).append('\n');
		}
		return log.toString().matches("(?s).*" + regex);
	}

	private void noNetwork() {
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void initAsksStorageAndAnswersSuccess() {
		assertArrayEquals(new String[] { "android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.WRITE_EXTERNAL_STORAGE" },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertTrue(logged("AiwuSDK", "init org.robolectric.default\n"));
		assertTrue(logged("BzSDK", "onResult: 1 init success\n"));
	}

	@Test
	public void lifecycleAndPermissionResultsReachAiwu() {
		BzSDK bzSDK = BzSDK.getInstance();
		bzSDK.onStart();
		bzSDK.onPause();
		bzSDK.onStop();
		bzSDK.onRestart();
		bzSDK.onResume();
		bzSDK.onActivityResult(7, -1, null);
		assertTrue(logged("AiwuSDK", "onStart\nonPause\nonStop\nonRestart\nonResume\nonActivityResult 7 -1\n"));
		bzSDK.onRequestPermissionResult(1, new String[] { "a", "b" }, new int[] { 0, -1 });
		// When one permission is denied, nothing new is logged. Aiwu's init runs again only when
		// every result is granted.
		assertTrue(logged("AiwuSDK", "7 -1\n"));
		bzSDK.onRequestPermissionResult(1, new String[] { "a" }, new int[] { 0 });
		assertTrue(logged("AiwuSDK", "7 -1\ninit .*"));
	}

	@Test
	public void loginAnswersAiwuResultAsJson() {
		sdk.login();
		// The stub's Login has already answered 200. This later answer is passed on as the data
		// field of a JSON object.
		AiwuSDK.loginListener.Success(200, "player-7");
		assertTrue(logged("BzSDK", "onLoginResult: \\{\"data\":\"player-7\"}\n"));
		assertTrue(AiwuSDK.floatBall && sdk.isLogined());
	}

	@Test
	public void loginAgainOn202AndFailsOnFailureErrorOrNoNetwork() {
		sdk.login();
		// Code 202 logs out and then logs in again, and the stub's Login succeeds at once.
		AiwuSDK.loginListener.Success(202, "");
		assertTrue(logged("BzSDK", "onLogout\nonLoginResult.*"));
		AiwuSDK.loginListener.Failure("bad token");
		AiwuSDK.loginListener.Error(null);
		assertFalse(sdk.isLogined());
		assertTrue(logged("BzSDK", "onResult: 5 bad token\nonResult: 5 登录失败\n"));
		noNetwork();
		sdk.login();
		assertTrue(logged("BzSDK", "onResult: 0 The network now is unavailable\n"));
	}

	@Test
	public void logoutAndSwitchLoginDropFloatBall() {
		sdk.login();
		sdk.logout();
		assertFalse(AiwuSDK.floatBall || sdk.isLogined());
		sdk.login();
		sdk.switchLogin();
		assertFalse(AiwuSDK.floatBall || sdk.isLogined());
		assertTrue(logged("BzSDK", "onLogout\nonLoginResult.*onLogout\n"));
	}

	@Test
	public void accountLoggedOutFromFloatBallLogsInAgain() {
		sdk.login();
		AiwuSDK.logoutListener.Success(201, "");
		assertTrue(logged("BzSDK", "onLogout\nonLoginResult.*"));
	}

	@Test
	public void exitShowsConfirmDialog() {
		sdk.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void submitGameDataReportsRole() {
		sdk.submitGameData(role());
		// serverID 3 goes as the string "3", moneyNum fills both money slots, and the flag and
		// both extra fields are 0.
		assertTrue(logged("AiwuSDK", "ReportRole 1001 Hero 1767225600 0 10 3 S3 500 500 0 0\n"));
	}

	@Test
	public void payNeedsLoginNetworkAndAnOrderIdOf23() {
		sdk.pay(order(ORDER));
		assertTrue(logged("BzSDK", "onResult: 2 The sdk is not logined.\n"));
		sdk.login();
		// This leaves a 22-character ID, which gets a toast rather than a BzSDK result. The full
		// 23-character ID passes.
		sdk.pay(order(ORDER.substring(1)));
		assertEquals("订单号异常,请稍候重试", ShadowToast.getTextOfLatestToast());
		noNetwork();
		sdk.pay(order(ORDER));
		assertTrue(logged("BzSDK", "onResult: 0 The network now is unavailable\n"));
		assertFalse(logged("AiwuSDK", "OrderPay.*"));
	}

	@Test
	public void paySendsOrderWithRoleAndAnswersPaidOrNot() {
		sdk.login();
		sdk.pay(order(ORDER));
		// The role is built from the order, with create time and money 0. The order ID also fills
		// both extra fields.
		assertTrue(logged("AiwuSDK", "ReportRole 1001 Hero 0 0 10 3 S3 0 0 0 0\nOrderPay 600 " + ORDER
				+ " 60 gems gems60 " + ORDER + " " + ORDER + " 1001 Hero 10 3 S3\n"));
		assertTrue(logged("BzSDK", "onResult: 11 支付失败\n"));
		AiwuSDK.paid = true;
		sdk.pay(order(ORDER));
		// paid is cleared at once so that no other test sees a paid order.
		AiwuSDK.paid = false;
		assertTrue(logged("BzSDK", "onResult: 10 支付成功\n"));
	}
}
