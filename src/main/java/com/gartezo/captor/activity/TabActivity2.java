/*
 * A settings menu fragment: six entries share one click handler that opens the settings activity
 * for the tapped id. Only the binding entry passes an extra.
 */
package com.gartezo.captor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TabActivity2 extends Fragment implements View.OnClickListener {
	private TextView tv1, tv2, tv4, tv6;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.activity_tab2, container,
				false);
		
		// id1 to id6 all route to onClick, which dispatches on the view id; the cases there are
		// not in id order.
		parentView.findViewById(R.id.id1).setOnClickListener(
				this);
		parentView.findViewById(R.id.id2).setOnClickListener(
				this);
		parentView.findViewById(R.id.id3).setOnClickListener(
				this);
		parentView.findViewById(R.id.id4).setOnClickListener(
				this);
		parentView.findViewById(R.id.id5).setOnClickListener(
				this);
		parentView.findViewById(R.id.id6).setOnClickListener(
				this);
		return parentView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.id1:// 设备激活
		{
			Intent it1 = new Intent(getActivity(), SubSetting1.class);// 激活
			startActivity(it1);
		}
			break;
		case R.id.id2:// 主机绑定
		{
			Intent it2 = new Intent(getActivity(), SubSetting5.class);
			// The flag "add" is set to false for this entry only; the other entries start their
			// activities with no extras.
			it2.putExtra("add", false);
			startActivity(it2);
		}
			break;
		case R.id.id3:// 添加设备
		{
			Intent it3 = new Intent(getActivity(), SubSetting2.class);
			startActivity(it3);
		}
			break;
		
		case R.id.id5:// 远程管理
		{
			Intent it5 = new Intent(getActivity(), SubSetting7.class);// 远程管理
			startActivity(it5);
		}
			break;
		case R.id.id6:// 修改主机密码
		{
			Intent it6 = new Intent(getActivity(), SubSetting3.class);
			startActivity(it6);
		}
			break;
		case R.id.id4:// 设备配置
		{
			Intent it4 = new Intent(getActivity(), SubSetting4.class);// 设备配置
			startActivity(it4);
		}
			break;

		}

	}
}
