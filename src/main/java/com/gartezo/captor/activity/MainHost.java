package com.gartezo.captor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;
import com.telrotor.utils.SendCmdListener;

/**
 * The host screen: TabActivity1 (commands) and TabActivity2 (settings) as two pages; a command
 * chosen on the first page is sent by SMS to the host whose id MyApp holds.
 */
public class MainHost extends FragmentActivity implements SendCmdListener {

	public enum MainHostCmd {
		Arm, Stay, Disarm
	}

	BSystemDB bdb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_host);
		bdb = new BSystemDB(this);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new TabActivity1() : new TabActivity2();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}

	@Override
	public void onSendCmdListener(MainHostCmd _cmdCurrent) {
		MyApp app = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(app.m_HostId);
		String body;
		switch (_cmdCurrent) {
		case Arm:
			body = Command.Arming();
			break;
		case Stay:
			body = Command.Athome();
			break;
		default:
			body = Command.Disarming();
			break;
		}
		ContentUtil.sendSmsWithBody(getApplicationContext(), host.getHost_number(), body);
	}

	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		super.onDestroy();
	}
}
