package com.telrotor.taskqueue;

/**
 * Called when a queue run is stopped early.
 */
public interface OnStopListener {
	void OnStop();
}
