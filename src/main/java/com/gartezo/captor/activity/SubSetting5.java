/*
 * Edits the current host's password. The field starts with the stored password, or 1234 when none
 * is stored. OK either shows a toast for a bad length, or saves the trimmed text to the host
 * record and sends the password command built by Command to the host's number. The host comes from
 * MyApp.m_HostId through BSystemDB, which onDestroy closes.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

public class SubSetting5 extends Activity implements View.OnClickListener {

	private Button back;

	EditText et_password;

	boolean add;

	Command postCmd;
	BSystemDB bdb;

	TextView tv_title;

	private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
				}
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting5);
		// Reads the boolean extra "add" from the launching intent. getExtras() returns null when
		// the intent carries no extras, so the caller must supply a bundle.
		add = getIntent().getExtras().getBoolean("add");
		initData();
	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_password = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.btn_ok).setOnClickListener(this);

		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		postCmd = new Command(this);
		bdb = new BSystemDB(this);

		SetPassword(getMHost());
	}

	void PostPassword(HostInfo host) {
		// Surrounding spaces are trimmed before the length check, so " 1234 " counts as 4
		// characters and is saved as "1234".
		String str_PWD = et_password.getText().toString().trim();
		// password must be 4 to 6 characters long
		if (str_PWD.length() > 6 | str_PWD.length() < 4) {
			// Nothing is saved or sent when the length is out of range; for example, "123" or
			// "1234567" only shows the R.string.rate toast.
			Toast.makeText(getApplicationContext(), R.string.rate,
					Toast.LENGTH_SHORT).show();
		} else {
			// On a valid length, the database is updated before the command text is sent.
			host.setPassword(str_PWD);
			bdb.UpdateHost(host);
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					 host.getHost_number(),
					postCmd.CmdPassword(this, str_PWD));
		}
	}

	void SetPassword(HostInfo host) {
		if (host.getPassword() != null) {
			et_password.setText(host.getPassword());
		} else {
			et_password.setText("1234");
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:

			PostPassword(getMHost());
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		super.onDestroy();
	}

	HostInfo getMHost() {
		MyApp myApp = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(myApp.m_HostId);
		return host;
	}
}
