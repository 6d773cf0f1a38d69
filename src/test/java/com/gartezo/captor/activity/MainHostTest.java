package com.gartezo.captor.activity;

import static com.gartezo.captor.activity.Screens.currentHost;
import static com.gartezo.captor.activity.Screens.idle;
import static com.gartezo.captor.activity.Screens.nextStarted;
import static com.gartezo.captor.activity.Screens.smsTo;
import static com.gartezo.captor.activity.Screens.start;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.telrotor.data.TelroTorPreference;
import com.telrotor.database.BSystemDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Open a host, Arm / Stay / Disarm, and the settings rows of both pages. */
@RunWith(RobolectricTestRunner.class)
public class MainHostTest {

	private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

	private static View page(MainHost host, int index) {
		ViewPager pager = (ViewPager) host.findViewById(R.id.pager);
		pager.setCurrentItem(index, false);
		idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.findViewById(index == 0 ? R.id.iv_arm : R.id.id6) != null) {
				return page;
			}
		}
		throw new AssertionError("page " + index + " not shown");
	}

	private static String startedBy(View page, int row) {
		page.findViewById(row).performClick();
		idle();
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void clickingAHostOpensItsCommandPage() {
		TelroTorPreference.save(app, "persion_account", "account", "alice");
		BSystemDB db = new BSystemDB(app);
		db.AddHostInfo("Home", "0611111111", "alice");
		db.AddHostInfo("Office", "0622222222", "alice");
		String office = String.valueOf(db.QueryHostByNumber("0622222222").getId());
		db.Close();

		HostList hosts = start(HostList.class);
		ListView list = (ListView) hosts.findViewById(R.id.lv_host);
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(office, app.m_HostId);

		MainHost host = start(MainHost.class, nextStarted());
		page(host, 0).findViewById(R.id.id1).performClick();
		assertEquals("1", smsTo("0622222222"));
	}

	@Test
	public void armStayAndDisarmSendTheirCommands() {
		currentHost("Home", "0611111111");
		View commands = page(start(MainHost.class), 0);

		commands.findViewById(R.id.id1).performClick();
		assertEquals("1", smsTo("0611111111"));
		commands.findViewById(R.id.id2).performClick();
		assertEquals("2", smsTo("0611111111"));
		commands.findViewById(R.id.id3).performClick();
		assertEquals("0", smsTo("0611111111"));
	}

	@Test
	public void settingsRowsOpenTheirScreens() {
		currentHost("Home", "0611111111");
		MainHost host = start(MainHost.class);
		assertEquals(SubSetting8.class.getName(), startedBy(page(host, 0), R.id.id4));

		View settings = page(host, 1);
		assertEquals(SubSetting1.class.getName(), startedBy(settings, R.id.id1));
		assertEquals(SubSetting5.class.getName(), startedBy(settings, R.id.id2));
		assertEquals(SubSetting2.class.getName(), startedBy(settings, R.id.id3));
		assertEquals(SubSetting4.class.getName(), startedBy(settings, R.id.id4));
		assertEquals(SubSetting7.class.getName(), startedBy(settings, R.id.id5));
		assertEquals(SubSetting3.class.getName(), startedBy(settings, R.id.id6));
	}
}
