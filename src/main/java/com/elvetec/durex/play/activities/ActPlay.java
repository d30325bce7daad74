/*
 * Play home screen. Three buttons open ActPlaySelect with "type" 0, 1 or 2, which are the values
 * Utils.getTipForWho gives for "allebei", "zijn genot" and "haar genot". The surprise button opens
 * ActPlayTip with the id of a random tip that has a linked product. That tip is picked in onCreate
 * and picked again whenever a child returns without RESULT_OK, so each surprise can differ. A
 * RESULT_OK from any child closes this screen and passes RESULT_OK on.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvetec.durex.play.GlobalCache;
import com.elvetec.durex.play.Menu;
import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;
import com.elvetec.durex.play.models.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActPlay extends Activity {
	
	private Context _c;
	private static int CASCADE_CLOSE = 1;
	/**
	 * Set by findRandomTip before any click can read it; replaced after each non-closing return
	 * from a child.
	 */
	private Tip randomTip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_play_home);
		
		_c = Utils.initAct(this,Menu.Pressed.PLAY);
		
		findViewById(R.id.both).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(_c, ActPlaySelect.class);
				i.putExtra("type", 0);
				startActivityForResult(i, CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.surprise).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(_c, ActPlayTip.class);
				i.putExtra("id", randomTip.TipId);
				startActivityForResult(i, CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.male).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(_c, ActPlaySelect.class);
				i.putExtra("type", 1);
				startActivityForResult(i, CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.female).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(_c, ActPlaySelect.class);
				i.putExtra("type", 2);
				startActivityForResult(i, CASCADE_CLOSE);				
			}
		});
		findRandomTip();
	}
	
	/**
	 * Keeps only tips whose productId is non-null and draws a uniform index from them. With 5
	 * candidates, max is 4 and nextInt(5) gives 0 to 4. With one candidate, max is 0, so the draw
	 * is skipped and index 0 is used. At least one tip must have a productId, since get(tip) runs
	 * in every case.
	 */
	private void findRandomTip(){
		if (GlobalCache.tips == null) {
			GlobalCache.tips = new Gson().fromJson(Utils.readAsset(_c, "tips"),
					new TypeToken<List<Tip>>() {}.getType());
		}
		
		List<Tip> tips = GlobalCache.tips;
		List<Tip> tipsToChooseFrom = new ArrayList<Tip>();
		
		for(Tip t : tips)
		{
			if(t.productId!=null) //This will only choose tips which have a product linked.
				tipsToChooseFrom.add(t);
		}		
		
		int tip = 0;
		int max = tipsToChooseFrom.size()-1; 
		if(max>0)
		{
			Random gen = new Random();
			tip = gen.nextInt(max + 1);
		}
		Log.i("PXR",String.format("I chose %s out of %s tips",tip,max+1));
		
		randomTip = tipsToChooseFrom.get(tip);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other outcome, such as Back from a child, keeps this screen open and draws a fresh
		// surprise tip.
		if (requestCode == CASCADE_CLOSE && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		else
		{
			findRandomTip();
		}
	}	
}
