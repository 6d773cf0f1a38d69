package com.telrotor.smscmd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS composer addressed to a number, with the command text as its body.
 */
public class ContentUtil {

	public static void sendSmsWithBody(Context context, String number, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
		intent.putExtra("sms_body", body);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
