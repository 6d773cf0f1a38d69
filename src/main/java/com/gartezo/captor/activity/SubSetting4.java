/*
 * Lets the user pick a volume, Mute or High, and a ring time of 1 to 9 minutes on two wheels, then
 * on OK stores both on the current host record and sends them as one two-line body to the host's
 * number. initData sets up the wheels, opens BSystemDB and fills the views from the host that
 * MyApp.m_HostId selects. Each wheel's listener keeps its label in step. Volume is kept as the
 * wheel index, and ring time as minutes, which is the index plus one.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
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
import com.telrotor.wheel.widget.adapters.ArrayWheelAdapter;
import com.telrotor.wheel.widget.adapters.NumericWheelAdapter;

public class SubSetting4 extends Activity implements View.OnClickListener {

	private Button back;

	WheelView wv_volumn;
	WheelView wv_ringtime;

	TextView tv_volunm;
	TextView tv_ringtime;

	TextView title, volume, time;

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
		setContentView(R.layout.activity_sub_setting4);

		initData();

	}

	void initData() {
		title = (TextView) findViewById(R.id.tv_title);
		volume = (TextView) findViewById(R.id.volume);
		time = (TextView) findViewById(R.id.time);
		findViewById(R.id.btn_ok).setOnClickListener(this);

		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(this);

		tv_volunm = (TextView) findViewById(R.id.tv_ringlevel);
		tv_ringtime = (TextView) findViewById(R.id.tv_ringtime);
		wv_volumn = (WheelView) findViewById(R.id.wv_vlounm);
		wv_ringtime = (WheelView) findViewById(R.id.wv_ringtime);

		// Item order defines the stored volume code: index 0 is Mute and index 1 is High, matching
		// getVolumnStr.
		String[] items = { getString(R.string.Mute),
				getString(R.string.High) };
		wv_volumn.setViewAdapter(new ArrayWheelAdapter<String>(this, items));

		OnWheelChangedListener volumnWheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue,
					int newValue) {
				tv_volunm.setText(getVolumnStr(wv_volumn.getCurrentItem()));
			}
		};
		wv_volumn.addChangingListener(volumnWheelListener);

		// The range 1 to 9, with a minute suffix in the format string, makes index 0 show 1
		// minute, so every index is one less than the minutes it shows.
		wv_ringtime.setViewAdapter(new NumericWheelAdapter(this, 1, 9, "%d"
				+ getString(R.string.Minute)));

		OnWheelChangedListener ringtimewheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue,
					int newValue) {
				tv_ringtime.setText(getRingtimeStr(wv_ringtime
						.getCurrentItem()));
			}
		};
		wv_ringtime.addChangingListener(ringtimewheelListener);
		postCmd = new Command(this);
		bdb = new BSystemDB(this);

		SetRing(getMHost());

	}

	void PostRing(HostInfo host) {

		String str_volumn = String.valueOf(wv_volumn.getCurrentItem());
		// Converts the index back to minutes, so index 4 is stored and sent as "5".
		String str_ringtime = String.valueOf(wv_ringtime.getCurrentItem() + 1);
		if (!str_ringtime.equals("")) {
			host.setVolunm(str_volumn);
			host.setRingtime(str_ringtime);
			bdb.UpdateHost(host);
			StringBuffer sb = new StringBuffer();
			String volumn = postCmd.CmdVolumn_FR(this, str_volumn);
			String ringtime = postCmd.CmdRingtime_FR(this, str_ringtime);
			sb.append(volumn + "\n");
			sb.append(ringtime);
			// The joined volume and ring time lines are printed to standard output before the same
			// text goes to sendSmsWithBody.
			System.out.println("volumn:" + sb.toString());
			ContentUtil.sendSmsWithBody(getApplicationContext(),
					 host.getHost_number(), sb.toString());
		}

	}

	void SetRing(HostInfo host) {
		// Without a stored volume, the wheel and label default to index 1, High.
		if (host.getVolunm() != null) {
			int volumn = Integer.parseInt(host.getVolunm());
			tv_volunm.setText(getVolumnStr(volumn));
			wv_volumn.setCurrentItem(volumn);
		} else {
			tv_volunm.setText(getVolumnStr(1));
			wv_volumn.setCurrentItem(1);
		}

		// the wheel starts at 1 minute, so item index is minutes - 1
		if (host.getRingtime() != null) {
			int ringtime = Integer.parseInt(host.getRingtime());
			tv_ringtime.setText(getRingtimeStr(ringtime - 1));
			wv_ringtime.setCurrentItem(ringtime - 1);
		}
		else {
			// Without a stored ring time, the wheel goes to index 4, which getRingtimeStr shows as
			// 5 minutes.
			tv_ringtime.setText(getRingtimeStr(4));
			wv_ringtime.setCurrentItem(4);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_ok:

			PostRing(getMHost());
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
	 * Maps a volume index to its label; any index other than 0 or 1 gives an empty string.
	 */
	String getVolumnStr(int value) {
		String ss = "";

		switch (value) {
		case 0:
			ss = getString(R.string.Mute);
			break;
		case 1:
			ss = getString(R.string.High);
			break;
		default:
		}
		return ss;
	}

	/**
	 * Takes a wheel index, not minutes. It adds one and picks the singular unit only for index 0,
	 * so 0 gives "1 " plus R.string.Minute and 3 gives "4 " plus R.string.Minutes.
	 */
	String getRingtimeStr(int value) {
		String ss = "";

		if (value < 1) {
			ss = (value + 1) + " " + getString(R.string.Minute);
		} else {
			ss = (value + 1) + " " + getString(R.string.Minutes);
		}
		return ss;
	}

	String getLoacl() {
		Configuration config = getResources().getConfiguration();
		String language = config.locale.getLanguage();
		return language;
	}

	/**
	 * Reads the host for MyApp.m_HostId through bdb, so bdb must already be open. Callers
	 * dereference the result directly.
	 */
	HostInfo getMHost() {
		MyApp myApp = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(myApp.m_HostId);
		return host;
	}
}
