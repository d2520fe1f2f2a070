/*
 * Runs the app's home screen: an activity hosting HomeFragment, which shows a biorhythm graph from
 * the stored birth date, a daily quote and joke, the best score, puzzle progress, banner ads and
 * store links to other apps. Most shared state is static: onCreate stores the activity in
 * appContext, and the fragment binds its views into static fields. The outer static methods
 * (updateHomeViews, refreshQuote, refreshFunnyQuote, setRandomBackground) write through those
 * fields, so they only work after both have run. A process-wide GamesManager handles Google Play
 * Games sign-in, and its callbacks redraw points via refreshPoints and loadBestScore.
 */
package com.brinovo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

import app.helper.AppPrefs;
import app.helper.RateDialog;
import app.storage.PuzzleIndex;
import quotes.Quote;
import quotes.QuotesLoader;
import games.GamesHelper;
import games.GamesManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FirstPageActivity extends AdsManagerActivity
		implements GoogleApiClient.ConnectionCallbacks,GamesManager.Listener,GoogleApiClient.OnConnectionFailedListener {


	/**
	 * Bound in onCreate and locked closed there, so the drawer cannot be swiped open.
	 */
	public DrawerLayout drawerLayout;
	/**
	 * Set by the local-save menu action to the PuzzleIndex over config.txt that the progress was
	 * saved with.
	 */
	PuzzleIndex configFile = null;
	/**
	 * The three banners are static and assigned in HomeFragment.onCreateView. The activity's
	 * onPause, onResume and onDestroy act on whichever views were last bound, and each of them
	 * checks for null, since the fragment's view may not exist yet or the lookup may have failed
	 * inside its try block.
	 */
	private static AdView midAdView;
	private static AdView topAdView;
	private static AdView bottomAdView;
	FirebaseAnalytics analytics;
	private TextView pointsText;
	/**
	 * Filled from the signed-in player's display name in refreshPoints, and only while it is still
	 * empty. Being static, it keeps that first name for the life of the process.
	 */
	protected static  String cachedPlayerName = "";
	/**
	 * Raw leaderboard score from the last successful loadBestScore result, compared against the
	 * stored record so the larger of the two is kept.
	 */
	private long cachedPoints;
	/**
	 * Set to the activity itself at the start of onCreate and used by every static method and by
	 * the fragment for resources, dialogs and starting activities. refreshQuote and
	 * refreshFunnyQuote cast their context argument to Activity, and callers pass this field, so
	 * it has to be an activity rather than the application context.
	 */
	private static Context appContext;
	/**
	 * Shown by refreshPoints(false) and hidden by refreshPoints(true), so its visibility follows
	 * whichever state was drawn last.
	 */
	static ImageButton signInButton; // sign-in/sign-out button
    /**
     * Overwritten with the asset to load just before each QuotesLoader is created, so it only
     * reflects the most recent load: the quotes file or the jokes file.
     */
    private static String quotesAssetPath;

    /**
     * Created once per process by initGamesManager. Each new activity instance registers itself as
     * listener in onCreate and attaches in onStart, so callbacks go to the current instance.
     */
    static GamesManager gamesManager;

    /**
     * True only until the first onCreate of the process finishes its one-time setup. onBackPressed
     * and the exit button kill the process, so the flag starts true again on the next launch.
     */
    private static boolean firstLaunch2 = true;

    /**
     * Empty until the current player's id is fetched in loadBestScore or refreshPoints. While it
     * is empty both methods try to fetch it; once set, neither fetches again for this activity
     * instance.
     */
    String playerId = "";
    /**
     * Shared interstitial counter. Each quote or joke refresh adds one and shows an ad on
     * multiples of 7; each leaderboard open while connected adds one and shows an ad on multiples
     * of 3. At startup the quote and joke refreshes take it from 0 to 2.
     */
    public static int homeAdCounter = 0;

	/**
	 * Returns the GoogleApiClient held by the GamesManager.
	 */
	protected static GoogleApiClient getGamesClient() {
		// gamesManager is only created in onCreate, so calling this before then throws a
		// NullPointerException.
		return gamesManager.getClient();
	}

	/**
	 * A fragment containing a simple view.
	 */
	public static class HomeFragment extends Fragment {

		/**
		 * Views are kept in static fields so the outer class's static methods can reach them
		 * without a fragment instance. They are rebound on every onCreateView, so they point at
		 * the most recently created view hierarchy, including after a rotation.
		 */
		static Button storeBtn,
                downloadCambioBtn,downloadWordfindBtn,downloadFillInNumBtn,downloadFillInWordsBtn,
                downloadMazeBtn, downloadScrambleBtn,downloadQuotesBtn,downloadCodewordsBtn,
                downloadFacilitateBtn;
        static ImageButton wordfindImageBtn, storeImageBtn,reloadQuoteBtn,reloadFunnyBtn;
		static ImageView facilitateImage, mazeImage, scrambleImage, cambioImage, fillinImage,fillinNumImage, quotesImage, codewordsImage;
		/**
		 * Today's date as dd-MMM-yyyy, set in onCreateView. The reload buttons pass it as both
		 * date arguments, so only the force flag decides whether a new quote or joke is loaded.
		 */
		static String todayDateString;
		static TextView dateText, statusText, pointsLabel;
		static TextView bioText1, bioText2, bioText3, quoteText, quoteAuthorText, funnyText;
		static ImageView backgroundImage;
        /**
         * Starts as the device language, but every quote or joke load sets it to "en", so after
         * the first load it is always "en".
         */
        static String languageCode = Locale.getDefault().getLanguage();
        static ProgressBar progressBar;
		/**
		 * Kept so the anonymous click listeners can reach the fragment's activity and string
		 * resources.
		 */
		final private HomeFragment homeFragment = this;
        Button birthDataBtn, playBtn;
		ImageButton leaderboardBtn, proBtn;
		Button specialBtn, miniBtn;
		GraphView lineGraph;

		// draws the biorhythm cycles (23, 28 and 33 days) from yesterday on
		private void updateGraph() {

			// Clears the previous curves and marker so that a redraw after a new birth date is
			// picked does not stack a second set on the graph.
			lineGraph.removeAllSeries();
			int calculatedGraphWidth = lineGraph.getLayoutParams().width;
			Calendar cal = Calendar.getInstance();
			String dateStr = AppPrefs.getBirthDate(appContext);
			long daysFromYCycle = 0;
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			Date myDate = cal.getTime();

			try {
				Date myBirthDate;
				// An unset birth date counts as today, giving a day count of 0 and a firstDay of
				// -1. A string that fails to parse lands in the catch and also leaves the count at
				// 0.
				if (!dateStr.equals("")) {
					myBirthDate = sdf.parse(dateStr);
				} else {
					myBirthDate = myDate;
				}
				long timeDiff = myDate.getTime() - myBirthDate.getTime();
				// TimeUnit.DAYS.convert truncates toward zero. A birth date parsed as midnight
				// compared with a time later in the day therefore counts whole days elapsed; a
				// birth date exactly 100 calendar days back gives 100.
				daysFromYCycle = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
			} catch (Exception e) {
				e.printStackTrace();
			}

			double phase;
			double seno1;
			int mod1;
			double seno2;
			int mod2;
			double seno3;
			int mod3;

			// Twenty points per cycle, one per day. dateItem keeps the calendar date of each point
			// so the x-axis labels can show real dates.
			DataPoint[] data1 = new DataPoint[20];
			DataPoint[] data2 = new DataPoint[20];
			DataPoint[] data3 = new DataPoint[20];

			Date[] dateItem = new Date[20];

			// Starting one day back makes point 0 yesterday and point 1 today. firstDay is
			// lowered by one day to match.
			cal.add(Calendar.DATE, -1);
			myDate = cal.getTime();

			long firstDay = daysFromYCycle - 1;
			for (int j = 0; j < 20; ++j) { // disegna i punti

				dateItem[j] = cal.getTime();

				// Point j is day firstDay + j, at the phase (firstDay + j)·2π. Dividing by 23, 28
				// or 33 picks the cycle. With firstDay 0 and j 0, all three sines are 0.
				phase = (firstDay + j) * (2 * Math.PI);
				seno1 = Math.sin(phase / 23.0);
				seno2 = Math.sin(phase / 28.0);
				seno3 = Math.sin(phase / 33d);
                // x is the point index 0 to 19, not a date; the label formatter below maps each
                // index back to dateItem.
                data1[j] = new DataPoint(j, seno1);
                data2[j] = new DataPoint(j, seno2);
                data3[j] = new DataPoint(j, seno3);
                // Moves the calendar on one day, so the next iteration records the following date
                // in dateItem.
                cal.add(Calendar.DATE, 1);
            }
			LineGraphSeries<DataPoint> cycle1Series = new LineGraphSeries<>(data1);
            LineGraphSeries<DataPoint> cycle2Series = new LineGraphSeries<>(data2);
            LineGraphSeries<DataPoint> cycle3Series = new LineGraphSeries<>(data3);
			// Twenty x labels, one per point, drawn rotated by 90 degrees so dates fit. The y
			// labels are hidden because the curves only span -1 to 1.
			lineGraph.getGridLabelRenderer().setNumHorizontalLabels(20);
			lineGraph.getGridLabelRenderer().setHorizontalLabelsAngle(90);
            lineGraph.getGridLabelRenderer().setHorizontalLabelsVisible(true);
			lineGraph.getGridLabelRenderer().setVerticalLabelsVisible(false);
			cycle1Series.setColor(Color.RED);
			lineGraph.addSeries(cycle1Series);
			cycle2Series.setColor(Color.GREEN);
			lineGraph.addSeries(cycle2Series);
			// The third series is added without a colour, so it keeps the library's default.
			lineGraph.addSeries(cycle3Series);

			// Recomputes the three sines for x = 1, the same values as data1[1], data2[1] and
			// data3[1], which is today. With a birth date 100 days back, firstDay is 99 and the
			// phase is 100·2π; divided by 23 this gives sin(2π·100/23) ≈ 0.817.
			phase = (firstDay + 1) * (2 * Math.PI);
			seno3 = Math.sin(phase / 33.0);
			seno2 = Math.sin(phase / 28.0);
			seno1 = Math.sin(phase / 23.0);
			// Three black dots of size 10, all at x = 1, mark today's value on each of the three
			// curves.
			PointsGraphSeries<DataPoint> myCycleSeries = new PointsGraphSeries<>(new DataPoint[]{
                    new DataPoint(1, seno2),new DataPoint(1, seno1),new DataPoint(1, seno3)});
			myCycleSeries.setColor(Color.BLACK);
            myCycleSeries.setSize(10);
            // Maps a sine in -1..1 to a percentage 0..100 as (s + 1)·100/2, truncated by the int
            // cast. Continuing the example, 0.817 gives 90 for the 23-day cycle, and the 28-day
            // sine of about -0.434 gives 28.
            mod3 = (int) (((seno3 + 1) * 100) / 2);
            mod2 = (int) (((seno2 + 1) * 100) / 2);
            mod1 = (int) (((seno1 + 1) * 100) / 2);
            String displayData = String.format("%s=%s%%\n%s=%s%%\n%s=%s%%",
                    getString(R.string.pysicalStr), mod1,
                    getString(R.string.emotionlaStr), mod2,
                    getString(R.string.IntellectualStr), mod3);
			bioText1.setText(String.format("%s=%s%%", getString(R.string.pysicalStr), mod1));
			bioText2.setText(String.format("%s=%s%%", getString(R.string.emotionlaStr), mod2));
			bioText3.setText(String.format("%s=%s%%", getString(R.string.IntellectualStr), mod3));
			lineGraph.addSeries(myCycleSeries);
			// Replaces the x labels with MM-dd dates taken from dateItem, while x = 0 (yesterday)
			// gets a blank label of four spaces. Y values fall back to the default formatting,
			// though those labels are hidden.
			lineGraph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter() {
                @Override
                public String formatLabel(double value, boolean isValueX) {
                    if (isValueX) {
                        int intVal = (int)value;
                        return intVal>0?(new SimpleDateFormat("MM-dd")).format(dateItem[intVal]):"    ";
                    }

                    return super.formatLabel(value, isValueX);
                }
            });
		}

		private void showBirthDatePicker() {

            // The same Calendar instance supplies the dialog's initial date (today) and is then
            // set to the picked date inside the callback.
            final Calendar calendar = Calendar.getInstance();
			int mYear1 = calendar.get(Calendar.YEAR);
			int mMonth1 = calendar.get(Calendar.MONTH);
			int mDay1 = calendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog datePickerDialog = new DatePickerDialog(appContext,  new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                    // DatePicker months are zero-based, as Calendar.set expects, so month passes
                    // through unchanged.
                    calendar.set(year, month, dayOfMonth);
                    // Stored in the same dd-MMM-yyyy pattern that updateGraph parses, so the two
                    // patterns have to change together.
                    String dateStr = sdf.format(calendar.getTime());
                    dateText.setText(dateStr);
                    AppPrefs.setBirthDate(appContext, dateStr);
                    // Redraws immediately, so the curves, today's markers and the three percentage
                    // texts reflect the new birth date without reopening the screen.
                    updateGraph();
                }
            }, mYear1, mMonth1, mDay1);
			datePickerDialog.show();
			// Cancelling only dismisses the dialog; the stored birth date and the graph stay as
			// they were.
			datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
		}

		@Override
		public void onResume() {
            // Re-applies the white text colour each time the fragment resumes, for example when
            // returning from the puzzle list.
            playBtn.setTextColor(Color.WHITE);

            super.onResume();
		}

		@Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        	final View rootView;
        	// Portrait and landscape use separate layouts. Ids looked up outside the try block
        	// below must exist in both, because a null from findViewById makes the following call
        	// on it throw.
        	int orientation = getResources().getConfiguration().orientation;

			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				rootView = inflater.inflate(R.layout.fragment_home, container, false);
			}
            else {
				rootView = inflater.inflate(R.layout.fragment_home_landscape, container, false);
            }

            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics ();
            display.getMetrics(outMetrics);


            lineGraph = (GraphView) rootView.findViewById(R.id.line_graph);
           	// Ad setup is wrapped so that a failure there, such as a layout without one of the ad
           	// views, does not stop the rest of the view binding. One AdRequest is built and reused
           	// for all three banners.
           	try {
                topAdView = (AdView) rootView.findViewById(R.id.adView1);
                midAdView = (AdView) rootView.findViewById(R.id.adView2);
                bottomAdView = (AdView) rootView.findViewById(R.id.adView3);
                AdRequest adRequest = new AdRequest.Builder().build();
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {}

                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdClosed() {}
                });
                midAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {}

                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdClosed() {}
                });
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {}

                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdClosed() {}
                });
                topAdView.loadAd(adRequest);
                midAdView.loadAd(adRequest);
                bottomAdView.loadAd(adRequest);
            }
           	catch (Exception e) {
           		e.printStackTrace();
           	}

			// From here most views are stored in HomeFragment's static fields, which
			// updateHomeViews, refreshQuote, refreshFunnyQuote and setRandomBackground write to
			// later.
			bioText1 = (TextView) rootView.findViewById(R.id.bioInfoTxt);
			bioText2 = (TextView) rootView.findViewById(R.id.bioInfoTxt1);
			bioText3 = (TextView) rootView.findViewById(R.id.bioInfoTxt2);
			TextView todayDay = (TextView) rootView.findViewById(R.id.todayDate);
            funnyText = (TextView) rootView.findViewById(R.id.funnyTxt1);
            quoteText = (TextView) rootView.findViewById(R.id.aforisma);
			quoteAuthorText = (TextView) rootView.findViewById(R.id.autoreAforisma);
			dateText = (TextView) rootView.findViewById(R.id.textBDateCurrValue);
            reloadQuoteBtn = (ImageButton)rootView.findViewById(R.id.btnReloadQuote);
            reloadFunnyBtn = (ImageButton)rootView.findViewById(R.id.btnReloadFunny);
			RelativeLayout quoteLayout = (RelativeLayout) rootView.findViewById(R.id.relativeQuote);
			backgroundImage = (ImageView) rootView.findViewById(R.id.image);
            cambioImage = (ImageView) rootView.findViewById(R.id.cambioBtn);
			wordfindImageBtn = (ImageButton) rootView.findViewById(R.id.wordfindBtn);
			fillinImage = (ImageView) rootView.findViewById(R.id.fillinBtn);
			quotesImage = (ImageView) rootView.findViewById(R.id.quotesBtn);
			fillinNumImage = (ImageView) rootView.findViewById(R.id.fillinNumBtn);
			codewordsImage = (ImageView) rootView.findViewById(R.id.codewordsBtn);
			mazeImage = (ImageView) rootView.findViewById(R.id.mazeEscBtn);
			scrambleImage = (ImageView) rootView.findViewById(R.id.scrambleBtn);
            ImageButton crossImage = (ImageButton) rootView.findViewById(R.id.crossFigureBtn);
			facilitateImage = (ImageView) rootView.findViewById(R.id.facilitateBtn);
			storeImageBtn = (ImageButton) rootView.findViewById(R.id.storeImgBtn);
			progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar3);
			pointsLabel = (TextView) rootView.findViewById(R.id.myPointsTxt);
			statusText = (TextView) rootView.findViewById(R.id.textStatus);
            downloadCambioBtn = (Button)rootView.findViewById(R.id.downloadCambio);
            downloadQuotesBtn = (Button)rootView.findViewById(R.id.downloadQuotes);
			downloadMazeBtn = (Button)rootView.findViewById(R.id.downloadMaze);
            Button downloadCrossFig = (Button)rootView.findViewById(R.id.downloadCrossFig);
			downloadFillInNumBtn = (Button)rootView.findViewById(R.id.downloadFillInNum);
			downloadFillInWordsBtn = (Button)rootView.findViewById(R.id.downloadFillInWords);
			downloadWordfindBtn = (Button)rootView.findViewById(R.id.downloadWordfind);
			downloadScrambleBtn = (Button)rootView.findViewById(R.id.downloadScramble);
			downloadCodewordsBtn = (Button)rootView.findViewById(R.id.downloadCodewords);
			downloadFacilitateBtn = (Button)rootView.findViewById(R.id.downloadFacilitate);
            storeBtn = (Button)rootView.findViewById(R.id.storeBtn);
			// todayDateString is today's date. todayDate, read below, is the date saved when a
			// quote was last loaded; refreshQuote loads a new quote only when the two differ.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			todayDateString = sdf.format(new Date());
			Calendar cal = Calendar.getInstance();
			cal.setTime(new Date());
			int week = cal.get(Calendar.WEEK_OF_YEAR);
			String todayDate = AppPrefs.getTodayDate(getActivity());

			// get birth date
            String birthDate = AppPrefs.getBirthDate(getActivity());
            // With no stored birth date, today's date is shown, matching updateGraph, which treats
            // an empty value as today.
            if (birthDate.equals(""))
                birthDate = todayDateString;

            dateText.setText(birthDate);
			miniBtn = (Button) rootView.findViewById(R.id.miniBtn);
			// The mini, play and special buttons each start an activity of this package by
			// explicit component name with the MAIN action.
			miniBtn.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {

                    Intent myIntent = new Intent("android.intent.action.MAIN");
					myIntent.setComponent(new ComponentName("com.brinovo",
							"com.brinovo.ListPuzzleActivityMini"));
					startActivity(myIntent);
			    }
			});

			playBtn = (Button) rootView.findViewById(R.id.playBtn);
			playBtn.setTextColor(Color.WHITE);
			playBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent myIntent = new Intent("android.intent.action.MAIN");
                    myIntent.setComponent(new ComponentName("com.brinovo",
                            "com.brinovo.ListPuzzleActivity"));
                    startActivity(myIntent);
                    // Runs right after startActivity returns, while this fragment is still
                    // showing, so the counts are redrawn from current prefs; onStart redraws them
                    // again when the user comes back.
                    updateHomeViews();
                }
            });

			specialBtn = (Button) rootView.findViewById(R.id.speciali);
			specialBtn.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {

					Intent myIntent = new Intent("android.intent.action.MAIN");
					myIntent.setComponent(new ComponentName("com.brinovo",
							"com.brinovo.ActivitySenzaSchema"));
					startActivity(myIntent);
			    	updateHomeViews();
			    }
			});

			proBtn = (ImageButton) rootView.findViewById(R.id.ProBtn);
			proBtn.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {

                    // Offers a store page. The market: link opens the store app, and when no
                    // activity handles that scheme the https page is opened instead. The negative
                    // button only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
					builder.setMessage(getResources().getString(R.string.get_pro_txt )+"\n"+ getResources().getString(R.string.get_pro))

							.setCancelable(true).setPositiveButton(getResources()
									.getString(R.string.get_pro_txt), new DialogInterface.OnClickListener() {
								@Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    try {
                                        appContext.startActivity(
                                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.cruciapp")));
                                    } catch (ActivityNotFoundException e) {
                                        appContext.startActivity(
                                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"com.cruciapp")));
                                    }
                                }
							}).setNegativeButton(getResources().getString(R.string.no),
									new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                        }
                                    });
							AlertDialog alert11 = builder.create();
							alert11.show();
			    }});

            leaderboardBtn = (ImageButton) rootView.findViewById(R.id.leaderboardBtn);
			leaderboardBtn.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {

			    	try {
                        GoogleApiClient googleApiClient = getGamesClient();
                        // Opening the leaderboard needs a connected client. Otherwise a sign-in
                        // prompt is shown and the ad counter is left unchanged.
                        if (googleApiClient.isConnected()) {

                            // homeAdCounter is shared with the quote refreshes. Here an interstitial
                            // shows when the counter reaches a multiple of 3, e.g. going from 5 to
                            // 6.
                            ++homeAdCounter;
                            if (homeAdCounter % 3 == 0) {
                                AdsManagerActivity.showInterstitial(appContext);
                            }
                            // Started with request code 2. onActivityResult only acts on code 0,
                            // so whatever this screen returns is not handled.
                            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getGamesClient(),
									getString(R.string.leaderboard_best_scores)), 2);
                        }
                        else {
                            GamesHelper.showAlert(homeFragment.getActivity(), homeFragment.getString(R.string.sign_in));
                        }

                    } catch (Exception e) {
						e.printStackTrace();
					}

			    }
			});

			birthDataBtn = (Button) rootView.findViewById(R.id.birthDataBtn);
			birthDataBtn.setTextColor(Color.WHITE);
			birthDataBtn.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {

                    showBirthDatePicker();
                }
            });

			signInButton = (ImageButton) rootView.findViewById(R.id.sign_in_button);
            signInButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Toggles sign-in: it signs in only when neither signed in nor connected,
                        // and signs out only when signed in and connected; in the mixed states a
                        // tap does nothing. After sign-out the button background is reset here,
                        // while its visibility is set by refreshPoints.
                        if (!gamesManager.isSignedIn()) {
                            if (!gamesManager.getClient().isConnected()) {
                                gamesManager.signIn();
                            }
                        } else {
                            if (gamesManager.getClient().isConnected()) {
                                gamesManager.signOut();
                                signInButton.setBackgroundResource(R.drawable.custom_btn_blue);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Each promotion row is hidden when its app id is already installed, as reported by
            // Utils.isPackageInstalled. The codewords row is hidden when either of its two ids is
            // installed.
            LinearLayout cambiLayout = (LinearLayout)rootView.findViewById(R.id.cambiLinear);
			if (Utils.isPackageInstalled(appContext,
                        "com.cambiofree")) {
                cambiLayout.setVisibility(View.GONE);
            }
			LinearLayout codewordsLayout = (LinearLayout)rootView.findViewById(R.id.codewordsLayout);
			if (Utils.isPackageInstalled(appContext,
					"com.codewordsapp1")) {
				codewordsLayout.setVisibility(View.GONE);
			}
			if (Utils.isPackageInstalled(appContext,
					"com.codewordsappenfree")) {
				codewordsLayout.setVisibility(View.GONE);
			}
			LinearLayout scrambleLayout = (LinearLayout)rootView.findViewById(R.id.scrambleLayout);
			if (Utils.isPackageInstalled(appContext,
					"com.scramblemaster")) {
				scrambleLayout.setVisibility(View.GONE);
			}
            LinearLayout crucinparolaLayout = (LinearLayout)rootView.findViewById(R.id.crucintarsiLayout);
            if (Utils.isPackageInstalled(appContext,
                    "com.fillinappenfree")) {
                crucinparolaLayout.setVisibility(View.GONE);
            }
			LinearLayout fillinnumlayout = (LinearLayout)rootView.findViewById(R.id.fillinnumlayout);
			if (Utils.isPackageInstalled(appContext,
					"com.fillinnumappfree")) {
				fillinnumlayout.setVisibility(View.GONE);
			}
			LinearLayout wordfindLayout = (LinearLayout)rootView.findViewById(R.id.wordfindlayout);
			if (Utils.isPackageInstalled(appContext,
					"com.wordfindfree")) {
				wordfindLayout.setVisibility(View.GONE);
			}
			LinearLayout mazeLayout = (LinearLayout)rootView.findViewById(R.id.mazeLayout);
			if (Utils.isPackageInstalled(appContext,
					"puzzles.alba.mazeescapepuzzle")) {
				mazeLayout.setVisibility(View.GONE);
			}

			LinearLayout facilitateLayout = (LinearLayout)rootView.findViewById(R.id.facilitateLinear);
			if (Utils.isPackageInstalled(appContext,
					"com.parolecrociatefacili")) {
				facilitateLayout.setVisibility(View.GONE);
			}
            // One listener serves both the image and the download button for the same store page,
            // trying market: first and the https page on ActivityNotFoundException.
            OnClickListener crucinumLink = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.cruciappnum")));
                    } catch (ActivityNotFoundException e) {
                        appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.cruciappnum")));
                    }
                }
            };
            crossImage.setOnClickListener(crucinumLink);
            downloadCrossFig.setOnClickListener(crucinumLink);
            LinearLayout crucinumLayout = (LinearLayout)rootView.findViewById(R.id.crucinumLayout);
            if (Utils.isPackageInstalled(appContext,
                    "com.cruciappnum")) {
                crucinumLayout.setVisibility(View.GONE);
            }
            LinearLayout quotesLayout = (LinearLayout)rootView.findViewById(R.id.quotesLayout);
            if (Utils.isPackageInstalled(appContext,
                    "com.alba.free_quotes")) {
                quotesLayout.setVisibility(View.GONE);
            }
			// Fills the counts and wires the remaining store links now that the static view fields
			// are bound.
			updateHomeViews();
			// doInBackground does nothing, so this only defers the quote, joke and graph updates
			// to onPostExecute. That runs on the main thread in a later message, after
			// onCreateView has returned the view.
			new AsyncTask<String, String, String>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected String doInBackground(String... params2) {
					return null;
				}

				// This runs in UI when background thread finishes
				@Override
				protected void onPostExecute(String result) {
					try {
						// Both calls get the todayDate read before either runs. So on a new day
						// the joke reloads too, even though refreshQuote has already saved the new
						// date by the time refreshFunnyQuote runs.
						refreshQuote(appContext, todayDate, todayDateString, false);
						refreshFunnyQuote(appContext, todayDate, todayDateString, false);
						updateGraph();
					}
					catch (Exception e) {
						e.printStackTrace();
					}

				}
			}.execute();
			return rootView;
        }
    }

	private boolean isLeaderboardReady(LoadPlayerScoreResult result) {
		// Ready means a non-null result, a successful status, and a score.
		return result != null && result.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS && result.getScore() != null;
	}

	/**
	 * Shows a quote stored as text##author. On a new day, or when forced, it first saves today's
	 * date, then loads a random quote asynchronously through QuotesLoader and caches the full
	 * string. Otherwise it shows the cached string. The background image changes in both cases.
	 */
	public static void refreshQuote(final Context context, String todayDate, String todayDateString, boolean forceRefresh) {

        if (forceRefresh || !todayDate.equals(todayDateString)) {
            AppPrefs.setTodayDate(context, todayDateString);
            quotesAssetPath = "quotes/quotes.json";
            HomeFragment.languageCode = "en";
            new QuotesLoader(quotesAssetPath,(Activity)context, new QuotesLoader.Callback() {
                public void onLoaded(ArrayList<Quote> quotes, boolean error) {
                    if (error) {
                        Toast.makeText(context, R.string.invalid_configuration, Toast.LENGTH_LONG).show();
                    } else {
                        // nextInt needs a positive bound, so an empty quote list throws
                        // IllegalArgumentException here.
                        int index = new Random().nextInt(quotes.size());
                        String quote = quotes.get(index).getText(context);
						// The text before "##" becomes the quote and the part after it the author;
						// "a##b" shows "a" with author "b".
						String[] splitted = quote.split("##");
                        HomeFragment.quoteText.setText(splitted[0]);
                        HomeFragment.quoteAuthorText.setText(splitted[1]);
						// The whole string, separator included, is cached so that the same-day
						// branch below can split it the same way.
						AppPrefs.setTodayQuote(FirstPageActivity.appContext, quote);
                        setRandomBackground();
                    }
                }
            }).execute();
        } else {
			String quote = AppPrefs.getTodayQuote(context);
			String[] splitted = quote.split("##");
			// A cached string without "##", including an empty one, splits into a single element,
			// so the author falls back to the unknownAuthor string.
			if (splitted.length>1) {
				HomeFragment.quoteText.setText(splitted[0]);
				HomeFragment.quoteAuthorText.setText(splitted[1]);
			}
			else {
				HomeFragment.quoteText.setText(splitted[0]);
				HomeFragment.quoteAuthorText.setText(R.string.unknownAuthor);
			}
            setRandomBackground();
        }
        // Counts every call, forced or not. An interstitial appears each time the counter reaches
        // a multiple of 7, for example going from 6 to 7.
        ++homeAdCounter;
        if (homeAdCounter % 7 == 0) {
            AdsManagerActivity.showInterstitial(FirstPageActivity.appContext);
        }
    }

	// display new joke
    public static void refreshFunnyQuote(final Context context, String todayDate, String todayDateString, boolean forceRefresh) {

        // Unlike refreshQuote, this does not save today's date; its same-day test depends on
        // refreshQuote having stored it.
        if (forceRefresh || !todayDate.equals(todayDateString)) {

            quotesAssetPath = "quotes/funny.json";
            HomeFragment.languageCode = "en";
            new QuotesLoader(quotesAssetPath,(Activity)context, new QuotesLoader.Callback() {
                public void onLoaded(ArrayList<Quote> quotes, boolean error) {
                    if (error) {
                        Toast.makeText(context, R.string.invalid_configuration, Toast.LENGTH_LONG).show();
                    } else {
                        int index = new Random().nextInt(quotes.size());
                        String quote = quotes.get(index).getText(context);
                        // Jokes are shown whole, without an author split, and cached under their
                        // own key.
                        HomeFragment.funnyText.setText(quote);
						AppPrefs.setTodayFunnyQuote(FirstPageActivity.appContext, quote);
                    }
                }
            }).execute();
        } else {
			String quote = AppPrefs.getTodayFunnyQuote(context);
			HomeFragment.funnyText.setText(quote);
        }
        // Shares the counter with refreshQuote, so the startup pair advances it by two.
        ++homeAdCounter;
        if (homeAdCounter % 7 == 0) {
            AdsManagerActivity.showInterstitial(FirstPageActivity.appContext);
        }
    }

	/**
	 * Fetches the signed-in player's leaderboard score and merges it with the stored record,
	 * keeping the larger, and resolves the player id once. The request is asynchronous, so the
	 * label only changes when onResult runs.
	 */
	private void loadBestScore() {

		try {
			int maxResult = 2;
			// Looked up on the activity, which finds the fragment's label because the fragment's
			// views are part of the activity's view tree.
			pointsText = (TextView) findViewById(R.id.myPointsTxt);
			Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getGamesClient(), getString(R.string.leaderboard_best_scores), maxResult, 0)
					.setResultCallback(new ResultCallback<LoadPlayerScoreResult>() {
				@Override
				public void onResult(LoadPlayerScoreResult result) {
					// An exception inside the readiness check counts as not ready and leads to the
					// signed-out redraw.
					boolean mustUpdateScores= false;
					try {
						mustUpdateScores = isLeaderboardReady(result);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (mustUpdateScores) {
						cachedPoints = result.getScore().getRawScore();
						long storedPoints = AppPrefs.getCrucipuzzleRecord(FirstPageActivity.appContext);
						// Keeps the larger value: stored 120 and remote 150 store 150, while
						// stored 200 and remote 150 keep 200, and 200 is shown. A stored 0 is
						// always replaced, even by a remote 0.
						if (storedPoints == 0 || storedPoints < cachedPoints ) {
							AppPrefs.setCrucipuzzleRecord(FirstPageActivity.appContext, cachedPoints);
							storedPoints = cachedPoints;
						}
		                try {
                            pointsText.setText(getString(R.string.total_points) + ":" + storedPoints);
                            // Only a result that arrives while no player id is known fetches the
                            // player, saves the id via setPlayerName and calls
                            // refreshPoints(true). Later results just update the label.
                            if (playerId.equals("")) {
                                Player player = Games.Players.getCurrentPlayer(gamesManager.getClient());
								playerId = player.getPlayerId();
                                if (playerId.length() > 0) {
                                    pointsText.setText(getString(R.string.total_points) + ":" + storedPoints);
                                    AppPrefs.setPlayerName(FirstPageActivity.appContext, playerId);
                                }
                                refreshPoints(true);
                            }
		                } catch (Exception e) {
		                	e.printStackTrace();
		                }
					} else {
                        // A null result, a failed status or a missing score is drawn as signed
                        // out, with the sign-in button visible.
                        refreshPoints(false);
                    }
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

}

	private void showWelcomeDialog() {
		// The body runs at most once per process, guarded by firstLaunch2. It resets the
		// played-since-opened count and shows the welcome tip only when AppPrefs.launchCount is
		// exactly 1.
		if (firstLaunch2) {
			firstLaunch2 = false;
			try {
				AppPrefs.setPlayedSinceOpened(this, 0);
				if (AppPrefs.launchCount == 1) {
					new AlertDialog.Builder(this)
							.setTitle(getString(R.string.welcome_txt))
							.setMessage(getString(R.string.first_tip))
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {

										// The OK button adds no action of its own; the dialog
										// simply closes.
										@Override
										public void onClick(DialogInterface dialog,
															int which) {

										}
									})
							.setIcon(android.R.drawable.ic_dialog_info).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Picks one of sfondo_0, sfondo_1 or sfondo_2 by name under the com.brinovo package.
	 * Adding a fourth image needs the bound of 3 raised.
	 */
	static void setRandomBackground() {
		try {
			int index = new Random().nextInt(3);
			String imageName = "sfondo_" + index;
			// getIdentifier resolves the name at run time, so the background drawables have to
			// keep the sfondo_ names.
			int imageId = appContext.getResources().getIdentifier(
					"com.brinovo" + ":drawable/" + imageName, null, null);
			HomeFragment.backgroundImage.setImageResource(imageId);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Redraws the activity's points label, sign-in button and puzzle progress from stored prefs.
	 * connected chooses between the signed-in and signed-out forms.
	 */
	private void refreshPoints(boolean connected) {

		long myPoints = 0;
		try {
			myPoints = AppPrefs.getCrucipuzzleRecord(appContext);
			pointsText = (TextView) findViewById(R.id.myPointsTxt);
            // findViewById returns null while the label is not in the activity's view tree, hence
            // this check before the first write.
            if (pointsText != null) {
                pointsText.setText(getString(R.string.total_points) + ":" + myPoints);
            }

            // Signed in: hide the sign-in button, and if the player id is not known yet, fetch the
            // current player, keep its display name once and remember its id.
            if (connected) {
				signInButton.setVisibility(View.GONE);
				try {
					myPoints = AppPrefs.getCrucipuzzleRecord(appContext);
				} catch (Exception e) {
					e.printStackTrace();
				}

                Player player = Games.Players.getCurrentPlayer(gamesManager.getClient());
                if (playerId.length() == 0) {
					try {
                        if (cachedPlayerName != null && cachedPlayerName.length() == 0) {
                            cachedPlayerName = player.getDisplayName();
                        }
                        playerId = player.getPlayerId();
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				try {
					if (playerId.length() > 0) {
						AppPrefs.setPlayerName(appContext, playerId);
						// A record of 0 is shown as "-" instead of a number.
						pointsText.setText(myPoints==0?"-":getString(R.string.total_points)+ ":" +myPoints);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					if (signInButton != null) {
						signInButton.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The completed count sums the eight puzzle categories, and the total is the stored
			// number of free puzzles.
			long totalPuzzles = AppPrefs.getFreePuzzles(appContext);
			long completedPuzzles =
                    AppPrefs.getCrucipuzzleCompleted(appContext, "9x9")+
                            AppPrefs.getCrucipuzzleCompleted(appContext, "11x11")+
                            AppPrefs.getCrucipuzzleCompleted(appContext, "13x13")+
                            AppPrefs.getCrucipuzzleCompleted(appContext, "6x6")+
                            AppPrefs.getCrucipuzzleCompleted(appContext, "15x15")+
							AppPrefs.getCrucipuzzleCompleted(appContext, "extra")+
                            AppPrefs.getCrucipuzzleCompleted(appContext, "special")+
                            AppPrefs.getCrucipuzzleCompleted(appContext, "bifronte");
			// With no puzzles at all, the status text and progress bar are hidden.
			if (totalPuzzles == 0) {
				findViewById(R.id.progressBar3).setVisibility(View.INVISIBLE);
				findViewById(R.id.textStatus).setVisibility(View.INVISIBLE);
			}
			else {
				if (findViewById(R.id.textStatus) != null) {
					findViewById(R.id.textStatus).setVisibility(View.VISIBLE);
					String msgTxt = getString(R.string.completati) + completedPuzzles + "/" + totalPuzzles;
					((TextView) findViewById(R.id.textStatus)).setText(msgTxt);
				}
				// The bar is set only once at least one puzzle is done, with max total+1 and
				// progress done+1; 3 of 50 gives 4 of 51. With 0 done, the bar's visibility is
				// left as it was.
				if (completedPuzzles != 0) {
					if (findViewById(R.id.progressBar3) != null) {
						findViewById(R.id.progressBar3).setVisibility(View.VISIBLE);
						((ProgressBar) findViewById(R.id.progressBar3)).setMax((int) totalPuzzles + 1);
						((ProgressBar)findViewById(R.id.progressBar3)).setProgress((int)completedPuzzles+1);
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * The static counterpart of the progress part of refreshPoints. It writes through
     * HomeFragment's static views and then wires every store link. It needs appContext and those
     * views bound, and is called from onCreateView, the play and special buttons and onStart.
     */
    private static void updateHomeViews(){

        long totalPuzzles2 = AppPrefs.getFreePuzzles(appContext);
        long completedPuzzles2 =
                AppPrefs.getCrucipuzzleCompleted(appContext, "9x9") +
                        AppPrefs.getCrucipuzzleCompleted(appContext, "11x11") +
                        AppPrefs.getCrucipuzzleCompleted(appContext, "13x13") +
                        AppPrefs.getCrucipuzzleCompleted(appContext, "6x6") +
                        AppPrefs.getCrucipuzzleCompleted(appContext, "15x15") +
						AppPrefs.getCrucipuzzleCompleted(appContext, "extra") +
                        AppPrefs.getCrucipuzzleCompleted(appContext, "special") +
                        AppPrefs.getCrucipuzzleCompleted(appContext, "bifronte");


		try {
			long myPoints = AppPrefs.getCrucipuzzleRecord(appContext);
			// An exception while writing the points, such as an unbound label, is printed and the
			// rest of the method still runs.
			HomeFragment.pointsLabel.setText(appContext.getString(R.string.total_points) + ":" + myPoints);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (totalPuzzles2 == 0) {
			HomeFragment.progressBar.setVisibility(View.INVISIBLE);
			HomeFragment.statusText.setVisibility(View.INVISIBLE);
		} else {
			// The prefix is a literal here, while refreshPoints builds the same text from the
			// completati string resource.
			String msgTxt = "Completati:" + completedPuzzles2 + "/" + totalPuzzles2;
			HomeFragment.statusText.setText(msgTxt);

			if (completedPuzzles2 != 0) {

				HomeFragment.progressBar.setVisibility(View.VISIBLE);
				HomeFragment.progressBar.setMax((int) totalPuzzles2 + 1);
				HomeFragment.progressBar.setProgress((int) completedPuzzles2 + 1);

			}
		}
		// setOnClickListener replaces any earlier listener, so calling this method repeatedly does
		// not stack handlers.
		HomeFragment.storeImageBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				}
			}
		});
		HomeFragment.storeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				}
			}
		});
		// Promotion links come in pairs, an image and a download button, and both open the same
		// store page for one app id. market: is tried first, then the https page on
		// ActivityNotFoundException.
		HomeFragment.cambioImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.cambiofree")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.cambiofree")));
                }
            }
        });
		HomeFragment.downloadCambioBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.cambiofree")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.cambiofree")));
				}
			}
		});
		HomeFragment.facilitateImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.parolecrociatefacili")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.parolecrociatefacili")));
                }
            }
        });
		HomeFragment.downloadFacilitateBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.parolecrociatefacili")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.parolecrociatefacili")));
				}
			}
		});
		HomeFragment.wordfindImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.wordfindfree")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wordfindfree")));
                }
            }
        });

		HomeFragment.downloadWordfindBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.wordfindfree")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.wordfindfree")));
				}
			}
		});
		HomeFragment.fillinImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.fillinappenfree")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.fillinappenfree")));
                }
            }
        });
		HomeFragment.downloadFillInWordsBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.fillinappenfree")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.fillinappenfree")));
				}
			}
		});
		HomeFragment.quotesImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.alba.free_quotes")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.alba.free_quotes")));
                }
            }
        });
		HomeFragment.downloadQuotesBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.alba.free_quotes")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.alba.free_quotes")));
				}
			}
		});

		HomeFragment.fillinNumImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.fillinnumappfree")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.fillinnumappfree")));
                }
            }
        });

		HomeFragment.downloadFillInNumBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.fillinnumappfree")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.fillinnumappfree")));
				}
			}
		});

		HomeFragment.codewordsImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.codewordsapp1")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.codewordsapp1")));
				}
			}
		});
		HomeFragment.downloadCodewordsBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.codewordsapp1")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.codewordsapp1")));
				}
			}
		});
		HomeFragment.mazeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "puzzles.alba.mazeescapepuzzle")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "puzzles.alba.mazeescapepuzzle")));
                }
            }
        });
		HomeFragment.downloadMazeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "puzzles.alba.mazeescapepuzzle")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "puzzles.alba.mazeescapepuzzle")));
                }
            }
        });
        HomeFragment.scrambleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.scramblemaster")));
                } catch (ActivityNotFoundException e) {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.scramblemaster")));
                }
            }
        });
		HomeFragment.downloadScrambleBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + "com.scramblemaster")));
				} catch (ActivityNotFoundException e) {
					appContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + "com.scramblemaster")));
				}
			}
		});
		// The reload buttons force a new random quote or joke. Passing todayDateString twice makes
		// the date test equal, so only the force flag triggers the load, and each tap also
		// advances the ad counter.
		HomeFragment.reloadQuoteBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			   refreshQuote(appContext, HomeFragment.todayDateString, HomeFragment.todayDateString, true);
			}
		});
		HomeFragment.reloadFunnyBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshFunnyQuote(appContext, HomeFragment.todayDateString, HomeFragment.todayDateString, true);
			}
		});
        if (HomeFragment.languageCode.equals("en") || HomeFragment.languageCode.equals("it") || HomeFragment.languageCode.equals("fr") || HomeFragment.languageCode.equals("de") || HomeFragment.languageCode.equals("es")) {
            String imageName = HomeFragment.languageCode + "_flag";
            int imageId = appContext.getResources().getIdentifier("com.brinovo" + ":drawable/" + imageName, null, null);
        }
}

	/**
	 * Creates the process-wide GamesManager once, with automatic connection on; later calls leave
	 * the existing one in place.
	 */
	public void initGamesManager() {
        if (gamesManager == null) {
            gamesManager = new GamesManager(this, 1);
            gamesManager.setAutoConnect(true);
        }
    }

 	// called when the GoogleApiClient fails to connect
	@Override
	public void onConnectionFailed(ConnectionResult result) {

		try {
			// A failed connection is drawn as signed out, with the sign-in button visible.
			refreshPoints(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {

    }

	@Override
	public void onConnectionSuspended(int cause) {

	}

	@Override
	public void refreshProgressStatus() {
    	// Progress changes are redrawn with the signed-out form of refreshPoints, which also shows
    	// the sign-in button.
    	refreshPoints(false);
	}

	@Override
	public void onSignedIn() {
		// Pushes the local record first so the leaderboard holds at least that value. It then
		// loads the remote score, which is merged back into prefs when its result arrives.
		// refreshPoints(true) runs straight away, before that result.
		pointsText = (TextView) findViewById(R.id.myPointsTxt);
		try {
			// get points record
			long record = AppPrefs.getCrucipuzzleRecord(appContext);
			// A zero record is not submitted.
			if (record != 0) {
				Games.Leaderboards.submitScore(getGamesClient(), getString(R.string.leaderboard_best_scores), record);
			}
				loadBestScore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshPoints(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 0 is the invitation screen started by the share button. On success a share
		// event is logged whose item name carries the number of invitations; three recipients give
		// "shared_3".
		if (requestCode == 0 && resultCode == RESULT_OK) {
			String[] invitationIds = AppInviteInvitation.getInvitationIds(resultCode, intent);

            try {
				Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID,"shared_content");
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "shared_" + invitationIds.length);
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                analytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }

	@Override
	public void onBackPressed() {

		// Shows an interstitial, goes to the home screen and ends the process. Static state such
		// as firstLaunch2, homeAdCounter and gamesManager therefore starts fresh on the next launch.
		AdsManagerActivity.showInterstitial(appContext);
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the force-not-fullscreen flag and sets fullscreen, hiding the status bar for this
		// window.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before the fragment and any static helper runs, since they all read
		// appContext.
		appContext = this;
		analytics = FirebaseAnalytics.getInstance(this);
		// Devices whose resources set portrait_only are locked to portrait; others can rotate and
		// get the landscape fragment layout.
		if (getResources().getBoolean(R.bool.portrait_only)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_first_page_new);
		AppBrain.init(FirstPageActivity.this);
	    // add connection callbacks
        if (gamesManager == null) {
			initGamesManager();
        }
        // Rebound on every onCreate so GamesManager callbacks reach the current activity rather
        // than one that was destroyed and recreated.
        gamesManager.setListener(this);
		// All floating buttons are wired inside one try, so an exception on one skips the wiring
		// of those after it.
		try {
			FloatingActionButton fabShare = (FloatingActionButton) findViewById(R.id.fabShare);
			fabShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// Builds an invitation with title, message, deep link, an HTML email body
						// and subject. It is started with request code 0, which onActivityResult
						// logs.
						Intent intent = new AppInviteInvitation.IntentBuilder(FirstPageActivity.this.getString(R.string.invitation_title))
								.setMessage(FirstPageActivity.this.getString(R.string.invitation_message))
								.setDeepLink(Uri.parse(FirstPageActivity.this.getString(R.string.invitation_deep_link)))
								.setEmailHtmlContent("<html><body><h1>"+getString(R.string.app_name)+"</h1><a href=\"%%APPINVITE_LINK_PLACEHOLDER%%\">"+getString(R.string.invitation_cta)+"</a><body></html>")
								.setEmailSubject(FirstPageActivity.this.getString(R.string.invitation_subject)).build();
						startActivityForResult(intent, 0);
					}
					catch(Exception e) {
						e.printStackTrace();
					}

				}
			});
			final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
			fab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Utils.createFeedbackDialog(FirstPageActivity.appContext,
							FirstPageActivity.this.getString(R.string.feedback),
							"",
							"").show();
				}
			});
			final FloatingActionButton fabExit = (FloatingActionButton) findViewById(R.id.fabExit);
			fabExit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Exits the same way as onBackPressed, but without the interstitial.
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(startMain);

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			final FloatingActionButton fabHowTo = (FloatingActionButton) findViewById(R.id.fabHowTo);
			fabHowTo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Intent myIntent = new Intent(Intent.ACTION_MAIN);
					myIntent.setComponent(new ComponentName("com.brinovo",
							"com.brinovo.HelpActivity"));
					FirstPageActivity.this.startActivity(myIntent);
				}
			});
			FloatingActionButton vote = (FloatingActionButton) findViewById(R.id.vote);
			vote.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike the startup prompt, this rating dialog is shown right away and passes
					// true to setShowOnHighRating.
					RateDialog rd = new RateDialog(appContext, "feedback@app.example");
					rd.setMessage(getResources().getString(R.string.rate_msg1))
							.setTitle(getResources().getString(R.string.app_name))
							.setShowOnHighRating(true)
							.recordAccess(-1);
					rd.getDialog().show();
				}
			});
		}
		catch(Exception e) {
			e.printStackTrace();
		}

        pointsText = (TextView) findViewById(R.id.myPointsTxt);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		setTitle(getResources().getString(R.string.app_name) + " (v."+getResources().getString(R.string.app_version)+")");
		// Set a Toolbar to replace the ActionBar.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		try {
			toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_action_overflow));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On a recreation the fragment manager restores HomeFragment itself, so a new one is added
		// only on a fresh start; adding it again would put a second fragment in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
		}

		// One-time setup per process: configure the rating prompt if the app is not yet rated,
		// reset the played-since-opened count and the video flag, then show the welcome dialog.
		if (firstLaunch2) {

		    if (!AppPrefs.isAppRated(this)) {

                RateDialog rd = new RateDialog(this, "feedback@app.example");
                rd.setMessage(getResources().getString(R.string.rate_msg1))
                        .setTitle(getResources().getString(R.string.app_name))
						.setShowOnHighRating(false)
                        .recordAccess(5);
            }
            AppPrefs.setPlayedSinceOpened(this, 0);
            AppPrefs.setVideoWatchedFlag(this, false);
            // Must run before firstLaunch2 is cleared below, because showWelcomeDialog does
            // nothing once the flag is false.
            showWelcomeDialog();
            firstLaunch2 = false;
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.first_page, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy(){
        // The ad views are static and may still be null if the fragment never created its view.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (midAdView != null) {
            midAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handled items break out and then return false at the end; unknown ids go to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.SALVA:
            // Cloud save needs a connected games client and a network, otherwise a sign-in failure
            // alert is shown. Confirming writes progress through Utils.saveProgress with a
            // PuzzleIndex over config.txt.
            if (getGamesClient().isConnected() && Utils.isNetworkAvailable(appContext)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                builder.setMessage(getResources().getString(R.string.save_msg))
                        .setCancelable(false).setPositiveButton(
                        getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    PuzzleIndex saveConfig = new PuzzleIndex(
                                            appContext,
                                            "config.txt", true);
                                    Utils.saveProgress(appContext, saveConfig);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                    }
                                });
                AlertDialog alert11 = builder.create();
                alert11.show();
            } else {
                GamesHelper.showAlert((Activity) appContext,
						getString(R.string.sign_in_failed));
            }
			break;
            case R.id.SALVA_LOCALE:

                // Local save asks the same question without the sign-in or network check, and
                // keeps its PuzzleIndex in configFile.
                AlertDialog.Builder builderSalva = new AlertDialog.Builder(appContext);
                builderSalva.setMessage(getResources().getString(R.string.save_msg))
                        .setCancelable(false).setPositiveButton(
                        getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    configFile = new PuzzleIndex(
                                            appContext,
                                            "config.txt", true);
                                    Utils.saveProgress(appContext, configFile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                    }
                                });
                AlertDialog alertSalva1 = builderSalva.create();
                alertSalva1.show();
                break;
                case R.id.RIPRISTINA:
                try {
                    // Restore calls Utils.showProgressAndSync. A failure there is only printed,
                    // and the points redraw below still runs.
                    Utils.showProgressAndSync(appContext,
                            getResources().getString(R.string.wait_msg)+"(locale)", getResources()
                                    .getString(R.string.restore_text));

                } catch (Exception e) {
                    try {

                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        return false;
                    }

                }
                try {
                    refreshPoints(false);
                } catch (Exception e1) {

                    e1.printStackTrace();
                }

			break;

                case R.id.RESET:

                // Reset asks for confirmation, then deletes the puzzle files and rebuilds the
                // config for the current app version. It also zeroes the record and the completion
                // counts of all eight categories, resets other prefs (puzzle size ends as "0") and
                // sets launchCount to 0 before redrawing the points.
                AlertDialog.Builder builderReset = new AlertDialog.Builder(appContext);
                builderReset.setMessage(getResources().getString(R.string.reset_question)+"\n"+getResources().getString(R.string.reset_body) )
                        .setCancelable(false).setPositiveButton(
                        getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                PuzzleIndex myConfig = new PuzzleIndex(appContext, "config.txt", true);
                                myConfig.deleteAllFiles();
                                myConfig.rebuildConfig(FirstPageActivity.this.getResources().getString(R.string.app_version), true);

                                AppPrefs.setGamesStatus(appContext, "");
                                AppPrefs.setAppRated(appContext, false);
                                AppPrefs.setPuzzleSize(appContext, "2");
                                AppPrefs.setClueSize(appContext, 18L);
                                AppPrefs.setCrucipuzzleRecord(appContext, 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "6x6", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "9x9", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "13x13", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "11x11", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "15x15", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "bifronte", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "extra", 0L);
                                AppPrefs.setCrucipuzzleCompleted(appContext, "special", 0L);
                                AppPrefs.setNextMode(appContext, true);
                                AppPrefs.setPuzzleSize(appContext, "0");
                                AppPrefs.launchCount = 0;
                                refreshPoints(false);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                    }
                                });
                AlertDialog alertReset = builderReset.create();
                alertReset.show();

			break;

		case R.id.HOWTO:
			final Intent myIntent = new Intent(Intent.ACTION_MAIN);
			myIntent.setComponent(new ComponentName("com.brinovo",
					"com.brinovo.HelpActivity"));
			FirstPageActivity.this.startActivity(myIntent);

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return false;
	}

	@Override
	public void onPause() {
	    // Pauses the banners before the superclass, while onResume resumes them before it; both
	    // skip null views.
	    if (topAdView != null) {
            topAdView.pause();
        }
        if (midAdView != null) {
			midAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
		super.onPause();
	}


	@Override
	public void onResume() {

	    if (topAdView != null) {
            topAdView.resume();

        }
        if (midAdView != null) {
            midAdView.resume();

        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
        super.onResume();

        try {

        	// Redraws the points for the current sign-in state on every resume; isSignedIn needs
        	// the gamesManager created in onCreate.
        	refreshPoints(gamesManager.isSignedIn());
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}

	@Override
	public void onStart() {
		super.onStart();

        try {
            // Redraws the home counts whenever the activity becomes visible, for example after
            // returning from a puzzle. Failures such as unbound fragment views are only printed.
            updateHomeViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // gamesManager was created in onCreate, which always runs before onStart, so attach can be
        // called without a null check.
        gamesManager.attach(this);

    }

}
