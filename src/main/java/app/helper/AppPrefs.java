/*
 * Stores and reads app settings as single keys in the private "int_pref" SharedPreferences file,
 * which every method here opens by name on each call. Each setter writes one entry through an
 * editor and commits it with apply(), which updates memory at once and writes to disk in the
 * background. Each getter returns that key's value or a fixed default when it is absent. The
 * constructor is the only member with shared side effects: it increments a persisted launch
 * counter and mirrors it into the static launchCount. Setters and getters pair only by their key
 * strings, so changing a key on one side makes the other side fall back to its default.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
* Reads and writes the app settings kept in the "int_pref" preferences.
*/
public class AppPrefs {
	/**
	 * Static, so one value is shared by all instances. It stays 0 until an AppPrefs is constructed
	 * and then holds the count from the most recent construction.
	 */
	public static long launchCount = 0;
	/**
	 * Counts one launch per construction: it reads "launch_count_t" (0 when absent), adds one,
	 * writes the new value back and keeps it in launchCount. For example, stored 4 gives
	 * launchCount 5 and stores 5. Constructing twice in the same launch counts twice.
	 */
	public AppPrefs(Context context) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(
				"int_pref", context.MODE_PRIVATE);
			launchCount = prefs.getLong("launch_count_t", 0);
			launchCount++;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("launch_count_t", launchCount);
			// launchCount is already updated in memory, so readers see the new count before the
			// asynchronous disk write finishes.
			editor.apply();
		} catch (Exception e) {
			// If any step above throws, launchCount becomes 2 whatever value was stored.
			launchCount = 2;
		}
	}
    public static void setNextMode(Context context, boolean value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
		e.putBoolean("next_mode", value);
		e.apply();
    }    	
    public static void setPlayerName(Context context, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
		e.putString("player_name", value);
		e.apply();
    }    	
    public static void setBirthDate(Context context, String value) {
    	SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
    	e.putString("birth_date", value);
    	e.apply();
    }
    public static void setAppRated(Context context, boolean value) {
    	SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
    	e.putBoolean("apprate", value);
    	e.apply();
    }	    
    public static void setVideoCountdown(Context context, int value) {
    	SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
    	// Stored with putInt and read back with getInt by getVideoCountdown. Writing another type
    	// under "videoCntdowm" would make getInt throw ClassCastException.
    	e.putInt("videoCntdowm", value);
    	e.apply();
    }	    
    public static void setClueSize(Context context, long value) {
    	SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
    	e.putLong("dimensione_clue", value);
    	e.apply();
    }
    /**
     * The caller's key becomes a suffix. For example, key "bifronte" stores under
     * "cruci_completed_bifronte", which getCrucipuzzleCompleted reads with the same key.
     */
    public static void setCrucipuzzleCompleted(Context context, String key, long value) {
    	SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
    	e.putLong("cruci_completed_"+key, value);
    	e.apply();
    }
	public static void setPuzzleSize(Context context, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putString("dimensione_cruci", value);
	    	e.apply();
	}	  
	/**
	 * Writes two entries in one apply, so they are committed together: key → value and key+"_name"
	 * → name. For example, ("bifronte", "p12", "T") stores "bifronte"="p12" and
	 * "bifronte_name"="T". getStringByKey and getPuzzleName read them back.
	 */
	public static void savePuzzleEntry(Context context, String key, String value, String name) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putString(key, value);
	    	e.putString(key+"_name", name);
	    	e.apply();
	}	
	public static void setPlayedSinceOpened(Context context, long value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putLong("playedSinceOpened", value);
	    	e.apply();
	}	
	public static void setRating(Context context, long value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putLong("rating", value);
	    	e.apply();
	}	
	public static void setFreePuzzles(Context context, long value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putLong("no_puzzles_cruci_free", value);
	    	e.apply();
	}
	public static void setCrucipuzzleRecord(Context context, long value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putLong("cruci_record", value);
	    	e.apply();
	}
	public static void setVideoWatched(Context context, long value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putLong("videoWatched", value);
	    	e.apply();
	}
	public static String getBirthDate(Context context) {
	        SharedPreferences prefs = context.getSharedPreferences(
	            	"int_pref", context.MODE_PRIVATE
	        );
	        return prefs.getString("birth_date", "");
	}    
	public static long getClueSize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        // Returns 18 until setClueSize has stored a value.
        return prefs.getLong("dimensione_clue", 18);
	}    
	public static long getCrucipuzzleCompleted(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getLong("cruci_completed_"+key, 0);
	}    
	public static String getTodayDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getString("today_date", "");
	}    
	
	public static String getTodayFunnyQuote(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getString("today_funny_quote", "");
	}    
	
	public static String getTodayQuote(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getString("today_quote", "");
	}    
	public static String getGamesStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getString("games_status", "");
	}
	public static String getPuzzleSize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        // The default is the string "0", not a number; callers that parse it get 0 when nothing
        // was stored.
        return prefs.getString("dimensione_cruci", "0");
	}
	public static void setGamesStatus(Context context, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putString("games_status", value);
	    	e.apply();
	}
	/**
	 * Pairs with getTodayDate. setTodayFunnyQuote and setTodayQuote below follow the same pattern
	 * with their own keys.
	 */
	public static void setTodayDate(Context context, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putString("today_date", value);
	    	e.apply();
	}
	public static void setTodayFunnyQuote(Context context, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putString("today_funny_quote", value);
	    	e.apply();
	}
	public static void setTodayQuote(Context context, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
	    	e.putString("today_quote", value);
	    	e.apply();
	}
	
	/**
	 * putBoolean takes a primitive, so passing a null Boolean throws NullPointerException on
	 * unboxing before anything is written.
	 */
	public static void setCompleted(Context context, Boolean completed) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
		e.putBoolean("completati", completed);
		e.apply();
    }
	public static void setVideoWatchedFlag(Context context, boolean value) {
		SharedPreferences.Editor e = context.getSharedPreferences("int_pref", context.MODE_PRIVATE).edit();
		e.putBoolean("isVideoWatched", value);
    	e.apply();
	}
	public static boolean isCompleted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );

        // Returns false until setCompleted has stored a value.
        return prefs.getBoolean("completati", false);
	}
	public static String getStringByKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );

        // Returns "" for an absent key. A key holding a non-String value makes getString throw
        // ClassCastException.
        return prefs.getString(key, "");
	}
	public static String getPuzzleName(Context context, String categ) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        // Reads the companion "_name" entry that savePuzzleEntry writes next to the category key.
        return prefs.getString(categ+"_name", "");
	}

	public static boolean isNextMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        // The default is true, so this reads as on until setNextMode(false) is called.
        return prefs.getBoolean("next_mode", true);
	}
	public static long getPlayedSinceOpened(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getLong("playedSinceOpened", 0);
	}    
	public static long getFreePuzzles(Context context) {
        // Any exception here, including a type mismatch on the key, is swallowed and the method
        // returns 0.
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                	"int_pref", context.MODE_PRIVATE
            );
            return prefs.getLong("no_puzzles_cruci_free", 0);
        } catch (Exception e){
        }
        return 0;
	}    
	
	public static long getCrucipuzzleRecord(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getLong("cruci_record", 0);
	}    
	public static int getVideoCountdown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        // Returns 0 when unset; the value is an int, unlike most counters here, which are longs.
        return prefs.getInt("videoCntdowm", 0);
	}
	public static long getVideoWatched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getLong("videoWatched", 0);
	}
	public static boolean isAppRated(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getBoolean("apprate", false);
	}
	public static boolean isVideoWatchedFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
            	"int_pref", context.MODE_PRIVATE
        );
        return prefs.getBoolean("isVideoWatched", false);
	}

}
