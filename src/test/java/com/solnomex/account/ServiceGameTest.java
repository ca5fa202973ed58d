/*
 * Checks ServiceGame, the agreement page reached from the registration screen. Both
 * btn_sign_service and btn_reg_account_service must start it, and the second instance must load
 * the policy page from the web base URL that LocalServer serves. Its WebViewClient must then keep
 * an https link inside the WebView, hand a tel: link to an ACTION_VIEW activity, and the cancel
 * button must close the page.
 */
package com.solnomex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.solnomex.util.HttpUtil;

import org.dravirel.clientapp.GameCase;
import org.junit.Test;

public class ServiceGameTest extends GameCase {
	@Test
	public void agreementPageLoadsThePoliciesAndRoutesLinks() {
		Login login = openLogin();
		click(login, "btn_login_reg");
		Regist regist = started(login, Regist.class).get();
		click(regist, "btn_sign_service");
		started(regist, ServiceGame.class);
		click(regist, "btn_reg_account_service");
		ServiceGame page = started(regist, ServiceGame.class).get();
		assertEquals(HttpUtil.getWebBaseUrl() + "/Archives/Policies.html", shadowOf(page.webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://example.org/terms"));
		assertEquals("https://example.org/terms", shadowOf(page.webView).getLastLoadedUrl());
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "tel:10086"));
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " tel:10086", view.getAction() + " " + view.getData());
		click(page, "ml_btn_service_cancel");
		assertTrue(page.isFinishing());
	}
}
