/*
 * Base class for the app's Robolectric tests. Before each test it starts LocalServer at the port
 * of the app's U8_SERVER_URL, clears the game's recorded answers and builds the game activity;
 * after each test it stops the server. started takes the intent a screen started last, checks its
 * target and builds that activity. openLogin and logIn drive the login flow from the game's
 * LoginRequest. Views and strings are looked up by resource name, and waitUntil runs the main
 * looper so that work posted by other threads gets done.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solnomex.account.Login;
import com.solnomex.util.ResourceUtil;
import com.u8.sdk.SDKParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.dravirel.server.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in servers and the game as the app starts it, and joins the screens as
 * Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	protected LocalServer server;
	protected clientapp game;

	@Before
	public void startServerAndGame() throws Exception {
		server = new LocalServer().start(new SDKParams(RuntimeEnvironment.getApplication()).getString("U8_SERVER_URL"));
		// received is static and shared by every test, so it is cleared before the game is built;
		// otherwise answers from an earlier test would still count.
		Cocos2dxSDKHelper.received.clear();
		game = Robolectric.buildActivity(clientapp.class).setup().get();
	}

	@After
	public void stopServer() {
		// Stopping the server after each test frees its port for the next test's start.
		server.stop();
	}

	/** The activity that from started last, created and resumed. */
	protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each call takes the next one.
		// When there is none it returns null, and getComponent() then throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The game's LoginRequest, which opens the login screen. */
	protected Login openLogin() {
		Cocos2dxSDKHelper.callMethodCallback("LoginRequest", "");
		return started(game, Login.class).get();
	}

	/** Logs in on a new login screen; the screen closes and the game gets its answer. */
	protected Login logIn(String username, String password) throws Exception {
		// Counting the answers first lets the wait require a new one rather than one left over
		// from an earlier request.
		int answers = Cocos2dxSDKHelper.received.size();
		Login login = openLogin();
		type(login, "edt_login_name", username);
		type(login, "edt_login_pw", password);
		click(login, "btn_login");
		// Both the closed screen and the new answer must be seen before returning.
		waitUntil(() -> login.isFinishing() && Cocos2dxSDKHelper.received.size() > answers);
		return login;
	}

	protected static int id(String name) {
		// Ids are resolved from their names at run time through ResourceUtil, so the tests do not
		// use the R class.
		return ResourceUtil.getResId(RuntimeEnvironment.getApplication(), "R.id." + name);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends View> T view(Activity activity, String id) {
		// The cast is unchecked, so a wrong T fails with ClassCastException at the caller, not
		// here.
		return (T) activity.findViewById(id(id));
	}

	protected static void type(Activity activity, String id, String text) {
		((TextView) view(activity, id)).setText(text);
	}

	protected static void click(Activity activity, String id) {
		// performClick runs the listener right away, but anything the listener posts still needs
		// the looper run, as waitUntil does.
		view(activity, id).performClick();
	}

	protected static String string(String name, Object... args) {
		// args are formatted into the resource string, for example string("ml_left_times", 57).
		return RuntimeEnvironment.getApplication().getString(
				ResourceUtil.getResId(RuntimeEnvironment.getApplication(), "R.string." + name), args);
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the main looper until the condition holds (background threads post to it). */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		// idle() runs every task due now, and the 10 ms sleep lets other threads make progress.
		// With at most 2000 rounds, the wait fails after roughly 20 s plus the time spent on
		// looper work.
		for (int i = 0; i < 2000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	protected static void waitForToast(String text) throws Exception {
		// Only the newest toast's text is compared, once per looper round.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
