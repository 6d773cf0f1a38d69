/*
 * Lists the hosts saved for the current account, opens MainHost for a tapped host, and offers an
 * edit-or-delete dialog on long press. Query rebuilds the list from the database helper, filtered
 * by the account name in preferences. It runs on every onResume, after a successful add result,
 * and after a save or delete in the dialog. The long-press handler stores the chosen host in
 * sel_HostInfo before showing the dialog, and the dialog's buttons read and change that field.
 */
package com.gartezo.captor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HostList extends Activity implements View.OnClickListener {
	private Button add_count;
	HostAdapter listAdpater;
	HostInfo sel_HostInfo;
	BSystemDB bdb;
	private static final int DIALOG_SETTING = 2;
	/**
	 * This value serves as the request code sent to HostAdd and as the result code HostAdd
	 * returns, and onActivityResult matches the result code.
	 */
	public static final int RESULT_Add = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_host_list);

		initData();
	}

	void initData() {
		add_count = (Button) findViewById(R.id.btn_adduser);
		add_count.setOnClickListener(this);
		ListView listview = (ListView) findViewById(R.id.lv_host);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				HostInfo data = (HostInfo) listAdpater.getItem(position);
				MyApp app = (MyApp) getApplication();
				// The id reaches MainHost through the shared application object rather than an
				// intent extra, so it stays set until another tap replaces it.
				app.m_HostId = String.valueOf(data.getId());
				Intent it = new Intent(getApplicationContext(), MainHost.class);
				startActivity(it);
			}
		});
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int index, long id) {
				sel_HostInfo = (HostInfo) listAdpater.getItem(index);
				// removeDialog drops the cached managed dialog, so onCreateDialog builds a new one
				// filled with the host just pressed. Without it, showDialog would reuse the fields
				// of the first host.
				removeDialog(DIALOG_SETTING);
				showDialog(DIALOG_SETTING);
				return true;
			}
		});
		listAdpater = new HostAdapter(getApplicationContext());
		listview.setAdapter(listAdpater);

		// Query first runs from onResume, after onCreate, so bdb is already set when the list
		// first loads.
		bdb = new BSystemDB(getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_adduser:
			intent = new Intent(getApplicationContext(), HostAdd.class);
			startActivityForResult(intent, RESULT_Add);
			System.out.println("add\u5a23\u8bf2\u59de\u7490\ufe3d\u57db");
			break;
		default:
			break;
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_SETTING:
			// If no host has been picked, dialog stays null and nothing is shown.
			if (sel_HostInfo != null) {
				View v = LayoutInflater.from(this).inflate(
						R.layout.dialog_host, null);
				final EditText text_hostname = (EditText) v
						.findViewById(R.id.et_hostname);
				final EditText text_hostnumber = (EditText) v
						.findViewById(R.id.et_hostnum);
				text_hostname.setText(sel_HostInfo.getHost_name());
				text_hostnumber.setText(sel_HostInfo.getHost_number());
				dialog = new AlertDialog.Builder(this)
						.setTitle(R.string.EditAccount).setView(v)
						.setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								
								String name = text_hostname.getText().toString().trim();
								String number = text_hostnumber.getText().toString().trim();
								// A name clash is checked before a number clash, and matching the
								// host's own current values is allowed, so saving unchanged values
								// passes. For example, renaming host "A" to "B" while another "B"
								// exists shows the name-exists toast and saves nothing.
								HostInfo host = bdb.QueryHostByName(name);
								if(host!=null&&!name.equals(sel_HostInfo.getHost_name())){
									Toast.makeText(getApplicationContext(),
											R.string.hostnameexists,
											Toast.LENGTH_SHORT).show();
								}else if(bdb.QueryHostByNumber(number)!=null&&!number.equals(sel_HostInfo.getHost_number())){
									Toast.makeText(getApplicationContext(),
											R.string.hostnoexists,
											Toast.LENGTH_SHORT).show();
								}else{
									// An empty name or number skips the update without a message,
									// but the list is still reloaded, so it keeps showing the old
									// values.
									if(!name.equals("")&&!number.equals("")){
										sel_HostInfo.setHost_name(name);
										sel_HostInfo.setHost_number(number);
										bdb.UpdateHost(sel_HostInfo);
									}
									Query();
								}
								
							}
						})
						.setNegativeButton(R.string.Cancel, null)
						.setNeutralButton(R.string.Delete,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Deletion is by the host's id as a string, and then the
										// list is reloaded to drop the row.
										bdb.DeleteHost(String.valueOf(sel_HostInfo
												.getId()));
										Query();
									}
								}).create();
			}
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_Add:
			// Only a true "add" triggers a reload here. onResume, which follows on return, reloads
			// the list as well.
			if (data.hasExtra("add")) {
				if (data.getExtras().getBoolean("add")) {
					Query();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (bdb != null)
			bdb.Close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			System.gc();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Reloading here means that every return from MainHost, HostAdd or the background shows
		// the current database content.
		Query();
		super.onResume();
	}

	void Query() {
		try {
			String name = TelroTorPreference.getStr(this, "persion_account",
					"account");
			List<HostInfo> lst = bdb.QueryHostList(name);
			// AddViewData replaces the contents instead of appending, so repeated Query calls
			// never duplicate rows. If the read throws, the previous list stays on screen.
			listAdpater.AddViewData(lst);
			listAdpater.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void ChangeLanguge() {
		// 获取资源信息
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		config.locale = Locale.FRENCH;
		// The change affects later resource lookups; views already showing text are not refreshed
		// by this call.
		resources.updateConfiguration(config, dm);
	}

	/**
	 * The adapter keeps its own list, filled only through AddViewData, and each row shows just the
	 * host name.
	 */
	class HostAdapter extends BaseAdapter {
		List<HostInfo> list = null;
		private LayoutInflater mInflater;

		public HostAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			list = new ArrayList<HostInfo>();
		}

		@Override
		public int getCount() {

			return list.size();
		}

		@Override
		public Object getItem(int position) {

			return list.get(position);
		}

		@Override
		public long getItemId(int position) {

			// Every row reports id 0, so the click handlers look up the host by position through
			// getItem.
			return 0;
		}

		public void AddViewData(List<HostInfo> lst) {
			list.clear();
			list.addAll(lst);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// New rows are inflated once and tagged with a holder. Recycled rows reuse the tagged
			// TextView, which avoids repeated findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.listview_host, null);
				holder.host_name = (TextView) convertView
						.findViewById(R.id.tv_hostname);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HostInfo host = list.get(position);
			holder.host_name.setText(host.getHost_name());
			return convertView;
		}

		final class ViewHolder {
			TextView host_name;
		}
	}
}
