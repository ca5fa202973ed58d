/*
 * Sends commands to the game's SDK delegate through the engine helper, as the game would, against
 * LocalServer. Each test checks what the game receives in Cocos2dxSDKHelper.received and what the
 * SDK stubs log. The tests cover the login answer, both logout commands, routing a payment to the
 * server's pay page or to the channel, role events, and the exit prompt.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.brirara.NetActivity;
import com.brirara.USDK;
import com.u8.sdk.U8SDK;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.junit.Test;

public class SDKDelegateTest extends GameCase {
	/**
	 * A valid pay order. The tests derive bad orders from it by text replacement: money set to -1,
	 * or the vip field removed.
	 */
	private static final String ORDER = "{\"money\":65,\"order_num\":\"A100\",\"product_id\":\"p1\","
			+ "\"product_name\":\"Gold Pack\",\"role_id\":\"r1\",\"role_level\":3,\"role_name\":\"Hero\","
			+ "\"real_server\":\"s1\",\"serverName\":\"S1\",\"vip\":\"0\",\"gold\":60}";
	/**
	 * A role event whose _id, the event name, is filled in by String.format.
	 */
	private static final String ROLE = "{\"_id\":\"%s\",\"server\":1,\"serverNanme\":\"S1\",\"role_id\":\"r1\","
			+ "\"role_name\":\"Hero\",\"role_level\":\"3\",\"gold\":60,\"roleCTime\":\"1700000000\"}";
	/**
	 * This is the same static list that GameCase clears before each test.
	 */
	private final List<String> received = Cocos2dxSDKHelper.received;

	private static void send(String command, String params) {
		Cocos2dxSDKHelper.callMethodCallback(command, params);
	}

	@Test
	public void loginRequestIsAnsweredAfterAGoodAuthOnly() throws Exception {
		server.register("eve", "pw1234");
		logIn("eve", "pw1234");
		// Exactly one answer is expected. Its token is USDK's current one, and uid is 1 because
		// eve is the first account LocalServer registers.
		assertEquals(List.of("resp LoginRequest {\"token\":\"" + USDK.getInstance().getUToken().getToken()
				+ "\",\"uid\":1,\"checkChannel\":\"0\",\"ret\":0}"), received);
		// "forged" is not the token /Login issued, so auth() answers state 0. USDK's token stops
		// being successful, and the game gets no second answer.
		U8SDK.getInstance().onLoginResult("{\"result\":200,\"username\":\"eve\",\"token\":\"forged\"}");
		waitUntil(() -> !USDK.getInstance().getUToken().isSuc());
		assertEquals(1, received.size());
	}

	@Test
	public void loginOutAndLogoutForgetTheLogin() throws Exception {
		server.register("eve", "pw1234");
		// Both command names must clear USDK's token, and each round logs in again first.
		// U8Analytics logs "logout" once per command.
		for (String command : List.of("LoginOut", "Logout")) {
			logIn("eve", "pw1234");
			send(command, "");
			assertNull(USDK.getInstance().getUToken());
		}
		assertEquals(List.of("logout", "logout"), logs("U8Analytics"));
	}

	@Test
	public void payRequestOpensThePayPageOrTheChannelPay() throws Exception {
		// Negative money and a missing vip each give "param error" even before any login.
		send("PayRequest", ORDER.replace("65", "-1"));
		send("PayRequest", ORDER.replace("\"vip\":\"0\",", ""));
		assertEquals(List.of("resp PayRequest param error", "resp PayRequest param error"), received);
		server.register("eve", "pw1234");
		logIn("eve", "pw1234");
		// Login makes the game start an activity. Taking that intent here keeps it from being
		// mistaken for the pay page.
		waitUntil(() -> shadowOf(game).getNextStartedActivity() != null);
		send("PayRequest", ORDER);
		// peek leaves the intent in place for started to take.
		waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
		NetActivity page = started(game, NetActivity.class).get();
		String url = shadowOf((WebView) view(page, "net_webview")).getLastLoadedUrl();
		// orderID is 1 because this is the server's first order. money is the value the client
		// sent, 600 for this order, and the client appends the remaining parameters.
		assertTrue(url, url.endsWith("/pay/page?orderID=1&money=600&v=20160317&url=mlp1&bid="));
		// USDK logs the returned result as request code 0 and result -1, which is the value of
		// RESULT_OK.
		shadowOf(game).receiveResult(page.getIntent(), Activity.RESULT_OK, null);
		assertTrue(logs("USDK").contains("onActivityResult 0 -1"));
		// With webPay off, /pay/getOrderID answers state 1 with order 2. The channel pay is then
		// logged with the game's order_num A100 and "-jx_ml" appended.
		server.webPay = false;
		send("PayRequest", ORDER);
		waitUntil(() -> logs("USDK").contains("channelPay order 2 A100-jx_ml"));
	}

	@Test
	public void submitExtendDataSendsEachRoleEventAndExitAsksTheGame() {
		for (String id : List.of("CreateRole", "EnterGame", "RoleLevelChange", "Other")) {
			send("SubmitExtendData", String.format(ROLE, id));
		}
		send("SubmitExtendData", "{\"_id\":\"EnterGame\"}");
		send("SDKExit", String.format(ROLE, "Exit"));
		// The expected types are CreateRole 2, EnterGame 3, RoleLevelChange 4, any other name 0,
		// and SDKExit's role 5. The EnterGame sent without role fields is refused with param error
		// and logs nothing.
		assertEquals(List.of("submitExtraData type 2 role r1", "submitExtraData type 3 role r1",
				"submitExtraData type 4 role r1", "submitExtraData type 0 role r1", "submitExtraData type 5 role r1"),
				logs("U8SDK"));
		assertEquals(List.of("resp SubmitExtendData param error", "resp SDKExit {\"useSelf\":1,"
				+ "\"exitMsg\":\"您正在退出游戏，确定吗？\",\"okMsg\":\"是\",\"cancelMsg\":\"否\"}"), received);
	}
}
