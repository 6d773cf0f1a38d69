/*
 * Lets the user pick one delay of 0 to 300 seconds on a wheel and shows it as the text of
 * btn_alonedelay. On OK it stores the delay on the current host record and sends the command from
 * Command.CmdAlonetime to the host's number. initData opens BSystemDB and loads the host selected
 * by MyApp.m_HostId before filling the wheel, and onDestroy closes the database.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;
import com.telrotor.wheel.widget.OnWheelChangedListener;
import com.telrotor.wheel.widget.WheelView;
import com.telrotor.wheel.widget.adapters.NumericWheelAdapter;

public class SubSetting6 extends Activity implements View.OnClickListener {

	private Button back;

	WheelView wv_alonedelay;

	Button btn_alonedelay;

	TextView tv_title;

	Command postCmd;
	BSystemDB bdb;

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
		setContentView(R.layout.activity_sub_setting6);

		initData();

	}

	void initData() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_alonedelay = (Button) findViewById(R.id.btn_alonedelay);
		findViewById(R.id.btn_ok).setOnClickListener(this);

		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		wv_alonedelay = (WheelView) findViewById(R.id.wv_alonydelay);

		// Because the range starts at 0, the item index is the number of seconds and is stored and
		// sent as is, so index 30 becomes "30".
		wv_alonedelay.setViewAdapter(new NumericWheelAdapter(this, 0, 300));

		OnWheelChangedListener ringWheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue,
					int newValue) {
				// The chosen value is shown as the button's own text, not on a separate label.
				btn_alonedelay.setText(getAloneDelayStr(wv_alonedelay
						.getCurrentItem()));
			}
		};
		wv_alonedelay.addChangingListener(ringWheelListener);

		postCmd = new Command(this);
		bdb = new BSystemDB(this);

		SetAlonedelay(getMHost());

	}
	void PostAlonedelay(HostInfo host) {
		// The index is turned into a decimal string, and the host row is updated before the
		// command text is sent.
		String str_alonedelay = String.valueOf(wv_alonedelay.getCurrentItem());
		if (!str_alonedelay.equals("")) {
			host.setAlonedely(str_alonedelay);
			bdb.UpdateHost(host);
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					 host.getHost_number(),
					postCmd.CmdAlonetime(str_alonedelay));
		}
	}

	void SetAlonedelay(HostInfo host) {
		// When no value is stored, only the button text is set to 0 seconds; the wheel's position
		// is not set in this branch.
		if (host.getAlonedely() != null) {
			// A stored value that is not a decimal integer makes Integer.parseInt throw
			// NumberFormatException.
			int alonedelay = Integer.parseInt(host.getAlonedely());
			btn_alonedelay.setText(getAloneDelayStr(alonedelay));
			wv_alonedelay.setCurrentItem(alonedelay);
		} else {
			btn_alonedelay.setText(getAloneDelayStr(0));
		}
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:
			PostAlonedelay(getMHost());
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

	/**
	 * Uses the singular unit for values up to 1 and the plural above, so 0 and 1 use
	 * R.string.Second and 2 uses R.string.Seconds.
	 */
	String getAloneDelayStr(int value) {
		String ss = "";
		if (value <= 1) {
			ss = value + " " + getString(R.string.Second);
		} else {
			ss = value + " " + getString(R.string.Seconds);
		}
		return ss;
	}

	/**
	 * Returns the host row for MyApp.m_HostId. Both callers dereference it directly, so that row
	 * must exist.
	 */
	HostInfo getMHost() {
		MyApp myApp = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(myApp.m_HostId);
		return host;
	}

}
