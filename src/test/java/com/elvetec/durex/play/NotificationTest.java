/*
 * Checks the weekly tip notification and the fixed broadcast notification. runWeeklyAlarm launches
 * the app once so the alarm exists, then overwrites the stored position. It then clears the loaded
 * tips and runs NotificationService with the alarm's own intent. The tests then read the stored
 * position and order and the notification that was posted.
 */
package com.elvetec.durex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elvetec.durex.play.activities.ActMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class NotificationTest extends ScreenTestBase {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);

	/** Launches the app once, then runs the weekly alarm's service in a fresh process. */
	private String[] runWeeklyAlarm(int storedIndex) {
		start(ActMain.class, new Intent());
		// Overwrites the position that the first launch stored, so each test picks where the
		// service starts from.
		settings.edit().putInt("tipIndex", storedIndex).commit();
		Intent alarm = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().operation).getSavedIntent();
		// The order is read before the service runs, because past the last position the service
		// stores a new one.
		String[] order = settings.getString("tipOrder", null).split(",");
		// With no tips loaded, the service has to load them itself, as it would when a new process
		// wakes it.
		GlobalCache.tips = null;
		Robolectric.buildService(NotificationService.class, alarm).create().startCommand(0, 1);
		return order;
	}

	private Notification posted() {
		// Reads the notification posted with id 0.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
	}

	@Test
	public void weeklyAlarmInAFreshProcessPostsTheNextTip() {
		String[] order = runWeeklyAlarm(0);

		// From position 0 the service moves to 1 and posts the tip stored at order[1], so it
		// advances before it picks.
		assertEquals(1, settings.getInt("tipIndex", -1));
		Notification notification = posted();
		assertEquals(tip(order[1]).Titel, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(ActMain.class.getName(), screenOf(shadowOf(notification.contentIntent).getSavedIntent()));
	}

	@Test
	public void pastTheLastPositionStoresANewOrderAndStartsItAgain() {
		// 14 is the last of 15 positions.
		String[] order = runWeeklyAlarm(14);

		// From 14 the next position would be 15, past the end of the 15 tips, so the service
		// stores a new order, resets to 0 and posts newOrder[0].
		assertEquals(0, settings.getInt("tipIndex", -1));
		String[] newOrder = settings.getString("tipOrder", null).split(",");
		assertNotEquals(String.join(",", order), String.join(",", newOrder));
		assertEquals(tip(newOrder[0]).Titel, posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void broadcastPostsTheFixedNotificationOpeningTheStartScreen() {
		app.sendBroadcast(new Intent(app, NotificationReciever.class));
		// The broadcast is only delivered once the main looper has run.
		ShadowLooper.idleMainLooper();

		Notification notification = posted();
		assertEquals("Tip van de dag", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(ActMain.class.getName(), screenOf(shadowOf(notification.contentIntent).getSavedIntent()));
	}
}
