package com.telrotor.taskqueueasync;

/**
 * 
 * 手动停止的时候
 * 
 */
public interface OnStopListener {
	/**
	 * Only declared in this package; TaskManager never calls it, so a stop is reported through
	 * OnEnd instead.
	 */
	public void OnStop();
}
