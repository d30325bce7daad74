/*
 * Shows the product selected by GlobalCache.productId. The product list is parsed lazily from the
 * "producten" asset into GlobalCache.products, and the entry with a matching productId is looked
 * up. The screen fills the small and large images through Utils.getProductImageFromId, a category
 * title image chosen by exact Categorie text, and three HTML-formatted text fields. The id is
 * saved in the instance state and written back to GlobalCache.productId on restore, before the
 * lookup. A share button sends a fixed plain-text message through ACTION_SEND.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetec.durex.play.GlobalCache;
import com.elvetec.durex.play.Menu;
import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;
import com.elvetec.durex.play.models.Product;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActInfoProduct extends Activity {
	
	private Context _c;
	/**
	 * The product found in onCreate. GlobalCache.productId must equal one product's productId,
	 * because the log call, the images and onSaveInstanceState all dereference this field.
	 */
	private Product product;
	private static int CASCADE_CLOSE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_info_product);
		
		_c = Utils.initAct(this,Menu.Pressed.INFO);
		
		// A screen restored in a new process gets its product id back from the saved state.
		if (savedInstanceState != null)
			GlobalCache.productId = savedInstanceState.getInt("productId");
		
		if (GlobalCache.products == null) {
			GlobalCache.products = new Gson().fromJson(Utils.readAsset(_c, "producten"),
					new TypeToken<List<Product>>() {}.getType());
		}
		
		// The loop has no break, so if two products share an id, the last one wins.
		for(Product p : GlobalCache.products)
		{
			if(p.productId == GlobalCache.productId)
				product = p;
		}
		Log.i("PXR",String.format("Getting product %s on screen", product.productId));
		
		ImageView titleImage;
		((ImageView)findViewById(R.id.product_image)).setImageResource(Utils.getProductImageFromId(Utils.ImageType.SMALL, Integer.toString(product.productId)));
    	((ImageView)findViewById(R.id.product_image_big)).setImageResource(Utils.getProductImageFromId(Utils.ImageType.LARGE, Integer.toString(product.productId)));
		
    	
		titleImage = (ImageView)findViewById(R.id.title_image);
		// Matches are exact and case-sensitive. A category that fits none of the four leaves
		// whatever image the layout declares.
		if(product.Categorie.equals("Play Massage"))
			titleImage.setImageResource(R.drawable.info_producten_category_title_play_massage);
		if(product.Categorie.equals("Play Glijmiddel"))
			titleImage.setImageResource(R.drawable.info_producten_category_title_play_glijmiddel);
		if(product.Categorie.equals("Play O"))
			titleImage.setImageResource(R.drawable.info_producten_category_title_play_o);
		if(product.Categorie.equals("Play Toys"))
			titleImage.setImageResource(R.drawable.info_producten_category_title_play_toys);
		
		((TextView)findViewById(R.id.product_naam)).setText(Html.fromHtml(product.Naam));
		((TextView)findViewById(R.id.omschrijving)).setText(Html.fromHtml(product.Omschrijving));
		((TextView)findViewById(R.id.kenmerken)).setText(Html.fromHtml(product.Kenmerken));
		
		ImageButton share = (ImageButton)findViewById(R.id.btn_tipjepartner);
		share.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// EXTRA_SUBJECT and EXTRA_TITLE are optional hints that a receiving app may
				// ignore. EXTRA_TEXT carries the message itself.
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Velvet Hour");
				i.putExtra(android.content.Intent.EXTRA_TITLE, "It's playtime!");
				i.putExtra(android.content.Intent.EXTRA_TEXT, "It's playtime! Spannende tips voor een nóg leuker sexleven vind je hier: http://www.velvethour.example");
				startActivity(i);
			}
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreate can restore GlobalCache.productId, which a new process would not
		// have kept.
		outState.putInt("productId", product.productId);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Passes the close-all result (RESULT_OK) up to the parent and finishes.
		 if (requestCode == CASCADE_CLOSE) {
			 if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
			    finish();
			 }
		 }
	}	
}
