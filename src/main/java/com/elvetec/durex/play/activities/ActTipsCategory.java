/*
 * Lists the tips of one category, given by the "cat" extra, with optional filters for tips meant
 * for both, him or her. onCreate sets the category's title image and loads the shared tip list
 * into GlobalCache if needed. It then splits the category's tips into three lists by the value
 * Voor maps to. refreshList points the tips field at the list the current filter selects and
 * installs a new TipsAdapter, which reads that field directly. Tapping a row opens the tip detail
 * screen, and a RESULT_OK from it finishes this screen with RESULT_OK as well.
 */
package com.elvetec.durex.play.activities;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import java.util.List;

public class ActTipsCategory extends ListActivity {
	
	private Context context;
	/**
	 * Starts as the full shared list, then refreshList points it at one of the three filtered
	 * lists. TipsAdapter always reads this field.
	 */
	private List<Tip> tips;
	private List<Tip> categorieTipsBoth = new ArrayList<Tip>();
	private List<Tip> categorieTipsMale = new ArrayList<Tip>();
	private List<Tip> categorieTipsFemale = new ArrayList<Tip>();
	/**
	 * 0 is both, 1 is male and 2 is female; refreshList uses this to choose which filtered list to
	 * show.
	 */
	private int listType = 0;
	private ImageView both;
	private ImageView male;
	private ImageView female;
	/**
	 * Request code for the detail screen, and the code the handler checks before passing RESULT_OK
	 * on.
	 */
	private static int CASCADE_CLOSE = 1;
	private int activeCat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tips_cat);
		
		context = Utils.initAct(this, Menu.Pressed.TIPS);
		
		// Gives -1 when the extra is missing, and the default branch below then applies.
		activeCat = getIntent().getIntExtra("cat", -1);
		
	    ImageView titleImage = (ImageView) findViewById(R.id.title_image);
		switch (activeCat) {
		case 0:
			titleImage.setImageResource(R.drawable.tips_title_tip_of_the_day);
			break;
		case 1:
		    titleImage.setImageResource(R.drawable.tips_title_temptation);
			break;
		case 2:
		    titleImage.setImageResource(R.drawable.tips_title_massage);
			break;
		case 3:
		    titleImage.setImageResource(R.drawable.tips_title_stimulation);
			break;
		case 4:
		    titleImage.setImageResource(R.drawable.tips_title_sex);
			break;
		case 5:
		    titleImage.setImageResource(R.drawable.tips_title_orgasm);
			break;
			

			default:
				// Unknown categories have their background drawable removed. The image resource
				// from the layout is left as it is.
				titleImage.setBackgroundDrawable(null);
				break;
		}
		
		// load the tips and split this category per target group
		if (GlobalCache.tips == null) {
			Gson gson = new Gson();
	    	GlobalCache.tips = gson.fromJson(Utils.readAsset(context, "tips"), new TypeToken<List<Tip>>(){}.getType());
		}
		tips = GlobalCache.tips;
		
		// The lists are cleared before filling, so they hold only the tips from this pass.
		categorieTipsBoth.clear();
		categorieTipsMale.clear();
		categorieTipsFemale.clear();
		for (Tip t : tips) {
			if (Utils.getTipCat(t.Categorie) == activeCat) {
				// A tip whose Voor maps to anything other than 0, 1 or 2 lands in none of the
				// lists and is never shown.
				if (Utils.getTipForWho(t.Voor) == 0) categorieTipsBoth.add(t);
				if (Utils.getTipForWho(t.Voor) == 1) categorieTipsMale.add(t);
				if (Utils.getTipForWho(t.Voor) == 2) categorieTipsFemale.add(t);
			}
		}
		
		both = (ImageView) findViewById(R.id.filter_both);
		male = (ImageView) findViewById(R.id.filter_male);
		female = (ImageView) findViewById(R.id.filter_female);

		// The filters are hidden when the category has only "both" tips. listType stays 0, so the
		// both list is shown.
		if (categorieTipsMale.size() <= 0 && categorieTipsFemale.size() <= 0) {
			both.setVisibility(View.GONE);
			male.setVisibility(View.GONE);
			female.setVisibility(View.GONE);
		} else {
			both.setVisibility(View.VISIBLE);
			male.setVisibility(View.VISIBLE);
			female.setVisibility(View.VISIBLE);

			// This start state matches listType 0.
			both.setImageResource(R.drawable.filter_both_active);
	        male.setImageResource(R.drawable.filter_male_inactive);
	        female.setImageResource(R.drawable.filter_female_inactive);
	        
	        both.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
		        	both.setImageResource(R.drawable.filter_both_active);
		        	male.setImageResource(R.drawable.filter_male_inactive);
		        	female.setImageResource(R.drawable.filter_female_inactive);
		        	listType = 0;
		        	refreshList();
				}
			});
	        male.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
		        	male.setImageResource(R.drawable.filter_male_active);
		        	both.setImageResource(R.drawable.filter_both_inactive);
		        	female.setImageResource(R.drawable.filter_female_inactive);
		        	listType = 1;
		        	refreshList();
				}
			});
	        female.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
		        	female.setImageResource(R.drawable.filter_female_active);
		        	male.setImageResource(R.drawable.filter_male_inactive);
		        	both.setImageResource(R.drawable.filter_both_inactive);
		        	listType = 2;
		        	refreshList();
				}
	        });
        }
        refreshList();
	}
	
	
    /**
     * Reads the outer tips field on every call. refreshList repoints that field before it installs
     * a new adapter, so the rows follow the active filter.
     */
    public class TipsAdapter extends BaseAdapter {

        public int getCount() {
            return tips.size();
        }

        public Tip getItem(int position) {
            return tips.get(position);
        }

        public long getItemId(int position) {
            // The row id is TipId parsed as an int, so ids must be decimal strings.
            return Integer.parseInt(tips.get(position).TipId);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            final Tip t = tips.get(position);
            // Recycled rows are reused, and only new ones inflate list_row_tip.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_row_tip, null);

            }
            TextView tipName = (TextView) v.findViewById(R.id.tip_naam);
            tipName.setText(Html.fromHtml(t.Titel));
            
            final String tipId = t.TipId;
            // The listener is set on every bind because a recycled row could still carry the
            // listener of the tip it showed before.
            v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(context, ActTipsDetail.class);
					i.putExtra("id", tipId);
					// The category goes along with the id to the detail screen.
					i.putExtra("cat", activeCat);
					startActivityForResult(i, CASCADE_CLOSE);
				}
			});
            
            return v;
        }
    }
	
	private void refreshList() {
		// Only values 0 to 2 change tips. Any other listType keeps the previous list.
		if (listType == 0) tips = categorieTipsBoth;
		if (listType == 1) tips = categorieTipsMale;
		if (listType == 2) tips = categorieTipsFemale;
		
		// A fresh adapter is installed each time instead of notifying the old one of changes.
		TipsAdapter ta = new TipsAdapter();
		setListAdapter(ta);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK for the detail request closes this list too.
    	if (requestCode == CASCADE_CLOSE) {
    		if (resultCode == RESULT_OK) {
    			setResult(RESULT_OK);
    			finish();
    		}
    	}
    }
}
