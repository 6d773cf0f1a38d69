package com.telrotor.taskqueue;

/**
 * Called once a queue run ends or stops.
 */
public interface OnEndListener {
	void OnEnd();
}
