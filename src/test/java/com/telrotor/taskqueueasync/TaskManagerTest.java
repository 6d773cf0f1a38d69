package com.telrotor.taskqueueasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The queue that sends on its own worker looper and reports on the main one. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

	private final List<String> heard = new ArrayList<String>();

	private void hear(String what) {
		assertEquals(Looper.getMainLooper(), Looper.myLooper());
		heard.add(what);
	}

	private static String sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	@Test
	public void sendsOneTaskAfterAnotherOnItsWorker() throws Exception {
		TaskManager manager = new TaskManager(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 200 && manager.m_Handler == null; i++) {
			Thread.sleep(10);
		}
		assertNotNull(manager.m_Handler);
		Looper worker = manager.m_Handler.getLooper();
		manager.SetOnBeginListener(() -> hear("start"));
		manager.SetOnEndListener(() -> hear("end"));
		LinkedBlockingQueue<SmsTask> queue = new LinkedBlockingQueue<SmsTask>();
		queue.add(manager.BulidTask("0611111111", "first"));
		queue.add(manager.BulidTask("0611111111", "second"));
		manager.AddTaskQueue(queue);

		manager.Start();
		shadowOf(worker).idle();
		ShadowLooper.idleMainLooper();
		assertEquals("first", sent());
		assertFalse(manager.DoLastTask());
		assertEquals(Arrays.asList("start"), heard);

		manager.Next();
		shadowOf(worker).idle();
		assertEquals("second", sent());
		assertTrue(manager.DoLastTask());

		manager.Next();
		shadowOf(worker).idle();
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("start", "end"), heard);
		manager.onDestory();
	}
}
