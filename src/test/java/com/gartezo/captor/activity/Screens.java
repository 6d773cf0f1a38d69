package com.gartezo.captor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telrotor.database.BSystemDB;
import com.telrotor.wheel.widget.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: start screens, type and click as a user would, read what the app started. */
final class Screens {

	private Screens() {
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Drags the wheel up by the given number of its five rows, as a finger would. */
	static void drag(Activity activity, int wheelId, int rows) {
		WheelView wheel = (WheelView) activity.findViewById(wheelId);
		float y = wheel.getHeight() / 2f;
		float to = y - rows * wheel.getHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Stores a host for user and makes it MyApp's current host, as a click in the host list does. */
	static String currentHost(String name, String number) {
		BSystemDB db = new BSystemDB(RuntimeEnvironment.getApplication());
		db.AddHostInfo(name, number, "alice");
		String id = String.valueOf(db.QueryHostByNumber(number).getId());
		db.Close();
		((MyApp) RuntimeEnvironment.getApplication()).m_HostId = id;
		return id;
	}

	/** The body of the SMS composer intent the app opened last, after checking its number. */
	static String smsTo(String number) {
		Intent sms = nextStarted();
		org.junit.Assert.assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		org.junit.Assert.assertEquals("smsto:" + number, sms.getDataString());
		return sms.getStringExtra("sms_body");
	}
}
