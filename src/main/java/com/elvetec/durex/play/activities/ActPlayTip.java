/*
 * Shows one tip, found by the "id" extra in the shared tip list. The screen has a target-group
 * image, product pictures, an HTML-formatted title and text, a share button and a link to the
 * product's info screen. The tip list is read from the "tips" asset into GlobalCache only if no
 * other screen has loaded it yet. When the product info screen returns RESULT_OK, this screen
 * passes RESULT_OK up and finishes, so callers that use the same request code close too.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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

import java.util.List;

public class ActPlayTip extends Activity {

	private Context context;
	private Tip tip;
	/**
	 * Request code for the product info screen, and the code the handler checks before passing
	 * RESULT_OK on.
	 */
	private static int CASCADE_CLOSE = 1;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_tip);
        
        context = Utils.initAct(this, Menu.Pressed.PLAY);
        
        // tip ID
	    String tipId = getIntent().getStringExtra("id");
	    Log.i("PXR", "The tip is: " + tipId);
                
	    tip = null;
	    if (GlobalCache.tips == null) {
	    	Gson gson = new Gson();
	    	GlobalCache.tips = gson.fromJson(Utils.readAsset(context, "tips"), new TypeToken<List<Tip>>(){}.getType());
	    }
	    // The match ignores case and the loop does not stop early, so with duplicate ids the last
	    // match wins.
	    for (Tip t : GlobalCache.tips) {
	    	if (t.TipId.equalsIgnoreCase(tipId)) tip = t;
	    }
	    
	    // afbeelding voor wie de tip is
	    ImageView gender = (ImageView) findViewById(R.id.gender);
	    // Voor values mapping to 0, 1 and 2 pick the together, him and her images. Any other value
	    // leaves the layout's own image.
	    if (Utils.getTipForWho(tip.Voor) == 0) {
	    	gender.setImageResource(R.drawable.play_equation_together);
	    }
	    if (Utils.getTipForWho(tip.Voor) == 1) {
	    	gender.setImageResource(R.drawable.play_equation_him);
	    }
	    if (Utils.getTipForWho(tip.Voor) == 2) {
	    	gender.setImageResource(R.drawable.play_equation_her);
	    }
	    // Productfoto
	    ImageView productImage = (ImageView) findViewById(R.id.product_image);
	    // The same productId gives the small image here and the overview image in the info block
	    // below.
	    productImage.setImageResource(Utils.getProductImageFromId(Utils.ImageType.SMALL, tip.productId));
		
	    TextView tipnaam = (TextView) findViewById(R.id.tip_naam);
	    // Html.fromHtml lets the stored title and tip text carry markup.
	    tipnaam.setText(Html.fromHtml(tip.Titel));
	    
	    TextView tipDescription = (TextView) findViewById(R.id.tip);
	    tipDescription.setText(Html.fromHtml(tip.Tip));
	    
	    ImageView productFoto = (ImageView) findViewById(R.id.product_image_info);
	    productFoto.setImageResource(Utils.getProductImageFromId(Utils.ImageType.OVERVIEW, tip.productId));
	    
	    ImageButton share = (ImageButton) findViewById(R.id.btn_tipjepartner);
	    share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Hands a fixed plain-text message with a subject and title to any app that
				// accepts ACTION_SEND. Nothing from the tip itself is included.
				Intent i=new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Lovely Moments");
				i.putExtra(android.content.Intent.EXTRA_TITLE, "It's playtime!");
				i.putExtra(android.content.Intent.EXTRA_TEXT, "It's playtime! Spannende tips voor een nóg leuker sexleven vind je hier: http://www.lovelymoments.example");
				startActivity(i);
			}

		});
	    findViewById(R.id.product).setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		// The info screen reads its product from GlobalCache.productId, not from an extra,
	    		// so the value is set right before starting it. productId must be a decimal
	    		// integer string or parseInt throws.
	    		GlobalCache.productId = Integer.parseInt(tip.productId);
				Intent i = new Intent(context, ActInfoProduct.class);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Results other than RESULT_OK leave this screen open.
    	if (requestCode == CASCADE_CLOSE) {
    		if (resultCode == Activity.RESULT_OK) {
    			setResult(Activity.RESULT_OK);
    			finish();
    		}
    	}
    }
}
