/*
 * Robolectric tests of SplashActivity's consent dialog, its ad request and its timed hand-off to
 * the home screen, run against the consent and ads stubs. A stored consent status comes from the
 * consent_stub preferences, and an interstitial loads only when the shadow ConnectivityManager
 * reports an active network. Helpers click views in the latest dialog, check the ads_const value
 * saved in pref_ads together with the "npa" extra of the splash's ad request, and advance the main
 * looper's clock to see when home starts. Timings are asserted to the second, so any change to the
 * splash delays must be matched here.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import jokes.app.in.hindi.hindi.latest.jokes.privacypolicy.PrivacyPolicy;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void click(int id) {
        // Searches only the most recent dialog. It throws NullPointerException if no dialog is
        // showing or the id is not in it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private void assertAdsConstAndNpa(int adsConst, SplashActivity splash) {
        // The default of -1 makes an unsaved value fail instead of passing as 0.
        assertEquals(adsConst, app.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", -1));
        Bundle extras = splash.interstitial_adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        // Personalized (0) must carry no npa at all, meaning either no bundle or a bundle without
        // the key. Non-personalized (1) must carry "1".
        assertEquals(adsConst == 1 ? "1" : null, extras == null ? null : extras.getString("npa"));
    }

    /** Home opens after the given seconds, not one second sooner, and the splash finishes. */
    private static void assertHomeOpensAfter(int seconds, Activity splash) {
        // With seconds = 3, the clock moves to 2 s, where nothing may have started yet, and then
        // to 3 s, where home must have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        homeStarted(splash);
    }

    private static Intent homeStarted(Activity splash) {
        // getNextStartedActivity removes the Intent it returns, so a second call for the same
        // start gets null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(First_TaptoStart_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    /** The start: the manifest's launcher entry, through App, answers the dialog and reaches home. */
    @Test
    public void launcherReachesHomeScreen() throws Exception {
        // Resolves the launcher activity from the manifest instead of naming SplashActivity, so
        // the manifest entry is tested too.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Confirms that the manifest's application class is App.
        assertTrue(app instanceof App);
        click(R.id.lin_yes);
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = homeStarted(splash);
        First_TaptoStart_Activity first = Robolectric.buildActivity(First_TaptoStart_Activity.class, home).setup().get();
        assertEquals(3, first.rv_category.getChildCount());
    }

    @Test
    public void offlineOpensHomeAfterThreeSeconds() {
        // Cleared before the splash is built, so every ad load during the run fails.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertHomeOpensAfter(3, splash());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedConsentSkipsDialog() {
        // commit writes synchronously, so the status is saved before the splash is built. The stub
        // reads it back and hands it to the listener.
        app.getSharedPreferences("consent_stub", Context.MODE_PRIVATE).edit().putString("consent_status", "NON_PERSONALIZED").commit();
        assertAdsConstAndNpa(1, splash());
        app.getSharedPreferences("consent_stub", Context.MODE_PRIVATE).edit().putString("consent_status", "PERSONALIZED").commit();
        assertAdsConstAndNpa(0, splash());
        // Neither splash may show the dialog, because the stored status is not UNKNOWN.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dialogChoiceSetsAdsConstAndRequest() {
        SplashActivity splash = splash();
        // lin_no leads to non-personalized ads (1); lin_yes leads to personalized ads (0).
        click(R.id.lin_no);
        assertAdsConstAndNpa(1, splash);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        // A fresh splash checks that the progress bar stays invisible until an answer is given.
        splash = splash();
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
        click(R.id.lin_yes);
        assertAdsConstAndNpa(0, splash);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
    }

    @Test
    public void unansweredOrFailedAdStillOpensHome() {
        SplashActivity splash = splash();
        click(R.id.lin_yes);
        // Removing the listener after the answer drops the load result, so home can only open
        // through the 15 s limit.
        splash.interstitialAd.setAdListener(null);
        assertHomeOpensAfter(15, splash);

        splash = splash();
        // The network is dropped after the splash is built but before the answer, so the load that
        // follows the answer fails.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.lin_yes);
        // The failure comes 3 s after the answer, which waits a few milliseconds for the dialog's frame.
        assertHomeOpensAfter(4, splash);
    }

    @Test
    public void privacyLinkOpensPolicy() {
        SplashActivity splash = splash();
        click(R.id.txt_privacy);
        Intent in = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), in.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, in).setup().get();
        assertEquals(app.getString(R.string.privacy_policy),
                ((TextView) policy.findViewById(R.id.txt_policy)).getText().toString());
    }

    @Test
    public void backQuitsTheApp() {
        SplashActivity splash = splash();
        final int[] exitStatus = {-1};
        // Intercepts System.exit by recording the status and throwing, so the test JVM keeps
        // running. checkPermission allows everything else, including resetting the manager below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException();
            }
        });
        try {
            // The exit may come from posted work, so the looper is idled inside the try as well.
            ShadowDialog.getLatestDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally so that later tests run without the interception.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
    }
}
