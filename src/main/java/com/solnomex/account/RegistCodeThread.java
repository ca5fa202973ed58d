/*
 * Requests a registration verification code on its own thread: it sends the username, isReg=true
 * and a vcode from MLFunc.getUsernameVcode to GetVCode through HttpUtil, then posts to Regist code
 * 11, then 16 with HttpUtil's result or 10 with a failure text, and 12 last.
 */
package com.solnomex.account;

import com.solnomex.util.HttpUtil;
import com.solnomex.util.ResourceUtil;

/*
 * 获取验证码
 */
final class RegistCodeThread extends Thread {
	final Regist regist;
	private final String username;
	RegistCodeThread(Regist regist,String username) {
		super();
		this.regist = regist;
		this.username = username;
	}
	public final void run(){
		String vcode = MLFunc.getUsernameVcode(username);
		String apiUrl = HttpUtil.getBaseUrl()+"/GetVCode";
		// HttpUtil keeps the URL and the outcome between calls, so setUrl must come before post,
		// and isSuccess and getResult read this post's outcome.
		HttpUtil.setUrl(apiUrl);
		String msg = "username="+username+"&isReg=true&vcode="+vcode; 
		HttpUtil.post(msg);
		regist.postMessage(11, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_13")));
		if(HttpUtil.isSuccess()){
			regist.postMessage(16, HttpUtil.getResult());
    	}else{
    		regist.postMessage(10, regist.getString(ResourceUtil.getResId(regist,"R.string.ml_login_10")));
    		// A network failure also ends the countdown at its next step.
    		regist.secondsLeft = 1;					
    	}
		regist.postMessage(12, null);
	}
}
