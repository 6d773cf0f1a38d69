/*
 * Application object shared by the activities. It holds the host id that HostList sets for
 * MainHost, and it forwards dismiss requests to the Handler most recently registered.
 */
package com.gartezo.captor.activity;

import android.app.Application;
import android.os.Handler;

public class MyApp extends Application {
	public static final int DISSMISS_DIALOG = 1;
	public static final boolean MINUTE_FLAG = false;

	private Handler dissHander;
	public String m_HostId = "";

	@Override
	public void onCreate() {
		super.onCreate();

	}

	public void setDissMissHandler(Handler handler) {
		dissHander = handler;
	}

	public void dissMissDialog() {
		// Without a registered handler the request is dropped.
		if (dissHander != null) {
			dissHander.sendEmptyMessage(DISSMISS_DIALOG);
		}
	}

}
