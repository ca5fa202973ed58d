/*
 * Real-name verification screen. onCreate looks up its layout and views by resource name and wires
 * the cancel button to finish the activity. startRealNameRequest runs the network call on a
 * RealNameThread. That thread reports back through postResult, whose messages go to a
 * RealNameHandler instead of touching views from the worker. handleRealNameResult reads the server
 * JSON: result 200 finishes the activity, anything else posts code 10 with a message.
 */
package com.brirara;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.ResourceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameActivity extends Activity {
	Button cancelButton;
	Button confirmButton;
	EditText nameEdit;
	EditText idCardEdit;
	String realName;
	String idNumber;

	Dialog dialog;

	/**
	 * Messages sent through postResult from any thread are delivered to this handler.
	 */
	Handler handler = new RealNameHandler(this);

	/**
	 * Packs a code and an optional text into a Message; msg may be null, as RealNameThread sends
	 * for code 12.
	 */
	final void postResult(int what,String msg){
		Message message = new Message();
		message.what = what;
		message.obj = msg;
		if (handler!= null){
			this.handler.sendMessage(message);
		}
	}

	// Closes the activity on success, otherwise shows the server's description, or the failure message when the answer is no JSON
	static void handleRealNameResult(RealNameActivity activity, String response) {
		// A missing "desc" on a non-200 result also throws JSONException and falls back to the
		// generic failure string.
		try {
			JSONObject object = new JSONObject(response);
			if (object.getInt("result") == 200) {
				Log.d("LOG", "close realactivity");
				activity.finish();
			} else {
				activity.postResult(10, object.getString("desc"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.postResult(10, activity.getString(ResourceHelper.getIdentifier(activity, "R.string.ml_RealNameActivity_5")));
		}
	}

	static void startRealNameRequest(RealNameActivity activity, String fullName, String idCard) {
		// Each call starts a new thread.
		new RealNameThread(activity, fullName, idCard).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view IDs are resolved by name at runtime rather than through generated R
		// constants.
		setContentView(ResourceHelper.getIdentifier(
				U8SDK.getInstance().getContext(), "R.layout.ml_real_name"));
		cancelButton = (Button) findViewById(ResourceHelper.getIdentifier(
				U8SDK.getInstance().getContext(), "R.id.ml_btn_cancel"));
		confirmButton = (Button) findViewById(ResourceHelper.getIdentifier(
				U8SDK.getInstance().getContext(), "R.id.btn_sure"));
		nameEdit = (EditText) findViewById(ResourceHelper.getIdentifier(
				U8SDK.getInstance().getContext(), "R.id.edt_IDname"));
		idCardEdit = (EditText) findViewById(ResourceHelper.getIdentifier(
				U8SDK.getInstance().getContext(), "R.id.edt_IDcard"));
		cancelButton.setOnClickListener(new FinishClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}
}
