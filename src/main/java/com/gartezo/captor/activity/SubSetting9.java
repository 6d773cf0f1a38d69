/*
 * Lets the user edit the RFID value of the host chosen in MyApp, saves it to the local database
 * and sends it to that host as one queued SMS command. The host record is read from the database
 * again each time it is needed, using the id held by the application. While the screen is in the
 * foreground, a broadcast receiver watches incoming SMS. A reply from the host's number either
 * moves the task manager to its next task or, after the last task, stops it and shows the reply in
 * a dialog. The progress spinner is shown and dismissed through the task manager's begin and end
 * callbacks.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.beans.MySMS;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.taskqueue.OnBeginListener;
import com.telrotor.taskqueue.OnEndListener;
import com.telrotor.taskqueue.SmsTask;
import com.telrotor.taskqueue.TaskManager;

import java.util.concurrent.LinkedBlockingQueue;

public class SubSetting9 extends Activity implements View.OnClickListener, OnBeginListener, OnEndListener {
	BSystemDB bdb;
	Command postCmd;
	Button btn_OK, btn_Back;
	EditText et_rfidnum;
	TextView tv_title;
	private static final int DIALOG_MSG = 1;
	ProgressDialog dialog;
	Setting9SMSreceiver rev = null;
	TaskManager taskManager;
	/**
	 * Back on the progress dialog stops the queue; returning false leaves the key to the dialog's
	 * own handling, so the dialog still closes.
	 */
	private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {// 这里可以进行返回键的特殊处理
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				taskManager.Stop();
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting9);
		initData();
	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_rfidnum = (EditText) findViewById(R.id.et_rfidnum);
		btn_OK = (Button) findViewById(R.id.btn_ok);
		btn_Back = (Button) findViewById(R.id.btn_back);
		btn_OK.setOnClickListener(this);
		btn_Back.setOnClickListener(this);
		// This one spinner is shown in OnStart and dismissed in OnEnd, the callbacks registered on
		// the task manager below.
		dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置进度条的形式为圆形转动的进度条
		dialog.setMessage(getString(R.string.wait)); // 设置提示信息
		dialog.setIndeterminate(false); // 设置进度条是否为不明确
		dialog.setOnKeyListener(onKeyListener);// 按键监听
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {// 返回键监听
					public void onCancel(DialogInterface dialog) {

					}
				});
		taskManager = new TaskManager(getApplicationContext());
		taskManager.SetOnBeginListener(this);
		taskManager.SetOnEndListener(this);
		postCmd = new Command(this);
		bdb = new BSystemDB(this);
		// Prefills the field from the stored host record.
		SetRfid(getMHost());
	}

	/**
	 * The trimmed text is stored on the host and saved before it is checked, so the database keeps
	 * even an empty or over-long value. Only a non-empty value of at most 20 characters is sent;
	 * for example, 21 characters gives a toast and no SMS.
	 */
	void PostRfid(HostInfo host) {
		String str_Rfid = et_rfidnum.getText().toString().trim();
		host.setRfid(str_Rfid);
		bdb.UpdateHost(host);
		if (!str_Rfid.equals("")) {
			if (str_Rfid.length() > 20) {
				Toast.makeText(getApplicationContext(), R.string.comment,
						Toast.LENGTH_SHORT).show();
			} else {
				// A new queue holding a single task, the RFID notice command addressed to the
				// host's number, is handed over and started.
				LinkedBlockingQueue<SmsTask> list = new LinkedBlockingQueue<SmsTask>();
				SmsTask task_rfid = taskManager.BulidTask(
						host.getHost_number(),
						postCmd.CmdRFIDNotice(str_Rfid));
				list.add(task_rfid);
				taskManager.AddTaskQueue(list);
				taskManager.Start();
			}

		}
	}

	/**
	 * When no RFID is stored, the field keeps its layout default.
	 */
	void SetRfid(HostInfo host) {
		if (host.getRfid() != null) {
			et_rfidnum.setText(host.getRfid());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			// The host is loaded again so the edit is applied to the current database record.
			PostRfid(getMHost());
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		// Stops any queue still running when the screen goes away.
		if (taskManager != null) {
			taskManager.Stop();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The receiver is registered only between resume and pause, so replies that arrive while
		// the screen is paused are not handled here.
		initRevicer();
		super.onResume();
	}

	@Override
	protected void onPause() {
		uninitRevicer();
		super.onPause();
	}

	private void initRevicer() {
		// The filter also matches the custom action, but onReceive ignores every action except
		// SMS_RECEIVED.
		IntentFilter itFilter = new IntentFilter(
				Setting9SMSreceiver.BroadcastReceiver);
		itFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		rev = new Setting9SMSreceiver();
		registerReceiver(rev, itFilter);
	}

	private void uninitRevicer() {
		if (rev != null) {
			unregisterReceiver(rev);
			rev = null;
		}
	}

	/**
	 * Looks up the host by the id kept in MyApp on every call, including once per message part in
	 * the receiver.
	 */
	HostInfo getMHost() {
		MyApp app = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(app.m_HostId);
		return host;
	}

	/**
	 * 监听短信 收到主机回复的短信时，队列命令继续往下执行；最后一条命令完成后，弹出回复内容提示框
	 * */
	public class Setting9SMSreceiver extends BroadcastReceiver {
		public static final String BroadcastReceiver = "com.ssg.broadcast.SMSreceiver";
		private static final String mACTION = "android.provider.Telephony.SMS_RECEIVED";

		@Override
		public void onReceive(Context ct, Intent it) {
			if (!it.getAction().equals(mACTION)) {
				return;
			}
			Bundle bundle = it.getExtras();
			if (bundle != null) {
				// A single broadcast can carry several PDUs, which may be parts of one long
				// message.
				Object[] myOBJpdus = (Object[]) bundle.get("pdus"); // 获得收到的短信内容，以pdus格式
				SmsMessage[] messages = new SmsMessage[myOBJpdus.length];
				for (int i = 0; i < myOBJpdus.length; i++) {
					messages[i] = SmsMessage
							.createFromPdu((byte[]) myOBJpdus[i]);
				}
				MySMS sms = null;
				// The parts of a long reply are joined in order; a later message from another sender
				// resets sms to null, so an earlier match is dropped.
				for (SmsMessage currentMessage : messages) {
					// The sender is matched by suffix, so an address with an extra leading prefix
					// still matches the stored host number.
					if (currentMessage
							.getDisplayOriginatingAddress()
							.endsWith(getMHost().getHost_number())) {
						String msg = sms == null ? "" : sms.getMsg();
						sms = new MySMS();
						sms.setNumber(currentMessage
								.getDisplayOriginatingAddress());
						sms.setMsg(msg + currentMessage.getDisplayMessageBody());
					} else {
						sms = null;
					}
				}
				DoWork(sms);
			}
		}

		/**
		 * A null sms, meaning no matching reply, changes nothing and the queue keeps waiting.
		 * Otherwise each reply completes one task, and only the reply to the last task is shown.
		 */
		void DoWork(MySMS sms) {
			if (sms != null) {
				if (taskManager.DoLastTask()) {
					taskManager.Stop();
					m_ReviceMsg = sms.getMsg();
					// Removing the cached dialog first makes onCreateDialog build it again with the
					// newest m_ReviceMsg, and the one shown stays managed, so it closes on destroy.
					removeDialog(DIALOG_MSG);
					showDialog(DIALOG_MSG);

				} else {
					taskManager.Next();
				}
			}
		}
	}

	/**
	 * Holds the text of the last reply; DoWork sets it before showDialog, and onCreateDialog reads
	 * it.
	 */
	String m_ReviceMsg = null;

	/**
	 * Returns null while no reply is stored. OK closes the whole screen; Cancel only closes the
	 * dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_MSG:
			if (m_ReviceMsg != null) {
				LayoutInflater inflater = LayoutInflater.from(this);
				View dialogView = inflater.inflate(R.layout.dialog_message,
						null);
				TextView text_message = (TextView) dialogView
						.findViewById(R.id.tv_message);
				text_message.setText(m_ReviceMsg);

				dialog = new AlertDialog.Builder(this)
						// 设置标题
						.setTitle(R.string.dialognotice)
						// 设置自定义View
						.setView(dialogView)
						// 设置确定按钮
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										finish();

									}
								})
						.setNegativeButton(R.string.Cancel,
								new DialogInterface.OnClickListener() {

									@Override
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
	 * Called by the task manager when the queue ends; it hides the spinner.
	 */
	@Override
	public void OnEnd() {
		dialog.dismiss();
	}

	@Override
	public void OnStart() {
		dialog.show();
	}
}
