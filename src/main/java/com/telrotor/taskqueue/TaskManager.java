package com.telrotor.taskqueue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs queued SmsTasks one after another; each task triggers Next after its delay. Listener
 * callbacks come through OnListenerHanlder.
 */
public class TaskManager {

	Context context;
	LinkedBlockingQueue<SmsTask> m_list = null;
	OnBeginListener onBeginListener;
	OnEndListener onEndListener;
	SmsTask m_task;

	public static final int START_TASK = 0;
	public static final int EXECUTE_TASK = 1;
	public static final int NEXT_TASK = 2;
	public static final int STOP_TASK = 3;
	public static final int FINISH_TASK = 4;

	public static final int ON_START = 10;
	public static final int ON_END = 11;

	public TaskManager(Context ct) {
		context = ct;
	}

	/**
	 * index counts tasks started so far and total is the queue size at Start; DoLastTask is true
	 * once they match.
	 */
	int index = -1;
	int total = 0;

	public void AddTaskQueue(LinkedBlockingQueue<SmsTask> _lst) {
		this.m_list = _lst;
	}

	public void SetOnBeginListener(OnBeginListener _onBeginListener) {
		this.onBeginListener = _onBeginListener;
	}

	public void SetOnEndListener(OnEndListener _onEndListener) {
		this.onEndListener = _onEndListener;
	}

	public void Start() {
		try {
			synchronized (this) {
				if (m_list != null) {
					if (m_list.size() >= 1) {
						index = 0;
						total = m_list.size();
						// The size check above means take() finds an element at once and never
						// blocks here.
						SmsTask task = m_list.take();
						this.DoTastk(task);

						// ON_START is posted after the first send, so OnStart runs after that
						// message has gone out.
						OnListenerHanlder.sendEmptyMessage(ON_START);
					}
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike onDestory, leaves index and total as they are, so DoInBackground still reports true
	 * afterwards.
	 */
	public void Stop() {
		try {
			synchronized (this) {
				if (m_task != null) {
					m_task.Stop();
					m_task = null;
				}
				if (m_list != null) {
					m_list.clear();
				}
				OnListenerHanlder.sendEmptyMessage(ON_END);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Next() {
		try {
			synchronized (this) {
				if (m_task != null) {
					// Cancels the current task's pending callback so it cannot fire Next a second
					// time.
					m_task.Stop();
				}
				if (m_list != null) {
					if (m_list.size() < 1) {
						// An empty queue ends the run; ON_END is sent once here, on the Next after
						// the last task's delay.
						OnListenerHanlder.sendEmptyMessage(ON_END);
					} else {
						SmsTask task = m_list.take();
						this.DoTastk(task);
					}
				} else {
					OnListenerHanlder.sendEmptyMessage(ON_END);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public Boolean DoLastTask() {
		return index == total;
	}

	public Boolean DoInBackground() {

		return total > 0;
	}

	public void onDestory() {
		try {
			synchronized (this) {
				if (m_task != null) {
					m_task.Stop();
					m_task = null;
				}
				if (m_list != null) {
					m_list.clear();
				}
				index = -1;
				total = 0;
				OnListenerHanlder.sendEmptyMessage(ON_END);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SmsTask BulidTask(String host_number, String post_msg) {
		SmsTask task = new SmsTask(context);
		task.setHostNumber(host_number);
		task.setPostMSG(post_msg);
		task.SetHanlder(this);
		return task;
	}

	void DoTastk(SmsTask _task) {
		m_task = _task;
		m_task.Start();
		// Counted only after Start, so index shows how many tasks have been sent.
		index++;
	}

	@SuppressLint("HandlerLeak")
	Handler OnListenerHanlder = new Handler() {
		@Override
		public void handleMessage(Message msg) {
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
	String TAG = "LOOPER";
}
