/*
 * Robolectric tests of the real-name screen, which opens after a login whose token marks the
 * player unverified. The first test walks the confirm button's checks in order: empty name, empty
 * ID, a rejected number, then an accepted one. It then checks that a fresh login gets an extension
 * starting with 1. The second stops the server and expects the ml_RealNameActivity_5 message with
 * the screen still open.
 */
package com.brirara;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.dravirel.clientapp.GameCase;
import org.junit.Test;

/**
 * Each test registers its own account on the test server and logs in through the game.
 */
public class RealNameTest extends GameCase {
	private RealNameActivity loggedInUnverified() throws Exception {
		server.register("fay", "pw1234");
		logIn("fay", "pw1234");
		// Waits for the auth thread to start RealNameActivity before taking it.
		waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
		return started(game, RealNameActivity.class).get();
	}

	@Test
	public void unverifiedPlayerGivesANameAndAValidIdCard() throws Exception {
		RealNameActivity activity = loggedInUnverified();
		click(activity, "btn_sure");
		waitForToast(string("ml_RealNameActivity_2"));
		type(activity, "edt_IDname", "张三");
		click(activity, "btn_sure");
		waitForToast(string("ml_RealNameActivity_3"));
		type(activity, "edt_IDcard", "110105194912310021");
		click(activity, "btn_sure");
		waitForToast("身份证号码错误");
		type(activity, "edt_IDcard", "11010519491231002X");
		click(activity, "btn_sure");
		waitUntil(() -> activity.isFinishing());
		logIn("fay", "pw1234");
		assertTrue(USDK.getInstance().getUToken().getExtension().startsWith("1|"));
	}

	@Test
	public void realNameReportsAServerThatIsDown() throws Exception {
		RealNameActivity activity = loggedInUnverified();
		server.stop();
		type(activity, "edt_IDname", "张三");
		type(activity, "edt_IDcard", "11010519491231002X");
		click(activity, "btn_sure");
		waitForToast(string("ml_RealNameActivity_5"));
		assertTrue(!activity.isFinishing());
	}
}
