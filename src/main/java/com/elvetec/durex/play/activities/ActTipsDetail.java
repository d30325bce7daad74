/*
 * Shows one tip, chosen by the "id" extra, with a header image chosen by the "cat" extra, an
 * HTML-rendered title and body, and a product panel only when the tip names a product. Tips come
 * from the shared GlobalCache list, which is parsed from the "tips" asset on first use and reused
 * afterwards. Tapping the panel stores the numeric product id in GlobalCache.productId and opens
 * ActInfoProduct for a result. An OK result from that screen is passed on, so this screen closes
 * too.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetec.durex.play.GlobalCache;
import com.elvetec.durex.play.Menu;
import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;
import com.elvetec.durex.play.models.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

public class ActTipsDetail extends Activity {
	private int activeCat;
	private Context context;
	// Request code for the product screen; RESULT_OK from it closes this screen as well
	private static int CASCADE_CLOSE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tips_detail);
		context = Utils.initAct(this, Menu.Pressed.TIPS);

		// A missing extra gives -1, which falls to the default branch below.
		this.activeCat = getIntent().getIntExtra("cat", -1);

		ImageView titleImage = (ImageView) findViewById(R.id.title_image); 
		
		// Categories 0 to 5 each map to a header image; any other value leaves the image unset.
		switch (this.activeCat) {
		case 0: titleImage.setImageResource(R.drawable.tips_title_tip_of_the_day); break;
		case 1: titleImage.setImageResource(R.drawable.tips_title_temptation); break;
		case 2: titleImage.setImageResource(R.drawable.tips_title_massage); break;
		case 3: titleImage.setImageResource(R.drawable.tips_title_stimulation); break;
		case 4: titleImage.setImageResource(R.drawable.tips_title_sex); break;
		case 5: titleImage.setImageResource(R.drawable.tips_title_orgasm); break;
		default:
			titleImage.setBackgroundDrawable(null);
			break;
		}
		
		String tipId = getIntent().getStringExtra("id");
		Log.i("PXR", "The tip is: " + tipId);

		Tip tip = null;
		// Parsed only once per process, so later tip screens skip reading and parsing the asset.
		if (GlobalCache.tips == null) {
			GlobalCache.tips = new Gson().fromJson(Utils.readAsset(context, "tips"), new TypeToken<List<Tip>>() {}.getType());
		}

		// The scan has no break and matches ignoring case, so when several tips share an id the
		// last one wins.
		for (Tip t : GlobalCache.tips) {
			if (t.TipId.equalsIgnoreCase(tipId))
				tip = t;
		}

		TextView tipnaam = (TextView) findViewById(R.id.tip_naam);
		tipnaam.setText(Html.fromHtml(tip.Titel));
		TextView tipDescription = (TextView) findViewById(R.id.tip);
		tipDescription.setText(Html.fromHtml(tip.Tip));
		

		// A tip without a product id, null or empty, hides the product panel.
		if (!TextUtils.isEmpty(tip.productId)) {
			ImageView productFoto = (ImageView) findViewById(R.id.product_image); 
			productFoto.setImageResource(Utils.getProductImageFromId(Utils.ImageType.OVERVIEW, tip.productId));
		} else {
			findViewById(R.id.product).setVisibility(View.GONE);
		}
		
		ImageButton share = (ImageButton) findViewById(R.id.btn_tipjepartner);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Spice Time");
				i.putExtra(Intent.EXTRA_TITLE, "It's playtime!");
				i.putExtra(Intent.EXTRA_TEXT, "It's playtime! Spannende tips voor een nóg leuker sexleven vind je hier: http://www.tipsapp.example");

				startActivity(i);
			}
		});

		// Parsed here so the click handler can capture a final int; productId must be a decimal
		// integer string.
		if (!TextUtils.isEmpty(tip.productId)) {
			final int productId = Integer.parseInt(tip.productId);

			findViewById(R.id.product).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// The id travels through GlobalCache rather than the intent, and is set just
					// before the launch.
					GlobalCache.productId = productId;
					startActivityForResult(
							new Intent(ActTipsDetail.this.context, ActInfoProduct.class),
							CASCADE_CLOSE);
				}
			});
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the product request cascades; a cancel or any other code leaves
		// this screen open.
		if (requestCode == CASCADE_CLOSE && resultCode == RESULT_OK) {
			// Returning OK lets the screen that opened this one close in turn, continuing the
			// chain.
			setResult(RESULT_OK);
			finish();
		}
	}
}
