/*
 * Shows the start screen and sends the user on to the tips, play or info section, one button each.
 * The first-launch check runs before any listener is attached, and the three listeners read the
 * context field that onCreate sets.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;

/**
 * Start screen: no menu bar, one button per section. The first launch stores the tip order and
 * schedules the weekly notification.
 */
public class ActMain extends Activity {

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);

		// The click listeners below start their screens from this field, so it must be assigned
		// before any of them can fire.
		context = Utils.initAct(this, null);
		Utils.checkFirstLaunch(context);

		findViewById(R.id.btn_tips).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(context, ActTips.class));
			}
		});

		findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(context, ActPlay.class));
			}
		});

		findViewById(R.id.btn_info).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(context, ActInfo.class));
			}
		});
	}
}
