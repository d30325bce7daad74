/*
 * Checks the start screen under Robolectric. One test covers what the first launch stores and
 * schedules, and shows that a second launch changes neither. The other checks that each button
 * opens its own section.
 */
package com.elvetec.durex.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elvetec.durex.play.activities.ActInfo;
import com.elvetec.durex.play.activities.ActMain;
import com.elvetec.durex.play.activities.ActPlay;
import com.elvetec.durex.play.activities.ActTips;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ActMainTest extends ScreenTestBase {

	@Test
	public void firstLaunchStoresTheOrderAndSchedulesOneWeeklyAlarm() {
		Context app = RuntimeEnvironment.getApplication();
		start(ActMain.class, new Intent());
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
		// The order is read between the two launches so that the check further down can show the
		// second launch left it alone.
		String order = settings.getString("tipOrder", null);
		start(ActMain.class, new Intent());

		List<String> ids = Arrays.asList(order.split(","));
		// The stored order is a comma-separated list of tip ids, and 15 distinct entries means no
		// id repeats.
		assertEquals(15, new HashSet<String>(ids).size());
		assertEquals(order, settings.getString("tipOrder", null));
		// A new order starts at position 0.
		assertEquals(0, settings.getInt("tipIndex", -1));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Exactly one alarm after two launches, so the repeat launch did not schedule a second
		// one.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// 7 × 24 × 3600 × 1000 = 604,800,000 ms, one week between firings.
		assertEquals(7L * 24 * 3600 * 1000, alarm.getIntervalMs());
		assertEquals(NotificationService.class.getName(),
				screenOf(shadowOf(alarm.operation).getSavedIntent()));
	}

	@Test
	public void eachButtonOpensItsSection() {
		ActMain main = start(ActMain.class, new Intent());
		assertEquals(ActTips.class.getName(), screenOf(tap(main, R.id.btn_tips)));
		assertEquals(ActPlay.class.getName(), screenOf(tap(main, R.id.btn_play)));
		assertEquals(ActInfo.class.getName(), screenOf(tap(main, R.id.btn_info)));
	}
}
