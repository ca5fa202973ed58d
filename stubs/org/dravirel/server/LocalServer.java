/*
 * Stand-in for the game's servers, one small program on this machine, in memory: the account
 * server behind com.solnomex.util.HttpUtil (/Login, /Reg, /GetVCode, /Passwd, /ResetPassword, and
 * /Archives/Policies.html on the web base) and the channel server behind USDK and UPay
 * (/user/getToken, /pay/getOrderID, its pay page /pay/page, /User/RealName). It checks what the
 * client sends. A code it "sends" is printed, as SMS would deliver it. The pay page is a billing
 * stand-in: every order stays unpaid.
 */
package org.dravirel.server;

import com.brirara.OrderTask;
import com.solnomex.account.MLFunc;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalServer {
	static class Account {
		final int id;
		String password;
		String token = "";
		String realToken = "";
		boolean verified;

		Account(int id, String password) {
			this.id = id;
			this.password = password;
		}
	}

	private final Map<String, Account> accounts = new HashMap<String, Account>();
	/** The last code sent to each user name. */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;
	private String baseUrl;
	private int orders;
	/** true: an order is paid on the server's pay page (state 200); false: by the channel (state 1). */
	public boolean webPay = true;

	/**
	 * Listens on this machine at the port of the given base URL (the app's U8_SERVER_URL).
	 */
	public LocalServer start(String url) throws IOException {
		baseUrl = url;
		http = HttpServer.create(new InetSocketAddress("localhost", URI.create(url).getPort()), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String body;
				try {
					body = answer(exchange.getRequestURI().getPath(), form(exchange));
				} catch (JSONException e) {
					body = "";
				}
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(body.isEmpty() ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	/** The code last sent to a user name, as the user reads it from the SMS. */
	public synchronized String sentCode(String username) {
		return codes.get(username);
	}

	/** Creates an account, as /Reg does; false when the name is taken. */
	public synchronized boolean register(String username, String password) {
		if (accounts.containsKey(username)) {
			return false;
		}
		accounts.put(username, new Account(accounts.size() + 1, password));
		return true;
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		String all = body.toString("UTF-8") + (query == null ? "" : "&" + query);
		for (String pair : all.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static String result(int result, String desc) throws JSONException {
		return new JSONObject().put("result", result).put("desc", desc).toString();
	}

	private static String state(int state, JSONObject data) throws JSONException {
		return new JSONObject().put("state", state).put("data", data).toString();
	}

	synchronized String answer(String path, Map<String, String> p) throws JSONException {
		String username = p.get("username");
		Account account = username == null ? null : accounts.get(username);
		if (path.equals("/Login")) {
			if (!MLFunc.getLoginVcode(username, p.get("password")).equals(p.get("vcode"))) {
				return result(401, "签名错误");
			}
			if (account == null || !account.password.equals(p.get("password"))) {
				return result(402, "用户名或密码错误");
			}
			account.token = UUID.randomUUID().toString();
			return new JSONObject(result(200, "登录成功")).put("username", username).put("token", account.token).toString();
		}
		if (path.equals("/GetVCode")) {
			if (!MLFunc.getUsernameVcode(username).equals(p.get("vcode"))) {
				return result(401, "签名错误");
			}
			boolean isReg = "true".equals(p.get("isReg"));
			if (isReg == (account != null)) {
				return result(403, isReg ? "用户名已存在" : "用户不存在");
			}
			String code = String.valueOf(100000 + random.nextInt(900000));
			codes.put(username, code);
			System.out.println("SMS to " + username + ": " + code);
			return result(200, "验证码已发送");
		}
		if (path.equals("/Reg")) {
			String vcode = p.get("vcode");
			if (!MLFunc.getRegistVcode(username, p.get("password")).equals(vcode) && !vcode.equals(codes.get(username))) {
				return result(404, "验证码错误");
			}
			if (!register(username, p.get("password"))) {
				return result(403, "用户名已存在");
			}
			codes.remove(username);
			return result(200, "注册成功");
		}
		if (path.equals("/Passwd")) {
			if (!MLFunc.getPasswordVcode(username, p.get("password"), p.get("newpassword")).equals(p.get("vcode"))) {
				return result(401, "签名错误");
			}
			if (account == null || !account.password.equals(p.get("password"))) {
				return result(402, "用户名或密码错误");
			}
			account.password = p.get("newpassword");
			return result(200, "密码修改成功");
		}
		if (path.equals("/ResetPassword")) {
			if (account == null || !p.get("vcode").equals(codes.get(username))) {
				return result(404, "验证码错误");
			}
			codes.remove(username);
			account.password = p.get("password");
			return result(200, "密码重置成功");
		}
		if (path.equals("/Archives/Policies.html")) {
			return "<html><body><h1>用户服务协议</h1></body></html>";
		}
		if (path.equals("/user/getToken")) {
			return auth(p.get("extension"));
		}
		if (path.equals("/pay/getOrderID")) {
			String sign = p.remove("sign2");
			if (!OrderTask.getSign(new HashMap<String, String>(p)).equals(sign) || byId(p.get("userID")) == null) {
				return state(0, new JSONObject());
			}
			String orderID = String.valueOf(++orders);
			if (webPay) {
				return state(200, new JSONObject().put("url", baseUrl + "/pay/page?orderID=" + orderID + "&money=" + p.get("money")));
			}
			return state(1, new JSONObject().put("orderID", orderID).put("extension", p.get("extension")));
		}
		if (path.equals("/pay/page")) {
			return "<html><body>订单 " + p.get("orderID") + "：" + p.get("money") + " 分，未支付</body></html>";
		}
		if (path.equals("/User/RealName")) {
			account = byId(p.get("userId"));
			if (account == null || account.realToken.isEmpty() || !account.realToken.equals(p.get("realToken"))) {
				return result(401, "认证信息无效");
			}
			if (p.get("fullName").trim().isEmpty() || !isIdCard(p.get("idCard"))) {
				return result(406, "身份证号码错误");
			}
			account.verified = true;
			return result(200, "实名认证成功");
		}
		return "";
	}

	/** The channel's login result must name an account and its current login token. */
	private String auth(String loginResult) throws JSONException {
		JSONObject login = new JSONObject(loginResult);
		Account account = accounts.get(login.optString("username"));
		if (account == null || account.token.isEmpty() || !account.token.equals(login.optString("token"))) {
			return state(0, new JSONObject());
		}
		account.realToken = account.verified ? "" : UUID.randomUUID().toString();
		String extension = (account.verified ? "1" : "0") + "|" + account.realToken + "|"
				+ System.currentTimeMillis() / 1000 + "|" + account.id;
		return state(1, new JSONObject().put("userID", account.id).put("token", UUID.randomUUID().toString())
				.put("extension", extension));
	}

	private Account byId(String id) {
		for (Account account : accounts.values()) {
			if (String.valueOf(account.id).equals(id)) {
				return account;
			}
		}
		return null;
	}

	/** An 18-character ID card number: 17 digits and the check character of GB 11643. */
	static boolean isIdCard(String id) {
		if (id == null || !id.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}
}
