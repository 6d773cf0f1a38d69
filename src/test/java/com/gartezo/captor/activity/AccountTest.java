package com.gartezo.captor.activity;

import static com.gartezo.captor.activity.Screens.click;
import static com.gartezo.captor.activity.Screens.nextStarted;
import static com.gartezo.captor.activity.Screens.start;
import static com.gartezo.captor.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register and log in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private LoginActivity logIn(String name, String password, boolean remember) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.username, name);
		type(login, R.id.password, password);
		((CheckBox) login.findViewById(R.id.register_bt_treaty)).setChecked(remember);
		click(login, R.id.login);
		return login;
	}

	@Test
	public void registerFromTheLoginScreenThenLogIn() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.reglist);
		ReglistActivity reglist = start(ReglistActivity.class, nextStarted());
		type(reglist, R.id.username, "alice");
		type(reglist, R.id.password, "secret");
		click(reglist, R.id.register);

		assertEquals(app.getString(R.string.account_success), ShadowToast.getTextOfLatestToast());
		assertEquals("secret", TelroTorPreference.getStr(app, "account_number", "alice"));
		ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertTrue(reglist.isFinishing());

		LoginActivity again = logIn("alice", "secret", false);
		assertEquals(HostList.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void registeringNeedsBothFields() {
		ReglistActivity reglist = start(ReglistActivity.class);
		type(reglist, R.id.username, "alice");
		type(reglist, R.id.password, "   ");
		click(reglist, R.id.register);

		assertEquals(app.getString(R.string.account_password_no), ShadowToast.getTextOfLatestToast());
		assertEquals("", TelroTorPreference.getStr(app, "account_number", "alice"));
		assertFalse(reglist.isFinishing());
	}

	@Test
	public void rememberedAccountIsShownOnTheNextStart() {
		TelroTorPreference.save(app, "account_number", "alice", "secret");
		logIn("alice", "secret", true);
		assertEquals("alice", TelroTorPreference.getStr(app, "persion_account", "account"));
		assertTrue(TelroTorPreference.getBoolean(app, "flags", "flag"));

		LoginActivity next = start(LoginActivity.class);
		assertEquals("alice", ((EditText) next.findViewById(R.id.username)).getText().toString());
		assertEquals("secret", ((EditText) next.findViewById(R.id.password)).getText().toString());
		assertTrue(((CheckBox) next.findViewById(R.id.register_bt_treaty)).isChecked());
	}

	@Test
	public void logInWithoutRememberingOpensThatAccountsHosts() {
		TelroTorPreference.save(app, "account_number", "alice", "secret");
		TelroTorPreference.save(app, "persion_account", "account", "bob");
		BSystemDB db = new BSystemDB(app);
		db.AddHostInfo("Home", "0611111111", "alice");
		db.Close();

		logIn("alice", "secret", false);
		HostList hosts = start(HostList.class, nextStarted());
		assertEquals(1, ((ListView) hosts.findViewById(R.id.lv_host)).getAdapter().getCount());
	}

	@Test
	public void wrongOrMissingPasswordStaysOnTheLoginScreen() {
		TelroTorPreference.save(app, "account_number", "alice", "secret");
		LoginActivity wrong = logIn("alice", "guess", false);
		assertEquals(app.getString(R.string.AccountPadError), ShadowToast.getTextOfLatestToast());
		assertFalse(TelroTorPreference.getBoolean(app, "flags", "flag"));
		assertFalse(wrong.isFinishing());

		logIn("alice", "", false);
		assertEquals(app.getString(R.string.account_password_no), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
	}
}
