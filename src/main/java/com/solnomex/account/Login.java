/*
 * Login screen of the account SDK. onCreate restores the saved name, the password and two check
 * flags from the AccountInfo preferences and wires the buttons to listener classes. If auto-login
 * was saved, it also shows a cancelable loading dialog and starts DelayedLoginThread. submitLogin
 * sends each request on its own LoginRequestThread, and the answer comes back to onLoginResult. UI
 * work goes through postMessage to the handler. On success the account is saved, MLGame.callback
 * gets the server's JSON and the screen closes.
 */
package com.solnomex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnomex.util.DialogUtil;
import com.solnomex.util.ResourceUtil;

/**
 *界面：登录界面
 *逻辑：登录，记住密码，自动登录，打开注册和密码界面
 */

public class Login extends Activity {
	String username, password;
	EditText usernameInput, passwordInput;
	boolean rememberPasswordChecked, autoLoginChecked;//记住密码，自动登录
	View rememberPasswordView, autoLoginView;
	/**
	 * AccountInfo preferences: username, password, flag1 for remember-password and flag2 for
	 * auto-login.
	 */
	SharedPreferences prefs;
	/**
	 * Loading dialog of an auto-login; it stays null when auto-login was off at start.
	 */
	Dialog dialog;
	/**
	 * Set by DelayedLoginThread before its wait; LoginCancelListener clears it.
	 */
	volatile boolean loginPending;
	Handler handler = new LoginHandler(this);
	//发送消息
	final void postMessage(int msgId,String msgStr){
		// A fresh Message each call: what carries the code and obj the text the handler shows.
		Message msg = new Message();
		msg.what = msgId;
		msg.obj = msgStr;
		handler.sendMessage(msg);
	}
	//格式化msg
	static String urlEncode(String str,String encode){
		return Regist.urlEncode(str, encode);
	}
	//提交登录
	static void submitLogin(Login login,String username,String password){
		// Every call starts a new thread, so two quick clicks send two requests.
		new LoginRequestThread(login, username, password).start();
	}
	//处理登录结果，成功时保存账号并回调渠道
	void onLoginResult(String result){
		try {
			JSONObject json = new JSONObject(result);
			// Only result 200 is success; any other value shows the server's desc as a code-10
			// message.
			if(json.getInt("result") == 200){
				// The password is kept only when remember is checked, otherwise "" overwrites an
				// older one. commit writes before the callback runs.
				prefs.edit().putString("username", username).putString("password", rememberPasswordChecked ? password : "").commit();
				MLGame.callback.onSuccess(json);
				// finish comes after the callback, so the channel has the JSON before the screen
				// closes.
				finish();
			}else{
				postMessage(10, json.getString("desc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private void showCheck(View view, boolean checked){
		// A checked box gets ml_check_2, an unchecked one ml_check_1.
		view.setBackgroundResource(ResourceUtil.getResId(this, checked ? "R.drawable.ml_check_2" : "R.drawable.ml_check_1"));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getResId(this,"R.layout.ml_login"));
		prefs = getSharedPreferences("AccountInfo", MODE_PRIVATE);
		usernameInput = (EditText)findViewById(ResourceUtil.getResId(this,"R.id.edt_login_name"));
		passwordInput = (EditText)findViewById(ResourceUtil.getResId(this,"R.id.edt_login_pw"));
		rememberPasswordView = findViewById(ResourceUtil.getResId(this,"R.id.btn_remember_pw"));
		autoLoginView = findViewById(ResourceUtil.getResId(this,"R.id.btn_auto_login"));
		rememberPasswordChecked = prefs.getBoolean("flag1", false);
		autoLoginChecked = prefs.getBoolean("flag2", false);
		showCheck(rememberPasswordView, rememberPasswordChecked);
		showCheck(autoLoginView, autoLoginChecked);
		username = prefs.getString("username", "");
		// A saved password is filled in only if remember was on, otherwise the field starts empty.
		password = rememberPasswordChecked ? prefs.getString("password", "") : "";
		usernameInput.setText(username);
		passwordInput.setText(password);
		findViewById(ResourceUtil.getResId(this,"R.id.btn_login")).setOnClickListener(new LoginSubmitListener(this));
		rememberPasswordView.setOnClickListener(new LoginFlagToggleListener(this));
		autoLoginView.setOnClickListener(new LoginSecondFlagToggleListener(this));
		findViewById(ResourceUtil.getResId(this,"R.id.btn_login_reg")).setOnClickListener(new OpenRegistListener(this));
		findViewById(ResourceUtil.getResId(this,"R.id.btn_login_forget")).setOnClickListener(new OpenPasswordListener(this));
		//自动登录：可取消的等待，2秒后登录
		if(autoLoginChecked){
			dialog = DialogUtil.createLoadingDialog(this, getString(ResourceUtil.getResId(this,"R.string.ml_login_1")),
					getString(ResourceUtil.getResId(this,"R.string.ml_btn_cancel")), new LoginCancelListener(this));
			dialog.show();
			new DelayedLoginThread(this).start();
		}
	}
	//注册成功(15)时填入新账号
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes leave the fields as they are and never read data, which may then be
		// null.
		if(resultCode == 15){
			usernameInput.setText(data.getStringExtra("username"));
			passwordInput.setText(data.getStringExtra("password"));
		}
	}
}
