/*
 * Sends the real-name form off the UI thread and reports progress through activity.postResult. It
 * takes token, time and user ID from the '|'-separated extension of the current U8SDK token. It
 * then posts them with fullName and idCard to U8_SERVER_URL + "/User/RealName". Messages always go
 * in this order: 11 with a waiting string, then 19 with the raw response or 10 with failure text,
 * and finally 12 with null.
 */
package com.brirara;

import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.ResourceHelper;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.HashMap;
import java.util.Map;

final class RealNameThread extends Thread {
    final RealNameActivity activity;
    private final String fullName;
    private final String idCard;

    RealNameThread(RealNameActivity activity, String fullName, String idCard) {
        super();
        this.activity = activity;
        this.fullName = fullName;
        this.idCard = idCard;
    }

    @Override
    public final void run() {
        Map<String, String> params = new HashMap<String, String>();
        String extension = U8SDK.getInstance().getUToken().getExtension();
        // split takes a regex, so the pipe is escaped; indexes 1, 2 and 3 are read as token, time
        // and user ID, and index 0 is never used.
        String[] parts = extension.split("\\|");
        String realToken = "";
        String time = "";
        String userId = "";
        for (int i = 0; i < parts.length; i++) {
            // The parts hold the real-name token, so only the index is logged
            Log.d("LOG", "a:" + i);
            realToken = parts[1];
            time = parts[2];
            userId = parts[3];
        }
        params.put("fullName",this.fullName);
        params.put("idCard",this.idCard);
        params.put("userId",userId);
        params.put("realToken",realToken);
        params.put("time",time);

        String url = U8SDK.getInstance().getSDKParams().getString("U8_SERVER_URL") + "/User/RealName";
        // Posted before the blocking request, so the screen can show the waiting text while it
        // runs.
        activity.postResult(11,activity.getString(ResourceHelper.getIdentifier(this.activity, "R.string.ml_RealNameActivity_4")));
        String res = U8HttpUtils.httpPost(url, params);
        Log.d("LOG","res:" + res);
        // A null or empty reply counts as failure and gets the localized failure string instead of
        // the response.
        if(res != null && !res.isEmpty()){
            activity.postResult(19,res);
        } else {
            activity.postResult(10,activity.getString(ResourceHelper.getIdentifier(this.activity, "R.string.ml_RealNameActivity_5")));
        }
        // Sent after both branches.
        activity.postResult(12,null);
    }
}
