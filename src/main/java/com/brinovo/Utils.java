/*
 * Static helpers for the puzzle screens: dialog builders whose dialogs the caller shows, a custom
 * toast, a feedback email, a store link, a rewarded-video prompt, and network and package checks.
 * The rest keeps puzzle progress matched between the games-status text in AppPrefs and the
 * config.txt index read through PuzzleIndex. Both hold newline-separated records split on '*',
 * where field 0 is the puzzle id and field 3 the status, and a status of "2" counts as solved. A
 * sync either pushes the preference records into the index and recounts completed puzzles per
 * category, or copies the index text back into the preference.
 */
package com.brinovo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Vector;

import app.helper.AppPrefs;
import app.helper.DeviceName;
import app.model.CellUpdate;
import app.model.ConfigResult;
import app.storage.PuzzleIndex;

/**
 * The superclass supplies rewardedAd, which createVideoDialog reads without a class prefix.
 */
public class Utils extends AdsManagerActivity {

	/**
	 * createLinkDialog checks only this mode; with it, the dialog gets an OK button.
	 */
	public static enum DialogButtonMode {
		SINGLE_BUTTON
	}

	/**
	 * Copies the text from PuzzleIndex.readConfig into the games-status preference; if reading
	 * throws, the preference is left unchanged.
	 */
	public static void saveProgress(Context context, PuzzleIndex config) {
		try {
			String configText = PuzzleIndex.readConfig();
			AppPrefs.getGamesStatus(context);
			AppPrefs.setGamesStatus(context, configText);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a dialog with a message, an image and an OK button that dismisses it, anchored to the
	 * top-left corner; the caller shows it.
	 */
	public static Dialog createInstructionDialog(final Context context,
			String instructionMsg, final int imgId) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_instr);
		TextView text = (TextView) dialog.findViewById(R.id.textWrn);
		text.setText(instructionMsg);
		ImageView image = (ImageView) dialog.findViewById(R.id.imageWrn);
		image.setImageResource(imgId);
		Button dialogBtnOK = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnOK.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		window.setGravity(Gravity.TOP | Gravity.LEFT);
		wlp.alpha = 0.9f;
		return dialog;
	}
	/**
	 * Built the same way as createInstructionDialog, but with the warning layout and a slightly
	 * higher alpha.
	 */
	public static Dialog createWarningDialog(final Context context,
									  String warningMsg, final int imgId) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_warning);
		TextView text = (TextView) dialog.findViewById(R.id.textWrn);
		text.setText(warningMsg);
		ImageView image = (ImageView) dialog.findViewById(R.id.imageWrn);
		image.setImageResource(imgId);
		Button dialogBtnOK = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnOK.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		window.setGravity(Gravity.TOP | Gravity.LEFT);
		wlp.alpha = 0.95f;
		return dialog;
	}

	public static Dialog createWikiDialog(final Context context, String title,
			String message) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_wiki);
		TextView text = (TextView) dialog.findViewById(R.id.titleTxt);
		text.setText(title);
		TextView messageText = (TextView) dialog
				.findViewById(R.id.messageTxt);

		messageText.setText(message);
		Button dialogBtnOK = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnOK.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(true);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		window.setGravity(Gravity.TOP | Gravity.LEFT);
		// Sizes come from the static fields of ScreenMetrics, which stay 0 until getDiagonalInches
		// has run. For a 1080x1920 screen, width is 1080 - 135 = 945, height is 960 + 480 = 1440,
		// and the x offset is (1080 - 945) / 2 = 67 after integer division. This puts the dialog
		// near the horizontal center, 150 pixels from the top.
		int screenW = ScreenMetrics.screenWidth;
		int screenH = ScreenMetrics.screenHeight;
		int width = (screenW - screenW / 8);
		int height = (screenH / 2 + screenH / 4);
		wlp.x = (screenW - width) / 2;
		wlp.y = 150;
		wlp.width = width;
		wlp.height = height;
		wlp.alpha = 0.97f;
		return dialog;
	}
	/**
	 * Inflates toast_example with the given icon and text and shows it at once, centered
	 * vertically, for the short duration.
	 */
	public static void showImageToast(final Context context, final String msg, final int iconId){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.toast_example, null);

		ImageView image = (ImageView) layout.findViewById(R.id.image);
		image.setImageResource(iconId);
		TextView text = (TextView) layout.findViewById(R.id.textUnit);
		text.setText(msg);

		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);

		toast.setView(layout);
		toast.show();


	}
	/**
	 * Feedback dialog whose send button checks the typed text and opens an email app; errStr, when
	 * not null, is added both to the too-short warning and to the email body.
	 */
	public static Dialog createFeedbackDialog(final Context context, String title,
			final String message, final String errStr) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_feedback);
		final EditText feedback = (EditText) dialog.findViewById(R.id.editText);
		TextView text = (TextView) dialog.findViewById(R.id.textWrn);
		text.setText(title);
		feedback.setVisibility(View.VISIBLE);
		Button dialogBtnOK = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnOK.setText(R.string.send);
		Button dialogBtnCancel = (Button) dialog
				.findViewById(R.id.dialogButtonCancel);
		dialogBtnCancel.setText(R.string.annulla);
		dialogBtnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialogBtnOK.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				Editable finalMsg = feedback.getText();

				// With fewer than 5 characters, the dialog stays open and only the warning is
				// shown.
				if (feedback.getText().length() < 5) {
					String errMsg = context.getString(R.string.valid_comment);
					if (errStr != null) {
						errMsg += errStr;
					}
					Toast.makeText(context, errMsg, Toast.LENGTH_LONG).show();
				} else {
					/* Create the Intent */
					String subject = "Feedback:" + context.getPackageName();
					// The mailto ACTION_SENDTO intent is set as the selector, so the send intent
					// resolves against apps that handle mailto, while the send intent still
					// carries the address, subject and text.
					Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
					selectorIntent.setData(Uri.parse("mailto:"));//set the data to all e-mail apps

					final Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "feedback@mail.example" });
					emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					emailIntent.setSelector( selectorIntent );
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + "\n" + message);

					try {
						String emailbody = title + "\n";
						final int osVersion = Build.VERSION.SDK_INT;
						emailbody += "\n" + "DEVICE:"
								+ DeviceName.getDeviceName() + ",";
						emailbody += "AND. VER:" + osVersion + ",";
						emailbody += "App. Version:"
								+ context.getResources().getString(
										R.string.app_version) + "\n" + "=====\n";

						if (errStr != null) {
							emailbody += "" + errStr + " " + "\n";
						}
						dialog.setTitle(subject);
						// The header holds the title, device name, SDK level, app version and
						// errStr. It is inserted into the EditText's own Editable, so the visible
						// field changes too; if building it throws, the message is sent without
						// the header.
						finalMsg.insert( 0,emailbody);
					} catch (Exception e) {
						e.printStackTrace();
					}

					emailIntent.putExtra(Intent.EXTRA_TEXT, finalMsg);

					// NEW_TASK lets the start work when the context is not an Activity.
					emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						context.startActivity(emailIntent);
					} catch (ActivityNotFoundException e) {
						// Without an email app a toast is shown; the dialog is dismissed in both
						// cases.
						Toast.makeText(context, R.string.no_mail_app, Toast.LENGTH_LONG).show();
					}
					dialog.dismiss();
				}
			}
		});

		dialog.setCancelable(true);

		Window window = dialog.getWindow();
		window.getAttributes();
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		int w = ScreenMetrics.screenWidth / 4;
		// open the keyboard shortly after the dialog appears
		feedback.postDelayed(new Runnable() {
			@Override
			public void run() {
				final InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(feedback, 0);
			}
		}, 50);
		return dialog;
	}

	/**
	 * Reuses the feedback layout with the text field hidden. Close sends message 0 and the
	 * permission button sends 1 to the handler before dismissing; the handler decides what
	 * follows.
	 */
	public static Dialog createPermissionDialog(final Context context, String message,
			final Handler handler) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_feedback);
		final EditText feedback = (EditText) dialog.findViewById(R.id.editText);
		feedback.setVisibility(View.GONE);
		TextView text = (TextView) dialog.findViewById(R.id.textWrn);
		text.setText(message);
		ImageView image = (ImageView) dialog.findViewById(R.id.imageWrn);
		image.setImageResource(R.drawable.danger);
		Button dialogBtnSet = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnSet.setText("Assegna Permessi");
		Button confirmQuit = (Button) dialog.findViewById(R.id.dialogButtonCancel);
		confirmQuit.setText("Chiudi App");
		confirmQuit.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				handler.sendEmptyMessage(0);
				dialog.dismiss();
			}
		});

		dialogBtnSet.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				handler.sendEmptyMessage(1);
				dialog.dismiss();
			}

		});

		dialog.setCancelable(true);

		Window window = dialog.getWindow();
		window.getAttributes();
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		int w = ScreenMetrics.screenWidth / 4;
		feedback.postDelayed(new Runnable() {
			@Override
			public void run() {
				final InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(feedback, 0);
			}
		}, 50);

		return dialog;
	}

	/**
	 * Offers the store page for a fixed package id: the market: URI opens a store app, and if no
	 * app handles it, the https store page is opened instead.
	 */
	public static Dialog createDownloadDialog(final Context context,
			String message) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_feedback);
		final EditText feedback = (EditText) dialog.findViewById(R.id.editText);
		feedback.setVisibility(View.GONE);
		TextView text = (TextView) dialog.findViewById(R.id.textWrn);
		text.setText(message);
		Button dialogBtnOK = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnOK.setText(R.string.download);
		Button dialogBtnCancel = (Button) dialog
				.findViewById(R.id.dialogButtonCancel);
		dialogBtnCancel.setText(R.string.annulla);
		dialogBtnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialogBtnOK.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + "com.cruciapp")));
				} catch (ActivityNotFoundException anfe) {
					context.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ "com.cruciapp")));

				}
				dialog.dismiss();
			}
		});

		dialog.setCancelable(true);

		Window window = dialog.getWindow();
		window.getAttributes();
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		int w = ScreenMetrics.screenWidth / 4;
		feedback.postDelayed(new Runnable() {
			@Override
			public void run() {
				final InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(feedback, 0);
			}
		}, 50);
		return dialog;
	}

	/**
	 * Layout and cancel work as in createDownloadDialog. The watch button shows the rewarded ad
	 * through AdsManagerActivity when rewardedAd is not null; otherwise it shows an image toast
	 * with the video_unav text, and any error from that toast is ignored.
	 */
	public static Dialog createVideoDialog(final Context context,
			String message) {
		final Dialog dialog = new Dialog(context, R.style.Custom_Dialog);
		dialog.setContentView(R.layout.custom_dialog_feedback);
		final EditText feedback = (EditText) dialog.findViewById(R.id.editText);
		feedback.setVisibility(View.GONE);
		TextView text = (TextView) dialog.findViewById(R.id.textWrn);
		text.setText(message);
		Button dialogBtnOK = (Button) dialog.findViewById(R.id.dialogButtonOKWrn);
		dialogBtnOK.setText(R.string.guarda);
		Button dialogBtnCancel = (Button) dialog
				.findViewById(R.id.dialogButtonCancel);
		dialogBtnCancel.setText(R.string.annulla);
		dialogBtnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialogBtnOK.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {

				if (rewardedAd!=null)
				{
					AdsManagerActivity.showRewardedAd(context);
				}else{
					try {
						showImageToast(context, context.getString(R.string.video_unav), R.drawable.danger);					} catch (Exception e) {
					}
				}

				dialog.dismiss();
			}

		});

		dialog.setCancelable(true);

		Window window = dialog.getWindow();
		window.getAttributes();
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		int w = ScreenMetrics.screenWidth / 4;
		feedback.postDelayed(new Runnable() {
			@Override
			public void run() {
				final InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(feedback, 0);
			}
		}, 50);
		return dialog;
	}

	/**
	 * Compares solved counts from the preference and the index, and a preference of length 0 or 1
	 * counts as 0 solved. If the preference has more, say 12 against 9, its records are written
	 * into the index, then the per-category completed counts and the free-puzzle count are
	 * recomputed. If the index has more, say 9 against 5, its text replaces the preference. Equal
	 * counts change nothing.
	 */
	public static void syncPuzzleProgress(Context context) {
		String prefsStatus = AppPrefs.getGamesStatus(context);
		String configStatus = PuzzleIndex.readConfig();
		int prefsSolved = 0;
		if (prefsStatus.length()>1) {
			prefsSolved = countSolvedPuzzles(prefsStatus);
		}
		int configSolved = countSolvedPuzzles(configStatus);
		if (configSolved<prefsSolved){
			try {
				CellUpdate[] gameStatus = parsePuzzles(prefsStatus);
				PuzzleIndex config = new PuzzleIndex(context, "config.txt",false);
				config.updateStatuses(gameStatus);
				ConfigResult grid = config.loadCategories();
				// Each category array is counted on its own; a failure anywhere in this block is
				// printed and leaves the later counts unset.
				AppPrefs.setCrucipuzzleCompleted(context, "6x6",countCompletedPuzzles(grid.get6x6()));
				AppPrefs.setCrucipuzzleCompleted(context, "9x9",countCompletedPuzzles(grid.get9x9()));
				AppPrefs.setCrucipuzzleCompleted(context, "11x11",countCompletedPuzzles(grid.get11x11()));
				AppPrefs.setCrucipuzzleCompleted(context, "13x13",countCompletedPuzzles(grid.get13x13()));
				AppPrefs.setCrucipuzzleCompleted(context, "15x15",countCompletedPuzzles(grid.get15x15()));
				AppPrefs.setCrucipuzzleCompleted(context, "special",countCompletedPuzzles(grid.getSpecial()));
				AppPrefs.setCrucipuzzleCompleted(context, "bifronte",countCompletedPuzzles(grid.getBifronte()));
				AppPrefs.setFreePuzzles(context, PuzzleIndex.getPuzzleCount());
		    } catch (Exception e) {
			e.printStackTrace();
		}
		}else if (configSolved!=prefsSolved){
			AppPrefs.setGamesStatus(context, configStatus);
		}
	}
	/**
	 * Counts entries whose fourth '*' field is "2", such as "p1*a*b*2"; null entries or entries
	 * with fewer than four fields are printed and skipped.
	 */
	public static int countCompletedPuzzles(String[] list) {
		int to = 0;
		for (String pName : list) {
			try{
				if (pName.split("[*]")[3].equals("2")) {
					to++;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return to;
	}

	/**
	 * Applies the same solved rule to text: it parses the text with parsePuzzles and counts
	 * records with status "2".
	 */
	public static int countSolvedPuzzles(String file) {
		CellUpdate[] gameStatus = parsePuzzles(file);
		int configSolved = 0;
		for (CellUpdate cellUpdate : gameStatus) {
			if (cellUpdate.getStatus().equals("2")) {
				configSolved++;
			}
		}
		return configSolved;
	}

	/**
	 * Joins both messages, turns web URLs into links and makes them clickable through
	 * LinkMovementMethod in a 14 dp TextView.
	 */
	public static Dialog createLinkDialog(final Context context, String title,
			String message1, DialogButtonMode buttonMode, String message2) {
		TextView tv = new TextView(context);
		SpannableString link = new SpannableString(message1 + message2);
		Linkify.addLinks(link, Linkify.WEB_URLS);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		tv.setText(link);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		// The dialog is not cancelable, so without SINGLE_BUTTON it has no button and back does
		// not close it; the OK listener is empty because AlertDialog buttons dismiss their dialog
		// themselves.
		alertDialog.setTitle(title).setView(tv).setCancelable(false);
		if (buttonMode == DialogButtonMode.SINGLE_BUTTON) {
			// add a button
			String button1String = "OK";
			alertDialog.setPositiveButton(button1String,
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int id) {
						}
					});

		}
		/* create alert dialog */
		final AlertDialog alertDialog2 = alertDialog.create();

		return alertDialog2;
	}

	/**
	 * Builds one CellUpdate per line from field 0 and field 3, with "-" as the third value; for
	 * example, "p7*x*y*2" gives ("p7", "2", "-"). Lines with fewer than four fields throw inside
	 * the loop and are skipped. This includes "p7*x*y*", because split drops trailing empty
	 * fields. Empty input yields an empty array.
	 */
	public static CellUpdate[] parsePuzzles(String contStr) {
		String[] fields = contStr.split("\n");
		Vector<CellUpdate> cellUpdVect = new Vector<CellUpdate>();
		for (String line : fields) {
		
			try {
				String[] parts = line.split("[*]");
				CellUpdate cellUpd = new CellUpdate(parts[0], parts[3], "-");
				cellUpdVect.add(cellUpd);
			} catch (Exception e) {
				// malformed lines are skipped
			}

		}
		return (cellUpdVect.toArray(new CellUpdate[0]));

	}

	public static boolean isNetworkAvailable(final Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// False when there is no active network; a network that is still connecting counts as
		// available.
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	public static boolean isPackageInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		try {
			// The lookup itself is the test: NameNotFoundException means the package is not
			// installed.
			pm.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * Shows a non-cancelable spinner, then on a new thread pushes the preference records into the
	 * index and recounts each category, without the count comparison that syncPuzzleProgress
	 * makes.
	 */
	public static void showProgressAndSync(final Context context, String title, String message) {
        final ProgressDialog pd = ProgressDialog.show(context, title, message, true);
        pd.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {

				try {
					// The permit-all policy applies only to this worker thread, so disk work here
					// is not flagged.
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);

					String gamesStatus = AppPrefs.getGamesStatus(context);
					try {
						CellUpdate[] cellUpdVect = parsePuzzles(gamesStatus);
						PuzzleIndex puzzleIndex = new PuzzleIndex(context, "config.txt",false);
						puzzleIndex.updateStatuses(cellUpdVect);

						ConfigResult configResult = puzzleIndex.loadCategories();
						AppPrefs.setCrucipuzzleCompleted(context, "6x6",
								countCompletedPuzzles(configResult.get6x6()));
						AppPrefs.setCrucipuzzleCompleted(context, "9x9",
								countCompletedPuzzles(configResult.get9x9()));
						AppPrefs.setCrucipuzzleCompleted(context, "11x11",
								countCompletedPuzzles(configResult.get11x11()));
						AppPrefs.setCrucipuzzleCompleted(context, "13x13",
								countCompletedPuzzles(configResult.get13x13()));
						AppPrefs.setCrucipuzzleCompleted(context, "15x15",
								countCompletedPuzzles(configResult.get15x15()));
						AppPrefs.setCrucipuzzleCompleted(context, "special",
								countCompletedPuzzles(configResult.getSpecial()));
						AppPrefs.setCrucipuzzleCompleted(context, "bifronte",
								countCompletedPuzzles(configResult.getBifronte()));
						AppPrefs.setFreePuzzles(context, PuzzleIndex.getPuzzleCount());

					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after both try blocks, so the spinner closes even when the sync fails.
				pd.dismiss();
			}
        }).start();
    }

}
