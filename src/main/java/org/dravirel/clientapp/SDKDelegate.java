/*
 * Bridges the Cocos2d-x game and the USDK/U8 channel SDK. The game calls callMethodCallback with a
 * function name and a JSON string, and the name selects login, logout, init, exit, payment or
 * role-data reporting. Init must run first: it stores the activity that every posted Runnable
 * uses, then immediately runs SDKInit, which registers the listener before USDK is initialised.
 * SDK events come back through that listener and are passed to native code with Cocos2dxSDKHelper,
 * as either method responses or register responses. Malformed JSON is printed; for payment and
 * role data the game also receives "param error".
 */
package org.dravirel.clientapp;

import android.content.pm.ActivityInfo;
import android.util.Log;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Analytics;
import com.u8.sdk.verify.UToken;
import com.brirara.UPay;
import com.brirara.USDK;
import com.brirara.UUser;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal {
	private static final String TAG = "SDKDelegate";
	/**
	 * Set once by Init. The UI-thread posts and the pay call dereference it, so any of them
	 * running before Init throws a NullPointerException.
	 */
	private Cocos2dxActivity mActivity;

	public void Init(Cocos2dxActivity activity) {
		mActivity = activity;

		// Runs SDKInit through the same dispatcher the game uses, so the listener is registered
		// and USDK is initialised as part of Init.
		callMethodCallback("SDKInit", "");
	}

	/**
	 * The value-returning entry points ignore both arguments and return a fixed value: false, 0, 0
	 * or an empty string.
	 */
	@Override
	public boolean callMethodBool(String functionName, String params) {
		return false;
	}

	@Override
	public void callMethodCallback(String functionName, String params) {
		Log.i(TAG, "callMethodCallback:" + functionName);
		// functionName must not be null, because each branch calls equals on it; an unknown name
		// falls through every branch and does nothing.
		if (functionName.equals("LoginRequest")) {
			Log.i(TAG, "LoginRequest Start!");
			// Login runs on the UI thread, and its result arrives later through onAuthResult in
			// the listener set by SDKInit.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					UUser.getInstance().login();
				}
			});
		} else if (functionName.equals("LoginOut")) {
			// LoginOut and Logout both log out on USDK's main thread; the listener's onLogout
			// afterwards only logs.
			USDK.getInstance().runOnMainThread(new Runnable() {

				@Override
				public void run() {
					UUser.getInstance().logout();
				}
			});
		} else if (functionName.equals("Logout")) {
			
			USDK.getInstance().runOnMainThread(new Runnable() {

				@Override
				public void run() {
					UUser.getInstance().logout();
				}
			});
		}else if (functionName.equals("SDKInit")) {
			Log.i(TAG, "SDKInit Start!");
			SDKInit();

		}else if (functionName.equals("SDKExit")) {
			Log.i(TAG, "SDKExit Start!");
			// Role data in params is reported as type 5 before exiting. A null or empty params
			// skips the report, and a parse error is printed but exit still runs.
			if (params != null && !params.isEmpty()) {
				try {
					sendExtraData(5, new JSONObject(params));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			exit();
		} else if (functionName.equals("PayRequest")) {
			Log.i(TAG, "PayRequest Start!");
			paySdk(params);
		} else if (functionName.equals("SubmitExtendData")) {
			Log.i(TAG, "SubmitExtendData Start!");
			if (params != null && !params.isEmpty()) {
				try {
					JSONObject jsonObj = new JSONObject(params);
					// _id picks the data type: CreateRole gives 2, EnterGame 3, RoleLevelChange 4.
					// Any other value leaves 0, which sendExtraData still submits. A missing _id
					// throws, and nothing is sent.
					int type = 0;
					if (jsonObj.getString("_id").equals("CreateRole")) {
						type = 2;
					} else if (jsonObj.getString("_id").equals("EnterGame")) {
						type = 3;
					} else if (jsonObj.getString("_id").equals("RoleLevelChange")) {
						type = 4;
					}
					sendExtraData(type, jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public float callMethodFloat(String functionName, String params) {
		return 0;
	}

	@Override
	public int callMethodInt(String functionName, String params) {
		return 0;
	}

	@Override
	public String callMethodString(String functionName, String params) {
		return "";
	}

	public void onPause() {
	}

	public void onResume() {
	}
	
	public void SDKInit() {
		// The listener is registered before USDK init and onCreate run, so it is already in place
		// for any callback those calls produce.
		USDK.getInstance().setSDKListener(new IU8SDKListener(){
			@Override
			public void onAuthResult(final UToken authResult) {
				mActivity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	// Only a successful result is forwarded; on failure the game gets no
		            	// LoginRequest response from here.
		            	if (authResult.isSuc()) {
		            		//登录成功
		            		Log.i(TAG, "=Token:=" + authResult.getToken()+ "=Userid:="+authResult.getUserID());
		                    JSONObject jsonObj = new JSONObject();
		                    try {
		                        String strChannel = "" + U8SDK.getInstance().getCurrChannel();       
		                        // checkChannel is the channel as text when it is 1140507 or
		                        // 1140508, and "0" otherwise; channel 1140508 gives "1140508",
		                        // channel 42 gives "0".
		                        String strCheckChannel  = (strChannel.equals("1140507") || 
		                        								strChannel.equals("1140508")) ?strChannel: "0";
		                        jsonObj.put("token", authResult.getToken());
		                        jsonObj.put("uid", authResult.getUserID());
		                        jsonObj.put("checkChannel", strCheckChannel);
		                        jsonObj.put("ret", 0);

		                        // The reply goes back under the LoginRequest name with ret 0; a
		                        // JSON error is printed and no reply is sent.
		                        Cocos2dxSDKHelper.nativeSDKCallMethodResp(
		                                "LoginRequest", jsonObj.toString()
		                        );
		                    }catch (Exception e){
		                        e.printStackTrace();
		                    }
		
		        		}
		            }
				});
			}
		
			@Override
			public void onInitResult(InitResult result) {
			}
		
			@Override
			public void onLoginResult(String result) {
			}
		
			@Override
			public void onPayResult(PayResult payResult) {
			}
			
			@Override
			public void onSwitchAccount(String result) {
				// Both switch-account overloads tell native code LoginOut with an empty payload,
				// using the register-response call rather than a method response.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i(TAG, "onSwitchAccount Callback!!!");
						Cocos2dxSDKHelper.nativeSDKCallRegisterResp(
								"LoginOut", ""
						);
					}
				});
			}
		
			@Override
			public void onSwitchAccount() {
				// Same LoginOut notification as the overload above.
				mActivity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	Log.i(TAG, "onSwitchAccount Callback!!");
		            	Cocos2dxSDKHelper.nativeSDKCallRegisterResp(
		                        "LoginOut", ""
		                    );
		        	}
				});
			}
			@Override
			public void onLogout() {
				mActivity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	Log.i(TAG, "onSwitchAccount Callback33333333!!!");
		        	}
				});
			}
		
			@Override
			public void onCustomData(String data) {
		
			}
		
			@Override
			public void onResult(final int code, final String msg) {
				USDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						Log.d("USDK","onResult:"+msg);
						// Only code 8 triggers an analytics logout; every other code is just
						// logged.
						switch (code){
							case 8:
								U8Analytics.getInstance().logout();
								break;
							default:
								break;
						}
					}
				});
			}
		});
		
		// USDK init receives the activity before its onCreate hook runs; the screen is then locked
		// to landscape.
		USDK.getInstance().init(mActivity);
		USDK.getInstance().onCreate();
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);		
	}
	
	public void exit() {
		// When the channel SDK supports exit, it handles the exit itself. Otherwise the game
		// receives an SDKExit response with useSelf 1 plus the prompt and button texts.
		if (UUser.getInstance().isSupport("exit")) {
			USDK.getInstance().runOnMainThread(new Runnable() {

				@Override
				public void run() {
					UUser.getInstance().exit();
				}
			});
		} else {
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("useSelf", 1);
				jsonObj.put("exitMsg", "您正在退出游戏，确定吗？");
				jsonObj.put("okMsg", "是");
				jsonObj.put("cancelMsg", "否");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Cocos2dxSDKHelper.nativeSDKCallMethodResp("SDKExit",
					jsonObj.toString());
		}
	}

	private void paySdk(String json) {
		// Every field is read on the calling thread before anything is posted. A missing key or
		// bad JSON is therefore caught below and answered with "param error" before the pay SDK is
		// touched.
		try {
			JSONObject jsonObj = new JSONObject(json);
			final int money = jsonObj.getInt("money");
			// Negative money is rejected; zero passes through.
			if (money < 0) {
				Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest",
						"param error");
			} else {
				// The extension joins the order number and the channel tag; order_num A17 gives
				// "A17-jx_ml".
				final String ext = jsonObj.getString("order_num") + "-" + SyConfig.channel;
				final String productId = jsonObj.getString("product_id");
				// Spaces are stripped, so "Gold Pack" becomes "GoldPack"; the same string also
				// serves as the product description.
				final String productName = jsonObj.getString(
						"product_name").replaceAll(" ", "");
				final String roleId = jsonObj.getString("role_id");
				final int roleLevel = jsonObj.getInt("role_level");
				final String roleName = jsonObj.getString("role_name");
				final String serverId = jsonObj.getString("real_server");
				final String serverName = jsonObj.getString("serverName");
				final String vip = jsonObj.getString("vip");
				final int gold = jsonObj.getInt("gold");

				USDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						PayParams params = new PayParams();
						params.setBuyNum(1);
						params.setCoinNum(gold);
						params.setExtension(ext);
						// Price is money divided by 10 in integer arithmetic, so money 65 gives
						// price 6 and money 5 gives 0.
						params.setPrice(money / 10);
						params.setProductId(productId);
						params.setProductName(productName);
						params.setProductDesc(productName);
						params.setRoleId(roleId);
						params.setRoleLevel(roleLevel);
						params.setRoleName(roleName);
						params.setServerId(serverId);
						params.setServerName(serverName);
						params.setVip(vip);
						UPay.getInstance().pay(mActivity, params);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest",
					"param error");
		}
	}
	
	/**
	 * Every case, default included, sets the data type to type itself. The role fields are then
	 * read from jsonObj; any missing key aborts the submit and sends "param error" under
	 * SubmitExtendData, even when the call came from SDKExit.
	 */
	protected void sendExtraData(int type, JSONObject jsonObj) {
		UserExtraData extraData = new UserExtraData();
		switch (type) {
		case 1:
			extraData.setDataType(1);
			break;
		case 2:
			extraData.setDataType(2);
			break;
		case 3:
			extraData.setDataType(3);
			break;
		case 4:
			extraData.setDataType(4);
			break;

		case 5:
			extraData.setDataType(5);
			break;

		default:
			extraData.setDataType(type);
			break;
		}

		try {
			// All seven keys must be present; the first missing or wrongly typed one throws, and
			// nothing is submitted.
			int server = jsonObj.getInt("server");
			String serverName = jsonObj.getString("serverNanme");
			String roleId = jsonObj.getString("role_id");
			String roleName = jsonObj.getString("role_name");
			String level = jsonObj.getString("role_level");
			int gold = jsonObj.getInt("gold");
			String roleCTime = jsonObj.getString("roleCTime");

			extraData.setServerID(server);
			extraData.setServerName(serverName);
			extraData.setRoleID(roleId);
			extraData.setRoleName(roleName);
			extraData.setRoleLevel(level);
			extraData.setMoneyNum(gold);
			extraData.setRoleCTime(roleCTime);
			UUser.getInstance().submitExtraData(extraData);
		} catch (Exception e) {
			e.printStackTrace();
			Cocos2dxSDKHelper.nativeSDKCallMethodResp("SubmitExtendData",
					"param error");
		}
	}
}
