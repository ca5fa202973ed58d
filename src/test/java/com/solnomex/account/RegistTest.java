/*
 * Drives the registration screen end to end against the in-memory server that GameCase starts. One
 * test takes the generated-account path and checks that the login screen is filled with that pair;
 * the other takes the verification-code path across an activity restart. Both reach Regist the way
 * Android would, by opening Login from the game's LoginRequest and then building the activity that
 * Login started. Dialogs and toasts are awaited by running the main looper, because answers from
 * the server are posted back to it.
 */
package com.solnomex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.dravirel.clientapp.GameCase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;

public class RegistTest extends GameCase {
	/**
	 * Runs the main looper until the newest dialog is an AlertDialog, so a dialog of any other
	 * kind shown earlier is never returned.
	 */
	private static AlertDialog tipDialog() throws Exception {
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void generatedAccountRegistersAndFillsTheLoginScreen() throws Exception {
		Login login = openLogin();
		click(login, "btn_login_reg");
		Regist regist = started(login, Regist.class).get();
		// After text_general is clicked, the fields hold a generated pair that must match one
		// capital letter and digits, a slash, then six digits, for example "A123/456789".
		click(regist, "text_general");
		String pair = regist.generalName.getText() + "/" + regist.generalPw.getText();
		assertTrue(pair, pair.matches("[A-Z]\\d+/\\d{6}"));
		click(regist, "btn_auto_create");
		assertNotEquals(pair, regist.generalName.getText() + "/" + regist.generalPw.getText());
		// With ml_reg_check clicked once, the register button only shows the ml_reg_sure_service
		// toast. Clicking ml_reg_check a second time lets registration go on to the tip dialog.
		click(regist, "ml_reg_check");
		click(regist, "btn_general_reg");
		waitForToast(string("ml_reg_sure_service"));
		click(regist, "ml_reg_check");
		click(regist, "btn_general_reg");
		// Confirming the tip dialog finishes Regist with result code 15.
		tipDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> regist.isFinishing());
		assertEquals(15, shadowOf(regist).getResultCode());
		// Robolectric does not pass results between activities, so the result is handed to Login
		// by hand; Login must then copy the generated name and password into its own fields.
		shadowOf(login).receiveResult(regist.getIntent(), 15, shadowOf(regist).getResultIntent());
		assertEquals(regist.generalName.getText().toString(), ((TextView) view(login, "edt_login_name")).getText().toString());
		assertEquals(regist.generalPw.getText().toString(), ((TextView) view(login, "edt_login_pw")).getText().toString());
	}

	@Test
	public void codeRegistrationKeepsItsCountdownAcrossARestartAndChecksTheCode() throws Exception {
		Login login = openLogin();
		click(login, "btn_login_reg");
		ActivityController<Regist> first = started(login, Regist.class);
		Regist regist = first.get();
		// With the name still empty, the code request is refused with the ml_login_12 toast.
		click(regist, "btn_getVcode");
		waitForToast(string("ml_login_12"));
		type(regist, "edt_account_name", "bob");
		Regist again;
		int left;
		// Robolectric's clock is virtual: while the test holds its lock, no countdown can tick.
		synchronized (ShadowPausedSystemClock.class) {
			click(regist, "btn_getVcode");
			// secondsLeft reaches 59 once the countdown for bob's code has begun; the first
			// activity is then destroyed in the middle of the countdown.
			waitUntil(() -> regist.secondsLeft == 59);
			first.pause().stop().destroy();
			again = Robolectric.buildActivity(Regist.class, regist.getIntent()).setup().get();
			// The saved deadline is wall-clock time: the new countdown goes on from about 59.
			waitUntil(() -> again.codeCounting && again.secondsLeft < 59);
			left = again.secondsLeft;
		}
		// Real time passes while waitUntil sleeps 10 ms per round, so the restored value lies
		// below 59. For example, after about 1.5 s it is 57, which must still be above 50.
		assertTrue(String.valueOf(left), left > 50 && left < 59);
		// Runs at most 500 main-looper tasks one at a time, stopping once the button leaves
		// ml_get_vercode. This catches the first countdown label before a later tick changes it.
		for (int i = 0; i < 500 && again.getVcodeButton.getText().equals(string("ml_get_vercode")); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(string("ml_left_times", left), again.getVcodeButton.getText().toString());
		// This toast carries the description that LocalServer's /GetVCode returns once it has
		// stored a code for bob.
		waitForToast("验证码已发送");
		waitUntil(() -> !again.codeCounting);
		// Each press fails on the next missing field: first ml_login_2 for the name, then
		// ml_login_3 for the password, then ml_login_11 for the code.
		click(again, "btn_account_reg");
		waitForToast(string("ml_login_2"));
		type(again, "edt_account_name", "bob");
		click(again, "btn_account_reg");
		waitForToast(string("ml_login_3"));
		type(again, "edt_account_pw", "pass22");
		click(again, "btn_account_reg");
		waitForToast(string("ml_login_11"));
		// Picks a six-digit code that surely differs from the one sent: 111111 if the sent code
		// happens to be 000000, otherwise 000000. /Reg then answers 404, and its description is
		// the toast that follows.
		type(again, "edt_account_vcode", "000000".equals(server.sentCode("bob")) ? "111111" : "000000");
		click(again, "btn_account_reg");
		waitForToast("验证码错误");
		// With the code that /GetVCode stored, /Reg creates bob and the tip dialog appears. The
		// result intent must carry the typed name and password.
		type(again, "edt_account_vcode", server.sentCode("bob"));
		click(again, "btn_account_reg");
		tipDialog();
		Intent result = shadowOf(again).getResultIntent();
		assertEquals("bob/pass22", result.getStringExtra("username") + "/" + result.getStringExtra("password"));
	}
}
