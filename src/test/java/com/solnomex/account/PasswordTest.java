/*
 * Robolectric tests of the password screens. A change needs the right old password. A retrieve
 * sends a code whose countdown survives the screen's destruction as a saved deadline, and the new
 * password then logs in. The tab tests check that each tab and back button shows the page it
 * names, colouring the chosen tab orange.
 */
package com.solnomex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.dravirel.clientapp.GameCase;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedSystemClock;

public class PasswordTest extends GameCase {
	/**
	 * Text colour of a selected tab, compared exactly with getCurrentTextColor.
	 */
	private static final int ORANGE = Color.rgb(253, 174, 28);

	private Password openPassword(Login login) {
		click(login, "btn_login_forget");
		return started(login, Password.class).get();
	}

	@Test
	public void changePasswordNeedsTheOldOne() throws Exception {
		server.register("cat", "old111");
		Password password = openPassword(openLogin());
		click(password, "text_setting");
		type(password, "edt_setting_username", "cat");
		type(password, "edt_setting_oldpw", "bad");
		type(password, "edt_setting_newpw", "new222");
		click(password, "btn_setting_submit");
		// A wrong old password gets the server's error and leaves the screen open.
		waitForToast("用户名或密码错误");
		type(password, "edt_setting_oldpw", "old111");
		click(password, "btn_setting_submit");
		waitForToast(string("ml_login_20"));
		assertTrue(password.isFinishing());
	}

	@Test
	public void retrievedPasswordLogsIn() throws Exception {
		server.register("dan", "old111");
		Login login = openLogin();
		click(login, "btn_login_forget");
		ActivityController<Password> first = started(login, Password.class);
		Password password = first.get();
		type(password, "edt_retrieve_username", "dan");
		// Robolectric's clock is virtual: while the test holds its lock, no countdown can tick.
		synchronized (ShadowPausedSystemClock.class) {
			click(password, "btn_getVcode");
			// Waits for the countdown to begin.
			waitUntil(() -> password.secondsLeft == 59);
			// Destroying the screen in mid-countdown must save the deadline to AccountInfo as
			// vCodeLeftTimePw.
			first.pause().stop().destroy();
			// The saved value is an absolute time in ms, so subtracting now gives the time left.
			// It must be at most 59000 and above 50000; below that would mean the countdown had
			// run or been saved late.
			long left = password.getSharedPreferences("AccountInfo", 0).getLong("vCodeLeftTimePw", 0) - System.currentTimeMillis();
			assertTrue(String.valueOf(left), left > 50000 && left <= 59000);
		}
		// The code-sent message is only seen once the lock is released.
		waitForToast("验证码已发送");
		Password again = openPassword(login);
		type(again, "edt_retrieve_username", "dan");
		type(again, "edt_retrieve_pw", "new333");
		// Uses the code the test server recorded for this account.
		type(again, "edt_pw_vcode", server.sentCode("dan"));
		click(again, "btn_retrieve_submit");
		waitForToast(string("ml_login_20"));
		assertTrue(again.isFinishing());
		type(login, "edt_login_name", "dan");
		type(login, "edt_login_pw", "new333");
		click(login, "btn_login");
		waitUntil(() -> login.isFinishing() && Cocos2dxSDKHelper.received.size() == 1);
	}

	@Test
	public void tabsAndBackButtonsShowThePageTheyName() {
		Login login = openLogin();
		click(login, "btn_login_reg");
		Regist regist = started(login, Regist.class).get();
		click(regist, "text_general");
		// On the register screen index 1 is the general tab and index 0 the account tab.
		assertEquals(1, regist.pager.getCurrentItem());
		assertEquals(ORANGE, regist.generalTab.getCurrentTextColor());
		click(regist, "text_account");
		assertEquals(0, regist.pager.getCurrentItem());
		assertEquals(ORANGE, regist.accountTab.getCurrentTextColor());
		click(regist, "btn_back");
		assertTrue(regist.isFinishing());
		Password password = openPassword(login);
		// The password screen opens on page 0, the retrieve page; page 1 is the settings page.
		assertEquals(0, password.pager.getCurrentItem());
		click(password, "text_setting");
		assertEquals(1, password.pager.getCurrentItem());
		assertEquals(ORANGE, password.settingTab.getCurrentTextColor());
		// The chosen tab also shows its hint line.
		assertEquals(View.VISIBLE, password.settingHintLine.getVisibility());
		click(password, "text_retrieve");
		assertEquals(0, password.pager.getCurrentItem());
		assertEquals(ORANGE, password.retrieveTab.getCurrentTextColor());
		assertEquals(View.VISIBLE, password.retrieveHintLine.getVisibility());
		click(password, "btn_pw_back");
		assertTrue(password.isFinishing());
	}
}
