/*
 * Lets the user edit four short item texts for the current host, saves them to the local database
 * and sends them to the host's number in one SMS. The host is found by the id held on MyApp, and
 * its stored items fill the fields on creation. OK re-reads the host, validates, saves and sends.
 * The database helper opened in initData serves every lookup and save and is closed in onDestroy.
 */
package com.gartezo.captor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

import org.gartezo.language.LanguageUtil;

public class SubSetting2 extends Activity implements OnClickListener {

	private Button back;
	BSystemDB bdb;
	Command postCmd;
	EditText et_item1, et_item2, et_item3, et_item4;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting2);
		initData();
	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_item1 = (EditText) findViewById(R.id.et_item1);
		et_item2 = (EditText) findViewById(R.id.et_item2);
		et_item3 = (EditText) findViewById(R.id.et_item3);
		et_item4 = (EditText) findViewById(R.id.et_item4);

		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		// The command builder and database helper use this activity as their context; bdb must
		// exist before getMHost runs on the next line.
		postCmd = new Command(this);
		bdb = new BSystemDB(this);
		HostInfo host = getMHost();
		SetITEMS(host);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * A trimmed item over 20 characters shows a toast and aborts, with nothing saved or sent.
	 * Otherwise all four values, empty ones included, replace the stored items.
	 */
	@SuppressLint("NewApi")
	void PostITEMS(HostInfo host) {

		String str_item1 = et_item1.getText().toString().trim();
		String str_item2 = et_item2.getText().toString().trim();
		String str_item3 = et_item3.getText().toString().trim();
		String str_item4 = et_item4.getText().toString().trim();

		if (str_item1.length() > 20 | str_item2.length() > 20
				| str_item3.length() > 20 | str_item4.length() > 20) {
			Toast.makeText(getApplicationContext(), R.string.comment,
					Toast.LENGTH_SHORT).show();
		} else {

			host.setItem1(str_item1);
			host.setItem2(str_item2);
			host.setItem3(str_item3);
			host.setItem4(str_item4);

			// 保存在数据库里
			bdb.UpdateHost(host);

			// If all four items are empty, a fixed short body is sent instead of the change text.
			if (str_item1.trim().isEmpty() && str_item2.trim().isEmpty()
					&& str_item3.trim().isEmpty() && str_item4.trim().isEmpty()) {
				String smsBody = "10";
				ContentUtil.sendSmsWithBody(getApplicationContext(),
						host.getHost_number(), smsBody);
			} else {

				LanguageUtil.getLanguage(SubSetting2.this);
				StringBuffer sb = new StringBuffer();
				// The LanguageUtil header is followed by CRLF, and the item commands are appended
				// with no separator of their own, so any spacing between them comes from the
				// Command methods. Example: if only item2 is filled, the body is the header, CRLF,
				// then CmdChangeRFIDSMS2_FR(item2).
				sb.append(LanguageUtil.getCmd_change_rfidsms()+"\r\n");
				if (!str_item1.trim().isEmpty()) {
					sb.append(postCmd.CmdChangeRFIDSMS1_FR(str_item1));
				}
				if (!str_item2.trim().isEmpty()) {
					sb.append(postCmd.CmdChangeRFIDSMS2_FR(str_item2));
				}
				if (!str_item3.trim().isEmpty()) {
					sb.append(postCmd.CmdChangeRFIDSMS3_FR(str_item3));
				}
				if (!str_item4.trim().isEmpty()) {
					sb.append(postCmd.CmdChangeRFIDSMS4_FR(str_item4));
				}
				ContentUtil.sendSmsWithBody(getApplicationContext(),
						host.getHost_number(), sb.toString());
			}

		}

	}

	/**
	 * A null stored item leaves its field as the layout set it.
	 */
	void SetITEMS(HostInfo host) {
		if (host.getItem1() != null) {
			et_item1.setText(host.getItem1());
		}

		if (host.getItem2() != null) {
			et_item2.setText(host.getItem2());
		}
		if (host.getItem3() != null) {
			et_item3.setText(host.getItem3());
		}
		if (host.getItem4() != null) {
			et_item4.setText(host.getItem4());
		}

	}

	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostITEMS(host);
			break;
		}
	}

	String getLoacl() {
		Configuration config = getResources().getConfiguration();
		return config.locale.getLanguage();
	}

	private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:

					break;
				case KeyEvent.ACTION_UP:
					break;
				default:
					break;
				}
			}
			return false;
		}
	};

	/**
	 * Queries bdb on every call with the host id held by MyApp.
	 */
	HostInfo getMHost() {

		MyApp app = (MyApp) getApplication();

		HostInfo host = bdb.QueryHostById(app.m_HostId);

		return host;

	}
}
