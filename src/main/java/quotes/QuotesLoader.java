/*
 * Runs as an AsyncTask. doInBackground reads the asset text, parses it as a JSON array and wraps
 * each element in a Quote, and onPostExecute passes the list to the callback on the UI thread. Any
 * failure in the background step returns null, which becomes the error flag.
 */
package quotes;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONArray;

import java.util.ArrayList;

import app.storage.PuzzleIndex;

/**
 * Reads a JSON array of quotes from the assets off the UI thread and hands it to the callback on
 * the UI thread; error is true when the asset is missing or not a JSON array.
 */
public class QuotesLoader extends AsyncTask<Void, Void, ArrayList<Quote>> {

    public interface Callback {
        void onLoaded(ArrayList<Quote> quotes, boolean error);
    }

    private final String assetPath;
    private final Activity activity;
    private final Callback callback;

    public QuotesLoader(String assetPath, Activity activity, Callback callback) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected ArrayList<Quote> doInBackground(Void... params) {
        try {
            JSONArray array = new JSONArray(PuzzleIndex.readAsset(assetPath, activity));
            ArrayList<Quote> quotes = new ArrayList<Quote>();
            for (int i = 0; i < array.length(); i++) {
                quotes.add(new Quote(array.getString(i)));
            }
            return quotes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Quote> quotes) {
        // An empty array gives an empty list with error false; only null reports a failure.
        callback.onLoaded(quotes, quotes == null);
    }
}
