/*
 * Main game activity. It loads the native libraries, starts a notification service, wires
 * SDKDelegate into the Cocos2d-x SDK helper, and forwards each lifecycle event to USDK alongside
 * the FMOD audio device.
 */
package org.dravirel.clientapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.brirara.USDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.fmod.FMODAudioDevice;

public class clientapp extends Cocos2dxActivity {
	/**
	 * Points to the current activity once onCreate has run; null before then.
	 */
	public static clientapp clientappObj = null;

	private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();
	private SDKDelegate mSdkDelegate;
	public static String mServicesAction = "org.jieyou.clientapp.NotifitionService";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		USDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clientappObj = this;
		Cocos2dxPlayVideo.shareInstance();
		Cocos2dxPlayVideo.SetActivity(this);

		// start service
		Intent intent = new Intent(mServicesAction);
		// Setting the package limits the action to a service inside this app.
		intent.setPackage(getPackageName());
		clientappObj.startService(intent);

		// Init stores this activity and runs SDK initialisation; only then is the delegate handed
		// to Cocos2dxSDKHelper.
		mSdkDelegate = new SDKDelegate();
		mSdkDelegate.Init(this);
		Cocos2dxSDKHelper.Init(mSdkDelegate);
		PushManager.getInstance().initialize(this.getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		USDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		USDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		USDK.getInstance().onPause();
		super.onPause();
		mSdkDelegate.onPause();
	}

	@Override
	public void onRestart() {
		USDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		USDK.getInstance().onResume();
		super.onResume();
		mSdkDelegate.onResume();
	}

	@Override
	public void onStart() {
		USDK.getInstance().onStart();
		super.onStart();
		// FMOD audio starts after super.onStart and is stopped in onStop before super.onStop.
		this.mFMODAudioDevice.start();
	}

	@Override
	public void onStop() {
		USDK.getInstance().onStop();
		this.mFMODAudioDevice.stop();
		super.onStop();
	}

	static {
		// The three native libraries load when the class is initialised, before onCreate runs.
		System.loadLibrary("BDVoiceRecognitionClient_V1");
		System.loadLibrary("fmodex");
		System.loadLibrary("game");
	}
}
