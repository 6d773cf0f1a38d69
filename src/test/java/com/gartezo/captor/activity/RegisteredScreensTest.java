package com.gartezo.captor.activity;

import static com.gartezo.captor.activity.Screens.click;
import static com.gartezo.captor.activity.Screens.currentHost;
import static com.gartezo.captor.activity.Screens.drag;
import static com.gartezo.captor.activity.Screens.idle;
import static com.gartezo.captor.activity.Screens.smsTo;
import static com.gartezo.captor.activity.Screens.start;
import static com.gartezo.captor.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.telrotor.database.BSystemDB;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** Alone delay, RFID notice, one-key phone, table screen: started from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredScreensTest {

	/** A GSM SMS-DELIVER from +33612345678 whose body is "OK". */
	private static final String REPLY_PDU = "00040B913316325476F800004210512103540002CF25";
	/** The same sender's reply "ARMED, ZONE 1 OPEN" as a two-part message (concatenation header). */
	private static final String[] LONG_REPLY_PDUS = {
			"00440B913316325476F80000421051210354000E05000307020182D26691C80201",
			"00440B913316325476F800004210512103540012050003070202B44F671114033DA14527" };
	private static final String HOST = "612345678";
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void nothingSentYet() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	private void reply(String... pdus) {
		Object[] parts = new Object[pdus.length];
		for (int i = 0; i < pdus.length; i++) {
			parts[i] = pdu(pdus[i]);
		}
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", parts);
		app.sendBroadcast(sms);
		idle();
	}

	private static byte[] pdu(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	private static ShadowSmsManager.TextSmsParams sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** Sends the field's value with OK, checks the SMS and the wait dialog, then answers as the host. */
	private AlertDialog sendAndReply(Activity screen, int field, String value, String body) {
		type(screen, field, value);
		click(screen, R.id.btn_ok);
		assertEquals(HOST, sent().getDestinationAddress());
		assertEquals(body, sent().getText());
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());

		reply(REPLY_PDU);
		assertFalse(wait.isShowing());
		AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(answer.isShowing());
		return answer;
	}

	@Test
	public void aloneDelayFollowsTheWheelAndIsSent() {
		String id = currentHost("Home", HOST);
		SubSetting6 alone = start(SubSetting6.class);
		drag(alone, R.id.wv_alonydelay, 3);
		assertEquals("3 Seconds", ((TextView) alone.findViewById(R.id.btn_alonedelay)).getText().toString());
		click(alone, R.id.btn_ok);

		assertEquals("Alone delay time(0-300sec):3", smsTo(HOST));
		BSystemDB db = new BSystemDB(app);
		assertEquals("3", db.QueryHostById(id).getAlonedely());
		db.Close();
	}

	@Test
	public void rfidNoticeIsQueuedAndTheHostsReplyIsShown() {
		currentHost("Home", HOST);
		SubSetting9 rfid = start(SubSetting9.class);
		AlertDialog answer = sendAndReply(rfid, R.id.et_rfidnum, "Door tag", "RFID notice:Door tag");
		assertEquals("OK", ((TextView) answer.findViewById(R.id.tv_message)).getText().toString());
		assertEquals("Door tag", ((TextView) start(SubSetting9.class).findViewById(R.id.et_rfidnum)).getText().toString());
	}

	@Test
	public void oneKeyPhoneIsQueuedAndTheHostsReplyIsShown() {
		currentHost("Home", HOST);
		SubSetting10 phone = start(SubSetting10.class);
		AlertDialog answer = sendAndReply(phone, R.id.et_phonenum, "0687654321", "One-key phone:0687654321");
		assertEquals("OK", ((TextView) answer.findViewById(R.id.tv_message)).getText().toString());
	}

	@Test
	public void aReplyInSeveralPartsIsShownWhole() {
		currentHost("Home", HOST);
		for (Class<? extends Activity> screen : Arrays.asList(SubSetting9.class, SubSetting10.class)) {
			ActivityController<? extends Activity> run = Robolectric.buildActivity(screen).setup();
			type(run.get(), screen == SubSetting9.class ? R.id.et_rfidnum : R.id.et_phonenum, "1");
			click(run.get(), R.id.btn_ok);
			reply(LONG_REPLY_PDUS);
			TextView shown = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
			assertEquals("ARMED, ZONE 1 OPEN", shown.getText().toString());
			run.pause();
		}
	}

	@Test
	public void aReplyFromAnotherNumberChangesNothing() {
		currentHost("Home", "0699999999");
		SubSetting10 phone = start(SubSetting10.class);
		type(phone, R.id.et_phonenum, "0687654321");
		click(phone, R.id.btn_ok);
		Dialog wait = ShadowDialog.getLatestDialog();

		reply(REPLY_PDU);
		assertTrue(wait.isShowing());
		assertSame(wait, ShadowDialog.getLatestDialog());
	}

	@Test
	public void anEmptyFieldSendsNothing() {
		currentHost("Home", HOST);
		SubSetting9 rfid = start(SubSetting9.class);
		click(rfid, R.id.btn_ok);
		assertNull(sent());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void tableScreenShowsItsLayoutAndMenu() {
		MyTableLayout table = start(MyTableLayout.class);
		ViewGroup content = (ViewGroup) table.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof TableLayout);

		Menu menu = new RoboMenu(table);
		assertTrue(table.onCreateOptionsMenu(menu));
		assertEquals(app.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
