/*
 * Keeps the registration tabs in step with the pager: selecting page 1 highlights the general tab
 * and refills its fields with a new generated username and password, any other page highlights the
 * account tab, and scroll callbacks do nothing.
 */
package com.solnomex.account;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.security.SecureRandom;

final class RegistPageListener implements ViewPager.OnPageChangeListener{
	final Regist regist;

	public RegistPageListener(Regist regist) {
		super();
		this.regist = regist;
	}
	@Override
	public final void onPageSelected(int position) {
		if(position == 1){
			regist.generalHintLine.setVisibility(View.VISIBLE);//自动注册标签线
    		regist.accountHintLine.setVisibility(View.INVISIBLE);//用户注册标签线
    		regist.generalTab.setTextColor(Color.rgb(253, 174, 28));
    		regist.accountTab.setTextColor(Color.rgb(201, 201, 201));
    		//自动生成用户名和密码
    		String letter = String.valueOf("ABCDEFGHJKLMNPQRSTUVWXYZ".charAt((int)(Math.random()*24)));
    		long baseTenths = 14515776000L;
    		// Tenths of a second minus a fixed offset; if millis/100 were the offset plus
    		// 1,234,567 and the letter K, the username would be K1234567.
    		long tenthsSinceBase = System.currentTimeMillis()/100-baseTenths;
    		String username = letter+tenthsSinceBase;
    		// nextInt(899999) gives 0 to 899998, so the password runs 100000 to 999998 and always
    		// has six digits.
    		String password = String.valueOf(new SecureRandom().nextInt(899999)+100000);
    		regist.generalName.setText(username);
    		regist.generalPw.setText(password);
		}else{
			regist.generalHintLine.setVisibility(View.INVISIBLE);//自动注册标签线
        	regist.accountHintLine.setVisibility(View.VISIBLE);//用户注册标签线
        	regist.generalTab.setTextColor(Color.rgb(201, 201, 201));
        	regist.accountTab.setTextColor(Color.rgb(253, 174, 28));
		}
	}
	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
}
