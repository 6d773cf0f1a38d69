package com.telrotor.taskqueueasync;

/**
 * 只有线程执行的时候
 * 
 */
public interface OnBeginListener {
	/**
	 * Called on the manager's listener handler after the first task of a run has been started, not
	 * on the worker thread.
	 */
	public void OnStart();
}
