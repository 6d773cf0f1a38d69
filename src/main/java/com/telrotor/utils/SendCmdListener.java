package com.telrotor.utils;

import com.gartezo.captor.activity.MainHost;

public interface SendCmdListener {

	/**
	 * Receives the command chosen from MainHost.MainHostCmd.
	 */
	void onSendCmdListener(MainHost.MainHostCmd _cmdCurrent);
}
