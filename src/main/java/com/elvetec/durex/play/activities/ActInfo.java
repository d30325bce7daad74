/*
 * Product overview screen with one image per product id, from 2 to 16. A tap stores the id in the
 * static GlobalCache.productId and then starts ActInfoProduct for a result. ActInfoProduct reads
 * the id from that field rather than from an intent extra, so the field must be set before the
 * start call. A RESULT_OK coming back from the product screen is passed upward and closes this
 * screen too.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvetec.durex.play.GlobalCache;
import com.elvetec.durex.play.Menu;
import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;

public class ActInfo extends Activity {
	
	/**
	 * This activity, as returned by Utils.initAct. The anonymous listeners need it because their
	 * own this is the listener, not the Context.
	 */
	private Context _c;
	/**
	 * Request code for child screens. RESULT_OK from a child closes this screen as well.
	 */
	private static int CASCADE_CLOSE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_info_home);
		
		_c = Utils.initAct(this,Menu.Pressed.INFO);
		
		// Each view id's number equals the product id it sets. That id must match a
		// Product.productId from the "producten" asset and one of the ids "2" to "16" that
		// getProductImageFromId knows. Adding a product means adding a matching view, a listener,
		// a JSON entry and drawables.
		findViewById(R.id.image2).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 2;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image3).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 3;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image4).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 4;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image5).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 5;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});

		
		findViewById(R.id.image6).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 6;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});

		
		findViewById(R.id.image7).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 7;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});

		
		findViewById(R.id.image8).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 8;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image9).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 9;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image10).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 10;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image11).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 11;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image12).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 12;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});			
		

		findViewById(R.id.image13).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 13;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image14).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 14;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
		findViewById(R.id.image15).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 15;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});

		
		findViewById(R.id.image16).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				GlobalCache.productId = 16;
				startActivityForResult(new Intent(_c, ActInfoProduct.class), CASCADE_CLOSE);				
			}
		});
		
	}
	
	/**
	 * Any result other than RESULT_OK, such as RESULT_CANCELED after Back, leaves this screen
	 * open, which also covers other request codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Passing RESULT_OK up lets one child result close the whole stack of screens.
		 if (requestCode == CASCADE_CLOSE) {
			 if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
			    finish();
			 }
		 }
	}	
}
