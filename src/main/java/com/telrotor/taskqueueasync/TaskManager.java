package com.telrotor.taskqueueasync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 
 * 作为一个消息的管理类发送
 * 
 * 
 * 这里采用了多消息循环
 * 
 * 逻辑处理和UI操作区分开来
 */
public class TaskManager {

	public static final int START_TASK = 0;
	public static final int EXECUTE_TASK = 1;

	public static final int NEXT_TASK = 2;
	public static final int STOP_TASK = 3;
	public static final int FINISH_TASK = 4;
	public static final int ON_START = 10;
	public static final int ON_END = 11;

	/**
	 * Tasks are taken from the head one by one; the queue is emptied by the run, and StopTask
	 * clears it.
	 */
	LinkedBlockingQueue<SmsTask> lst = null;

	private SmsTask currentTask;

	/**
	 * Assigned on the worker thread once its looper is prepared, so it can still be null right
	 * after construction and calls made then are silently dropped.
	 */
	public Handler m_Handler;

	String TAG = "LOOPER";
	/**
	 * -1 means no run is active; it becomes 0 at start and grows by one for each task started.
	 */
	int currentIndex = -1;
	int totalSize = 0;

	OnBeginListener onBeginListener;

	OnEndListener onEndListener;

	Context context;

	/**
	 * The worker thread starts here, so Start called immediately may find m_Handler still null.
	 */
	public TaskManager(Context ct) {
		context = ct;
		lst = new LinkedBlockingQueue<SmsTask>();
		LooperThread thread = new LooperThread();
		thread.start();
	}

	/**
	 * Replaces the queue itself rather than copying into it, so later changes to the caller's
	 * queue are seen by the manager.
	 */
	public void AddTaskQueue(LinkedBlockingQueue<SmsTask> _lst) {
		lst = _lst;
	}

	public void SetOnBeginListener(OnBeginListener _onBeginListener) {
		onBeginListener = _onBeginListener;
	}

	public void SetOnEndListener(OnEndListener _onEndListener) {
		onEndListener = _onEndListener;
	}

	/**
	 * 
	 * 开始
	 */
	public void Start() {
		if (m_Handler != null) {
			m_Handler.sendEmptyMessage(START_TASK);
		}
	}

	/**
	 * 
	 * 停止
	 */
	public void Stop() {
		if (m_Handler != null) {
			m_Handler.sendEmptyMessage(STOP_TASK);
		}
	}

	public void Next() {
		if (m_Handler != null) {
			m_Handler.sendEmptyMessage(NEXT_TASK);
		}
	}

	/**
	 * True once the number of started tasks reaches the size taken at start, e.g. three tasks give
	 * currentIndex 3 after the third.
	 */
	public Boolean DoLastTask() {
		return currentIndex == totalSize;
	}

	/**
	 * totalSize is only set at start and reset to 0 by a stop, so this reports whether a run began
	 * and was not stopped.
	 */
	public Boolean DoInBackground() {
		return totalSize > 0;
	}

	/**
	 * 
	 * 销毁
	 */
	public void onDestory() {
		if (m_Handler != null) {
			Looper runLoop = m_Handler.getLooper();
			runLoop.quit();
		}
	}

	/**
	 * 
	 * 创建一个发送短信的任务
	 */
	public SmsTask BulidTask(String host_number, String post_msg) {
		SmsTask task = new SmsTask(context);
		task.setHostNumber(host_number);
		task.setPostMSG(post_msg);
		task.SetHanlder(m_Handler);
		return task;
	}

	/**
	 * 
	 * 开始一个任务
	 */
	void StartTask() {
		try {
			if (lst != null && lst.size() >= 1) {
				currentIndex = 0;
				totalSize = lst.size(); // 看当前队列有多少任务需要执行
				SmsTask task = lst.take();
				DoTastk(task);
				OnListenerHanlder.sendEmptyMessage(ON_START);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels the current task's delay, empties the queue and resets the counters before reporting
	 * ON_END.
	 */
	void StopTask() {
		try {
			if (currentTask != null) {
				currentTask.Stop();
				currentTask = null;
			}
			if (lst != null) {
				lst.clear();
			}

			currentIndex = -1;
			totalSize = 0;

			OnListenerHanlder.sendEmptyMessage(ON_END);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 开始下一个任务
	 */
	void NextTask() {
		try {
			if (currentTask != null) {
				currentTask.Stop();
			}

			// A null or empty queue ends the run; the size check keeps take from blocking the
			// worker thread.
			if (lst == null) {
				OnListenerHanlder.sendEmptyMessage(ON_END);
			} else if (lst.size() < 1) {
				OnListenerHanlder.sendEmptyMessage(ON_END);
			} else {
				SmsTask task = lst.take();
				DoTastk(task);
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the current task before starting it so a following stop or next can cancel its delay.
	 */
	void DoTastk(SmsTask _task) {
		currentTask = _task;
		currentTask.Start();
		currentIndex++;
		Log.i(TAG, "执行一次发送-currentIndex:" + currentIndex + ",totalSize:"
				+ totalSize);
	}

	/**
	 * 
	 * 后台消息循环线程
	 */
	@SuppressLint("HandlerLeak")
	class LooperThread extends Thread {
		/**
		 * The handler must be created after Looper.prepare so it is bound to this thread rather
		 * than the caller's.
		 */
		public void run() {
			this.setName("LOOPER");
			Looper.prepare();
			m_Handler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					case START_TASK:
						StartTask();
						break;
					case STOP_TASK:
						StopTask();
						break;
					case NEXT_TASK:
						NextTask();
						break;
					}
				}
			};
			Looper.loop();
		}
	}

	/**
	 * Created with the looper of the thread that constructs the manager, so listener callbacks run
	 * there.
	 */
	@SuppressLint("HandlerLeak")
	Handler OnListenerHanlder = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ON_START:
				if (onBeginListener != null) {
					onBeginListener.OnStart();
				}
				break;
			case ON_END:
				if (onEndListener != null) {
					onEndListener.OnEnd();
				}
				break;

			}
		}
	};
}
