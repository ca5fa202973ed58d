/*
 * Robolectric tests of the login screen. The first test checks the order of its messages: empty
 * name, empty password, wrong password, then server down. The second checks that auto-login can
 * only be on while remember-password is on, in the fields and in the preferences. The third checks
 * that a remembered account logs in by itself after the wait unless the dialog's cancel button is
 * pressed first.
 */
package com.solnomex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.dravirel.clientapp.GameCase;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;

public class LoginTest extends GameCase {
	@Test
	public void loginReportsEmptyFieldsWrongPasswordAndServerDown() throws Exception {
		server.register("ann", "secret1");
		Login login = openLogin();
		click(login, "btn_login");
		waitForToast(string("ml_login_2"));
		type(login, "edt_login_name", "ann");
		click(login, "btn_login");
		waitForToast(string("ml_login_3"));
		type(login, "edt_login_pw", "wrong");
		click(login, "btn_login");
		waitForToast("用户名或密码错误");
		// A thread-safe list, since the failure may be reported from the request thread.
		List<Integer> failures = new CopyOnWriteArrayList<>();
		OnLoginListener channel = MLGame.callback;
		// Wraps the channel's callback so successes still reach it while failures are recorded
		// here.
		MLGame.callback = new OnLoginListener() {
			public void onSuccess(JSONObject params) {
				channel.onSuccess(params);
			}

			public void onFailure(int errorCode) {
				failures.add(errorCode);
			}
		};
		server.stop();
		click(login, "btn_login");
		waitForToast(string("ml_login_7"));
		// A down server must give exactly one failure with code -1 and leave the screen open.
		assertEquals(List.of(-1), failures);
		assertFalse(login.isFinishing());
	}

	@Test
	public void flagTogglesKeepAutoLoginOnlyWithRememberedPassword() {
		Login login = openLogin();
		// Turning auto-login on also turns remember-password on.
		click(login, "btn_auto_login");
		assertTrue(login.rememberPasswordChecked && login.autoLoginChecked);
		// Turning remember-password off clears auto-login too.
		click(login, "btn_remember_pw");
		assertFalse(login.rememberPasswordChecked || login.autoLoginChecked);
		click(login, "btn_remember_pw");
		assertTrue(login.rememberPasswordChecked && !login.autoLoginChecked);
		// Two auto-login clicks from off return it to off.
		click(login, "btn_auto_login");
		click(login, "btn_auto_login");
		assertTrue(login.rememberPasswordChecked && !login.autoLoginChecked);
		// flag1 and flag2 mirror the two fields after every toggle.
		assertTrue(login.prefs.getBoolean("flag1", false) && !login.prefs.getBoolean("flag2", true));
	}

	@Test
	public void rememberedAccountLogsInAfterTheWaitUnlessCancelled() throws Exception {
		server.register("ann", "secret1");
		Login first = openLogin();
		// Auto-login is checked before logging in, so the saved flags make the next Login start
		// its delayed login.
		click(first, "btn_auto_login");
		type(first, "edt_login_name", "ann");
		type(first, "edt_login_pw", "secret1");
		click(first, "btn_login");
		waitUntil(() -> first.isFinishing() && Cocos2dxSDKHelper.received.size() == 1);
		// Robolectric's clock is virtual: while the test holds its lock, the wait cannot end.
		Login cancelled;
		synchronized (ShadowPausedSystemClock.class) {
			cancelled = openLogin();
			assertEquals("ann", ((TextView) view(cancelled, "edt_login_name")).getText().toString());
			assertEquals("secret1", ((TextView) view(cancelled, "edt_login_pw")).getText().toString());
			waitUntil(() -> cancelled.loginPending);
			ShadowDialog.getLatestDialog().findViewById(id("btn")).performClick();
			assertFalse(cancelled.dialog.isShowing());
		}
		// Gives the delayed thread time to wake after the lock is released; a cancelled login must
		// neither finish nor reach the game.
		Thread.sleep(300);
		waitUntil(() -> !cancelled.isFinishing() && Cocos2dxSDKHelper.received.size() == 1);
		Login automatic = openLogin();
		// With nothing cancelled, the third screen logs in on its own and the game receives a
		// second login.
		waitUntil(() -> automatic.isFinishing() && Cocos2dxSDKHelper.received.size() == 2);
	}
}
