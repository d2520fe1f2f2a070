/*
 * Decides when to show full-screen ads and from which network, alongside the activity lifecycle.
 * onCreate preloads an AppBrain interstitial, an AdMob interstitial and rewarded ad, and, once its
 * SDK is ready, an AppLovin MAX interstitial; the AdMob ads and the AppBrain builder sit in static
 * fields that outlive one activity instance. The entry points maybeShowAd, startActivityWithAd and
 * showExitAd first honour a post-video skip, then a three-minute gap stored under "adsTime" in the
 * "adsManager" preferences. They then choose a network from a counter that cycles 0 to 9, falling
 * back to another network when the chosen ad is null or not ready. showRewardedAd grants the skips
 * that these later calls consume.
 */
package com.brinovo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.AppPrefs;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.TimeUnit;

public class AdsManagerActivity extends AppCompatActivity implements View.OnTouchListener, MaxAdListener {
    /**
     * Static so the reward listener in the static showRewardedAd can set it and the instance's
     * dismiss callback can read and clear it.
     */
    protected static boolean rewardEarned;
    /**
     * Within this class it is only cleared, when a rewarded ad is dismissed after its reward.
     */
    protected static boolean adPending;
    String TAG = "Google Ads Interstitial";
    /**
     * Cache of the stored counter, reloaded from preferences on every incrementAdCounter call.
     */
    static long adCounter;
    /**
     * Static, so it stays false for the rest of the process: only the first onCreate resets the
     * stored ad time to 0, which opens the three-minute gate at once, and zeroes the played count.
     */
    private static boolean firstLaunch = true;
    // Video Ads
    static RewardedAd rewardedAd;
    private FullScreenContentCallback rewardedCallback;
    // AppLovin
    private MaxInterstitialAd maxAd;
    /**
     * Counts consecutive MAX load failures; it sets the retry delay in onAdLoadFailed and is reset
     * by onAdLoaded.
     */
    private int retryCount;
    // AppBrain
    private static InterstitialBuilder appBrainAd;
    static InterstitialAd interstitialAd;

    /**
     * Reads the stored counter and, when asked, advances it and writes it back; without increment
     * it only reads. The value wraps after 9: stored 9 becomes 10, is reset to 0, and 0 is saved
     * and returned, so the cast to int loses nothing.
     */
    private int incrementAdCounter(Context context, boolean increment) {
        // this method will increment +1 the counter which allow to choose the right ADS
        SharedPreferences settings = context.getSharedPreferences("adsManager", Context.MODE_PRIVATE);
        adCounter = settings.getLong("adsCounter", 0);
        SharedPreferences.Editor editor = settings.edit();
        if (increment) {
            adCounter++;
            if (adCounter > 9) adCounter = 0;
            editor.putLong("adsCounter", adCounter);
            editor.apply();
        }
        return (int) adCounter;
    }

    private void initAds() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An exception anywhere here ends setup silently, so networks after the failing step stay
        // unloaded and the show methods fall back past them.
        try {
            if (firstLaunch) {
                setAdTime(this, 0);
                AppPrefs.setPlayedSinceOpened(this, 0);
                firstLaunch = false;
            }

            // AppBrain - Ads Init
            appBrainAd = InterstitialBuilder.create().setAdId(AdId.q);
            appBrainAd.preload(this);

            // Admob
            String interstitialUnitId = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
            // One request object serves both the interstitial and the rewarded loads.
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load finishes asynchronously. interstitialAd stays null until onAdLoaded and
            // returns to null on an error, and every caller falls back to another network when it
            // is null.
            InterstitialAd.load(this, interstitialUnitId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i(TAG, loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            interstitialAd = loadedAd;
                            Log.i(TAG, "onAdLoaded");
                        }
                    }
            );

            // Video Ads
            String rewardedUnitId = "ADMOB_REWARDED_AD_UNIT_ID";
            RewardedAd.load(this, rewardedUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error.
                    Log.d(TAG, loadAdError.getMessage());
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd loadedAd) {
                    rewardedAd = loadedAd;
                    // Attaching the callback here covers an ad that finishes loading after this
                    // activity is created.
                    loadedAd.setFullScreenContentCallback(rewardedCallback);
                    Log.d(TAG, "Ad was loaded.");
                }
            });

            // Set the callback to be notified of fullscreen content callbacks.
            // The rewarded ad loads asynchronously: the load above hands it this callback, and a
            // rewarded ad held from an earlier onCreate gets it here.
            rewardedCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        rewardEarned = false;
                        Log.d(TAG, "Ad failed to show.");

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when the ad is dismissed.
                        Log.d(TAG, "Ad was dismissed.");
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null;

                        // onUserEarnedReward runs before dismissal, so rewardEarned tells a
                        // finished video from an early exit. An early exit also clears the watched
                        // flag so the next showAdAt or showExitAd is not skipped; a finished video
                        // resets both flags for the next one.
                        if (!rewardEarned) {
                            // dismissed before the reward was earned
                            Utils.showImageToast(AdsManagerActivity.this, getString(R.string.sorry_left), R.drawable.danger);
                            AppPrefs.setVideoWatchedFlag(AdsManagerActivity.this, false);
                        } else {
                            rewardEarned = false;
                            adPending = false;
                        }

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "Ad was shown.");

                    }
                };
            // Hands a rewarded ad loaded by an earlier instance over to this activity's callback.
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(rewardedCallback);
            }

            // Init ads for the given project
            initAds();

            // AppLovin -  Initialize the SDK with a callback
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // maxAd is created only after the SDK finishes initializing. Until then it is null, and
            // the callers pass over it to another network.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            // Runs once the SDK reports it is initialized; before that maxAd is
                            // null.
                            loadMaxAd();
                        }
                    }
            );
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Runs before super.onBackPressed so the exit ad, if any, opens while this activity is
            // finishing.
            showExitAd();
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // maxAd belongs to this instance, unlike the static AdMob and AppBrain ads, so only it is
        // destroyed here.
        if (maxAd != null) {
            maxAd.destroy();
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    protected long getAdTime(Context context) {
        // time of the last ad shown, in milliseconds
        SharedPreferences settings = context.getSharedPreferences("adsManager", Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, which makes any current time pass the three-minute
        // check.
        return settings.getLong("adsTime", 0);

    }

    /**
     * Writes the same key as the static saveAdTime.
     */
    protected void setAdTime(Context context, long adTime) {
        SharedPreferences settings = context.getSharedPreferences("adsManager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("adsTime", adTime);
        editor.apply();

    }

    void loadMaxAd() {
        String adUnitId = "MAX_INTERSTITIAL_AD_UNIT_ID";
        // The activity is its own listener, so the MAX callbacks below reload this same instance.
        maxAd = new MaxInterstitialAd(adUnitId, this);
        maxAd.setListener(this);
        maxAd.loadAd();
    }

    // Start MAIN & UI

    public void maybeShowAd(boolean homeScreen) {
        // Shows an ad (or not), depending on the ad counter.
        // homeScreen is true to skip the three-minute limit between ads.
        try {
            // A pending skip is consumed before the time check, so even a homeScreen call uses it
            // up and shows nothing.
            if (consumeAdSkip()) {
                // ad was skipped
                return;
            }
            long adTime = System.currentTimeMillis();
            long oldTime = getAdTime(this);
            // 180000 ms is three minutes. homeScreen bypasses only this check, not the skip
            // above.
            if ((adTime - oldTime) < 180000 && !homeScreen) { // 3 minutes
                // Example: a last ad 100000 ms ago with homeScreen false returns here without
                // touching the time or counter; with homeScreen true the call goes on.
                return;
            }
            // Stored before showAdAt runs, so a skip there for a watched video still starts a new
            // three-minute window.
            setAdTime(this, adTime);

            // Record that this user has just seen another ad (increment adCounter by one)
            int adCounter = incrementAdCounter(this, true);

            // Counter 1 or 3 picks index 2 and 7 picks index 1, both AdMob then AppBrain; every
            // other value picks index 0, which tries AdMob, then MAX, then AppBrain.
            if (adCounter == 1 || adCounter == 3) {
                showAdAt(2);

            } else {
                if (adCounter == 7) {
                    showAdAt(1);
                } else {
                    showAdAt(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the intent first and shows any ad afterwards, so the ad appears over the new screen;
     * each early return also starts it.
     */
    public void startActivityWithAd(final Intent intent) {

        // Starts the provided intent and possibly shows an ad over it.
        try {
            // Read before the skip check; only its parity matters below.
            long played = AppPrefs.getPlayedSinceOpened(this);
            if (consumeAdSkip()) {
                // ad was skipped
                startActivity(intent);
                return;
            }

            long adTime = System.currentTimeMillis();
            long oldTime = getAdTime(this);
            if ((adTime - oldTime) < 180000) { //  less then 3 minutes
                startActivity(intent);
                return;
            }
            setAdTime(this, adTime);

            // After the first launch the counter is neither read nor advanced. Even played counts
            // use AppBrain, and odd ones try AdMob, then MAX only when it is ready and launchCount
            // is above 10, then AppBrain. Example: launchCount 12, played 3, AdMob not loaded and
            // MAX ready gives MAX; with launchCount 8 it gives AppBrain.
            if (AppPrefs.launchCount > 1) {
                startActivity(intent);

                if (played % 2 == 0) {
                    appBrainAd.show(this);
                } else {
                    // Admob
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else { // if admob is not ready use AppLovin after more than ten launches
                        // check if its ready
                        if (maxAd != null && maxAd.isReady() && AppPrefs.launchCount > 10) {
                            maxAd.showAd();
                        } else {
                            appBrainAd.show(this);
                        }
                    }
                }
                return;
            }

            // Reached only when launchCount is 1 or less, and only this path advances the counter.
            int adCounter = incrementAdCounter(this, true);
            // Counter 0, 4, 6 and 8 use AppBrain; 1, 2 and 3 use AdMob, falling back to AppBrain;
            // 5 tries MAX, then AdMob, then AppBrain; 7 uses AdMob only, so nothing shows if it is
            // not loaded; 9 starts the intent with no ad.
            switch (adCounter) {
                case 0:
                case 4:
                case 6:
                case 8:
                    startActivity(intent);
                    // AppBrain
                    appBrainAd.show(this);
                    break;
                case 1:
                case 3:
                    // Admob
                    startActivity(intent);
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        appBrainAd.show(this); // if admob is not loaded load appBrain
                    }
                    break;
                case 2:
                    // Admob
                    try {
                        startActivity(intent);
                        if (interstitialAd != null) {
                            interstitialAd.show(this);
                        } else {
                            appBrainAd.show(this); // if admob is not loaded load appBrain
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    // AppLovin
                    startActivity(intent);
                    // check if its ready
                    if (maxAd != null && maxAd.isReady()) {
                        maxAd.showAd();
                    } else { // if not use admob.
                        if (interstitialAd != null) {
                            interstitialAd.show(this);
                        } else {
                            appBrainAd.show(this);
                        }
                    }
                    break;
                case 7:
                    startActivity(intent);
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }
                    break;
                default:
                    startActivity(intent);
                    break;
            }

        } catch (Exception e) {
            // Reached when any ad code above throws; the intent is started here as well.
            e.printStackTrace();
            startActivity(intent); // in case add code fails.
        }

    }

    public void showAdAt(int index) {

        // shows the ad at the given index.

        if (AppPrefs.isVideoWatchedFlag(this)) {
            // A rewarded video just watched cancels exactly one ad here: the flag is cleared and
            // nothing is shown.
            AppPrefs.setVideoWatchedFlag(this, false);
            return;
        }

        // Indexes 1 and 2 never try MAX; 3, 4 and any other index try AdMob, then MAX if ready,
        // then AppBrain.
        switch (index) {

            case 1:
            case 2:
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    appBrainAd.show(this);
                }
                break;
            case 3:
            case 4:
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    if (maxAd != null && maxAd.isReady()) {
                        maxAd.showAd();
                    } else {
                        appBrainAd.show(this);
                    }
                }
                break;

            default:

                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    if (maxAd != null && maxAd.isReady()) {
                        maxAd.showAd();
                    } else {
                        appBrainAd.show(this); // If admob ad is null
                    }
                }
                break;
        }
    }

    /**
     * A success ends the backoff, so the next failure waits 2 s again.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown.
        retryCount = 0;

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * Preloads so the next showAd finds a ready ad.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        maxAd.loadAd();

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with an exponential delay, capped at 64 seconds.
        retryCount++;
        // Example: retryCount 1 waits 2 s, 3 waits 8 s, and 6 or more waits 2 to the 6th, 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // A Handler built without a Looper uses the calling thread's Looper, so the reload runs on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxAd.loadAd();
            }
        }, delayMillis);

    }

    /**
     * A failed display also triggers a fresh load so the next attempt has an ad.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        maxAd.loadAd();

    }

    /**
     * Uses up one skip from the countdown that showRewardedAd sets to 2. Example: 2 becomes 1 and
     * returns true, 1 becomes 0 and returns true, then 0 returns false and ads resume.
     */
    public boolean consumeAdSkip() {
        int adCount = AppPrefs.getVideoCountdown(this);
        if (adCount == 0) return false;
        AppPrefs.setVideoCountdown(this, --adCount);
        return true;
    }

    /**
     * Unlike maybeShowAd, it reads the counter without advancing it, so the exit network follows
     * the value left by the last call that advanced it; it skips on the watched flag, not the
     * countdown.
     */
    public void showExitAd() {
        try {
            if (AppPrefs.isVideoWatchedFlag(this)) {
                AppPrefs.setVideoWatchedFlag(this, false);
                return;
            }
            long adTime = System.currentTimeMillis();
            long oldTime = getAdTime(this);

            if ((adTime - oldTime) < 180000) { // 3 minutes
                return;
            }
            // Stored before a network is picked, so even an exit ad that fails to show blocks ads
            // for three minutes.
            setAdTime(this, adTime);

            // Read the current ad counter without incrementing it
            int adCounter = incrementAdCounter(this, false);

            // 0 and 2 try AdMob, then AppBrain. 1 and 3 use AppBrain. 4 tries MAX, then AdMob,
            // then AppBrain. 5 to 9 use AppBrain.
            switch (adCounter) {
                case 0:
                    // Admob
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        appBrainAd.show(this);
                    }

                    break;
                case 1:
                case 3:
                    // AppBrain
                    appBrainAd.show(this);
                    break;
                case 2:

                    // Admob
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        appBrainAd.show(this);
                    }
                    break;
                case 4:
                    //AppLovin
                    if (maxAd != null && maxAd.isReady()) {
                        maxAd.showAd();
                    } else {
                        if (interstitialAd != null) {
                            interstitialAd.show(this);
                        } else {
                            appBrainAd.show(this);
                        }
                    }
                    break;
                default:
                    // AppBrain
                    appBrainAd.show(this);
                    break;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Static twin of setAdTime for callers holding only a Context, such as the reward listener.
     */
    protected static void saveAdTime(Context context, long adTime) {
        SharedPreferences settings = context.getSharedPreferences("adsManager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("adsTime", adTime);
        editor.apply();
    }

    /**
     * Shows at once with no skip, time or counter check; the context must be an Activity or the
     * cast throws ClassCastException.
     */
    static void showInterstitial(Context context) {
        Activity activity = (Activity) context;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            // Falls back to the static AppBrain builder set by the most recent onCreate.
            appBrainAd.show(context);
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The context must be an Activity for the cast. Within this class only onCreate loads a
     * rewarded ad and the dismiss callback nulls it, so after one video none is available until
     * another onCreate runs.
     */
    public static void showRewardedAd(final Context context) {
        if (rewardedAd != null) {
            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.

                    // ads watched
                    rewardEarned = true;
                    // Keeps a running total of completed videos in preferences.
                    long adsWatchedCount = AppPrefs.getVideoWatched(context);
                    adsWatchedCount++;
                    AppPrefs.setVideoWatched(context, adsWatchedCount);
                    AppPrefs.setVideoWatchedFlag(context, true);

                    // Grants two skips for consumeAdSkip and, with the watched flag above, one for
                    // showAdAt or showExitAd.
                    AppPrefs.setVideoCountdown(context, 2);

                    Toast.makeText(context, context.getString(R.string.video_finisched), Toast.LENGTH_LONG).show();

                    // Restarts the three-minute gap from the moment of the reward.
                    long adTime = System.currentTimeMillis();
                    saveAdTime(context, adTime);

                }
            });
        } else {
            // Reached whenever no rewarded ad has loaded yet or the last one was already shown.
            Log.d("ADS", "The rewarded ad wasn't ready yet.");
            Utils.showImageToast(context, context.getString(R.string.not_available_yet), R.drawable.danger);
        }
    }

}
