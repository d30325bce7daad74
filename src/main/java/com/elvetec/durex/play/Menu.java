/*
 * Drives the bottom menu bar that switches between the tips, play and info sections. An activity
 * calls initialize with itself and its own section once its layout is set, because the menubar and
 * its three buttons are looked up from that layout. The chosen section's button is highlighted.
 * Every button, the highlighted one included, then starts its section's activity and closes the
 * current one.
 */
package com.elvetec.durex.play;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvetec.durex.play.activities.ActInfo;
import com.elvetec.durex.play.activities.ActPlay;
import com.elvetec.durex.play.activities.ActTips;

public class Menu
{
	/**
	 * Says which of the three sections the calling activity is, and so which menu button gets
	 * highlighted.
	 */
	public static enum Pressed
	{
		TIPS,
		PLAY,
		INFO;
	}

	/**
	 * Marks the current activity's menu button as active and wires all three buttons. Each click
	 * starts the chosen activity and finishes the activity that the buttons belong to, so the back
	 * stack does not grow.
	 */
	public static void initialize(final Activity activity, Pressed pressed)
	{
		// Throws a NullPointerException if the activity's current layout has no menubar view, so
		// the layout must be set before this runs.
		final LinearLayout menu = (LinearLayout) activity.findViewById(R.id.menubar);
		menu.setVisibility(View.VISIBLE);
			
		final FrameLayout tipsButton = (FrameLayout) menu.findViewById(R.id.menu_tips);
		final FrameLayout playButton = (FrameLayout) menu.findViewById(R.id.menu_play);
		final FrameLayout infoButton = (FrameLayout) menu.findViewById(R.id.menu_info);		
		
		FrameLayout selected = null;
		
		// pressed must not be null: a switch on a null enum throws before any button is wired.
		switch(pressed)
		{		
			case TIPS: selected = tipsButton; break;
			case PLAY: selected = playButton; break;
			case INFO: selected = infoButton; break;
		}
		
		// The button's layout params are read here and set back unchanged once its back view has
		// the active background.
		ViewGroup.LayoutParams vgparams = selected.getLayoutParams();
		selected.findViewById(R.id.back).setBackgroundResource(R.drawable.menu_active);
		selected.setLayoutParams(vgparams);

		tipsButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Clicking the already highlighted button still starts a fresh instance of the
				// same activity and finishes this one.
				final Intent i = new Intent(activity, ActTips.class);
				activity.startActivity(i);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		});
		
		playButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				final Intent i = new Intent(activity, ActPlay.class);
				activity.startActivity(i);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
				
			}
		});
		
		infoButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				final Intent i = new Intent(activity, ActInfo.class);
				activity.startActivity(i);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		});

	}
	
}
