/*
 * Checks the tips section: which tip the tip of the day picks, the category lists and their
 * filters, the detail screen, and the menu that closes a stack of screens. tipOfTheDayOn sets the
 * clock and can store an order and position, then taps the tip-of-the-day button and returns the
 * tip id that the tap sends. The tests that use it set instrumentedPackages so that the app's
 * classes read the shifted clock.
 */
package com.elvetec.durex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import com.elvetec.durex.play.activities.ActInfoProduct;
import com.elvetec.durex.play.activities.ActPlay;
import com.elvetec.durex.play.activities.ActTips;
import com.elvetec.durex.play.activities.ActTipsCategory;
import com.elvetec.durex.play.activities.ActTipsDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

public class TipsTest extends ScreenTestBase {

	/** The app's own classes read this clock, so the day can be chosen. */
	private static String tipOfTheDayOn(int year, int month, int day, boolean stored) {
		Calendar date = Calendar.getInstance();
		// Set to noon so that time-zone offsets do not move the timestamp onto a neighbouring
		// date.
		date.set(year, month, day, 12, 0, 0);
		SystemClock.setCurrentTimeMillis(date.getTimeInMillis());
		if (stored) {
			// Stores an order of three ids, 5, 9 and 3, with position 2.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString("tipOrder", "5,9,3,").putInt("tipIndex", 2).commit();
		}
		Intent detail = tap(start(ActTips.class, new Intent()), R.id.btn_tip_vd_dag);
		assertEquals(ActTipsDetail.class.getName(), screenOf(detail));
		// The tip of the day opens its detail with category 0, apart from categories 1 to 5 of the
		// buttons.
		assertEquals(0, detail.getIntExtra("cat", -1));
		return detail.getStringExtra("id");
	}

	@Test
	@Config(instrumentedPackages = "com.elvetec.durex.play")
	public void tipOfTheDayTakesTheStoredIndexOnFridays() {
		// 11 December 2026 is a Friday, so the stored position 2 picks the third id, 3.
		assertEquals("3", tipOfTheDayOn(2026, Calendar.DECEMBER, 11, true));
	}

	@Test
	@Config(instrumentedPackages = "com.elvetec.durex.play")
	public void tipOfTheDayOnAFridayBeforeAnyIsStoredIsTheFirstOfTheDefaultOrder() {
		// Nothing is stored on this Friday, so the tip is the first of the default order, id 1.
		assertEquals("1", tipOfTheDayOn(2026, Calendar.DECEMBER, 11, false));
	}

	@Test
	@Config(instrumentedPackages = "com.elvetec.durex.play")
	public void tipOfTheDayTakesTheDayOfYearOnOtherDays() {
		// 12 December 2026 is day 346, and 346 % 3 = 1.
		assertEquals("9", tipOfTheDayOn(2026, Calendar.DECEMBER, 12, true));
	}

	@Test
	public void categoryButtonsOpenTheirLists() {
		ActTips tips = start(ActTips.class, new Intent());
		int[] buttons = {R.id.btn_temptation, R.id.btn_massage, R.id.btn_stimulation, R.id.btn_sex, R.id.btn_orgasm};
		// Category numbers 1 to 5 follow the order of the buttons array, so buttons[cat - 1] must
		// send cat.
		for (int cat = 1; cat <= 5; cat++) {
			Intent list = tap(tips, buttons[cat - 1]);
			assertEquals(ActTipsCategory.class.getName(), screenOf(list));
			assertEquals(cat, list.getIntExtra("cat", -1));
		}
	}

	@Test
	public void menuOpensTheSectionAndClosesTheScreensUnderIt() throws Exception {
		ActTips home = start(ActTips.class, new Intent());
		Intent toList = tap(home, R.id.btn_massage);
		Activity list = follow(toList);
		Intent toDetail = tapRow(list, 0);
		Activity detail = follow(toDetail);
		// On a tips screen the tips menu item has the active background and the other items keep
		// the plain one.
		assertEquals(R.drawable.menu_active, shadowOf(detail.findViewById(R.id.menu_tips)
				.findViewById(R.id.back).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.menu_background, shadowOf(detail.findViewById(R.id.menu_play)
				.findViewById(R.id.back).getBackground()).getCreatedFromResId());

		// Tapping a different section finishes the detail screen. Passing each result code down
		// the stack then makes the list and the tips home finish too, one after another.
		assertEquals(ActPlay.class.getName(), screenOf(tap(detail, R.id.menu_play)));
		assertTrue(detail.isFinishing());
		shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
		assertTrue(list.isFinishing());
		shadowOf(home).receiveResult(toList, shadowOf(list).getResultCode(), null);
		assertTrue(home.isFinishing());
	}

	private static ActTipsCategory category(int cat) {
		return start(ActTipsCategory.class, new Intent().putExtra("cat", cat));
	}

	@Test
	public void filtersSwitchTheListAndARowOpensItsTip() {
		ActTipsCategory massage = category(2);
		assertEquals(R.drawable.tips_title_massage, imageOf(massage, R.id.title_image));
		// The massage list starts on the both filter and shows one row.
		assertEquals(1, massage.getListAdapter().getCount());
		assertEquals(R.drawable.filter_both_active, imageOf(massage, R.id.filter_both));

		// Switching to the male filter swaps which filter picture is active, and the list then
		// starts with tip 5.
		massage.findViewById(R.id.filter_male).performClick();
		assertEquals(R.drawable.filter_male_active, imageOf(massage, R.id.filter_male));
		assertEquals(R.drawable.filter_both_inactive, imageOf(massage, R.id.filter_both));
		Intent detail = tapRow(massage, 0);
		assertEquals(ActTipsDetail.class.getName(), screenOf(detail));
		assertEquals("5", detail.getStringExtra("id"));
		// The detail screen receives the list's category along with the tip id.
		assertEquals(2, detail.getIntExtra("cat", -1));
	}

	@Test
	public void filtersAreHiddenWhereACategoryHasOnlyTipsForBoth() {
		ActTipsCategory temptation = category(1);
		// Category 1 holds three tips, all for both, so its filters are hidden.
		assertEquals(View.GONE, temptation.findViewById(R.id.filter_male).getVisibility());
		assertEquals(3, temptation.getListAdapter().getCount());
	}

	/** Opens the first tip of a category for one group, as the list screen does. */
	private static Activity detail(int cat, int filter) throws Exception {
		ActTipsCategory list = category(cat);
		list.findViewById(filter).performClick();
		// Taps the filter, then the first row, then starts the detail screen that the row's intent
		// names.
		return follow(tapRow(list, 0));
	}

	@Test
	public void detailShowsTheTipAndItsProductOpensTheProductScreen() throws Exception {
		Activity detail = detail(2, R.id.filter_both);
		// The first massage tip for both is "Warme schoudermassage", which has product 2.
		assertEquals("Warme schoudermassage", textOf(detail, R.id.tip_naam));
		assertTrue(textOf(detail, R.id.tip).contains("langzaam"));
		assertEquals(R.drawable.overview2, imageOf(detail, R.id.product_image));

		Intent product = tap(detail, R.id.product);
		assertEquals(ActInfoProduct.class.getName(), screenOf(product));
		assertEquals(2, GlobalCache.productId);
		Intent share = tap(detail, R.id.btn_tipjepartner);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("tips"));
	}

	@Test
	public void detailHidesTheProductOfATipWithoutOne() throws Exception {
		// The first female tip in category 5 has no product, so the product view is gone.
		assertEquals(View.GONE, detail(5, R.id.filter_female).findViewById(R.id.product).getVisibility());
	}
}
