/*
 * Lets the user pick two values in seconds, 0 to 300, on two wheels, shows each as text, and on OK
 * saves both to the current host record and sends them as one two-line body to the host's number.
 * onCreate builds the views and opens the BSystemDB helper. It then loads the host whose id
 * MyApp.m_HostId holds and sets the wheels and labels from its stored strings. Each wheel's change
 * listener rewrites its own label, and onDestroy closes the helper.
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

public class SubSetting3 extends Activity implements View.OnClickListener {

	private Button back;

	WheelView wv_delaytime;
	WheelView wv_exittime;

	TextView tv_exittime;
	TextView tv_delaytime;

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
		setContentView(R.layout.activity_sub_setting3);

		initData();

	}

	/**
	 * Order matters here: bdb has to be created before the final SetDelaytime(getMHost()) call,
	 * because getMHost queries through it.
	 */
	void initData() {
		findViewById(R.id.btn_ok).setOnClickListener(this);

		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		tv_delaytime = (TextView) findViewById(R.id.tv_delaytime);
		tv_exittime = (TextView) findViewById(R.id.tv_exit);

		wv_delaytime = (WheelView) findViewById(R.id.wv_delaytime);
		// With a minimum of 0, the wheel's item index equals the seconds value, so index 45 means
		// 45 seconds. PostDelaytime and SetDelaytime rely on this and use the index directly.
		wv_delaytime.setViewAdapter(new NumericWheelAdapter(this, 0, 300));

		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue,
					int newValue) {

				// Reads the wheel's current item instead of newValue, so the label follows the
				// wheel on each change.
				tv_delaytime.setText(getDelaytimeStr(wv_delaytime.getCurrentItem()));
			}
		};
		wv_delaytime.addChangingListener(wheelListener);

		wv_exittime = (WheelView) findViewById(R.id.wv_exit);
		wv_exittime.setViewAdapter(new NumericWheelAdapter(this, 0, 300));

		OnWheelChangedListener wheelListener_exit = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue,
					int newValue) {

				tv_exittime.setText(getExittimeStr(wv_exittime.getCurrentItem()));
			}
		};
		wv_exittime.addChangingListener(wheelListener_exit);

		postCmd = new Command(this);
		bdb = new BSystemDB(this);

		SetDelaytime(getMHost());

	}

	/**
	 * Both values go into one body: the delay command line, a newline, then the exit command line.
	 * The host row is updated with the same strings before the text is passed to sendSmsWithBody.
	 */
	void PostDelaytime(HostInfo host) {
		String str_Delaytime = String.valueOf(wv_delaytime.getCurrentItem());
		String str_Exittime = String.valueOf(wv_exittime.getCurrentItem());

		if (!str_Delaytime.equals("") && !str_Exittime.equals("")) {

			StringBuffer sb = new StringBuffer();
			String str_delay = postCmd.CmdDelaytime(this, str_Delaytime);
			String str_exit = postCmd.CmdExittime(this, str_Exittime);
			sb.append(str_delay + "\n");
			sb.append(str_exit);

			host.setDelaytime(str_Delaytime);
			host.setExittime(str_Exittime);
			bdb.UpdateHost(host);
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					 host.getHost_number(), sb.toString());

		}
	}

	/**
	 * Stored values are decimal strings. A null field puts the wheel and the label at 0, while a
	 * non-numeric string makes Integer.parseInt throw NumberFormatException.
	 */
	void SetDelaytime(HostInfo host) {
		if (host.getDelaytime() != null) {
			int delaytime = Integer.parseInt(host.getDelaytime());
			tv_delaytime.setText(getDelaytimeStr(delaytime));
			wv_delaytime.setCurrentItem(delaytime);
		} else {
			tv_delaytime.setText(getDelaytimeStr(0));
			wv_delaytime.setCurrentItem(0);
		}

		if (host.getExittime() != null) {
			int exittime = Integer.parseInt(host.getExittime());
			tv_exittime.setText(getExittimeStr(exittime));
			wv_exittime.setCurrentItem(exittime);
		} else {
			tv_exittime.setText(getExittimeStr(0));
			wv_exittime.setCurrentItem(0);
		}
	}



	@Override
	protected void onDestroy() {
		// Closes the database helper before the activity is torn down. The null check covers a
		// destroy that comes before initData has set bdb.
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

				PostDelaytime(getMHost());
				break;
		}
	}

	/**
	 * Uses the singular unit for any value at or below 1 and the plural above it, so 0 and 1 get
	 * R.string.Second and 2 gets R.string.Seconds.
	 */
	String getDelaytimeStr(int value) {
		String ss = "";

		if (value <= 1) {
			ss = value + " " + getString(R.string.Second);
		} else {
			ss = value + " " + getString(R.string.Seconds);
		}
		return ss;
	}

	String getExittimeStr(int value) {
		String ss = "";

		if (value <= 1) {
			ss = value + " " + getString(R.string.Second);
		} else {
			ss = value + " " + getString(R.string.Seconds);
		}
		return ss;
	}

	/**
	 * Looks the host up by the id kept in the MyApp application object. Callers use the result
	 * without a null check, so a host for that id must exist.
	 */
	HostInfo getMHost() {
		MyApp myApp = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(myApp.m_HostId);
		return host;
	}
}
