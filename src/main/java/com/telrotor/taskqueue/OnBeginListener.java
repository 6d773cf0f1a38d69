package com.telrotor.taskqueue;

/**
 * Called once when a queue run begins.
 */
public interface OnBeginListener {
	void OnStart();
}
