package app.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinovo.R;

/**
 * Counts accesses in the preferences file named after the package and shows a star dialog once a
 * threshold is reached. "disabled" there stops it for good. The rating and rated flag also go to
 * AppPrefs' "int_pref".
 */
public class RateDialog implements DialogInterface.OnClickListener {
  
  /** The alert dialog shown to the user. */
  private AlertDialog dialog;
  /** The application context. */
  private final Context context;
  /** Address that receives the feedback mail. */
  private String email;

  final SharedPreferences prefs;

  /** Creates a new rate dialog. */
  public RateDialog(Context context, String email) {
    this.context = context;
    // This file is separate from AppPrefs' "int_pref".
    this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	this.email=email;
  }
  private boolean showOnHighRating = false;
  private String title = null;
  private String message = null;
  
  @SuppressLint("InflateParams")
  private void createDialog() {
    // Inflate layout
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View layout = LayoutInflater.from(context).inflate(R.layout.stars, null);
    // Set custom title
    String title = this.title;
    if (title == null ) {
      title = "Rate this app";
    }
    // Set custom message
    String message = this.message;
    if (message == null ) {
      message = "How much do you love our app?";
    }
    TextView textView = (TextView) layout.findViewById(R.id.text_content);
    textView.setText(message);
    // Set Rating Bar with preselected default of 5
    final RatingBar ratingBar = (RatingBar) layout.findViewById(R.id.ratingBar);
    // Set before the listener is attached, so the preset 5 is not saved through setRating.
    ratingBar.setRating(5);
    // Set Rating Bar onClickListener() to save each rating
    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    	  // Saved on every change, rounded: 3.5 becomes 4.
    	  AppPrefs.setRating(context, Math.round(rating));
    	  // With showOnHighRating, the store opens while the dialog stays up.
    	  if (showOnHighRating && rating >= 4 )
              openStore();
      }
    });
    // onClick and sendFeedback read the bar through this field. Each createDialog replaces it.
    this.ratingBar = ratingBar;
    // Create dialog with a custom view
    dialog = builder.setTitle(title).setView(layout)
        .setNegativeButton(context.getResources().getString(R.string.rate), this)
        .setNeutralButton(context.getResources().getString(R.string.remind), this)
        .setPositiveButton(context.getResources().getString(R.string.no_thanks), this)
        .create();
  }
  
  /** The rating bar. */
  private RatingBar ratingBar;

  public AlertDialog getDialog(){
    return this.dialog;
  }
  
  /** If set to true, the store opens as soon as the user picks a rating of 4
   * or more. Default: false. */
  public RateDialog setShowOnHighRating(boolean showIfHighRating) {
    this.showOnHighRating = showIfHighRating;
    return this;
  }
  
  /** If you would like a custom message, call this method. Default: Null. */
  public RateDialog setMessage(String message) {
    this.message = message;
    return this;
  }
  
  /** If you would like a custom title, call this method. Default: Null. */
  public RateDialog setTitle(String title) {
    this.title = title;
    return this;
  }
  
  /**
   * Writes both the package-named file and AppPrefs' "apprate" flag.
   */
  private void disableRating() {
	    SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
	    editor.putBoolean("disabled", true);
	    editor.apply();
	    AppPrefs.setAppRated(context, true);
  }
  /** Opens the app in the Google Play app. */
  private void openStore() {
    // Locate Google Play on device
    String packageName = context.getPackageName();
    // Tries the market: scheme first and falls back to the web page if no activity handles it.
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException anfe) {
      // If Google Play is not installed, open GP website
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
    }
  }
  private void sendFeedback() {
  	Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
  	emailIntent.setType("plain/text");
  	float myRating=ratingBar.getRating();
  	emailIntent.setData(Uri.parse("mailto:"+email));
  	emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Come possiamo migliorare ("+context.getPackageName()+"?)");
  	emailIntent.putExtra(Intent.EXTRA_TEXT, "");

  	context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
  }
  /** Shows the dialog unless it has been disabled. */
  private void showIfNeeded() {
    // Once "disabled" is true, only the counter keeps growing.
    if (!prefs.getBoolean("disabled", false)) {
    	createDialog();
      dialog.show();
      
    }
  }
  

  
  /**
   * Counts one more access and shows the dialog once the count reaches nAccess.
   */
  public void recordAccess(int nAccess ) {
	  // Builds a dialog on every call so onClick has a ratingBar. showIfNeeded builds a fresh one
	  // before showing.
	  createDialog();
	  
      SharedPreferences.Editor editor = prefs.edit();
      // The count persists across launches. With nAccess 5, the dialog appears on the 5th call and
      // every call after, until it is disabled or "remind" resets the count.
      int nAcc = prefs.getInt("numOfAccess", 0)+1;

      editor.putInt("numOfAccess", nAcc );
      editor.apply();
      if ((nAcc >= nAccess)) {
          showIfNeeded();
      } 
         
  }

  /** DialogInterface.OnClickListener implementation for buttons. Handles button click events. */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The negative button carries the "rate" label. A rating of 3 or less sends mail, higher opens
    // the store, and both disable further prompts.
    if (which == AlertDialog.BUTTON_NEGATIVE) {
    	float myRating=ratingBar.getRating();
    	if (myRating <= 3)
            sendFeedback();
    	else
            openStore();
      disableRating();
    }
    if (which == AlertDialog.BUTTON_POSITIVE) {
      disableRating();
    }
    if (which == AlertDialog.BUTTON_NEUTRAL) {
        SharedPreferences.Editor editor = prefs.edit();
        // Restarts the count, so nAccess more accesses are needed before it shows again.
        editor.putInt("numOfAccess", 0 );
        editor.apply();
    }
    // Hides the dialog rather than dismissing it.
    this.dialog.hide();
  }

}
