/*
 * Picks and announces the next tip of the day each time the service starts. A comma-separated
 * order of tip ids and an index into it are kept in the default shared preferences. Each start
 * moves the index forward by one, loads the tips from the "tips" asset into GlobalCache if needed,
 * and shows a notification with the matching tip's title.
 */
package com.elvetec.durex.play;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;

import com.elvetec.durex.play.activities.ActMain;
import com.elvetec.durex.play.models.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class NotificationService extends Service 
{
	@Override
	public IBinder onBind(Intent intent) 
	{		
		// Binding is not offered; the service only works through start requests.
		return null;
	}
	
	@Override
    public void onStart(Intent intent, int startId) 
	{		    
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// On first run the defaults apply: index -1 moves to 0 and picks id "1". With a stored
		// order "3,1,2" and index 2, the next index is 3, which equals max, so the list is
		// reshuffled.
		final String tipIds = settings.getString("tipOrder", "1,2");
		final String[] tipIdOrder = tipIds.split(",");
		final int currentIndex = settings.getInt("tipIndex", -1);
		final int max = tipIdOrder.length;
		
		final int nextTipIndex = currentIndex + 1;
		
		final SharedPreferences.Editor editor = settings.edit();
		
		if(GlobalCache.tips == null) {
			Type type = new TypeToken<List<Tip>>(){}.getType();
			GlobalCache.tips = new Gson().fromJson(Utils.readAsset(this, "tips"), type);	
		}
		// Past the last position, the tips are reshuffled into a new stored order and the index
		// resets to 0.
		if (nextTipIndex == max) {

			/**
			 * We exhausted all tips, shuffle the existing list and start again!
			 */			
			
			final List<Tip> tips = GlobalCache.tips;
			// Shuffles the shared GlobalCache list in place, so any other code using that list
			// sees the new order as well.
			Collections.shuffle(tips);

			final StringBuilder sb = new StringBuilder();
			for (final Tip t : tips) {
				sb.append(t.TipId + ",");
			}
			// Drops the trailing comma that the loop adds after the last id.
			if (sb.length() > 0) sb.setLength(sb.length() - 1);			
			Log.i("PXR", "Tip order: " + sb.toString());
			editor.putString("tipOrder", sb.toString());
			editor.putInt("tipIndex", 0);
			editor.commit();
			
		} else {
			editor.putInt("tipIndex", nextTipIndex);
			editor.commit();
		}
				
		// The index and the order are read back after commit(), so a reshuffle shows the new order.
		final int tipIdIndex = settings.getInt("tipIndex", -1);
		final String tipId = settings.getString("tipOrder", tipIds).split(",")[tipIdIndex];
		Tip tip = null;
		
		// Ids are compared as strings. The loop does not stop at a match, so if an id appears
		// twice the last match wins.
		for (final Tip t : GlobalCache.tips) {
			if (tipId.equals(t.TipId)) {
				tip = t;
			}
		}

		// If no tip has the chosen id, nothing is shown and super.onStart is not called, but the
		// index has already moved on.
		if (tip != null) {
			Log.i("PXR", String.format("New tip of the day: %s", tip.TipId));
			Utils.ShowNotification(getBaseContext(), ActMain.class, 
					"Tip van de dag", 
					Html.fromHtml(tip.Titel).toString(),
					"Klik hier om de tip te bekijken",
					0);
			super.onStart(intent, startId);
		}
	}
	
  }
