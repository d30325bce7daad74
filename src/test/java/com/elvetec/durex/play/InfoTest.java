/*
 * Checks the product overview and product screens. The tests set or read GlobalCache.productId,
 * because the tiles hand the chosen product over through that static field. The tests also cover
 * closing the screens through their results, restoring the screen from saved state, and choosing a
 * category header from the product id.
 */
package com.elvetec.durex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvetec.durex.play.activities.ActInfo;
import com.elvetec.durex.play.activities.ActInfoProduct;
import com.elvetec.durex.play.activities.ActTips;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoTest extends ScreenTestBase {

	@Test
	public void eachTileShowsItsProductAndOpensIt() throws Exception {
		ActInfo info = start(ActInfo.class, new Intent());
		// Fifteen tiles, ids 2 to 16, are found by name through reflection, so each tile must be
		// R.id.imageN with the picture R.drawable.overviewN.
		for (int id = 2; id <= 16; id++) {
			int tile = R.id.class.getField("image" + id).getInt(null);
			assertEquals(R.drawable.class.getField("overview" + id).getInt(null), imageOf(info, tile));
			assertEquals(ActInfoProduct.class.getName(), screenOf(tap(info, tile)));
			assertEquals(id, GlobalCache.productId);
		}
	}

	/**
	 * The id must be set before the screen is built, because the screen reads it while it is being
	 * created.
	 */
	private static ActInfoProduct product(int id) {
		GlobalCache.productId = id;
		return start(ActInfoProduct.class, new Intent());
	}

	@Test
	public void productScreenShowsTheProductAndPassesTheMenuCloseOn() throws Exception {
		ActInfo info = start(ActInfo.class, new Intent());
		Intent toProduct = tap(info, R.id.image3);
		Activity product = follow(toProduct);
		assertEquals("Massagekaars Vanille", textOf(product, R.id.product_naam));
		assertTrue(textOf(product, R.id.omschrijving).contains("vanille"));
		assertTrue(textOf(product, R.id.kenmerken).contains("Brandt ongeveer 20 uur"));
		assertEquals(R.drawable.small3, imageOf(product, R.id.product_image));
		assertEquals(R.drawable.img3, imageOf(product, R.id.product_image_big));
		Intent share = tap(product, R.id.btn_tipjepartner);
		assertEquals(Intent.ACTION_SEND, share.getAction());

		// Tapping a menu item on the product screen finishes it, and passing its result code to
		// the overview makes the overview finish as well.
		assertEquals(ActTips.class.getName(), screenOf(tap(product, R.id.menu_tips)));
		assertTrue(product.isFinishing());
		shadowOf(info).receiveResult(toProduct, shadowOf(product).getResultCode(), null);
		assertTrue(info.isFinishing());
	}

	@Test
	public void productScreenRestoredInANewProcessShowsTheSameProduct() {
		GlobalCache.productId = 3;
		Bundle saved = new Bundle();
		Robolectric.buildActivity(ActInfoProduct.class).setup().saveInstanceState(saved);
		// Clears the static caches and resets productId to 0, so the restored screen can only show
		// product 3 if the saved Bundle carries the id.
		freshProcess();
		ActInfoProduct restored = Robolectric.buildActivity(ActInfoProduct.class).setup(saved).get();
		assertEquals("Massagekaars Vanille", textOf(restored, R.id.product_naam));
	}

	@Test
	public void eachCategoryHasItsHeader() {
		// Products 2, 5, 8 and 12 stand for the massage, lubricant, O and toys categories, and
		// each one gets its own header picture.
		assertEquals(R.drawable.info_producten_category_title_play_massage, imageOf(product(2), R.id.title_image));
		assertEquals(R.drawable.info_producten_category_title_play_glijmiddel, imageOf(product(5), R.id.title_image));
		assertEquals(R.drawable.info_producten_category_title_play_o, imageOf(product(8), R.id.title_image));
		assertEquals(R.drawable.info_producten_category_title_play_toys, imageOf(product(12), R.id.title_image));
	}
}
