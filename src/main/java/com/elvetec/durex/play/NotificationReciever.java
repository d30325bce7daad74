/*
 * Answers any broadcast it gets by posting the generic tip-of-the-day notification that opens
 * ActMain. It picks no tip and does not read the intent.
 */
package com.elvetec.durex.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvetec.durex.play.activities.ActMain;

public class NotificationReciever extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
	  Utils.ShowNotification(context, ActMain.class, 
			  "Tip van de dag", 
			  "Tip van de dag", 
			  "Klik hier om de tip te bekijken", 0);
  }
}
