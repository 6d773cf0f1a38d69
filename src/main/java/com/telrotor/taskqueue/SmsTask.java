package com.telrotor.taskqueue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SmsManager;

/**
 * One queued SMS. Sending does not wait for any result; the queue simply moves on after postDelay.
 */
public class SmsTask {

	Context context;
	/**
	 * Each message gets 30000 ms before the next one is sent.
	 */
	int postDelay = 30 * 1000;
	TaskManager m_TaskManager;
	String host_number;
	String post_msg;

	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";

	Handler hanlder = new Handler();
	// moves the queue on to the next task after postDelay
	Runnable delayRunnable = new Runnable() {
		@Override
		public void run() {
			if (m_TaskManager != null) {
				m_TaskManager.Next();
			}
		}
	};

	public SmsTask(Context ct) {
		context = ct;
	}

	public void SetHanlder(TaskManager manager) {
		this.m_TaskManager = manager;
	}

	public void setHostNumber(String host_number) {
		this.host_number = host_number;
	}

	public void setPostMSG(String post_msg) {
		this.post_msg = post_msg;
	}

	/**
	 * Does nothing unless a TaskManager is set, since without one there would be no way to
	 * advance.
	 */
	public void Start() {
		if (m_TaskManager != null) {
			this.sendSMS(host_number, post_msg);
			hanlder.postDelayed(delayRunnable, postDelay);
		}
	}

	public void Stop() {
		if (m_TaskManager != null) {
			// Cancels the pending advance, so a stopped task never calls Next.
			hanlder.removeCallbacks(delayRunnable);
		}
	}

	
	@Override
	public String toString() {
		String s1 = "host_number:" + host_number + "\r\n";
		String s2 = "post_msg:" + post_msg + "\r\n";
		return "SmsTask\r\n" + s1 + s2;
	}
	
	private void sendSMS(String phoneNumber, String message) {
		
		System.out.println("------------>" + message);
		
		try {
			PendingIntent.getBroadcast(context, 0,new Intent(SENT), 0);
			PendingIntent.getBroadcast(context, 0,new Intent(this.DELIVERED), 0);
			SmsManager sms = SmsManager.getDefault();
			// Sent with null sent and delivery intents, so no result is reported; failures are
			// only logged.
			sms.sendTextMessage(phoneNumber, null, message.toString(), null, null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
}
