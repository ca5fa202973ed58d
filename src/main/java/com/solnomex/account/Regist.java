/*
 * Runs a two-page registration screen: page 0 registers a chosen username with password and
 * verification code, page 1 registers a username and password that RegistPageListener fills in.
 * Submit methods check fields in order and start request threads; onRegistResult parses the reply
 * and on success hands the username and password back to Login as an activity result, while
 * onVcodeResult handles code replies. Hints go out as coded postMessage calls to the handler. A
 * 60-second code countdown is tracked in codeCounting and secondsLeft, saved to AccountInfo
 * preferences in onDestroy and resumed in onCreate.
 */
package com.solnomex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnomex.util.ResourceUtil;
import com.solnomex.util.TipDialog;

/**
 *界面：注册界面
 *逻辑：自动注册，普通注册，用户名注册
 */

public class Regist extends Activity{
	/**
	 * The inflated pages; their buttons and fields are looked up inside these views, as they are
	 * not part of the activity layout.
	 */
	private View generalView, accountView;
	private List<View> pageViews;
	/**
	 * AccountInfo preferences; the countdown deadline is kept under vCodeLeftTime, while Password
	 * uses vCodeLeftTimePw in the same file.
	 */
	private SharedPreferences prefs;
	boolean generalAgreed = true;//自动注册是否同意协议“同意”,自动注册
	boolean accountAgreed = true;//用户注册是否同意协议“同意”,用户注册
	Button generalRegButton, getVcodeButton, backButton, autoCreateButton, generalCheckButton, generalServiceButton, accountCheckButton, accountServiceButton, accountRegButton;//自动注册，获取验证码，返回，自动创建，自动注册选中框，自动注册协议，用户注册选中框，用户注册协议，用户注册
	EditText generalName, generalPw, accountName, accountPw, accountVcode;//自动注册用户名，自动注册密码，用户注册用户名，用户注册密码，用户注册验证码输入框
	ViewPager pager;
	TextView generalTab, accountTab;//自动注册tab，用户注册tab
	ImageView generalHintLine, accountHintLine;//自动注册标签线，用户注册标签线
	LinearLayout resultLayout;
	/**
	 * True while a countdown runs; markCounting sets it and updateCountdownButton clears it when
	 * the count reaches zero or below.
	 */
	boolean codeCounting;
	Dialog dialog;
	/**
	 * Chooses which fields onRegistResult sends back on success: 1 the general page, 2 the account
	 * page; any other value sends an empty username and password.
	 */
	int registType;
	Handler handler = new RegistHandler(this);
	/**
	 * Seconds left on the code countdown. It becomes 1 when a code request fails or returns a
	 * non-200 result, so the countdown ends at its next step.
	 */
	int secondsLeft;
	private View.OnClickListener clickListener = new RegistClickListener(this);
	/**
	 * 检测button press out
	 */
	private View.OnTouchListener touchListener = new RegistTouchListener(this);
	//启动、重启倒计时
	final void startCountdown(int sec){
		if(!codeCounting)
			new RegistCountdownThread(this,sec).start();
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
	static void updateCountdownButton(Regist regist,int sec){
		if(sec > 0){
			regist.getVcodeButton.setBackgroundResource(ResourceUtil.getResId(regist,"R.drawable.ml_btn_get_vercode1"));
			regist.getVcodeButton.setTextColor(Color.rgb(255, 255, 255));
			regist.getVcodeButton.setText(String.format(regist.getString(ResourceUtil.getResId(regist,"R.string.ml_left_times")),
					sec));
		}else{
			regist.getVcodeButton.setBackgroundResource(ResourceUtil.getResId(regist,"R.drawable.ml_btn_get_vercode"));
			regist.getVcodeButton.setTextColor(Color.rgb(253, 174, 28));
			regist.getVcodeButton.setText(regist.getString(ResourceUtil.getResId(regist,"R.string.ml_get_vercode")));
			regist.codeCounting = false;
		}
	}
	//处理注册结果，成功时把账号密码带回登录界面
	static void onRegistResult(Regist regist,String result){
		try {
			JSONObject json = new JSONObject(result);
			if(json.getInt("result") == 200){
				String username = "";
				String password = "";
				if(regist.registType == 1){
					username = regist.generalName.getText().toString().trim();
					password = regist.generalPw.getText().toString().trim();
				}else if(regist.registType == 2){
					username = regist.accountName.getText().toString().trim();
					password = regist.accountPw.getText().toString().trim();
				}
				Intent intent = new Intent(regist, Login.class);
				intent.putExtra("regSucc", result);
				intent.putExtra("username", username);
				intent.putExtra("password", password);
				// The result is set before the dialog opens, so it is already in place whenever
				// this activity finishes.
				regist.setResult(15, intent);
				TipDialog tipDialog = new TipDialog(regist);
				tipDialog.setListeners(new RegistExitDialogListener(regist), new RegistExitDialogListener(regist));
				tipDialog.create().show();
			}else{
				regist.postMessage(10, json.getString("desc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//格式化msg
	static String urlEncode(String str,String encode){
		try {
			str = URLEncoder.encode(str,encode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}
	//处理获取验证码的返回结果
	static void onVcodeResult(Regist regist,String result){
		try {
			JSONObject json = new JSONObject(result);
			// Any non-200 result ends the countdown. The desc is shown on both paths.
			if(json.getInt("result") != 200){
				regist.secondsLeft = 1;
			}
			regist.postMessage(10, json.getString("desc"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//提交自动注册
	static void submitGeneral(Regist regist){
		String username = regist.generalName.getText().toString().trim();
		String password = regist.generalPw.getText().toString().trim();
		if(username != null && !"".equals(username)){
			if(password != null && !"".equals(password)){
				new RegistRequestThread(regist, username, password).start();
			}else{
				regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_8")));
			}
		}else{
			regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_2")));
		}
	}
	//提交用户注册
	static void submitAccount(Regist regist){
		String username = regist.accountName.getText().toString().trim();
		String password = regist.accountPw.getText().toString().trim();
		String vcode = regist.accountVcode.getText().toString().trim();
		if(username != null && !"".equals(username)){
			if(password != null && !"".equals(password)){
				if(vcode != null && !"".equals(vcode)){
					new RegistEncodedRequestThread(regist, username, password, vcode).start();
				}else{
					regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_11")));
				}
			}else{
				regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_3")));
			}
		}else{
			regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_2")));
		}
	}
	//获取验证码
	static void requestVcode(Regist regist){
		if(!regist.codeCounting){
			String username = regist.accountName.getText().toString().trim();
			if(username != null && !"".equals(username)){
				regist.startCountdown(60);
				new RegistCodeThread(regist, username).start();
			}else{
				regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_12")));
			}
		}
	}
	//标记倒计时进行中
	static void markCounting(Regist regist){
		regist.codeCounting = true;
	}
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception from setContentView is logged and onCreate goes on.
        try {
			setContentView(ResourceUtil.getResId(this,"R.layout.ml_register"));
		} catch (Exception e) {
			e.printStackTrace();
		}
        prefs = getSharedPreferences("AccountInfo", MODE_PRIVATE);
        resultLayout = (LinearLayout)findViewById(ResourceUtil.getResId(this,"R.id.layout_res"));//显示注册提示信息布局
        pager = (ViewPager) findViewById(ResourceUtil.getResId(this,"R.id.vPager"));//滑动页容器
        pageViews = new ArrayList<View>();
        LayoutInflater inflater=getLayoutInflater();
        generalView = inflater.inflate(ResourceUtil.getResId(this,"R.layout.ml_reg_general"), null);//自动注册界面
        accountView = inflater.inflate(ResourceUtil.getResId(this,"R.layout.ml_reg_account"), null);//用户注册界面
        generalRegButton = (Button)generalView.findViewById(ResourceUtil.getResId(this,"R.id.btn_general_reg"));//自动注册“注册”
        generalCheckButton = (Button)generalView.findViewById(ResourceUtil.getResId(this,"R.id.ml_reg_check"));//自动注册协议“同意”
        generalServiceButton = (Button)generalView.findViewById(ResourceUtil.getResId(this,"R.id.btn_sign_service"));//自动注册协议
        accountCheckButton = (Button)accountView.findViewById(ResourceUtil.getResId(this,"R.id.ml_reg_account_check"));//用户注册协议“同意”
        accountServiceButton = (Button)accountView.findViewById(ResourceUtil.getResId(this,"R.id.btn_reg_account_service"));//用户注册协议
        accountRegButton = (Button)accountView.findViewById(ResourceUtil.getResId(this,"R.id.btn_account_reg"));//用户注册“注册”按钮
        getVcodeButton = (Button)accountView.findViewById(ResourceUtil.getResId(this,"R.id.btn_getVcode"));//用户注册“获取验证码”按钮
        autoCreateButton = (Button)generalView.findViewById(ResourceUtil.getResId(this,"R.id.btn_auto_create"));//自动创建用户名
        generalName = (EditText)generalView.findViewById(ResourceUtil.getResId(this,"R.id.edt_general_name"));//自动注册用户名输入框
        generalPw = (EditText)generalView.findViewById(ResourceUtil.getResId(this,"R.id.edt_general_pw"));//自动注册密码输入框
        accountName = (EditText)accountView.findViewById(ResourceUtil.getResId(this,"R.id.edt_account_name"));//用户注册用户名输入框
        accountPw = (EditText)accountView.findViewById(ResourceUtil.getResId(this,"R.id.edt_account_pw"));//用户注册密码输入框
        accountVcode = (EditText)accountView.findViewById(ResourceUtil.getResId(this,"R.id.edt_account_vcode"));//用户注册验证码输入框
        // Insertion order fixes the indices: 0 is the account page, 1 the general page that
        // RegistPageListener fills when selected.
        pageViews.add(accountView);
        pageViews.add(generalView);
        PagerAdapter pagerAdapter = new RegistPagerAdapter(this,pageViews);
        pager.setAdapter(pagerAdapter);
        // The page listener is attached after this, so the general fields stay empty until page 1
        // is selected.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new RegistPageListener(this));
        generalHintLine = (ImageView)findViewById(ResourceUtil.getResId(this,"R.id.general_hint_line"));//自动注册标签线
        accountHintLine = (ImageView)findViewById(ResourceUtil.getResId(this,"R.id.account_hint_line"));//用户注册标签线
        generalTab = (TextView)findViewById(ResourceUtil.getResId(this,"R.id.text_general"));//自动注册tab
        accountTab = (TextView)findViewById(ResourceUtil.getResId(this,"R.id.text_account"));//用户注册tab
        backButton = (Button)findViewById(ResourceUtil.getResId(this,"R.id.btn_back"));//退出按钮
        // Eleven views share one click listener; only the two register buttons, the back button
        // and the auto-create button get the touch listener.
        generalRegButton.setOnClickListener(clickListener);
        accountRegButton.setOnClickListener(clickListener);
        getVcodeButton.setOnClickListener(clickListener);
        autoCreateButton.setOnClickListener(clickListener);
        generalTab.setOnClickListener(clickListener);
        accountTab.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        generalCheckButton.setOnClickListener(clickListener);
        generalServiceButton.setOnClickListener(clickListener);
        accountCheckButton.setOnClickListener(clickListener);
        accountServiceButton.setOnClickListener(clickListener);
        generalRegButton.setOnTouchListener(touchListener);
        accountRegButton.setOnTouchListener(touchListener);
        backButton.setOnTouchListener(touchListener);
        autoCreateButton.setOnTouchListener(touchListener);
        // A saved deadline still ahead resumes the countdown; 0 or a past time starts nothing.
        // Example: 12,400 ms ahead gives 12400 / 1000 = 12 seconds.
        long vCodeLeftTime = prefs.getLong("vCodeLeftTime",0);
        long sysTime = System.currentTimeMillis();
        if(vCodeLeftTime-sysTime>0){
        	startCountdown((int) (vCodeLeftTime-sysTime)/1000);
        }
    }
	@Override
	protected void onDestroy() {
		// Example: 20 seconds left saves now plus 20,000 ms; a finished countdown saves 0, which
		// onCreate treats as nothing to resume.
		super.onDestroy();
		// While the countdown runs, its deadline (now plus the seconds left) is saved; else 0.
		if(codeCounting)
    		prefs.edit().putLong("vCodeLeftTime",System.currentTimeMillis()+secondsLeft*1000).commit();
    	else
    		prefs.edit().putLong("vCodeLeftTime",0).commit();
	}
}
