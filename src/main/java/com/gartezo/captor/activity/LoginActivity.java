/*
 * Login screen that checks a user name and password against values stored through
 * TelroTorPreference and opens HostList on a match. onStart fills in the saved name, and also the
 * password when the remember flag is set. login saves the name, saves or clears stored data
 * according to the checkbox, and then compares the input. The register button opens
 * ReglistActivity, and the back key ends the process.
 */
package com.gartezo.captor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.telrotor.data.TelroTorPreference;

public class LoginActivity extends Activity
{
	
	private EditText UserName;
	private EditText Password;
	private CheckBox CBisSave;
	
	private Button btn_login;
	private Button btn_register;
	
	private String name;
	private String password;
	
	SharedPreferences sharedPre;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		init();
		listener();
	}

	/*
	 * 初始化
	 */
	private void init()
	{
		sharedPre = PreferenceManager.getDefaultSharedPreferences(this);
		UserName = (EditText) findViewById(R.id.username);
		Password = (EditText) findViewById(R.id.password);
		CBisSave = (CheckBox) findViewById(R.id.register_bt_treaty);
		btn_login = (Button) findViewById(R.id.login);
		btn_register = (Button) findViewById(R.id.reglist);
	}
	/*
	 * 获取存在文件中的密码
	 */
	private void setAccount()
	{
		password = TelroTorPreference
				.getStr(this, "persion_account", "password");
		Password.setText(password);
	}
	/*
	 * 显示保存的帐号，勾选记住密码时同时显示密码
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onStart()
	{
		super.onStart();
		// The name is always prefilled, while the remember flag decides whether the stored
		// password is prefilled too.
		boolean flag = TelroTorPreference.getBoolean(this, "flags", "flag");
		name = TelroTorPreference
				.getStr(this, "persion_account", "account");
		UserName.setText(name);
		
		if (flag)
		{
			CBisSave.setChecked(true);
			setAccount();
		}
	}
	/*
	 * 清除默认配置中的数据
	 */
	private void clearAccount()
	{
		SharedPreferences.Editor editor = sharedPre.edit();
		// This removes every key in the app's default shared preferences, not only the password.
		editor.clear();
		editor.commit();
	}
	/*
	 * 监听
	 */
	private void listener()
	{
		btn_login.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				login();
			}
		});
		
		btn_register.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(), ReglistActivity.class);
				startActivity(intent);			
			}
		});
	}
	/*
	 * 登录
	 */
	private void login()
	{
		name = UserName.getText().toString().trim();
		password = Password.getText().toString().trim();
		// Both fields must be non-empty after trimming, otherwise nothing is saved or checked.
		if (name.length() == 0 || password.length() == 0)
		{
			Toast.makeText(this, R.string.account_password_no, Toast.LENGTH_SHORT).show();
		} else
		{
			// The name is saved before verification, so even a failed attempt changes the account
			// that HostList and HostAdd filter by.
			TelroTorPreference.save(this, "persion_account", "account", name);
			if (CBisSave.isChecked())
			{
				TelroTorPreference.save(this, "flags", "flag", "1");
				TelroTorPreference.save(this, "persion_account", "password", password);
			} else
			{
				TelroTorPreference.save(this, "flags", "flag", "0");
				CBisSave.setChecked(false);
				clearAccount();
			}
			// 验证输入的帐号密码是否正确
			if (name.equals(TelroTorPreference.getStr(this, "account_number", "account"))
					&& password.equals(TelroTorPreference.getStr(this, "account_number", "password")))
			{
				// 进入下一个主界面
				Intent intent = new Intent(this, HostList.class);
				startActivity(intent);
				finish();
			} else if(password.equals(TelroTorPreference.getStr(this, "account_number", name)))
			{
				// This is the second accepted case: a password stored in the same group under the
				// entered name as its key. Both accepted cases open HostList and close this
				// screen.
				Intent intent = new Intent(this, HostList.class);
				startActivity(intent);
				finish();
			}else
			{
				// Reached only when neither stored pair matches the input.
				Toast.makeText(this, R.string.AccountPadError, Toast.LENGTH_SHORT).show();
			}
		}
	}
	/*
	 * 结束
	 */
	private void exit()
	{
		this.finish();
		System.gc();
		// This ends the whole process, so back on this screen leaves the app instead of returning
		// to an earlier activity.
		System.exit(0);
	}
	/*
	 * 按返回键时退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			exit();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
