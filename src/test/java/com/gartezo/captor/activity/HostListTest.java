package com.gartezo.captor.activity;

import static com.gartezo.captor.activity.Screens.click;
import static com.gartezo.captor.activity.Screens.idle;
import static com.gartezo.captor.activity.Screens.nextStarted;
import static com.gartezo.captor.activity.Screens.start;
import static com.gartezo.captor.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Host list, add host, edit and delete host. */
@RunWith(RobolectricTestRunner.class)
public class HostListTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private BSystemDB db;

	@Before
	public void loggedIn() {
		TelroTorPreference.save(app, "persion_account", "account", "alice");
		db = new BSystemDB(app);
	}

	@After
	public void close() {
		db.Close();
	}

	private static ListView list(HostList hosts) {
		ListView list = (ListView) hosts.findViewById(R.id.lv_host);
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static String shown(HostList hosts, int position) {
		return ((TextView) list(hosts).getChildAt(position).findViewById(R.id.tv_hostname)).getText().toString();
	}

	/** Adds a host the way a user does: the add button, the form, OK, back to the list. */
	private HostAdd add(HostList hosts, String name, String number) {
		click(hosts, R.id.btn_adduser);
		Intent form = nextStarted();
		assertEquals(HostAdd.class.getName(), form.getComponent().getClassName());
		HostAdd add = start(HostAdd.class, form);
		type(add, R.id.et_hostname, name);
		type(add, R.id.et_hostnum, number);
		click(add, R.id.btn_ok);
		if (add.isFinishing()) {
			shadowOf(hosts).receiveResult(form, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
			idle();
		}
		return add;
	}

	@Test
	public void listShowsOnlyTheHostsOfTheSavedAccount() {
		db.AddHostInfo("Home", "0611111111", "alice");
		db.AddHostInfo("Shop", "0622222222", "bob");

		HostList hosts = start(HostList.class);
		assertEquals(1, list(hosts).getAdapter().getCount());
		assertEquals("Home", shown(hosts, 0));
	}

	@Test
	public void addedHostsAppearInTheList() {
		HostList hosts = start(HostList.class);
		assertEquals(0, list(hosts).getAdapter().getCount());

		add(hosts, "Home", "0611111111");
		add(hosts, "Office", "0622222222");

		assertEquals(2, list(hosts).getAdapter().getCount());
		assertEquals("Home", shown(hosts, 0));
		assertEquals("Office", shown(hosts, 1));
	}

	@Test
	public void addingRefusesEmptyFieldsAndAKnownNumber() {
		db.AddHostInfo("Home", "0611111111", "alice");
		HostList hosts = start(HostList.class);

		add(hosts, "", "0633333333");
		assertEquals(app.getString(R.string.enterhost), ShadowToast.getTextOfLatestToast());
		add(hosts, "Garage", "");
		assertEquals(app.getString(R.string.enterhostno), ShadowToast.getTextOfLatestToast());
		HostAdd known = add(hosts, "Garage", "0611111111");
		assertEquals(app.getString(R.string.hostnoexists), ShadowToast.getTextOfLatestToast());
		assertFalse(known.isFinishing());

		assertEquals(1, db.QueryHostList("alice").size());
		assertNull(db.QueryHostByName("Garage"));
	}

	private AlertDialog longPress(HostList hosts, int position) {
		ListView list = list(hosts);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void longPressEditsThenDeletesAHost() {
		db.AddHostInfo("Home", "0611111111", "alice");
		HostList hosts = start(HostList.class);

		AlertDialog edit = longPress(hosts, 0);
		assertEquals("Home", ((EditText) edit.findViewById(R.id.et_hostname)).getText().toString());
		((EditText) edit.findViewById(R.id.et_hostname)).setText("Cottage");
		((EditText) edit.findViewById(R.id.et_hostnum)).setText("0699999999");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		assertEquals("Cottage", db.QueryHostByNumber("0699999999").getHost_name());
		assertEquals("Cottage", shown(hosts, 0));

		longPress(hosts, 0).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(db.QueryHostList("alice").isEmpty());
		assertEquals(0, list(hosts).getAdapter().getCount());
	}

	@Test
	public void editingRefusesTheNumberOrNameOfAnotherHost() {
		db.AddHostInfo("Home", "0611111111", "alice");
		db.AddHostInfo("Shop", "0622222222", "alice");
		HostList hosts = start(HostList.class);

		AlertDialog edit = longPress(hosts, 0);
		((EditText) edit.findViewById(R.id.et_hostnum)).setText("0622222222");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(app.getString(R.string.hostnoexists), ShadowToast.getTextOfLatestToast());

		edit = longPress(hosts, 0);
		((EditText) edit.findViewById(R.id.et_hostname)).setText("Shop");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(app.getString(R.string.hostnameexists), ShadowToast.getTextOfLatestToast());

		assertEquals("Home", db.QueryHostByNumber("0611111111").getHost_name());
		assertEquals("Home", shown(hosts, 0));
	}
}
