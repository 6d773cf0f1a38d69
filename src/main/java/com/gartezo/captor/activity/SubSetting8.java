package com.gartezo.captor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrotor.beans.HostInfo;
import com.telrotor.database.BSystemDB;
import com.telrotor.smscmd.Command;
import com.telrotor.smscmd.ContentUtil;

/**
 * Screen for five numbers, each with a call flag and an SMS flag. The numbers and flags are saved
 * to BSystemDB, and the matching command is sent by SMS to the host's own number.
 */
public class SubSetting8 extends Activity implements View.OnClickListener {

	RadioGroup Top;
	RadioButton SMS, PHONE;
	TextView tv_title;
	EditText et_num1, et_num2, et_num3, et_num4, et_num5;
	CheckBox cb_tel1, cb_tel2, cb_tel3, cb_tel4, cb_tel5;
	CheckBox cb_sms1, cb_sms2, cb_sms3, cb_sms4, cb_sms5;
	Button btn_OK, btn_Back;
	private int delay = 10000;
	BSystemDB bdb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_setting8);
		initData();
	}

	/**
	 * Shows one set of five checkboxes and hides the other. Hidden boxes keep their checked state,
	 * and PostNumber still reads them, so switching mode changes what is shown, not what is saved.
	 */
	private void isPhone(boolean is) {
		if (is) { // 电话
			cb_tel1.setVisibility(View.VISIBLE);
			cb_tel2.setVisibility(View.VISIBLE);
			cb_tel3.setVisibility(View.VISIBLE);
			cb_tel4.setVisibility(View.VISIBLE);
			cb_tel5.setVisibility(View.VISIBLE);
			cb_sms1.setVisibility(View.GONE);
			cb_sms2.setVisibility(View.GONE);
			cb_sms3.setVisibility(View.GONE);
			cb_sms4.setVisibility(View.GONE);
			cb_sms5.setVisibility(View.GONE);
		} else { // 短信
			cb_sms1.setVisibility(View.VISIBLE);
			cb_sms2.setVisibility(View.VISIBLE);
			cb_sms3.setVisibility(View.VISIBLE);
			cb_sms4.setVisibility(View.VISIBLE);
			cb_sms5.setVisibility(View.VISIBLE);
			cb_tel1.setVisibility(View.GONE);
			cb_tel2.setVisibility(View.GONE);
			cb_tel3.setVisibility(View.GONE);
			cb_tel4.setVisibility(View.GONE);
			cb_tel5.setVisibility(View.GONE);
		}
	}

	void initData() {
		Top = (RadioGroup) findViewById(R.id.top);
		SMS = (RadioButton) findViewById(R.id.sms1);
		PHONE = (RadioButton) findViewById(R.id.tel1);
		// This fires only when the selection changes, so the first visibility is set by the
		// isPhone(true) call below, not here.
		Top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.tel1:
					isPhone(true);
					break;
				case R.id.sms1:
					isPhone(false);
					break;
				default:
					break;
				}
			}
		});

		tv_title = (TextView) findViewById(R.id.tv_title);
		et_num1 = (EditText) findViewById(R.id.et_num1);
		et_num2 = (EditText) findViewById(R.id.et_num2);
		et_num3 = (EditText) findViewById(R.id.et_num3);
		et_num4 = (EditText) findViewById(R.id.et_num4);
		et_num5 = (EditText) findViewById(R.id.et_num5);
		cb_tel1 = (CheckBox) findViewById(R.id.cb_tel1);
		cb_tel2 = (CheckBox) findViewById(R.id.cb_tel2);
		cb_tel3 = (CheckBox) findViewById(R.id.cb_tel3);
		cb_tel4 = (CheckBox) findViewById(R.id.cb_tel4);
		cb_tel5 = (CheckBox) findViewById(R.id.cb_tel5);
		cb_sms1 = (CheckBox) findViewById(R.id.cb_sms1);
		cb_sms2 = (CheckBox) findViewById(R.id.cb_sms2);
		cb_sms3 = (CheckBox) findViewById(R.id.cb_sms3);
		cb_sms4 = (CheckBox) findViewById(R.id.cb_sms4);
		cb_sms5 = (CheckBox) findViewById(R.id.cb_sms5);

		btn_OK = (Button) findViewById(R.id.btn_ok);
		btn_Back = (Button) findViewById(R.id.btn_back);

		btn_OK.setOnClickListener(this);
		btn_Back.setOnClickListener(this);

		// Phone mode is the starting view. This call must come after the checkbox lookups above,
		// or isPhone would hit null fields.
		isPhone(true);

		// Links number 1 to both of its checkboxes. An empty field makes both boxes unclickable
		// and unchecks them, so a flag cannot stay set for a blank number. The same rule is
		// repeated below for numbers 2 to 5.
		et_num1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String mText = et_num1.getText().toString();
				int len = mText.length();
				if (len > 0) {
					cb_tel1.setClickable(true);
					cb_sms1.setClickable(true);
				} else {
					cb_tel1.setClickable(false);
					cb_sms1.setClickable(false);
					cb_tel1.setChecked(false);
					cb_sms1.setChecked(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		et_num2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String mText = et_num2.getText().toString();
				int len = mText.length();
				if (len > 0) {
					cb_tel2.setClickable(true);
					cb_sms2.setClickable(true);
				} else {
					cb_tel2.setClickable(false);
					cb_sms2.setClickable(false);
					cb_tel2.setChecked(false);
					cb_sms2.setChecked(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		et_num3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String mText = et_num3.getText().toString();
				int len = mText.length();
				if (len > 0) {
					cb_tel3.setClickable(true);
					cb_sms3.setClickable(true);
				} else {
					cb_tel3.setClickable(false);
					cb_sms3.setClickable(false);
					cb_tel3.setChecked(false);
					cb_sms3.setChecked(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		et_num4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String mText = et_num4.getText().toString();
				int len = mText.length();
				if (len > 0) {
					cb_tel4.setClickable(true);
					cb_sms4.setClickable(true);
				} else {
					cb_tel4.setClickable(false);
					cb_sms4.setClickable(false);
					cb_tel4.setChecked(false);
					cb_sms4.setChecked(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		et_num5.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String mText = et_num5.getText().toString();
				int len = mText.length();
				if (len > 0) {
					cb_tel5.setClickable(true);
					cb_sms5.setClickable(true);
				} else {
					cb_tel5.setClickable(false);
					cb_sms5.setClickable(false);
					cb_tel5.setChecked(false);
					cb_sms5.setChecked(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// This must be created before getMHost, which queries it.
		bdb = new BSystemDB(this);

		// Loading runs after the text watchers are attached, so filling a field here also enables
		// its checkboxes.
		SetNumber(getMHost());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				event.getAction();
			}
			return false;
		}

	};

	/**
	 * Releases the database opened in initData. The null check covers a screen closed before
	 * initData reached that point.
	 */
	@Override
	protected void onDestroy() {
		if (bdb != null) {
			bdb.Close();
		}
		super.onDestroy();
	}

	/**
	 * Copies the stored host into the form. Texts are set before flags, so watchers firing on
	 * setText cannot clear the flags loaded afterwards. A null field leaves its widget as it is. A
	 * flag of "1" checks its box, and any other non-null value unchecks it.
	 */
	void SetNumber(HostInfo host) {
		if (host.getNumber1() != null) {
			et_num1.setText(host.getNumber1());
		}
		if (host.getNumber2() != null) {
			et_num2.setText(host.getNumber2());
		}
		if (host.getNumber3() != null) {
			et_num3.setText(host.getNumber3());
		}
		if (host.getNumber4() != null) {
			et_num4.setText(host.getNumber4());
		}
		if (host.getNumber5() != null) {
			et_num5.setText(host.getNumber5());
		}

		// Flags are kept as the strings "1" and "0", not as booleans.
		if (host.getISNUM1() != null) {
			if (host.getISNUM1().equals("1")) {
				cb_tel1.setChecked(true);
			} else {
				cb_tel1.setChecked(false);
			}
		}
		if (host.getISNUM2() != null) {
			if (host.getISNUM2().equals("1")) {
				cb_tel2.setChecked(true);
			} else {
				cb_tel2.setChecked(false);
			}
		}
		if (host.getISNUM3() != null) {
			if (host.getISNUM3().equals("1")) {
				cb_tel3.setChecked(true);
			} else {
				cb_tel3.setChecked(false);
			}
		}
		if (host.getISNUM4() != null) {
			if (host.getISNUM4().equals("1")) {
				cb_tel4.setChecked(true);
			} else {
				cb_tel4.setChecked(false);
			}
		}
		if (host.getISNUM5() != null) {
			if (host.getISNUM5().equals("1")) {
				cb_tel5.setChecked(true);
			} else {
				cb_tel5.setChecked(false);
			}
		}
		if (host.getISMES1() != null) {
			if (host.getISMES1().equals("1")) {
				cb_sms1.setChecked(true);
			} else {
				cb_sms1.setChecked(false);
			}
		}
		if (host.getISMES2() != null) {
			if (host.getISMES2().equals("1")) {
				cb_sms2.setChecked(true);
			} else {
				cb_sms2.setChecked(false);
			}
		}
		if (host.getISMES3() != null) {
			if (host.getISMES3().equals("1")) {
				cb_sms3.setChecked(true);
			} else {
				cb_sms3.setChecked(false);
			}
		}
		if (host.getISMES4() != null) {
			if (host.getISMES4().equals("1")) {
				cb_sms4.setChecked(true);
			} else {
				cb_sms4.setChecked(false);
			}
		}
		if (host.getISMES5() != null) {
			if (host.getISMES5().equals("1")) {
				cb_sms5.setChecked(true);
			} else {
				cb_sms5.setChecked(false);
			}
		}
	}

	/**
	 * 用于发送短信到主机， 修改白名单列表
	 */
	@SuppressLint("NewApi")
	void PostNumber(HostInfo host) {

		// Numbers are trimmed, so a field of only spaces counts as empty and saves both of its
		// flags as "0".
		String str_Number1 = et_num1.getText().toString().trim();
		String str_Number2 = et_num2.getText().toString().trim();
		String str_Number3 = et_num3.getText().toString().trim();
		String str_Number4 = et_num4.getText().toString().trim();
		String str_Number5 = et_num5.getText().toString().trim();

		host.setNumber1(str_Number1);
		host.setNumber2(str_Number2);
		host.setNumber3(str_Number3);
		host.setNumber4(str_Number4);
		host.setNumber5(str_Number5);
		// A number's flags are saved from the checkboxes only if the number is non-empty.
		// Otherwise both are forced to "0", so a stored flag never points at a blank slot.
		if (!str_Number1.equals("")) {
			if (cb_tel1.isChecked()) {
				host.setISNUM1("1");
			} else {
				host.setISNUM1("0");
			}
			if (cb_sms1.isChecked()) {
				host.setISMES1("1");
			} else {
				host.setISMES1("0");
			}
		} else {
			host.setISNUM1("0");
			host.setISMES1("0");
		}

		if (!str_Number2.equals("")) {
			if (cb_tel2.isChecked()) {
				host.setISNUM2("1");
			} else {
				host.setISNUM2("0");
			}
			if (cb_sms2.isChecked()) {
				host.setISMES2("1");
			} else {
				host.setISMES2("0");
			}
		} else {
			host.setISNUM2("0");
			host.setISMES2("0");
		}

		if (!str_Number3.equals("")) {
			if (cb_tel3.isChecked()) {
				host.setISNUM3("1");
			} else {
				host.setISNUM3("0");
			}
			if (cb_sms3.isChecked()) {
				host.setISMES3("1");
			} else {
				host.setISMES3("0");
			}
		} else {
			host.setISNUM3("0");
			host.setISMES3("0");
		}

		if (!str_Number4.equals("")) {
			if (cb_tel4.isChecked()) {
				host.setISNUM4("1");
			} else {
				host.setISNUM4("0");
			}
			if (cb_sms4.isChecked()) {
				host.setISMES4("1");
			} else {
				host.setISMES4("0");
			}
		} else {
			host.setISNUM4("0");
			host.setISMES4("0");
		}

		if (!str_Number5.equals("")) {
			if (cb_tel5.isChecked()) {
				host.setISNUM5("1");
			} else {
				host.setISNUM5("0");
			}
			if (cb_sms5.isChecked()) {
				host.setISMES5("1");
			} else {
				host.setISMES5("0");
			}
		} else {
			host.setISNUM5("0");
			host.setISMES5("0");
		}

		// The settings are saved to the database before any SMS is sent, so the local copy is
		// updated even if nothing is sent.
		bdb.UpdateHost(host);

		/* 短信拼接整合 */
		String postNumber1 = "";
		String postNumber2 = "";
		String postNumber3 = "";
		String postNumber4 = "";
		String postNumber5 = "";

		String postSME1 = "";
		String postSME2 = "";
		String postSME3 = "";
		String postSME4 = "";
		String postSME5 = "";
		String smsMsg = ""; // 短信方式
		String telMsg = ""; // 电话
		/* 电话 */
		if (cb_tel1.isChecked()) {
			postNumber1 = str_Number1;
		}
		if (cb_tel2.isChecked()) {
			postNumber2 = str_Number2;
		}
		if (cb_tel3.isChecked()) {
			postNumber3 = str_Number3;
		}
		if (cb_tel4.isChecked()) {
			postNumber4 = str_Number4;
		}
		if (cb_tel5.isChecked()) {
			postNumber5 = str_Number5;
		}

		// 传递电话号码
		if (cb_tel1.isChecked() || cb_tel2.isChecked() || cb_tel3.isChecked()
				|| cb_tel4.isChecked() || cb_tel5.isChecked()) {
			telMsg = Command.StoreTEL(this, postNumber1, postNumber2,
					postNumber3, postNumber4, postNumber5);
		}

		/* 短信 */
		if (cb_sms1.isChecked()) {
			postSME1 = str_Number1;
		}
		if (cb_sms2.isChecked()) {
			postSME2 = str_Number2;
		}
		if (cb_sms3.isChecked()) {
			postSME3 = str_Number3;
		}
		if (cb_sms4.isChecked()) {
			postSME4 = str_Number4;
		}
		if (cb_sms5.isChecked()) {
			postSME5 = str_Number5;
		}

		// If no SMS box is checked, smsMsg stays empty and is not sent.
		if (cb_sms1.isChecked() || cb_sms2.isChecked() || cb_sms3.isChecked()
				|| cb_sms4.isChecked() || cb_sms5.isChecked()) {
			smsMsg = Command.StoreSMS(this, postSME1, postSME2, postSME3,
					postSME4, postSME5);
		}

		// Both command texts are built, but only the one for the selected mode is sent. The other
		// mode's list goes unchanged on the host.
		if (SMS.isChecked()) {
			if (!smsMsg.isEmpty()) {
				// 发送短消息
				ContentUtil.sendSmsWithBody(getApplicationContext(),
						host.getHost_number(), smsMsg);
			}
		}
		if (PHONE.isChecked()) {
			if (!telMsg.isEmpty()) {
				ContentUtil.sendSmsWithBody(getApplicationContext(),
						host.getHost_number(), telMsg);
			}
		}

	}

	/**
	 * OK rereads the host from the database before saving, so PostNumber writes onto the current
	 * stored record.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			PostNumber(getMHost());
			break;
		case R.id.btn_back:
			this.finish();
			break;
		}
	}

	/**
	 * Looks up the current host by the id held in MyApp. bdb must already be open.
	 */
	HostInfo getMHost() {
		MyApp app = (MyApp) getApplication();
		HostInfo host = bdb.QueryHostById(app.m_HostId);

		return host;
	}
}
