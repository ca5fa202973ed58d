/*
 * Runs a two-page password screen: page 0 resets a password from a username, new password and
 * verification code, and page 1 changes it using the old password. Each submit method checks its
 * fields in order and starts a worker thread, server replies are parsed by onPasswordResult and
 * onVcodeResult, and hints for the user go out as code 10 through postMessage. The code countdown
 * lives in codeCounting and secondsLeft; onDestroy writes its deadline to the AccountInfo
 * preferences and onCreate reads it back, so reopening the screen resumes it.
 */
package com.solnomex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnomex.util.ResourceUtil;

/**
 *界面：找回和设置密码
 *逻辑：设置或找回密码
 */

public class Password extends Activity {
	/**
	 * The inflated pages; onCreate looks up each page's buttons and fields inside these views,
	 * since they are not part of the activity layout.
	 */
	private View settingView, retrieveView;
	private ArrayList<View> pageViews;
	/**
	 * AccountInfo preferences holding the countdown deadline under vCodeLeftTimePw; Regist uses
	 * the same file under vCodeLeftTime, so the two countdowns stay apart.
	 */
	private SharedPreferences prefs;
	/**
	 * Seconds left on the code countdown. It becomes 1 when a code result is not 200, so the
	 * countdown ends at its next step.
	 */
	int secondsLeft;
	/**
	 * True while a countdown runs, and then startCountdown and requestVcode do nothing;
	 * markCounting sets it and updateCountdownButton clears it when the count reaches zero or
	 * below.
	 */
	boolean codeCounting;
	ViewPager pager;
	Button backButton, settingSubmitButton, retrieveSubmitButton, getVcodeButton;//退出,设置密码提交，找回密码提交，获取验证码
	TextView settingTab, retrieveTab;//“设置密码”，“找回密码”
	ImageView settingHintLine, retrieveHintLine;//分隔线
	EditText settingUsername, settingOldPw, settingNewPw, retrieveUsername, retrievePw, retrieveVcode;//输入框
	Dialog dialog;
	Handler handler = new PasswordHandler(this);
	private View.OnClickListener clickListener = new PasswordClickListener(this);
	private View.OnTouchListener touchListener = new PasswordTouchListener(this);
	//启动、重启倒计时
	final void startCountdown(int sec){
		if(!codeCounting)
			new PasswordCountdownThread(this,sec).start();
	}
	//发送消息
	final void postMessage(int msgId,String msgStr){
		Message msg = new Message();
		msg.what = msgId;
		msg.obj = msgStr;
		if(handler != null)
			handler.sendMessage(msg);
	}
	//刷新获取验证码按钮的倒计时显示
	static void updateCountdownButton(Password password,int sec){
		if(sec > 0){
			password.getVcodeButton.setBackgroundResource(ResourceUtil.getResId(password,"R.drawable.ml_btn_get_vercode1"));
			password.getVcodeButton.setTextColor(Color.rgb(255, 255, 255));
			password.getVcodeButton.setText(String.format(password.getString(ResourceUtil.getResId(password,"R.string.ml_left_times")),
					sec));
		}else{
			password.getVcodeButton.setBackgroundResource(ResourceUtil.getResId(password,"R.drawable.ml_btn_get_vercode"));
			password.getVcodeButton.setTextColor(Color.rgb(253, 174, 28));
			password.getVcodeButton.setText(password.getString(ResourceUtil.getResId(password,"R.string.ml_get_vercode")));
			password.codeCounting = false;
		}
	}
	//处理设置、找回密码的返回结果
	static void onPasswordResult(Password password,String result){
		try {
			JSONObject json = new JSONObject(result);
			if(json.getInt("result") == 200){
				password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_20")));
				password.finish();
			}else{
				password.postMessage(10, json.getString("desc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//处理获取验证码的返回结果
	static void onVcodeResult(Password password,String result){
		try {
			JSONObject json = new JSONObject(result);
			// Any non-200 result ends the countdown. The desc is shown on both paths.
			if(json.getInt("result") != 200){
				password.secondsLeft = 1;
			}
			password.postMessage(10, json.getString("desc"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//提交设置密码
	static void submitSetting(Password password){
		String username = password.settingUsername.getText().toString().trim();
		String oldPw = password.settingOldPw.getText().toString().trim();
		String newPw = password.settingNewPw.getText().toString().trim();
		if(username != null && !"".equals(username)){
			if(oldPw != null && !"".equals(oldPw)){
				if(newPw != null && !"".equals(newPw)){
					new ChangePasswordThread(password, username, oldPw, newPw).start();
				}else{
					password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_16")));
				}
			}else{
				password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_15")));
			}
		}else{
			password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_14")));
		}
	}
	//提交找回密码
	static void submitRetrieve(Password password){
		String username = password.retrieveUsername.getText().toString().trim();
		String newPw = password.retrievePw.getText().toString().trim();
		String vcode = password.retrieveVcode.getText().toString().trim();
		if(username != null && !"".equals(username)){
			if(newPw != null && !"".equals(newPw)){
				if(vcode != null && !"".equals(vcode)){
					new ResetPasswordThread(password, username, newPw, vcode).start();
				}else{
					password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_16")));
				}
			}else{
				password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_15")));
			}
		}else{
			password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_14")));
		}
	}
	//获取验证码
	static void requestVcode(Password password){
		if(!password.codeCounting){
			String username = password.retrieveUsername.getText().toString().trim();
			if(username != null && !"".equals(username)){
				password.startCountdown(60);
				new GetVcodeThread(password, username).start();
			}else{
				password.postMessage(10, password.getString(ResourceUtil.getResId(password,"R.string.ml_login_12")));
			}
		}
	}
	//标记倒计时进行中
	static void markCounting(Password password){
		password.codeCounting = true;
	}
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getResId(this,"R.layout.ml_pw_manage"));
        LayoutInflater inflater=getLayoutInflater();
        pager = (ViewPager) findViewById(ResourceUtil.getResId(this,"R.id.pw_vPager"));//初始化滑动界面容器
        pageViews = new ArrayList<View>();
        settingView = inflater.inflate(ResourceUtil.getResId(this,"R.layout.ml_pw_setting"), null);//初始化设置界面
		retrieveView = inflater.inflate(ResourceUtil.getResId(this,"R.layout.ml_pw_retrieve"), null);//初始化找回界面
		// Insertion order fixes the pager indices: 0 is the reset page, 1 the setting page.
		pageViews.add(retrieveView);
        pageViews.add(settingView);
        PagerAdapter pagerAdapter = new PasswordPagerAdapter(this,pageViews);
        pager.setAdapter(pagerAdapter);//设置滑动页容器
        pager.setCurrentItem(0);//显示找回界面
        pager.setOnPageChangeListener(new PasswordPageChangeListener(this));
        backButton = (Button)findViewById(ResourceUtil.getResId(this,"R.id.btn_pw_back"));
        settingTab = (TextView)findViewById(ResourceUtil.getResId(this,"R.id.text_setting"));
        retrieveTab = (TextView)findViewById(ResourceUtil.getResId(this,"R.id.text_retrieve"));
        settingHintLine = (ImageView)findViewById(ResourceUtil.getResId(this,"R.id.setting_hint_line"));
        retrieveHintLine = (ImageView)findViewById(ResourceUtil.getResId(this,"R.id.retrieve_hint_line"));
        settingSubmitButton = (Button)settingView.findViewById(ResourceUtil.getResId(this,"R.id.btn_setting_submit"));
        settingUsername = (EditText)settingView.findViewById(ResourceUtil.getResId(this,"R.id.edt_setting_username"));
        settingOldPw = (EditText)settingView.findViewById(ResourceUtil.getResId(this,"R.id.edt_setting_oldpw"));
        settingNewPw = (EditText)settingView.findViewById(ResourceUtil.getResId(this,"R.id.edt_setting_newpw"));
        retrieveSubmitButton = (Button)retrieveView.findViewById(ResourceUtil.getResId(this,"R.id.btn_retrieve_submit"));
        getVcodeButton = (Button)retrieveView.findViewById(ResourceUtil.getResId(this,"R.id.btn_getVcode"));
        retrieveUsername = (EditText)retrieveView.findViewById(ResourceUtil.getResId(this,"R.id.edt_retrieve_username"));
        retrievePw = (EditText)retrieveView.findViewById(ResourceUtil.getResId(this,"R.id.edt_retrieve_pw"));
        retrieveVcode = (EditText)retrieveView.findViewById(ResourceUtil.getResId(this,"R.id.edt_pw_vcode"));
        // The back button, both tabs and three buttons share one click listener; only the two
        // submit buttons and the code button also get the touch listener.
        backButton.setOnClickListener(clickListener);
        settingTab.setOnClickListener(clickListener);
        retrieveTab.setOnClickListener(clickListener);
        settingSubmitButton.setOnClickListener(clickListener);
        retrieveSubmitButton.setOnClickListener(clickListener);
        getVcodeButton.setOnClickListener(clickListener);
        settingSubmitButton.setOnTouchListener(touchListener);
        retrieveSubmitButton.setOnTouchListener(touchListener);
        getVcodeButton.setOnTouchListener(touchListener);
        prefs = getSharedPreferences("AccountInfo", MODE_PRIVATE);
		//检查倒计时
        long vCodeLeftTime = prefs.getLong("vCodeLeftTimePw",0);
        // A saved deadline still in the future resumes the countdown, while 0 or a past time
        // starts nothing. Example: 45,999 ms left gives 45999 / 1000 = 45 seconds, since integer
        // division drops the remainder.
        long sysTime = System.currentTimeMillis();
        if(vCodeLeftTime-sysTime>0){
        	startCountdown((int) (vCodeLeftTime-sysTime)/1000);
        }
    }
    @Override
    protected void onDestroy() {
    	// Example: 30 seconds left when destroyed saves now plus 30,000 ms, which the next
    	// onCreate turns back into about 30 seconds; a stored 0 means nothing to resume.
    	super.onDestroy();
    	// While the countdown runs, its deadline (now plus the seconds left) is saved; else 0.
    	if(codeCounting)
    		prefs.edit().putLong("vCodeLeftTimePw",System.currentTimeMillis()+secondsLeft*1000).commit();
    	else
    		prefs.edit().putLong("vCodeLeftTimePw",0).commit();
    }
}
