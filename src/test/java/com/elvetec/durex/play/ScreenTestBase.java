package com.elvetec.durex.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetec.durex.play.models.Tip;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the screen tests: a fresh process, starting screens and tapping through them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	/**
	 * Runs before every test. The cache fields are static and outlive a test in the same JVM, so
	 * each test starts as in a new process.
	 */
	@Before
	public void freshProcess() {
		GlobalCache.tips = null;
		GlobalCache.products = null;
		GlobalCache.productId = 0;
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the screen through its start-up callbacks until it is resumed.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the screen that an intent names, as Android does. */
	protected static Activity follow(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return start(type, intent);
	}

	/** Taps a view and returns the intent of the screen that the tap started. */
	protected static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Takes the intent off the queue, so the next tap returns only what it started itself.
		// Returns null if the tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps the row at a position of a list screen and returns the intent that it started. */
	protected static Intent tapRow(Activity activity, int position) {
		// Lets the list lay out its rows first. getChildAt counts from the first visible row.
		ShadowLooper.idleMainLooper();
		((ListView) activity.findViewById(android.R.id.list)).getChildAt(position).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The loaded tip with this TipId. */
	protected static Tip tip(String id) {
		// Tips must already be loaded; a null cache throws here.
		for (Tip t : GlobalCache.tips) {
			if (t.TipId.equals(id)) return t;
		}
		// Returns null when no loaded tip has the id.
		return null;
	}

	protected static String screenOf(Intent intent) {
		return intent.getComponent().getClassName();
	}

	protected static int imageOf(Activity activity, int id) {
		// Returns the drawable resource the image was created from, to compare with R.drawable
		// values.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	protected static String textOf(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
