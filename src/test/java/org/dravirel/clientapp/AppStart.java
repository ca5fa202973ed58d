/*
 * Builds the game activity and sends LoginRequest through the engine helper, as the game would. It
 * then builds Login from the intent that request started and prints the answers the game got,
 * without asserting anything. The server listens at the port of the app's U8_SERVER_URL for the
 * whole run.
 */
package org.dravirel.clientapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solnomex.account.Login;
import com.u8.sdk.SDKParams;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.dravirel.server.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (README), not one of the tests: runs it in Robolectric, Android's host here,
 * beside the stand-in servers, sends the game's first command and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		// Sends the android.util.Log output that Robolectric captures to stdout, so the stubs' log
		// lines appear between the prints.
		ShadowLog.stream = System.out;
		LocalServer server = new LocalServer().start(
				new SDKParams(RuntimeEnvironment.getApplication()).getString("U8_SERVER_URL"));
		try {
			System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
			clientapp game = Robolectric.buildActivity(clientapp.class).setup().get();
			System.out.println("game activity up: " + game.getClass().getName());
			System.out.println("the game sends LoginRequest");
			Cocos2dxSDKHelper.callMethodCallback("LoginRequest", "");
			Intent started = shadowOf(game).getNextStartedActivity();
			Login login = Robolectric.buildActivity(Login.class, started).setup().get();
			System.out.println("answers the game received: " + Cocos2dxSDKHelper.received);
			System.out.println("activity on top: " + login.getClass().getName());
		} finally {
			// The server holds its port, so it is stopped in finally to free the port even when a
			// step throws.
			server.stop();
		}
	}
}
