package com.gartezo.captor.activity;

import static com.gartezo.captor.activity.Screens.click;
import static com.gartezo.captor.activity.Screens.currentHost;
import static com.gartezo.captor.activity.Screens.drag;
import static com.gartezo.captor.activity.Screens.nextStarted;
import static com.gartezo.captor.activity.Screens.smsTo;
import static com.gartezo.captor.activity.Screens.start;
import static com.gartezo.captor.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telrotor.Const.Const;
import com.telrotor.beans.HostInfo;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

import org.gartezo.language.LanguageUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screens save on the host and send their SMS. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static final String NUMBER = "0611111111";
	private final Context app = RuntimeEnvironment.getApplication();
	private String hostId;

	@Before
	public void openHost() {
		// The language type is process-wide; each test starts from the app's default, French.
		LanguageUtil.setLanguage_type(Const.FR_LANGUAGE);
		hostId = currentHost("Home", NUMBER);
	}

	private HostInfo stored() {
		BSystemDB db = new BSystemDB(app);
		HostInfo host = db.QueryHostById(hostId);
		db.Close();
		return host;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private SubSetting5 passwordScreen() {
		return start(SubSetting5.class, new Intent(app, SubSetting5.class).putExtra("add", false));
	}

	@Test
	public void zoneNamesAreSavedAndSent() {
		SubSetting1 zones = start(SubSetting1.class);
		type(zones, R.id.et_zone1, "Garage");
		type(zones, R.id.et_zone2, " Door ");
		click(zones, R.id.btn_ok);

		assertEquals("Noms des zones:\n1.Garage\n2.Door", smsTo(NUMBER));
		assertEquals("Door", stored().getZone2());
		assertEquals("Garage", text(start(SubSetting1.class), R.id.et_zone1));
	}

	@Test
	public void zoneNamesOverTwentyFiveCharactersOrAllEmpty() {
		SubSetting1 zones = start(SubSetting1.class);
		type(zones, R.id.et_zone9, "abcdefghijklmnopqrstuvwxyz");
		click(zones, R.id.btn_ok);
		assertEquals(app.getString(R.string.zonenotice), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		assertNull(stored().getZone9());

		type(zones, R.id.et_zone9, "");
		click(zones, R.id.btn_ok);
		assertEquals("9", smsTo(NUMBER));
	}

	@Test
	public void hostPasswordIsSavedAndSent() {
		SubSetting5 password = passwordScreen();
		assertEquals("1234", text(password, R.id.et_pwd));
		type(password, R.id.et_pwd, "123456");
		click(password, R.id.btn_ok);

		assertEquals("Code de désarmement(4 chiffres):123456", smsTo(NUMBER));
		assertEquals("123456", stored().getPassword());
		assertEquals("123456", text(passwordScreen(), R.id.et_pwd));
	}

	@Test
	public void hostPasswordMustBeFourToSixLong() {
		SubSetting5 password = passwordScreen();
		for (String wrong : new String[] { "123", "1234567" }) {
			type(password, R.id.et_pwd, wrong);
			click(password, R.id.btn_ok);
			assertEquals(app.getString(R.string.rate), ShadowToast.getTextOfLatestToast());
		}
		assertNull(nextStarted());
		assertNull(stored().getPassword());
	}

	@Test
	public void rfidTagNamesAreSavedAndSent() {
		SubSetting2 tags = start(SubSetting2.class);
		type(tags, R.id.et_item1, "Front");
		type(tags, R.id.et_item3, "Back");
		click(tags, R.id.btn_ok);

		assertEquals("Renommer les badges RFID:\r\n1.Front\n3.Back\n", smsTo(NUMBER));
		assertEquals("Back", stored().getItem3());
		assertEquals("Front", text(start(SubSetting2.class), R.id.et_item1));
	}

	@Test
	public void rfidTagNamesOverTwentyCharactersOrAllEmpty() {
		SubSetting2 tags = start(SubSetting2.class);
		type(tags, R.id.et_item4, "abcdefghijklmnopqrstu");
		click(tags, R.id.btn_ok);
		assertEquals(app.getString(R.string.comment), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		type(tags, R.id.et_item4, "");
		click(tags, R.id.btn_ok);
		assertEquals("10", smsTo(NUMBER));
	}

	@Test
	public void sirenVolumeAndRingTimeFollowTheWheels() {
		SubSetting4 siren = start(SubSetting4.class);
		assertEquals("5 Minutes", text(siren, R.id.tv_ringtime));
		drag(siren, R.id.wv_vlounm, -1);
		drag(siren, R.id.wv_ringtime, 2);
		assertEquals(app.getString(R.string.Mute), text(siren, R.id.tv_ringlevel));
		assertEquals("7 Minutes", text(siren, R.id.tv_ringtime));
		click(siren, R.id.btn_ok);

		assertEquals("Volume de la sirène(0=muet,1=fort):0\nDurée de la sirène(1-9min):7", smsTo(NUMBER));
		assertEquals("7", stored().getRingtime());
		assertEquals("7 Minutes", text(start(SubSetting4.class), R.id.tv_ringtime));
	}

	@Test
	public void entryAndExitDelaysFollowTheWheels() {
		SubSetting3 delays = start(SubSetting3.class);
		assertEquals("0 Second", text(delays, R.id.tv_delaytime));
		drag(delays, R.id.wv_delaytime, 2);
		drag(delays, R.id.wv_exit, 1);
		assertEquals("2 Seconds", text(delays, R.id.tv_delaytime));
		assertEquals("1 Second", text(delays, R.id.tv_exit));
		click(delays, R.id.btn_ok);

		assertEquals("Délai d'entrée(0-300sec):2\nDélai de sortie(0-300sec):1", smsTo(NUMBER));
		assertEquals("2", stored().getDelaytime());
		assertEquals("1 Second", text(start(SubSetting3.class), R.id.tv_exit));
	}

	@Test
	public void hostLanguageIsSavedAndSent() {
		SubSetting7 language = start(SubSetting7.class);
		((RadioButton) language.findViewById(R.id.rdb1)).setChecked(true);
		click(language, R.id.btn_ok);

		assertEquals("0001", smsTo(NUMBER));
		assertEquals("0001", stored().getLanguage());
		assertEquals("0", TelroTorPreference.getStr(app, "Language_Lable", "languagetype"));
		assertTrue(((RadioButton) start(SubSetting7.class).findViewById(R.id.rdb1)).isChecked());

		click(passwordScreen(), R.id.btn_ok);
		assertEquals("Disarm password(4 digits):1234", smsTo(NUMBER));
	}

	@Test
	public void portugueseAndPolishSendEnglishCommands() {
		int[] buttons = { R.id.rdb12, R.id.rdb13 };
		String[] codes = { "0014", "0015" };
		for (int i = 0; i < buttons.length; i++) {
			SubSetting7 language = start(SubSetting7.class);
			((RadioButton) language.findViewById(buttons[i])).setChecked(true);
			click(language, R.id.btn_ok);
			assertEquals(codes[i], smsTo(NUMBER));

			SubSetting3 delays = start(SubSetting3.class);
			click(delays, R.id.btn_ok);
			assertEquals("Entry delay time(0-300sec):0\nExit delay time(0-300sec):0", smsTo(NUMBER));
		}
		assertEquals("16", TelroTorPreference.getStr(app, "Language_Lable", "languagetype"));
	}

	@Test
	public void callAndSmsNumbersSendTheSelectedList() {
		SubSetting8 numbers = start(SubSetting8.class);
		type(numbers, R.id.et_num1, "0700000001");
		type(numbers, R.id.et_num3, "0700000003");
		((CheckBox) numbers.findViewById(R.id.cb_tel1)).setChecked(true);
		((CheckBox) numbers.findViewById(R.id.cb_sms3)).setChecked(true);
		click(numbers, R.id.btn_ok);
		assertEquals("Numéros de téléphone:\n1.0700000001\n2.\n3.\n4.\n5.", smsTo(NUMBER));

		((RadioButton) numbers.findViewById(R.id.sms1)).setChecked(true);
		assertEquals(View.VISIBLE, numbers.findViewById(R.id.cb_sms3).getVisibility());
		assertEquals(View.GONE, numbers.findViewById(R.id.cb_tel1).getVisibility());
		click(numbers, R.id.btn_ok);
		assertEquals("Numéros SMS:\n1.\n2.\n3.0700000003\n4.\n5.", smsTo(NUMBER));

		HostInfo host = stored();
		assertEquals("0700000003", host.getNumber3());
		assertEquals("1", host.getISNUM1());
		assertEquals("1", host.getISMES3());
		assertTrue(((CheckBox) start(SubSetting8.class).findViewById(R.id.cb_tel1)).isChecked());
	}

	@Test
	public void clearingANumberClearsItsFlags() {
		SubSetting8 numbers = start(SubSetting8.class);
		type(numbers, R.id.et_num2, "0700000002");
		CheckBox call = (CheckBox) numbers.findViewById(R.id.cb_tel2);
		call.setChecked(true);
		type(numbers, R.id.et_num2, "");
		assertFalse(call.isChecked());
		click(numbers, R.id.btn_ok);

		assertNull(nextStarted());
		assertEquals("0", stored().getISNUM2());
	}
}
