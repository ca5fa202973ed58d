package com.solnomex.account;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.security.SecureRandom;

final class RegistPageListener implements ViewPager.OnPageChangeListener{
	final Regist regist;

	public RegistPageListener(Regist r) {
		super();
		regist = r;
	}
	@Override
	public final void onPageSelected(int arg0) {
		// Page 1 is the general page. Each time it is selected, both fields are overwritten with
		// newly generated values.
		if(arg0 == 1){
			regist.generalHintLine.setVisibility(View.VISIBLE);//自动注册标签线
    		regist.accountHintLine.setVisibility(View.INVISIBLE);//用户注册标签线
    		regist.generalTab.setTextColor(Color.rgb(253, 174, 28));
    		regist.accountTab.setTextColor(Color.rgb(201, 201, 201));
    		//自动生成用户名和密码
    		String letter = String.valueOf("ABCDEFGHJKLMNPQRSTUVWXYZ".charAt((int)(Math.random()*24)));
    		long GAFTime = 14515776000L;
    		// Tenths of a second since the epoch, minus the fixed offset, so the generated name
    		// changes every 100 ms.
    		long gafTime = System.currentTimeMillis()/100-GAFTime;
    		String str1 = letter+gafTime;
    		// nextInt(899999) gives 0 to 899998, so the password is always six digits, from 100000
    		// to 999998.
    		String pw = String.valueOf(new SecureRandom().nextInt(899999)+100000);
    		regist.generalName.setText(str1);
    		regist.generalPw.setText(pw);
		}else{
			regist.generalHintLine.setVisibility(View.INVISIBLE);//自动注册标签线
        	regist.accountHintLine.setVisibility(View.VISIBLE);//用户注册标签线
        	regist.generalTab.setTextColor(Color.rgb(201, 201, 201));
        	regist.accountTab.setTextColor(Color.rgb(253, 174, 28));
		}
	}
	@Override
	public final void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
}
