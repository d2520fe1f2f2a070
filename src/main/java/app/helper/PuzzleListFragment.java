/*
 * Shows a grid of "bifronte" puzzles listed in config.txt, with a persisted checkbox setting
 * passed to the grid adapter, a bookmark button and a banner ad. onCreateView loads the categories
 * (rebuilding the config once on failure), builds a PuzzleGridAdapter and wires the listeners.
 * onStart and onResume re-attach whatever adapter the field currently holds, and the ad view
 * follows onPause, onResume and onDestroy. A grid tap either shows one of the Utils dialogs or
 * loads the puzzle, marks its status "1", saves it as the bookmark and starts
 * com.brinovo.MainActivity with a "codewordObj" extra.
 */
package app.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.PuzzleGridAdapter;
import app.model.ConfigResult;
import app.model.Puzzle;
import app.storage.PuzzleIndex;
import app.storage.PuzzleLoader;

import com.brinovo.R;
import com.brinovo.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class PuzzleListFragment extends Fragment {
	PuzzleGridAdapter adapter;
	GridView gridView;
	CheckBox checkBox;
	Button playButton;
	/**
	 * Names from the config's getBifronte list. The same array is handed to every adapter this
	 * fragment creates.
	 */
	String[] puzzleNames;
	TextView howToText;
	Context context=null;
	private AdView adView;
	/**
	 * Mirrors the "completati" preference and is passed to each new PuzzleGridAdapter.
	 */
	private boolean completedChecked;
    @Override
    public void onPause() {
    	// adView is null before onCreateView and after onDestroy.
    	if(adView!=null){
    		adView.pause();	
    	}
        super.onPause();  
    }
    @Override
    public void onResume() {
        super.onResume();
        // If this runs before onCreateView has set gridView, the NullPointerException is caught and printed.
        try {
        	gridView.invalidate();
			gridView.setAdapter(adapter);
			gridView.refreshDrawableState();
		}catch(Exception ee){
			ee.printStackTrace();
		}      
    	if(adView!=null){
    		adView.resume();
    	}
    }
	@Override 
	public void onStart() 
	{ 
		super.onStart(); 
        try{
        	gridView.invalidate();
			gridView.setAdapter(adapter);
			gridView.refreshDrawableState();
        }catch(Exception ee){
        	ee.printStackTrace();
        }
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    	
    	// Captured here and used later by the click listeners, which run after view creation.
    	context=getContext();
        View v = inflater.inflate(R.layout.list_super, container, false);
		//Crea il config se non esiste
		PuzzleIndex pi = new PuzzleIndex(v.getContext(), "config.txt", true);
		ConfigResult cfgResult;
		// On failure the config is rebuilt with the app version and loaded again. A second failure
		// propagates out of onCreateView.
		try {cfgResult = pi.loadCategories();
		} catch(Exception e) {
			// Rebuilds config.txt using the app_version string resource before the retry.
			pi.rebuildConfig(getResources().getString(R.string.app_version), true);
			cfgResult = pi.loadCategories();
		}
	    // Look up the AdView as a resource and load a request.
		adView = (AdView) v.findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
        checkBox = (CheckBox) v.findViewById(R.id.checkBox1);
        
        gridView = (GridView)v.findViewById(R.id.gridView9x9);
        puzzleNames = cfgResult.getBifronte();
        howToText=(TextView)v.findViewById(R.id.howTo);
        howToText.setText("Sono parole crociate in cui alcune parole (non indicate) vanno scritte da destra a sinistra o dal basso verso l'alto");

      	try {
      		completedChecked=AppPrefs.isCompleted(context);
      	    checkBox.setChecked(completedChecked);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
        // Built after completedChecked is read, so the first grid reflects the stored choice. If
        // isCompleted threw, the field keeps its previous value (false on first creation).
        adapter = new PuzzleGridAdapter(getContext(), puzzleNames, completedChecked, "bifronte");
		gridView.setAdapter(adapter);
		gridView.refreshDrawableState();
		//Checkbox 
		checkBox.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View arg0) {
	        	// Persists the choice and replaces the adapter field, so onResume and onStart re-attach the
	        	// latest one.
	        	completedChecked=checkBox.isChecked();
        	    AppPrefs.setCompleted(context, completedChecked);
	  	        gridView.invalidate();
	 			adapter = new PuzzleGridAdapter(context, puzzleNames, completedChecked, "bifronte");
	 			gridView.setAdapter(adapter);
	         }
		});
		//Play game button
		final String bookmark = AppPrefs.getPuzzleName(context, "bifronte");
		playButton=(Button)v.findViewById(R.id.playBtn);
		if (!bookmark.equals("")){
	    	playButton.setVisibility(View.VISIBLE);
			playButton.setText(getString(R.string.bookmark)+bookmark);
			playButton.setOnClickListener(new View.OnClickListener() {
		         @Override
		         public void onClick(View v) 
		         {
					PuzzleLoader pd = new PuzzleLoader(context);
					// Loads the id stored under "bifronte" at click time, which may be newer than
					// the name shown on the button.
					Puzzle ocw = pd.load(AppPrefs.getStringByKey(context, "bifronte"));
		     		Intent intent = new Intent(Intent.ACTION_MAIN);
		     		intent.setComponent (new ComponentName("com.brinovo","com.brinovo.MainActivity"));
		     		intent.putExtra("codewordObj", ocw);  
		     		startActivity(intent);
		         }            
		      });
		}
		else
	    	playButton.setVisibility(View.GONE);

		//End Play Game Button

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		    	String puzzleId=adapter.getId(position);
	    		String unlockedType=adapter.getType(position);
		     	Intent intent = new Intent(Intent.ACTION_MAIN);
		     	intent.setComponent (new ComponentName("com.brinovo","com.brinovo.MainActivity"));
		        try{
		     		// Index from which cells can be gated: bonus time + 16 − unlockCount,
		     		// truncated to int. For example, bonus 0 and unlockCount 0 give 16.
		     		int myUnlock = (int) (PuzzleGridAdapter.getBonusTime(context)+16)-PuzzleGridAdapter.unlockCount;
		     		// Once more than 18 puzzles in "bifronte" are counted completed, every tap
		     		// shows the download dialog whatever the position.
		     		if (AppPrefs.getCrucipuzzleCompleted(context, "bifronte")>18){
			     		Utils.createDownloadDialog(context, getString(R.string.solo_pro_txt)).show();
		     		}else if((position>=myUnlock)&&unlockedType.equals("0")){
		     			if((position<myUnlock+3)&&(position<=18-PuzzleGridAdapter.unlockCount)){
		     				Utils.createVideoDialog(context, getString(R.string.watch_video)).show();
		     				gridView.invalidate();
		     			}else if(position>18-PuzzleGridAdapter.unlockCount)
				     		Utils.createDownloadDialog(context, getString(R.string.solo_pro_txt)).show();
		     			else
				     		Utils.createVideoDialog(context, getString(R.string.bloccati_txt)).show();
		     		}else
		     		{
						PuzzleLoader pd = new PuzzleLoader(parent.getContext());
						Puzzle ocw = pd.load(puzzleId);
		 				intent.putExtra("codewordObj", ocw);
		 				PuzzleIndex config = new PuzzleIndex(parent.getContext(), "config.txt", true);
		 				// The status is marked "1" in config.txt before the activity starts, so
		 				// the grid can reflect it when rebuilt.
		 				config.updateStatus(ocw.getId(), "1");
		 		    	// Saves the id and title as the bookmark that the play button offers next
		 		    	// time the view is created.
		 		    	AppPrefs.savePuzzleEntry(context, "bifronte", puzzleId, ocw.getTitle());
		 				//Esegue l'intent e visualizza l'indovinello 
				     		startActivity(intent);
		     		}
		     	}
	     		catch (Exception e){
	     			// Any failure in gating, loading or launching is printed and the tap has no
	     			// further effect.
	     			e.printStackTrace();
	     		}
		      }
		});
    return v;
    }
	 @Override
	 public void onDestroy() {
		 if (adView != null) {
      	   // Nulled after release so the null checks in onPause and onResume skip it.
      	   adView.destroy();
      	   adView = null;
	     }
	     System.gc();
		 super.onDestroy();
	}
}
