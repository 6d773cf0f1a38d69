/*
 * Collects a host name and number, rejects empty fields or a number that is already stored, saves
 * the host under the account name kept in preferences, and returns to the caller. initData creates
 * the database helper that addHost uses, and onDestroy closes it. The result intent carries a
 * boolean "add" under result code HostList.RESULT_Add, and HostList reads it to decide whether to
 * reload its list.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

public class HostAdd extends Activity implements View.OnClickListener {
	EditText edit_Hostname, edit_Hostnumber;
	BSystemDB bdb;
	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_host_add);

		initData();
	}

	void initData() {
		System.out.println("添加账户");
		edit_Hostname = (EditText) findViewById(R.id.et_hostname);
		edit_Hostnumber = (EditText) findViewById(R.id.et_hostnum);
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);

		// The helper is kept for the activity's lifetime, so addHost uses it for both the
		// duplicate check and the insert.
		bdb = new BSystemDB(getApplicationContext());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			addHost();
			break;
		case R.id.btn_back:
			System.out.println("有调用返回？");
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		System.out.println("==================");
		if (bdb != null)
			bdb.Close();
		super.onDestroy();
	}

	void addHost() {
		try {
			String host_name = edit_Hostname.getText().toString().trim();
			String host_number = edit_Hostnumber.getText().toString().trim();
			// The name is checked before the number, so with both fields empty only the enter-host
			// message shows. Because of trim, whitespace-only input counts as empty.
			if (host_name.equals("")) {
				Toast.makeText(getApplicationContext(), R.string.enterhost,
						Toast.LENGTH_SHORT).show();
				return;
			} else if (host_number.equals("")) {
				Toast.makeText(getApplicationContext(), R.string.enterhostno,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Only the number must be unique here, so a second host with an existing name but a
			// new number is accepted.
			HostInfo host = bdb.QueryHostByNumber(host_number);
			if (host != null) {
				Toast.makeText(getApplicationContext(), R.string.hostnoexists,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The launching intent is reused as the result, so any extras it already carried are
			// returned along with "add".
			Intent it = getIntent();
			Bundle bundle = new Bundle();
			// The host is stored under the account name saved at login, which is the same key
			// HostList.Query filters by.
			String name = TelroTorPreference.getStr(this, "persion_account",
					"account");
			if (bdb.AddHostInfo(host_name, host_number, name)) {
				bundle.putBoolean("add", true);
				it.putExtras(bundle);
				System.out.println("有进来add吗？true");
				// Both branches report RESULT_Add, and only the boolean tells success from
				// failure.
				setResult(HostList.RESULT_Add, it);
				finish();
			} else {
				bundle.putBoolean("add", false);
				it.putExtras(bundle);
				System.out.println("有进来add吗？false");
				setResult(HostList.RESULT_Add, it);
				finish();
			}

		} catch (Exception e) {
			// The screen closes without a result here, so the caller gets the default cancelled
			// code and does not reload from this path.
			e.printStackTrace();
			finish();
		}
	}
}
