/*
 * Checks the play section. The start screen sends a group number to a pager of products, or opens
 * a random-looking tip that has a product. The pager steps through one group's products and
 * disables its arrows at each end, and a product there opens its tip. The tip screen shows who it
 * is for and links to the product screen through GlobalCache.productId.
 */
package com.elvetec.durex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elvetec.durex.play.activities.ActInfoProduct;
import com.elvetec.durex.play.activities.ActPlay;
import com.elvetec.durex.play.activities.ActPlaySelect;
import com.elvetec.durex.play.activities.ActPlayTip;

import org.junit.Test;

public class PlayTest extends ScreenTestBase {

	@Test
	public void groupButtonsOpenTheirPagersAndSurpriseOpensATipWithAProduct() {
		ActPlay play = start(ActPlay.class, new Intent());
		// The position in this array is the type extra: both 0, male 1, female 2.
		int[] groups = {R.id.both, R.id.male, R.id.female};
		for (int type = 0; type < 3; type++) {
			Intent select = tap(play, groups[type]);
			assertEquals(ActPlaySelect.class.getName(), screenOf(select));
			assertEquals(type, select.getIntExtra("type", -1));
		}

		// Ten taps, each checked on its own, so the rule that a surprise tip has a product is
		// tested on more than one pick.
		for (int i = 0; i < 10; i++) {
			Intent surprise = tap(play, R.id.surprise);
			assertEquals(ActPlayTip.class.getName(), screenOf(surprise));
			assertNotNull(tip(surprise.getStringExtra("id")).productId);
			// Hands back a cancelled result as if the tip screen had closed, before the next tap.
			shadowOf(play).receiveResult(surprise, Activity.RESULT_CANCELED, null);
		}
	}

	@Test
	public void pagerShowsTheGroupsProductsInFirstSeenOrderWithinItsBounds() throws Exception {
		Activity select = follow(tap(start(ActPlay.class, new Intent()), R.id.both));
		assertEquals("Massageolie Warm", textOf(select, R.id.product_title));
		assertEquals(R.drawable.img2, imageOf(select, R.id.product_image));
		// The first page has nothing before it, so the previous arrow shows its disabled picture.
		assertEquals(R.drawable.play_previous_button_disabled, imageOf(select, R.id.previous));
		assertEquals(R.drawable.play_next_button, imageOf(select, R.id.next));

		select.findViewById(R.id.next).performClick();
		assertEquals("Glijmiddel Naturel", textOf(select, R.id.product_title));
		assertEquals(R.drawable.play_previous_button, imageOf(select, R.id.previous));
		// After three taps on next the pager is on its fourth page, the last for the both group,
		// so next is disabled.
		select.findViewById(R.id.next).performClick();
		select.findViewById(R.id.next).performClick();
		assertEquals("Intensiverende Gel", textOf(select, R.id.product_title));
		assertEquals(R.drawable.play_next_button_disabled, imageOf(select, R.id.next));

		Intent tip = tap(select, R.id.product);
		assertEquals(ActPlayTip.class.getName(), screenOf(tip));
		// The last product of the both group opens tip 13.
		assertEquals("13", tip.getStringExtra("id"));
	}

	@Test
	public void playTipShowsForWhomAndItsProductOpensTheProductScreen() throws Exception {
		// Follows play, then the male group, then its first product, giving the tip screen for a
		// male tip with product 3.
		Activity tip = follow(tap(follow(tap(start(ActPlay.class, new Intent()), R.id.male)), R.id.product));
		assertEquals(R.drawable.play_equation_him, imageOf(tip, R.id.gender));
		assertEquals(R.drawable.small3, imageOf(tip, R.id.product_image));
		assertEquals(R.drawable.overview3, imageOf(tip, R.id.product_image_info));
		assertEquals("Rugmassage bij kaarslicht", textOf(tip, R.id.tip_naam));

		assertEquals(ActInfoProduct.class.getName(), screenOf(tap(tip, R.id.product)));
		// The product is handed over through the static id, not an intent extra.
		assertEquals(3, GlobalCache.productId);
		Intent share = tap(tip, R.id.btn_tipjepartner);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("tips"));
	}
}
