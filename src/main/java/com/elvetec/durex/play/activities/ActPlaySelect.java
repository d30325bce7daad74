/*
 * Shows, one at a time, the products linked to tips for the target group given by the "type"
 * extra, with previous and next arrows, and opens a randomly chosen tip for the product on screen.
 * onCreate loads the shared tip list into GlobalCache if no screen has loaded it yet. It keeps the
 * tips whose Voor maps to that type and that carry a productId, then builds the product index.
 * refreshDisplay clamps the position, redraws the screen and rebinds the product click. A
 * RESULT_OK from the tip screen closes this screen with RESULT_OK too, so the chain of screens
 * unwinds together.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetec.durex.play.GlobalCache;
import com.elvetec.durex.play.Menu;
import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;
import com.elvetec.durex.play.models.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ActPlaySelect extends Activity {

	private Context context;
	private List<Tip> tips;
	/**
	 * Holds only tips for the requested type that have a productId, which lets refreshDisplay call
	 * equals on productId without a null check.
	 */
	private List<Tip> supriseTips = new ArrayList<Tip>();
	/**
	 * Distinct product ids in the order they were first met in supriseTips; current indexes into
	 * this list.
	 */
	private List<String> productIds = new ArrayList<String>();
	private HashMap<String, String> products = new HashMap<String, String>();
	private int current = 0;
	private int type;
	private static int CASCADE_CLOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_select);
        
        // Without the extra, type defaults to 4.
        type = this.getIntent().getIntExtra("type", 4);

        context = Utils.initAct(this, Menu.Pressed.PLAY);
        
        //read the tips from the json asset
	    if (GlobalCache.tips == null) {
	    	Gson gson = new Gson();
	    	GlobalCache.tips = gson.fromJson(Utils.readAsset(context, "tips"), new TypeToken<List<Tip>>(){}.getType());
	    }
	    tips = GlobalCache.tips;

	    for (Tip t : tips) {
	    	if (Utils.getTipForWho(t.Voor) == type && t.productId != null) {
	    		supriseTips.add(t);
	    	}
	    }
	    
	    // The first tip seen for a product supplies its Productnaam and later tips for it add
	    // nothing, so productIds holds no repeats.
	    for (Tip t : supriseTips) {
	    	if (!products.containsKey(t.productId)) {
	    		products.put(t.productId, t.Productnaam);
	    		productIds.add(t.productId);
	    	}
	    }
	    
	    Log.i("PXR", String.format("%s products found. %s tips found", products.size(), supriseTips.size()));
	    
	    ImageView btn = (ImageView) this.findViewById(R.id.previous);
	    btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// There is no bounds check here because refreshDisplay clamps current back into
				// range.
				current--;
				refreshDisplay();
			}
		});
	    
	    btn = (ImageView) this.findViewById(R.id.next);
	    btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				current++;
				refreshDisplay();
			}
		});
	    
	    refreshDisplay();
    }

    
    private void refreshDisplay() {


	    ((ImageView) this.findViewById(R.id.previous)).setImageResource(R.drawable.play_previous_button);
	    ((ImageView) this.findViewById(R.id.next)).setImageResource(R.drawable.play_next_button);

	    // Both arrows are first reset to enabled and then clamped. With 3 products, a next press
	    // from 2 gives 3, which becomes 2 again and shows the next arrow disabled. With one
	    // product both checks hit and both arrows show disabled.
	    if (current <= 0) {
	    	current = 0;
		    ((ImageView) this.findViewById(R.id.previous)).setImageResource(R.drawable.play_previous_button_disabled);
    	}
	    if (current >= productIds.size() - 1){
	    	current = productIds.size() - 1;
	    	((ImageView) this.findViewById(R.id.next)).setImageResource(R.drawable.play_next_button_disabled);
	    }
	    
	    ((ImageView) findViewById(R.id.product_image)).setImageResource(Utils.getProductImageFromId(Utils.ImageType.LARGE, productIds.get(current)));
	    ((TextView) findViewById(R.id.product_title)).setText(products.get(productIds.get(current)));
	    
	    List<Tip> tipsToChooseFrom = new ArrayList<Tip>();
	    for (Tip t : supriseTips) {
	    	if (t.productId.equals(productIds.get(current))) {
	    		tipsToChooseFrom.add(t);
	    	}
	    }
	    
	    // With one tip, max is 0 and index 0 is used without Random. With 4 tips, nextInt(4) gives
	    // 0 to 3.
	    int tip = 0;
	    int max = tipsToChooseFrom.size() - 1;
	    if (max > 0) {
	    	Random gen = new Random();
	    	tip = gen.nextInt(max + 1);
	    }
	    Log.i("PXR", String.format("I chose %s out of %s tips", tip, max + 1));
	    final String tipId = tipsToChooseFrom.get(tip).TipId;
	    
	    // The listener is replaced on each refresh, so it always opens the tip chosen for the
	    // product now shown.
	    findViewById(R.id.product).setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				Intent i = new Intent(context, ActPlayTip.class);
				i.putExtra("id", tipId);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == CASCADE_CLOSE && resultCode == Activity.RESULT_OK) {
    		setResult(Activity.RESULT_OK);
    		finish();
    	}
    	else {
    		// Any other return redraws the screen, which also draws a new random tip for the same
    		// product.
    		refreshDisplay();
    	}
    }
}
