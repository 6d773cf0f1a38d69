/*
 * A fragment with arm, stay and disarm buttons plus an entry that opens the message and intercom
 * settings. Command taps are passed to the hosting activity through the SendCmdListener taken in
 * onAttach. If the activity does not implement it, that listener is null and every tap, including
 * the settings entry, is ignored. The index of the last command pressed is kept in checkedIndex.
 * The database helper opened in onCreate is closed in onDestroy.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrotor.database.BSystemDB;
import com.telrotor.utils.SendCmdListener;

public class TabActivity1 extends Fragment implements View.OnClickListener,View.OnTouchListener{
	BSystemDB bdb;
	RelativeLayout rl_arm, rl_athome, rl_disarm, rl_levemsg;
	TextView tv_arm, tv_athome, tv_disarm, tv_liuyan, tv_duijiang;
	String TAG = "S3Alarm";
	ImageView iv_arm, iv_athome, iv_disarm, iv_liuyan, iv_duijiang;
	/**
	 * 0 until a command is tapped; then 1, 2 or 3 for id1, id2 or id3.
	 */
	int checkedIndex ;
	SendCmdListener onclick;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bdb = new BSystemDB(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.activity_tab1, container,
				false);

		rl_arm = (RelativeLayout) parentView.findViewById(R.id.id1);
		rl_athome = (RelativeLayout) parentView.findViewById(R.id.id2);
		rl_disarm = (RelativeLayout) parentView.findViewById(R.id.id3);
		rl_levemsg = (RelativeLayout) parentView.findViewById(R.id.id4);

		tv_arm = (TextView) parentView.findViewById(R.id.tv_arm);
		tv_athome = (TextView) parentView.findViewById(R.id.tv_athome);
		tv_disarm = (TextView) parentView.findViewById(R.id.tv_disarm);
		tv_liuyan = (TextView) parentView.findViewById(R.id.tv_liuyan);
		tv_duijiang = (TextView) parentView.findViewById(R.id.tv_duijiang);

		iv_arm = (ImageView) parentView.findViewById(R.id.iv_arm);
		iv_athome = (ImageView) parentView.findViewById(R.id.iv_athome);
		iv_disarm = (ImageView) parentView.findViewById(R.id.iv_disarm);
		iv_liuyan = (ImageView) parentView.findViewById(R.id.iv_liuyan);
		iv_duijiang = (ImageView) parentView.findViewById(R.id.iv_duijiang);

	
		// Each of the four rows gets both listeners. Because onTouch returns false, the touch is
		// not consumed and the click still fires.
		rl_arm.setOnClickListener(this);
		rl_arm.setOnTouchListener(this);
		rl_athome.setOnClickListener(this);
		rl_athome.setOnTouchListener(this);
		rl_disarm.setOnClickListener(this);
		rl_disarm.setOnTouchListener(this);
		rl_levemsg.setOnClickListener(this);
		rl_levemsg.setOnTouchListener(this);

		
		MyApp app = (MyApp) getActivity().getApplication();
		bdb.QueryHostById(app.m_HostId);
		return parentView;
	}

	@Override
	public void onClick(View v) {

		// Every case sits inside this check, so with no listener not even the settings entry
		// opens.
		if (onclick != null) {
			switch (v.getId()) {

			case R.id.id1:// 布防
				onclick.onSendCmdListener(MainHost.MainHostCmd.Arm);

				// Set after the command is passed on, so it records the most recent tap.
				checkedIndex = 1;
				break;
			case R.id.id2:// 在家留守
				onclick.onSendCmdListener(MainHost.MainHostCmd.Stay);

				checkedIndex = 2;
				break;
			case R.id.id3:// 撤防
				onclick.onSendCmdListener(MainHost.MainHostCmd.Disarm);

				checkedIndex = 3;
				break;

			case R.id.id4:// 留言与对讲设置
			{
				Intent it5 = new Intent(getActivity(), SubSetting8.class);// 留言与对讲设置
				startActivity(it5);
			}
				break;
			}
		}

	}

	@Override
	public void onDestroy() {
		// Nulling the field lets a repeated destroy skip the close.
		if (bdb != null) {
			bdb.Close();
			bdb = null;
		}
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		// A cast failure, from an activity that does not implement SendCmdListener, is caught and
		// leaves the listener null.
		try {
			onclick = (SendCmdListener) activity;
		} catch (Exception ex) {
			onclick = null;
		}
		super.onAttach(activity);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.id1:
			if (checkedIndex != 1) {
				switch (event.getAction()) {
				default:
					break;
				}
			}
			break;
		case R.id.id2:
			if (checkedIndex != 2) {
				switch (event.getAction()) {
				default:
					break;
				}
			}
			break;
		case R.id.id3:
			if (checkedIndex != 3) {
				switch (event.getAction()) {
				default:
					break;
				}
			}
			break;
		}

		return false;
	}

}
