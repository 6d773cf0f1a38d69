package com.telrotor.taskqueueasync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SmsManager;

/**
 * 
 * 作为一个Task的执行
 * 
 */
public class SmsTask {

	/**
	 * Milliseconds to wait after sending before asking for the next task, so ten seconds between
	 * messages.
	 */
	int postDelay = 10 * 1000;

	/**
	 * Both PendingIntents use request code 0 and plain action strings, so every task shares the
	 * same sent and delivered intents.
	 */
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";

	String host_number;
	String post_msg;

	Handler m_Handler;

	Context context;

	/**
	 * The context is kept for building the broadcast PendingIntents when the message is sent.
	 */
	public SmsTask(Context ct) {
		context = ct;
	}

	// 设置执行者执行
	public void SetHanlder(Handler hanlder) {
		m_Handler = hanlder;
	}

	// 设置手机号
	public void setHostNumber(String host_number) {
		this.host_number = host_number;
	}

	// 设置发送的短信
	public void setPostMSG(String post_msg) {
		this.post_msg = post_msg;
	}

	// 开始执行任务
	public void Start() {
		if (m_Handler != null) {
			sendSMS(host_number, post_msg);
			m_Handler.postDelayed(delayRunnable, postDelay);
		}
	}

	// 停止执行任务
	public void Stop() {
		if (m_Handler != null) {
			m_Handler.removeCallbacks(delayRunnable);
		}
	}

	@Override
	public String toString() {
		String s1 = "host_number:" + this.host_number + "\r\n";
		String s2 = "post_msg:" + this.post_msg + "\r\n";
		return "SmsTask\r\n" + s1 + s2;
	}

	/**
	 * 发送短信
	 * 
	 * @param phoneNumber
	 * @param message
	 */
	@SuppressWarnings("deprecation")
	private void sendSMS(String phoneNumber, String message) {
		System.out.println("----------------->" + message);
		try {
			PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
					new Intent(SENT), 0);
			PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
					new Intent(DELIVERED), 0);
			// SmsManager 是使用Android提供的API实现的
			SmsManager sms = SmsManager.getDefault();

			sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 延迟操作
	Runnable delayRunnable = new Runnable() {
		public void run() {
			if (m_Handler != null) {
				m_Handler.sendEmptyMessage(TaskManager.NEXT_TASK);
			}
		}
	};

}
