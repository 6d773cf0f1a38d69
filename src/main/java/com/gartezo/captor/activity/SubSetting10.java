/*
 * Lets the user set one phone number for the current host, saves it, sends it to the host as a
 * queued SMS task and then waits for the host's reply. A TaskManager runs the send queue and calls
 * back OnStart and OnEnd, which show and hide a spinner dialog; pressing Back on that dialog stops
 * the manager. While the activity is resumed, an inner receiver listens for incoming SMS and keeps
 * only text from the host's number. On such a reply it advances the task queue or, after the last
 * task, shows the reply in a dialog whose OK button closes the activity.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.beans.MySMS;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.taskqueue.OnBeginListener;
import com.telrotor.taskqueue.OnEndListener;
import com.telrotor.taskqueue.SmsTask;
import com.telrotor.taskqueue.TaskManager;

import java.util.concurrent.LinkedBlockingQueue;

public class SubSetting10 extends Activity implements OnClickListener,
		OnBeginListener, OnEndListener {

	EditText et_PhoneNum;
	Button btn_OK, btn_Back;
	BSystemDB bdb;
	Command postCmd;
	/**
	 * Registered in onResume and cleared in onPause, so replies are handled only while the
	 * activity is in the foreground.
	 */
	Setting10SMSreceiver rev = null;
	TextView tv_title;

	/**
	 * Spinner shown while the task manager runs; its key listener lets Back stop the manager.
	 */
	ProgressDialog dialog;
	/**
	 * Id passed to showDialog and removeDialog for the reply dialog built in onCreateDialog.
	 */
	private final static int DIALOG_MSG = 0x01;

	TaskManager taskManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting10);
		initData();
	}

	/**
	 * Sets up the progress dialog and task manager before the database helper, then loads the
	 * stored number; bdb must be created before getMHost, which queries it.
	 */
	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_PhoneNum = (EditText) findViewById(R.id.et_phonenum);
		btn_OK = (Button) findViewById(R.id.btn_ok);
		btn_Back = (Button) findViewById(R.id.btn_back);
		btn_OK.setOnClickListener(this);
		btn_Back.setOnClickListener(this);

		dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER/*
															 * 設置為SPINNER
															 * 風格，即圓圈
															 */);
		dialog.setMessage(getString(R.string.wait)/* 設置消息文本 */);
		dialog.setIndeterminate(false)/* 設置進度條是否不明確 */;

		dialog.setOnKeyListener(onKeyListener);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
			}
		});
		// This activity receives the manager's begin and end callbacks, which drive the spinner.
		taskManager = new TaskManager(getApplicationContext());
		taskManager.SetOnBeginListener(SubSetting10.this);
		taskManager.SetOnEndListener(SubSetting10.this);

		postCmd = new Command(SubSetting10.this);
		bdb = new BSystemDB(SubSetting10.this);

		SetOnecard(getMHost());

	}

	/**
	 * 保存信息
	 * 
	 * @param host
	 */
	void PostOnecard(HostInfo host) {

		SmsTask sms;
		// The trimmed number is saved even when empty, so clearing the field clears the stored
		// value; only a non-empty number is queued for sending.
		String str_Onecard = et_PhoneNum.getText().toString();
		str_Onecard = str_Onecard.trim();

		host.setOnecard(str_Onecard);
		bdb.UpdateHost(host);

		if (!str_Onecard.equals("")) {

			// A fresh queue holds a single task addressed to the host number; it is handed to the
			// manager, and then Start is called.
			LinkedBlockingQueue<SmsTask> taskQueue = new LinkedBlockingQueue<SmsTask>();

			sms = taskManager.BulidTask(host.getHost_number(),
					postCmd.CmdOneKeyPhone(str_Onecard));
			taskQueue.add(sms);

			taskManager.AddTaskQueue(taskQueue);
			taskManager.Start();

		}

	}

	/**
	 * Fills the field from the stored number; a null value leaves the field unchanged.
	 */
	void SetOnecard(HostInfo host) {
		if (host.getOnecard() != null) {
			et_PhoneNum.setText(host.getOnecard());
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			PostOnecard(getMHost());
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		// The task manager is stopped here, along with closing the database helper, before the
		// activity is torn down.
		if (taskManager != null) {
			taskManager.Stop();
		}
		super.onDestroy();
	}

	/**
	 * Registration here pairs with unregistration in onPause, so at most one receiver is live at a
	 * time.
	 */
	@Override
	protected void onResume() {
		initRevicer();
		super.onResume();
	}

	@Override
	protected void onPause() {
		uninitRevicer();
		super.onPause();
	}

	/**
	 * Filters both the custom action and the system SMS-received action, but onReceive acts only
	 * on the latter.
	 */
	private void initRevicer() {
		IntentFilter itFilter = new IntentFilter(
				Setting10SMSreceiver.BroadcastReceiver);
		itFilter.addAction(Setting10SMSreceiver.mACTION);

		rev = new Setting10SMSreceiver();
		registerReceiver(rev, itFilter);
	}

	/**
	 * Nulling rev after unregistering makes a second call do nothing.
	 */
	private void uninitRevicer() {
		if (rev != null) {
			unregisterReceiver(rev);
			rev = null;
		}
	}

	/**
	 * Queries bdb with the host id held by MyApp on every call; the receiver calls it once per
	 * message part.
	 */
	HostInfo getMHost() {
		MyApp app = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(app.m_HostId);
		return host;
	}

	/**
	 * 广播接收器接收服务端返回的消息
	 * 
	 */
	public class Setting10SMSreceiver extends BroadcastReceiver {
		// 自定义intent的action
		public static final String BroadcastReceiver = "com.ssg.broadcast.SMSreceiver";
		// 系统短信的action
		private static final String mACTION = "android.provider.Telephony.SMS_RECEIVED";

		@Override
		public void onReceive(Context ct, Intent it) {
			if (it.getAction().equals(mACTION)) {
				// 获取短信内容
				Bundle bundle = it.getExtras();
				if (bundle != null) {
					// The PDUs are decoded into SmsMessage objects in the order received, which
					// keeps the joined text in order.
					Object[] myOBJpdus = (Object[]) bundle.get("pdus");
					SmsMessage[] messages = new SmsMessage[myOBJpdus.length];
					for (int i = 0; i < myOBJpdus.length; i++) {
						messages[i] = SmsMessage
								.createFromPdu((byte[]) myOBJpdus[i]);
					}
					// 接收到的短信内容,
					MySMS mySMS = null;
					// The parts from the host are joined in order; a match on an earlier part is
					// overwritten with null if a later part comes from another sender. The sender
					// must end with the host number so that country-code prefixes still match.
					for (SmsMessage currentMessage : messages) {
						if (currentMessage.getDisplayOriginatingAddress()
								.endsWith(getMHost().getHost_number())) {
							String msg = mySMS == null ? "" : mySMS.getMsg();
							mySMS = new MySMS();
							mySMS.setNumber(currentMessage
									.getDisplayOriginatingAddress());
							mySMS.setMsg(msg + currentMessage.getDisplayMessageBody());
						} else {
							mySMS = null;
						}
					}

					// mySMS is null when no part came from the host or when the last part came
					// from another sender, and DoWork then does nothing.
					DoWork(mySMS);
				}
			}
		}

		void DoWork(MySMS mSMS) {

			if (mSMS != null) {
				// 后续操作
				if (taskManager.DoLastTask()) {
					// 没有下一个任务了
					taskManager.Stop();
					m_ReviceMsg = mSMS.getMsg();
					// removeDialog discards any dialog cached for this id, so showDialog calls
					// onCreateDialog again and shows the new reply instead of an earlier one.
					removeDialog(DIALOG_MSG);
					showDialog(DIALOG_MSG);
				} else {
					// 还有下一个任务
					taskManager.Next();
				}
			}

		}

	}

	/**
	 * Reply text from the host; it is set before showDialog so that onCreateDialog can build the
	 * message view.
	 */
	String m_ReviceMsg = null;

	/**
	 * 弹窗事件
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// This local hides the progress-dialog field of the same name inside this method.
		Dialog dialog = null;
		switch (id) {
		// While m_ReviceMsg is null, no dialog is built and null is returned. OK finishes the
		// activity; Cancel only closes the dialog.
		case DIALOG_MSG:
			if (m_ReviceMsg != null) {
				LayoutInflater factory = LayoutInflater.from(this);
				final View dialog_v = factory.inflate(R.layout.dialog_message,
						null);
				TextView text_message = (TextView) dialog_v
						.findViewById(R.id.tv_message);
				text_message.setText(m_ReviceMsg);

				dialog = new AlertDialog.Builder(this)
						.setTitle(R.string.dialognotice).setView(dialog_v)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										finish();
									}
								})
						.setNegativeButton(R.string.Cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).create();
			}
			break;
		}
		return dialog;
	}

	/**
	 * Task manager callbacks: the spinner is shown when sending begins and dismissed when it ends.
	 */
	@Override
	public void OnEnd() {
		dialog.dismiss();
	}

	@Override
	public void OnStart() {
		dialog.show();
	}

	private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
		// 返回键按下时停止发送任务
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					taskManager.Stop();
					break;
				case KeyEvent.ACTION_UP:
					break;
				default:
					break;
				}
			}
			// Returning false lets the dialog's normal Back handling run after the manager is
			// stopped.
			return false;
		}
	};

}
