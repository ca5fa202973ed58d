/*
 * Checks what the game activity passes on: the SDK init result and every lifecycle call, logged
 * under "USDK"; FMOD's start and stop; the service started with clientapp.mServicesAction; and the
 * defaults the SDK delegate returns for a name it does not handle.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AppTest extends GameCase {
	@Test
	public void startRunsSdkInitAndLifecycleReachesUsdkAndFmod() {
		// GameCase has already built one game activity, so that activity's init line is the first
		// USDK log. The log is then reset so the second activity's lines start from empty.
		assertEquals(List.of("onResult:init success"), logs("USDK").subList(0, 1));
		assertEquals(clientapp.mServicesAction, shadowOf(game).getNextStartedService().getAction());
		ShadowLog.reset();
		ActivityController<clientapp> app = Robolectric.buildActivity(clientapp.class).setup();
		app.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
		assertEquals(List.of("onResult:init success", "onCreate", "onStart", "onResume", "onPause", "onStop",
				"onRestart", "onStart", "onResume", "onNewIntent", "onPause", "onStop", "onDestroy"), logs("USDK"));
		// Two start/stop pairs are expected, one for each time the second activity came up and
		// went down.
		assertEquals(List.of("start", "stop", "start", "stop"), logs("FMOD"));
	}

	@Test
	public void delegateAnswersItsDefaultsToTheGame() {
		// For an unknown name the delegate answers false, 0, 0f and an empty string, never null.
		assertFalse(Cocos2dxSDKHelper.callMethodBool("any", ""));
		assertEquals(0, Cocos2dxSDKHelper.callMethodInt("any", ""));
		assertEquals(0f, Cocos2dxSDKHelper.callMethodFloat("any", ""), 0f);
		assertEquals("", Cocos2dxSDKHelper.callMethodString("any", ""));
	}
}
