/*
 * Application subclass that runs UApplication's own startup and then writes one error-level log
 * line.
 */
package org.dravirel.clientapp;

import android.util.Log;

import com.brirara.UApplication;

public class OnlineApplication extends UApplication{  
	@Override  
	public void onCreate() {  
	   super.onCreate();  
	   Log.e("OnlineApplication","OnlineApplication onCreate");  
	}  
}
