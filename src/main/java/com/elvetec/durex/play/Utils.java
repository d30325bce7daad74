/*
 * Static helpers that the activities share. On first launch it stores a shuffled tip order in the
 * default SharedPreferences and schedules a weekly alarm that starts NotificationService. It also
 * prepares an activity window and its Menu, maps tip category and audience strings to ints, reads
 * a text asset into a String, copies streams, maps a product id and ImageType to a drawable, and
 * posts a notification. checkFirstLaunch and ActPlay both fill GlobalCache.tips lazily from the
 * "tips" asset, so whichever runs first parses it and the other reuses that same list.
 */
package com.elvetec.durex.play;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.util.Log;

import com.elvetec.durex.play.models.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class Utils {
	/**
	 * Request code for the alarm's PendingIntent. Because of FLAG_UPDATE_CURRENT, building it
	 * again with the same code and intent reuses one PendingIntent, so setRepeating replaces the
	 * alarm instead of adding a second one.
	 */
	private static int LOCAL_NOTIFICATION = 10293;
	/**
	 * Does its work only while "tipIndex" is missing, since the default is -1. It writes tipIndex
	 * 0, so every later call returns at once. The tip order and the alarm are each set up one time
	 * per install data.
	 */
	public static void checkFirstLaunch(Context _c)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(_c);		
		int lastTip = settings.getInt("tipIndex", -1);
		if(lastTip==-1)
		{
			//Pick random
			SharedPreferences.Editor editor = settings.edit();
			//Load tips
			if (GlobalCache.tips == null) {
				// Gson parses the asset text as a JSON array of Tip. The TypeToken keeps the
				// List<Tip> element type, which erasure would otherwise lose.
				GlobalCache.tips = new Gson().fromJson(readAsset(_c, "tips"),
						new TypeToken<List<Tip>>() {}.getType());
			}
			
			// This is the cached list itself, so the shuffle below also reorders GlobalCache.tips
			// for any other reader.
			List<Tip> tips = GlobalCache.tips;
			
			//Shuffle
			Collections.shuffle(tips);
			//Save ID's
			StringBuilder sb = new StringBuilder();
			// Builds a comma-separated list of TipIds in shuffled order, e.g. "7,2,19".
			for(Tip t : tips)
			{
				sb.append(t.TipId + ",");
			}
			// Drops the trailing comma, turning "7,2,19," into "7,2,19". With no tips the builder
			// is empty, the guard skips the cut, and "" is stored.
			if(sb.length() > 0) sb.setLength(sb.length()-1);
			Log.i("PXR","Tip order: "+ sb.toString());
			editor.putString("tipOrder", sb.toString());
			editor.putInt("tipIndex",0);
			// commit() writes synchronously, so tipIndex 0 is saved before the alarm is scheduled.
			editor.commit();

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			// Saturday needs 6 days to reach Friday. Any other day adds FRIDAY-dayOfWeek: Sunday
			// gives +5, Friday gives +0, so the first alarm is that same Friday unless 20:00 has
			// passed.
			if(dayOfWeek == Calendar.SATURDAY)
				calendar.add(Calendar.DATE, 6);
			else
				calendar.add(Calendar.DATE, Calendar.FRIDAY-dayOfWeek);

			//and we'll set the notfication for every friday
			calendar.set(Calendar.HOUR_OF_DAY, 20);
			calendar.set(Calendar.MINUTE, 00);
			calendar.set(Calendar.SECOND,00);
			// Only a Friday start can land here, because every other weekday was moved forward to
			// a future Friday. For example, Friday at 21:00 gives today at 20:00, which has
			// passed, so 7 days are added.
			if(calendar.getTimeInMillis() < System.currentTimeMillis())
				calendar.add(Calendar.DATE, 7);

			Log.i("PXR", calendar.getTimeInMillis()+"");

			Intent intent = new Intent(_c,NotificationService.class);
			PendingIntent pintent = PendingIntent.getService(_c, LOCAL_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarm = (AlarmManager)_c.getSystemService(Context.ALARM_SERVICE);

			// schedule
			long oneWeekInMilli = 7*AlarmManager.INTERVAL_DAY;
			// RTC_WAKEUP fires at the wall-clock time even if the device is asleep, then repeats
			// every 7 * INTERVAL_DAY milliseconds.
			alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), oneWeekInMilli, pintent);
		}
	}
	
	/**
	 * Sets the window pixel format. When p is non-null, it also turns off window animations and
	 * hands p to Menu.initialize. Returns the same activity as a Context, which callers keep in
	 * their _c field for use in click listeners.
	 */
	public static Context initAct(Activity _c, Menu.Pressed p)
	{		
		_c.getWindow().setFormat(PixelFormat.RGBX_8888);

		if(p!=null)
		{
			_c.getWindow().setWindowAnimations(0);
			Menu.initialize(_c, p);
		}
		return _c;
	}
	
	/**
	 * Compares after lower-casing and trimming, so " Massage " gives 2. The five known names map
	 * to 1 through 5, and any other text gives 0. A null argument throws NullPointerException at
	 * toLowerCase.
	 */
	public static int getTipCat(String cat){
		return (cat.toLowerCase().trim().equals("verleiding") ? 1 : cat.toLowerCase().trim().equals("massage") ? 2 : 
			(cat.toLowerCase().trim().equals("stimulatie") ? 3 : (cat.toLowerCase().trim().equals("sex") ? 4 : 
				(cat.toLowerCase().trim().equals("orgasme") ? 5 : 0))));
	}
	
	/**
	 * Uses the same lower-case, trimmed matching: "allebei" gives 0, "zijn genot" gives 1, "haar
	 * genot" gives 2, and anything else gives -1.
	 */
	public static int getTipForWho(String forwho){
		return (forwho.toLowerCase().trim().equals("allebei") ? 0 : forwho.toLowerCase().trim().equals("zijn genot")? 1 : 
			(forwho.toLowerCase().trim().equals("haar genot")? 2 : -1));		
	}

	/**
	 * Reads the asset as UTF-8, line by line, and appends the lines without separators, so line
	 * breaks are lost. That is harmless for the JSON parsed by callers. An I/O error while reading
	 * is printed, and the text read up to that point is returned.
	 */
	public static String readAsset(Context _c, String name) {
		InputStream is =null;
		try {

			is =  _c.getAssets().open(name);

		}  catch (IOException e) {
			
		}
		StringBuilder strb = new StringBuilder();
		BufferedReader br=null;
		try {
			
			Reader in = new InputStreamReader(is, "UTF-8");
			br = new BufferedReader(in, 2048);
			
			
			String str=null;
			
			while((str = br.readLine()) != null) {
				strb.append(str);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the BufferedReader also closes the InputStreamReader and the asset
				// stream beneath it.
				if (br != null) br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return strb.toString();		
	}
	
	/**
	 * Copies the stream in 1 KB chunks until read() returns -1. Neither stream is closed here;
	 * that is left to the caller. A read or write error is thrown on as a RuntimeException.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		try
		{
			final int buffer_size=1024;
			byte[] bytes=new byte[buffer_size];
			for(;;)
			{
				int count = is.read(bytes, 0, buffer_size);
				if(count==-1)
					break;
				os.write(bytes, 0, count);
			}
		}
		catch(Exception ex){ throw new RuntimeException(ex); }
	}
	
	/**
	 * Size variant chosen in getProductImageFromId; each maps to its own drawable name prefix
	 * (overview, small, medium, img).
	 */
	public enum ImageType
	{
		OVERVIEW,
		SMALL,
		MEDIUM,
		LARGE
	}
	
	/**
	 * Matches productId as a string against "2" through "16" inside the branch for the given
	 * imageType. For example, (MEDIUM, "7") returns R.drawable.medium7. Null, any other id
	 * (including "1" or "07") and a null imageType all fall through to 0.
	 */
	public static int getProductImageFromId(ImageType imageType, String productId)
	{
		if(productId!=null && productId!="")
			{
			if(imageType == ImageType.OVERVIEW)
			{
				if(productId.equals("2"))
					return R.drawable.overview2;
				if(productId.equals("3"))
					return R.drawable.overview3;
				if(productId.equals("4"))
					return R.drawable.overview4;
				if(productId.equals("5"))
					return R.drawable.overview5;
				if(productId.equals("6"))
					return R.drawable.overview6;
				if(productId.equals("7"))
					return R.drawable.overview7;
				if(productId.equals("8"))
					return R.drawable.overview8;
				if(productId.equals("9"))
					return R.drawable.overview9;
				if(productId.equals("10"))
					return R.drawable.overview10;
				if(productId.equals("11"))
					return R.drawable.overview11;
				if(productId.equals("12"))
					return R.drawable.overview12;
				if(productId.equals("13"))
					return R.drawable.overview13;
				if(productId.equals("14"))
					return R.drawable.overview14;
				if(productId.equals("15"))
					return R.drawable.overview15;
				if(productId.equals("16"))
					return R.drawable.overview16;
			}
			if(imageType == ImageType.LARGE)
			{
				if(productId.equals("2"))
					return R.drawable.img2;
				if(productId.equals("3"))
					return R.drawable.img3;
				if(productId.equals("4"))
					return R.drawable.img4;
				if(productId.equals("5"))
					return R.drawable.img5;
				if(productId.equals("6"))
					return R.drawable.img6;
				if(productId.equals("7"))
					return R.drawable.img7;
				if(productId.equals("8"))
					return R.drawable.img8;
				if(productId.equals("9"))
					return R.drawable.img9;
				if(productId.equals("10"))
					return R.drawable.img10;
				if(productId.equals("11"))
					return R.drawable.img11;
				if(productId.equals("12"))
					return R.drawable.img12;
				if(productId.equals("13"))
					return R.drawable.img13;
				if(productId.equals("14"))
					return R.drawable.img14;
				if(productId.equals("15"))
					return R.drawable.img15;
				if(productId.equals("16"))
					return R.drawable.img16;
			}
				if(imageType == ImageType.MEDIUM)
				{
					if(productId.equals("2"))
						return R.drawable.medium2;
					if(productId.equals("3"))
						return R.drawable.medium3;
					if(productId.equals("4"))
						return R.drawable.medium4;
					if(productId.equals("5"))
						return R.drawable.medium5;
					if(productId.equals("6"))
						return R.drawable.medium6;
					if(productId.equals("7"))
						return R.drawable.medium7;
					if(productId.equals("8"))
						return R.drawable.medium8;
					if(productId.equals("9"))
						return R.drawable.medium9;
					if(productId.equals("10"))
						return R.drawable.medium10;
					if(productId.equals("11"))
						return R.drawable.medium11;
					if(productId.equals("12"))
						return R.drawable.medium12;
					if(productId.equals("13"))
						return R.drawable.medium13;
					if(productId.equals("14"))
						return R.drawable.medium14;
					if(productId.equals("15"))
						return R.drawable.medium15;
					if(productId.equals("16"))
						return R.drawable.medium16;
				}
				if(imageType == ImageType.SMALL)
				{
					if(productId.equals("2"))
						return R.drawable.small2;
					if(productId.equals("3"))
						return R.drawable.small3;
					if(productId.equals("4"))
						return R.drawable.small4;
					if(productId.equals("5"))
						return R.drawable.small5;
					if(productId.equals("6"))
						return R.drawable.small6;
					if(productId.equals("7"))
						return R.drawable.small7;
					if(productId.equals("8"))
						return R.drawable.small8;
					if(productId.equals("9"))
						return R.drawable.small9;
					if(productId.equals("10"))
						return R.drawable.small10;
					if(productId.equals("11"))
						return R.drawable.small11;
					if(productId.equals("12"))
						return R.drawable.small12;
					if(productId.equals("13"))
						return R.drawable.small13;
					if(productId.equals("14"))
						return R.drawable.small14;
					if(productId.equals("15"))
						return R.drawable.small15;
					if(productId.equals("16"))
						return R.drawable.small16;
				}
			}
		
		return 0;
	}
	
	/**
	 * Builds a notification with R.drawable.icon, notiText as the ticker, and notiTitle and
	 * notiMsg as its content. Tapping it opens Act. t is the notification id, so posting again
	 * with the same t replaces the shown notification. Afterwards the context is cast to Activity
	 * and finished. Any exception in the block is caught and ignored.
	 */
	public static void ShowNotification(Context _context, Class<?> Act, String notiText, String notiTitle, String notiMsg, int t) {
				//Get the Notification manager
		try{
				NotificationManager notificationManager =(NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
				//Create the notification
				int icon = R.drawable.icon;
				long when = System.currentTimeMillis();
				Intent intent =new Intent(_context,Act);
				// Request code 0 and flags 0, so this PendingIntent has no update flag set.
				PendingIntent contentIntent = PendingIntent.getActivity(_context, 0, intent, 0);
				Notification notification = new Notification(icon, notiText, when);
				notification.setLatestEventInfo(_context, notiTitle, notiMsg, contentIntent);
				//Show the notification
				notification.defaults |= Notification.DEFAULT_SOUND;
				// Sound and vibration use the system defaults. FLAG_AUTO_CANCEL removes the
				// notification once it is tapped.
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(t,notification);
				Log.i("PXR", "Notification alert");
				((Activity)_context).finish();

		}catch(Exception er){}
	}
}
