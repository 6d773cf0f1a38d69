package com.telrotor.taskqueueasync;

/**
 * 所有线程执行完成的时候
 * 
 */
public interface OnEndListener {
	/**
	 * Called when a run ends, either because the queue emptied or because the run was stopped.
	 */
	public void OnEnd();
}
