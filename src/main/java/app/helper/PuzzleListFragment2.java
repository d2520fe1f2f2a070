/*
 * Shows the special puzzle list as a grid with a banner ad, a checkbox and a resume button, and
 * sends each tap either to MainActivity or to a lock or upsell dialog. onCreateView reads
 * categories from config.txt through PuzzleIndex, builds a PuzzleGridAdapter from the special list
 * and the saved checkbox state, and wires every listener. onStart and onResume reattach the
 * current adapter, and the checkbox listener replaces it, so the tap handler reads positions from
 * the adapter last set on the grid. The ad view is paused, resumed and destroyed along with the
 * fragment.
 */
package app.helper;

import android.app.Dialog;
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

public class PuzzleListFragment2 extends Fragment {
	
    /**
     * Replaced with a new instance whenever the checkbox changes; the tap handler reads this field
     * at click time, so positions resolve against the adapter currently shown.
     */
    PuzzleGridAdapter adapter;
    String[] words;
    CheckBox checkBox;        
	 /**
	  * Checkbox state, loaded from AppPrefs in onCreateView and passed to every adapter built
	  * here.
	  */
	 private boolean checked;
	Context context=null;
		
	TextView howToText;	
	private  AdView adView;
	Button playButton;
    GridView gridView;

	@Override
	  public void onPause() {
	     if (adView != null) { adView.pause(); }
	     super.onPause();	     
	  }
	@Override
	public void onResume() {	
	        super.onResume();
	        // Exceptions are only logged, so a failure here still lets the ad resume below.
	        try{	        
		gridView.invalidate();
		gridView.setAdapter(adapter);
		gridView.refreshDrawableState();
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
			if (adView != null) { adView.resume();}
	    }
	 
	@Override
	public void onStart() {
	        super.onStart();
	        
	        try{	        
		gridView.invalidate();
		gridView.setAdapter(adapter);
		gridView.refreshDrawableState();
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
	    }	 
	 	 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {  
    	context = getContext();
    	
        View v =inflater.inflate(R.layout.list_super, container, false);
        // Load the config; rebuild it for the current app version if it can't be read
        PuzzleIndex puzzleIndex = new PuzzleIndex(v.getContext(), "config.txt", true);
        ConfigResult result;
        try {
            result = puzzleIndex.loadCategories();
        } catch (Exception e) {
            // Rebuilds config.txt for the current app version and reads it again; a second failure
            // is not caught and escapes onCreateView.
            puzzleIndex.rebuildConfig(getResources().getString(R.string.app_version), true);
            result = puzzleIndex.loadCategories();
        }   
        
        adView = (AdView) v.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
                
        checkBox = (CheckBox) v.findViewById(R.id.checkBox1);
        gridView = (GridView) v.findViewById(R.id.gridView9x9);
        words = result.getSpecial();

        howToText = (TextView) v.findViewById(R.id.howTo);
        
        howToText.setText("Le definizioni sono date per riga e per colonna. "
        		+ "Il solutore deve anche individuare la posizione delle caselle nere che separano le parole.");

        try{
            // If reading the preference throws, checked keeps its previous value and the checkbox
            // stays as inflated.
            checked = AppPrefs.isCompleted(context);
            checkBox.setChecked(checked);
        }catch(Exception e){
            e.printStackTrace();
        }

        adapter = new PuzzleGridAdapter(getContext(), words,checked,"special");
        
        gridView.setAdapter(adapter);
        gridView.refreshDrawableState();        
        
        checkBox.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {		
  					checked = (((CheckBox)v).isChecked());
  				    AppPrefs.setCompleted(context, checked);
  					gridView.invalidate();
  					adapter = new PuzzleGridAdapter(context, words,checked,"special");
  					gridView.setAdapter(adapter);
  		        }    
  			});
        
        String entry = AppPrefs.getPuzzleName(context, "special");
        playButton = (Button) v.findViewById(R.id.playBtn);  
        // The resume button is shown only when AppPrefs returns a non-empty name for "special";
        // otherwise it is set to GONE so it takes no space.
        if(!entry.equals("")){
            playButton.setVisibility(View.VISIBLE);
        	playButton.setText(getString(R.string.bookmark) + entry);
        	playButton.setOnClickListener( new View.OnClickListener(){
				
				@Override
				public void onClick(View view) {	
					// Loads the puzzle stored under "special" and launches MainActivity with it as
					// the "codewordObj" extra, the same extra a grid tap uses.
					String configFolder = AppPrefs.getStringByKey(context, "special");
                    Puzzle cw = new PuzzleLoader(context).load(configFolder);			                    
			        Intent intent = new Intent(Intent.ACTION_MAIN);
			        intent.setComponent(new ComponentName("com.brinovo","com.brinovo.MainActivity"));
			        intent.putExtra("codewordObj", cw);					       
			        startActivity(intent);
		        } 

			});
        	
        	
        }else{
        	
        	playButton.setVisibility(View.GONE);
        }
        
          
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {					 			
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                String configFolder;
                String entry;
                Dialog dialog=null;
                // entry names the puzzle to load, and configFolder is compared with "0" below to
                // decide whether the cell is locked.
                entry  = adapter.getId(position);
                configFolder  = adapter.getType(position);			               
                Intent intent = new Intent(Intent.ACTION_MAIN);	                
                intent.setComponent(new ComponentName("com.brinovo","com.brinovo.MainActivity"));	  
                try{	                              
	                // Positions from shortTry on are locked while their status is "0"
	                int shortTry = (int)(PuzzleGridAdapter.getBonusTime(context)+8)-PuzzleGridAdapter.unlockCount;
					// Checked first, so once the special completed count exceeds 10, every tap
					// shows the download dialog, locked or not.
					if (AppPrefs.getCrucipuzzleCompleted(context,"special")>10) {					
						dialog = Utils.createDownloadDialog(context,
									getString(R.string.solo_pro_txt));		
						dialog.show();									
					} else if((position >= shortTry) && configFolder.equals("0")){	
						if (position < (shortTry+3) && position <= (10-PuzzleGridAdapter.unlockCount)){						
							dialog = Utils.createVideoDialog(context, getString(R.string.watch_video));
							dialog.show();												
							gridView.invalidate();													
						}else if(position > (10-PuzzleGridAdapter.unlockCount)){	
							dialog = Utils.createDownloadDialog(context,
									getString(R.string.solo_pro_txt));		
							dialog.show();				
							
						}else{
							dialog = Utils.createVideoDialog(context,
									getString(R.string.bloccati_txt));		
							dialog.show();									
						}
					}else{
						// Unlocked cell: loads the puzzle, writes status "1" for its id in
						// config.txt, bookmarks it under "special" with its title, then starts
						// MainActivity.
						Puzzle cw = new PuzzleLoader(a.getContext()).load(entry);
                        intent.putExtra("codewordObj", cw);

                        PuzzleIndex puzzleIndex = new PuzzleIndex(a.getContext(), "config.txt", true);
                        puzzleIndex.updateStatus(cw.getId(), "1");

                        AppPrefs.savePuzzleEntry(context,"special",entry,cw.getTitle());

						startActivity(intent);
					}
                }catch(Exception e){
                	e.printStackTrace();
                }
			}
		});
				
        return v;
        
    }
    
	@Override
	public void onDestroy() {	
		// Nulling the field makes the null checks in onPause and onResume skip the destroyed ad.
		if (adView != null) { adView.destroy(); adView = null;	}	
		System.gc();
		super.onDestroy();
	}
	
}
