/*
 * Home of the tips section. One button opens the tip of the day in the detail screen, and five
 * buttons open the category list, each passing its number as the "cat" extra. The tip of the day
 * comes from a comma-separated id order kept in default shared preferences. On Fridays it is
 * picked by a stored index, and on other days by the day of the year. Every child screen uses the
 * same request code, and a RESULT_OK from any of them makes this screen finish with RESULT_OK too.
 */
package com.elvetec.durex.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.elvetec.durex.play.Menu;
import com.elvetec.durex.play.R;
import com.elvetec.durex.play.Utils;

import java.util.Calendar;

public class ActTips extends Activity {
    
	private Context context;
	/**
	 * Request code for every child screen, and the code the handler checks before passing
	 * RESULT_OK on.
	 */
	private static int CASCADE_CLOSE = 1;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tips_home);
        
        context = Utils.initAct(this, Menu.Pressed.TIPS);
        
        // The result is thrown away here; the call only writes its log lines.
        getTipOfTheDayId();        
        ImageButton btn;
                
        btn = (ImageButton) findViewById(R.id.btn_tip_vd_dag);
        btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, ActTipsDetail.class);
				// cat 0 marks the tip of the day. Categories 1 to 5 go to the list screen through
				// the buttons below.
				i.putExtra("cat", 0);
				// The id is computed again at click time, so a press after midnight uses the new
				// day.
				i.putExtra("id", getTipOfTheDayId());
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
        
        btn = (ImageButton) findViewById(R.id.btn_temptation);
        btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, ActTipsCategory.class);
				i.putExtra("cat", 1);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
        
        btn = (ImageButton) findViewById(R.id.btn_massage);
        btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, ActTipsCategory.class);
				i.putExtra("cat", 2);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
        
        btn = (ImageButton) findViewById(R.id.btn_stimulation);
        btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, ActTipsCategory.class);
				i.putExtra("cat", 3);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
        
        btn = (ImageButton) findViewById(R.id.btn_sex);
        btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, ActTipsCategory.class);
				i.putExtra("cat", 4);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
        
        btn = (ImageButton) findViewById(R.id.btn_orgasm);
        btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, ActTipsCategory.class);
				i.putExtra("cat", 5);
				startActivityForResult(i, CASCADE_CLOSE);
			}
		});
    }


    private String getTipOfTheDayId() {
    	Calendar today = Calendar.getInstance();
    	today.setTimeInMillis(System.currentTimeMillis());
    	
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    	// The stored order is split on commas. Before one is stored, the default "1,2" is used.
    	String tipIds = settings.getString("tipOrder", "1,2");
    	
    	String[] tipIdOrder = tipIds.split(",");
    	
    	String tipId;
        // On Fridays the stored "tipIndex" is used, and position 0 if it was never saved. An index
        // past the end of the list throws ArrayIndexOutOfBoundsException.
        if (today.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
    		int index = settings.getInt("tipIndex", 0);
    		tipId = tipIdOrder[index];
            Log.i("PXR", String.format("%s is the id", tipId));
        }
        else {
        	//create a new index based on the day of the year
        	int DoY = today.get(Calendar.DAY_OF_YEAR);
        	int index = DoY % tipIdOrder.length;
        	Log.i("PXR", String.format("%s is the index", index));
        	tipId = tipIdOrder[index];
        	Log.i("PXR", String.format("%s is the index, %s the id", index, tipId));
    	}
        return tipId;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK for this request code closes the screen. Backing out of a child leaves it
    	// open.
    	if (requestCode == CASCADE_CLOSE) {
    		if (resultCode == Activity.RESULT_OK) {
    			setResult(Activity.RESULT_OK);
    			finish();
    		}
    	}
    }
}
