/*
 * Decides whether the launch screen shows an interstitial before it opens the start screen, and
 * whether that ad may be personalized. Offline, it opens the start screen after 3 seconds. Online,
 * it asks the consent SDK for the user's status and stores it as ads_const (0 personalized, 1 not)
 * in the pref_ads file. When the status is unknown it asks through a dialog, then loads an ad. On
 * the ad path, the Ad_Show flag is set when loading starts and cleared by either navigation
 * method. Whichever callback or delayed fallback fires first opens the start screen, and the later
 * ones do nothing.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jokes.app.in.hindi.hindi.latest.jokes.privacypolicy.PrivacyPolicy;

public class SplashActivity extends Activity {

    private final int SPLASH_DISPLAY_LENGTH = 5000;
    public InterstitialAd interstitialAd;
    SharedPreferences spref;
    SharedPreferences.Editor editor;
    /**
     * True only while an ad load is pending and the start screen has not been opened yet.
     */
    boolean Ad_Show = false;
    /**
     * Consent choice mirrored from preferences. A value of 1 asks for non-personalized ads; any
     * other value gives a normal request.
     */
    int ads_const;
    private Context mContext;
    ProgressBar progressBar;
    private App admobApp;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        editor = spref.edit();

        mContext = this;
        prefManager = new PrefManager(this);
        admobApp = (App) getApplication();
        // Asks the App to prepare its own wall ad before any consent check. The splash keeps its
        // separate interstitial in interstitialAd.
        admobApp.createWallAd();
        ads_const = spref.getInt("ads_const", 0);

        progressBar = findViewById(R.id.progBar);
        // Tints the spinner white by multiplying its drawable colours.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY);

        if (isOnline()) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(SplashActivity.this);
            String[] publisherIds = {"YOUR_PUBLISHER_ID"};
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // Status is only acted on for users in, or possibly in, the EEA. Everyone else
                    // continues with whatever ads_const was stored before.
                    if (ConsentInformation.getInstance(SplashActivity.this).isRequestLocationInEeaOrUnknown()) {
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            editor.putInt("ads_const", 0);
                            editor.commit();
                            ContinueAdsProcess();

                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            editor.putInt("ads_const", 1);
                            editor.commit();
                            ContinueAdsProcess();
                        } else if (consentStatus == ConsentStatus.UNKNOWN) {
                            // An unknown status hands control to the dialog, whose buttons store
                            // the choice and continue.
                            showConsentDialog();
                        }
                    } else {
                        ContinueAdsProcess();
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // If the consent service cannot be reached, ads still load using the stored
                    // ads_const, which is 0 on a first run.
                    ContinueAdsProcess();

                }
            });

        } else {
            ContinueWithoutAdsProcess();
        }

    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connecting network counts as online. The consent request may then fail, which falls
        // back to loading ads.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void showConsentDialog() {

        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.setContentView(R.layout.consent_form_alphaapps);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only Back or one of the two buttons can close the form.
        dialog.setCanceledOnTouchOutside(false);
        // Back on the form does what Back on the splash does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });

        LinearLayout lin_yes = dialog.findViewById(R.id.lin_yes);
        LinearLayout lin_no = dialog.findViewById(R.id.lin_no);
        TextView txt_privacy = dialog.findViewById(R.id.txt_privacy);
        String linkPrivacyPolicy = "<a href='https://policy.example/privacy'>Learn how our partners will collect and use data under our Privacy Policy.</a>";
        txt_privacy.setText(Html.fromHtml(linkPrivacyPolicy));
        txt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(SplashActivity.this, PrivacyPolicy.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });

        lin_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes stores 0, meaning personalized ads, and also asks the App to request its
                // personalized interstitial.
                admobApp.requestNewInterstitial();
                editor.putInt("ads_const", 0);
                editor.commit();
                dialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                ContinueAdsProcess();
            }
        });
        lin_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stores 1, so LoadAd attaches the non-personalized extra, and asks the App for
                // its other interstitial variant.
                admobApp.requestNewInterstitialES();
                editor.putInt("ads_const", 1);
                editor.commit();
                dialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                ContinueAdsProcess();
            }
        });
        dialog.show();
    }

    AdRequest interstitial_adRequest;

    private void LoadAd() {
        // Re-read here because the consent callback or the dialog may have just committed a new
        // value.
        ads_const = spref.getInt("ads_const", 0);
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // Example: with ads_const 1 the request carries npa=1 for the AdMob adapter; with 0 it is
        // a plain request.
        if (ads_const == 1) {
            interstitial_adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitial_adRequest = new AdRequest.Builder()
                    .build();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AlphaApps_const.INTERSTITIAL_AD_PUB_ID);
        interstitialAd.loadAd(interstitial_adRequest);
        // Marks a load as pending. The 15 second timeout posted by ContinueAdsProcess only reads
        // this flag later, on the main thread.
        Ad_Show = true;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    if (Ad_Show) {
                        // The start screen opens underneath first and the ad is shown over it. The
                        // splash stays alive until onAdClosed finishes it.
                        HomeScreenWithoutFinish();
                        Ad_Show = false;
                        interstitialAd.show();
                        overridePendingTransition(0, 0);
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load waits 3 more seconds, then opens the start screen unless the 15
                // second fallback has already done so.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Ad_Show) {
                            HomeScreen();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    public void ContinueAdsProcess() {
        // Fallback in case no ad shows within 15 seconds. Example: an ad that loads at 4 seconds
        // clears Ad_Show, so this runnable does nothing at 15 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Ad_Show) {
                    HomeScreen();
                }
            }
        }, 15000);

        // Runs after the timeout is posted, which still works because the runnable cannot fire
        // before this synchronous call sets Ad_Show.
        LoadAd();
    }

    public void ContinueWithoutAdsProcess() {
        // The offline path never sets Ad_Show, so this navigation has no condition.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        }, 3000);
    }

    /**
     * Clears Ad_Show so pending timers skip navigation, and keeps the splash running under the ad.
     */
    public void HomeScreenWithoutFinish() {
        Ad_Show = false;
        Intent mainIntent = new Intent(SplashActivity.this, First_TaptoStart_Activity.class);
        SplashActivity.this.startActivity(mainIntent);
    }

    public void HomeScreen() {
        // Clearing the flag before starting the activity stops a later timer or ad callback from
        // opening a second start screen.
        Ad_Show = false;
        Intent mainIntent = new Intent(SplashActivity.this, First_TaptoStart_Activity.class);
        SplashActivity.this.startActivity(mainIntent);
        SplashActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        // Also reached when the consent dialog is cancelled. super finishes the splash, then
        // ExitApp ends the whole app.
        super.onBackPressed();
        ExitApp();
    }

    public void ExitApp() {
        // Hides the task, finishes this activity, then kills the app's own process.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
