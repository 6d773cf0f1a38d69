package com.telrotor.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The queue SubSetting9 and SubSetting10 send through: one SMS at a time, 30 s apart without a reply. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

	private final List<String> heard = new ArrayList<String>();
	private TaskManager manager;

	@Before
	public void twoTasks() {
		manager = new TaskManager(RuntimeEnvironment.getApplication());
		manager.SetOnBeginListener(() -> heard.add("start"));
		manager.SetOnEndListener(() -> heard.add("end"));
		LinkedBlockingQueue<SmsTask> queue = new LinkedBlockingQueue<SmsTask>();
		queue.add(manager.BulidTask("0611111111", "first"));
		queue.add(manager.BulidTask("0611111111", "second"));
		manager.AddTaskQueue(queue);
		manager.Start();
		ShadowLooper.idleMainLooper();
	}

	private static String sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	@Test
	public void withoutReplyTheNextTaskGoesAfterThirtySeconds() {
		assertEquals("first", sent());
		assertFalse(manager.DoLastTask());
		assertEquals(Arrays.asList("start"), heard);

		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals("first", sent());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("second", sent());
		assertTrue(manager.DoLastTask());

		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals(Arrays.asList("start", "end"), heard);
	}

	@Test
	public void stopEndsTheRunAndCancelsTheNextTask() {
		manager.Stop();
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals("first", sent());
		assertEquals(Arrays.asList("start", "end"), heard);
	}
}
