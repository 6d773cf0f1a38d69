/*
 * Lets the user edit nine zone names for the host currently selected in the application, saves
 * them to the local database and texts them to that host's phone number in one SMS. On creation
 * the host is looked up by the id held on MyApp, and its stored names fill the nine fields.
 * Pressing OK re-reads that host, validates the fields, writes them back and sends the message.
 * The database helper opened in initData serves every lookup and save and is closed in onDestroy.
 */
package com.gartezo.captor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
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

public class SubSetting1 extends Activity implements OnClickListener {

	private Button back;
	/**
	 * Database helper created in initData; it must exist before getMHost runs and is closed in
	 * onDestroy.
	 */
	BSystemDB bdb;
	/**
	 * Builds the per-zone command lines that go into the outgoing SMS.
	 */
	Command postCmd;

	/**
	 * One field per zone; field N is loaded from and saved to zone N of the host.
	 */
	EditText et_zone1, et_zone2, et_zone3, et_zone4, et_zone5, et_zone6,
			et_zone7, et_zone8, et_zone9;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting1);
		initData();

	}

	/**
	 * Binds the views and listeners, then creates the database helper before the first getMHost
	 * call, because that lookup goes through bdb; the stored zone names are loaded into the fields
	 * last.
	 */
	void initData() {

		et_zone1 = (EditText) findViewById(R.id.et_zone1);
		et_zone2 = (EditText) findViewById(R.id.et_zone2);
		et_zone3 = (EditText) findViewById(R.id.et_zone3);
		et_zone4 = (EditText) findViewById(R.id.et_zone4);
		et_zone5 = (EditText) findViewById(R.id.et_zone5);
		et_zone6 = (EditText) findViewById(R.id.et_zone6);
		et_zone7 = (EditText) findViewById(R.id.et_zone7);
		et_zone8 = (EditText) findViewById(R.id.et_zone8);
		et_zone9 = (EditText) findViewById(R.id.et_zone9);
		tv_title = (TextView) findViewById(R.id.tv_title);

		findViewById(R.id.btn_ok).setOnClickListener(this);
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		postCmd = new Command(getApplicationContext());

		bdb = new BSystemDB(getApplicationContext());
		HostInfo host = getMHost();
		SetZone(host);
		// Keeps the screen on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	/**
	 * OK reloads the host from the database, so the save starts from the record as currently
	 * stored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			HostInfo host = getMHost();
			PostZone(host);
			break;
		}
	}

	/**
	 * Validates, saves and sends the nine zone names. A trimmed value over 25 characters aborts
	 * with a toast, and nothing is saved or sent. Otherwise all nine values, empty ones included,
	 * overwrite the host's zones, so clearing a field clears that stored zone. The
	 * non-short-circuit | evaluates every length but gives the same result as ||.
	 */
	@SuppressLint("NewApi")
	void PostZone(HostInfo host) {

		String str_zone1 = et_zone1.getText().toString().trim();
		String str_zone2 = et_zone2.getText().toString().trim();
		String str_zone3 = et_zone3.getText().toString().trim();
		String str_zone4 = et_zone4.getText().toString().trim();
		String str_zone5 = et_zone5.getText().toString().trim();
		String str_zone6 = et_zone6.getText().toString().trim();
		String str_zone7 = et_zone7.getText().toString().trim();
		String str_zone8 = et_zone8.getText().toString().trim();
		String str_zone9 = et_zone9.getText().toString().trim();
		if (str_zone1.length() > 25 | str_zone2.length() > 25
				| str_zone3.length() > 25 | str_zone4.length() > 25
				| str_zone5.length() > 25 | str_zone6.length() > 25
				| str_zone7.length() > 25 | str_zone8.length() > 25
				| str_zone9.length() > 25) {
			Toast.makeText(getApplicationContext(), R.string.zonenotice,
					Toast.LENGTH_SHORT).show();
		} else {

			host.setZone1(str_zone1);
			host.setZone2(str_zone2);
			host.setZone3(str_zone3);
			host.setZone4(str_zone4);
			host.setZone5(str_zone5);
			host.setZone6(str_zone6);
			host.setZone7(str_zone7);
			host.setZone8(str_zone8);
			host.setZone9(str_zone9);

			bdb.UpdateHost(host);

			// The values were trimmed when read, so this only checks that every field is empty; in
			// that case a fixed short body is sent in place of the zone-change text.
			if (str_zone1.trim().isEmpty() && str_zone2.trim().isEmpty()
					&& str_zone3.trim().isEmpty() && str_zone4.trim().isEmpty()
					&& str_zone5.trim().isEmpty() && str_zone6.trim().isEmpty()
					&& str_zone7.trim().isEmpty() && str_zone8.trim().isEmpty()
					&& str_zone9.trim().isEmpty()) {
				String smsBody = "9";
				ContentUtil.sendSmsWithBody(getApplicationContext(),
						host.getHost_number(), smsBody);
			} else {

				// The header comes from LanguageUtil, so getLanguage is run with this activity
				// before the header is read.
				LanguageUtil.getLanguage(SubSetting1.this);
				StringBuffer sb = new StringBuffer();
				sb.append(LanguageUtil.getCmd_change_zones());
				// Only filled zones add a line, and each line starts with a newline. Example:
				// zone1 "Door" and zone3 "Hall" with the rest blank give the header, then newline
				// plus CmdZone1("Door"), then newline plus CmdZone3("Hall"). Each field keeps its
				// zone number because it has its own Cmd method.
				if (!str_zone1.trim().isEmpty()) {
					String zone1 = postCmd.CmdZone1(str_zone1);
					sb.append("\n" + zone1);
				}
				if (!str_zone2.trim().isEmpty()) {
					String zone2 = postCmd.CmdZone2(str_zone2);
					sb.append("\n" + zone2);
				}
				if (!str_zone3.trim().isEmpty()) {
					String zone3 = postCmd.CmdZone3(str_zone3);
					sb.append("\n" + zone3);
				}
				if (!str_zone4.trim().isEmpty()) {
					String zone4 = postCmd.CmdZone4(str_zone4);
					sb.append("\n" + zone4);
				}
				if (!str_zone5.trim().isEmpty()) {
					String zone5 = postCmd.CmdZone5(str_zone5);
					sb.append("\n" + zone5);
				}
				if (!str_zone6.trim().isEmpty()) {
					String zone6 = postCmd.CmdZone6(str_zone6);
					sb.append("\n" + zone6);
				}
				if (!str_zone7.trim().isEmpty()) {
					String zone7 = postCmd.CmdZone7(str_zone7);
					sb.append("\n" + zone7);
				}
				if (!str_zone8.trim().isEmpty()) {
					String zone8 = postCmd.CmdZone8(str_zone8);
					sb.append("\n" + zone8);
				}
				if (!str_zone9.trim().isEmpty()) {
					String zone9 = postCmd.CmdZone9(str_zone9);
					sb.append("\n" + zone9);
				}
				ContentUtil.sendSmsWithBody(getApplicationContext(),
						host.getHost_number(), sb.toString());
			}

		}

	}

	private void start() {

	}

	/**
	 * Copies the stored zone names into the fields; a null zone leaves its field as the layout set
	 * it.
	 */
	void SetZone(HostInfo host) {

		if (host.getZone1() != null) {
			et_zone1.setText(host.getZone1());
		}

		if (host.getZone2() != null) {
			et_zone2.setText(host.getZone2());
		}
		if (host.getZone3() != null) {
			et_zone3.setText(host.getZone3());
		}
		if (host.getZone4() != null) {
			et_zone4.setText(host.getZone4());
		}
		if (host.getZone5() != null) {
			et_zone5.setText(host.getZone5());
		}
		if (host.getZone6() != null) {
			et_zone6.setText(host.getZone6());
		}

		if (host.getZone7() != null) {
			et_zone7.setText(host.getZone7());
		}

		if (host.getZone8() != null) {
			et_zone8.setText(host.getZone8());
		}

		if (host.getZone9() != null) {
			et_zone9.setText(host.getZone9());
		}

	}

	/**
	 * The null check covers a destroy before initData assigned the helper.
	 */
	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		super.onDestroy();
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
	 * Queries bdb on every call with the host id held by MyApp, so bdb must already be created.
	 */
	HostInfo getMHost() {

		MyApp app = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(app.m_HostId);
		return host;

	}
}
