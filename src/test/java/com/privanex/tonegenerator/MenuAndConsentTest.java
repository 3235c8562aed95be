/*
 * Covers the back-key menu, the consent and information dialogs, ad and remote-config handling,
 * and what MainActivity saves. Each test starts the activity through start(), with or without a
 * consent choice saved beforehand. Dialog steps go through shared helpers: back() opens the menu,
 * information() reaches the information alert from it, latestAlert waits for a newer alert, and
 * press clicks a button and then lets the main looper run the posted click. Results are read from
 * activity fields, from the SharedPreferences file named MainActivity, and by reflection for
 * private fields such as adRequest and unityInitialized.
 */
package com.privanex.tonegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuAndConsentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private SharedPreferences preferences() {
        // The same file the tests seed consentMode into and read saved settings back from.
        return context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    /** Starts the app with a consent choice saved before, or none for mode 0. */
    private void start(final int consentMode) throws InterruptedException {
        // commit writes at once, so the saved mode is in place before the activity is built; mode
        // 0 writes nothing, which leaves a first start.
        if (consentMode > 0) {
            preferences().edit().putInt("consentMode", consentMode).commit();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits until remoteConfig is set and its more_button_mode entry is non-empty, so
        // config-driven fields are read only after that point.
        Screen.runUntil(() -> activity.remoteConfig != null
                && !activity.remoteConfig.a("more_button_mode").isEmpty());
    }

    private AboutDialog back() {
        // A full down and up pair makes one back press; the menu it opens is then the latest
        // dialog, cast to AboutDialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return (AboutDialog) ShadowDialog.getLatestDialog();
    }

    private AlertDialog latestAlert(final AlertDialog before) throws InterruptedException {
        // Passing the previous alert makes the wait end only on a newer one; passing null accepts
        // any alert.
        assertTrue(Screen.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog information() throws InterruptedException {
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // License in the menu opens the information alert.
        back().findViewById(R.id.License).performClick();
        final AlertDialog info = latestAlert(before);
        assertEquals(activity.getString(R.string.information), shadowOf(info).getTitle().toString());
        return info;
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    private static void press(final AlertDialog dialog, final int button) {
        dialog.getButton(button).performClick();
        // Without idling, asserts placed right after the click would run before the click is
        // handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View text(final Dialog dialog, final String text) {
        // Returns the view showing the given text in the dialog; the tests take null as absent.
        return Screen.text(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void backOpensTheMenuWhoseStepBarSetsTheSwipeStep() throws InterruptedException {
        start(1);
        // Opening the menu also stops playback.
        activity.isPlaying = true;
        AboutDialog menu = back();
        assertTrue(menu.isShowing());
        assertFalse(activity.isPlaying);
        SeekBar step = menu.findViewById(R.id.seekBar1);
        // The step bar starts at 6, alongside a coarse step of 0.07.
        assertEquals(6, step.getProgress());

        // Set outside a drag, the bar leaves coarseStep at 0.07; dragged to 9 it gives 0.1, and
        // fineStep follows at a tenth of that, 0.01.
        step.setProgress(2);
        assertEquals(0.07f, activity.coarseStep, 0);
        menu.onStartTrackingTouch(step);
        step.setProgress(9);
        menu.onStopTrackingTouch(step);
        assertEquals(0.1f, activity.coarseStep, 1e-6);
        assertEquals(0.01f, activity.fineStep, 1e-6);

        menu.dismiss();
        // The plus button still moves the main bar: the activity's own seekBar1 is
        // frequencySeekBar, not the menu's bar with the same id.
        activity.findViewById(R.id.plus).performClick();
        assertEquals((int) (Math.log10(441) * 100000), activity.frequencySeekBar.getProgress());
        assertSame(activity.findViewById(R.id.seekBar1), activity.frequencySeekBar);

        // After destroy and a new start, the step of 0.1 and the bar position of 9 come back from
        // what was saved.
        controller.pause().stop().destroy();
        start(1);
        assertEquals(0.1f, activity.coarseStep, 1e-6);
        assertEquals(9, ((SeekBar) back().findViewById(R.id.seekBar1)).getProgress());
    }

    @Test
    public void exitSavesStopsAndFinishes() throws InterruptedException {
        start(1);
        activity.isPlaying = true;
        activity.coarseStep = 0.2f;
        // Exit finishes the activity, stops playback and saves coarseStep under coarseStep2.
        back().findViewById(R.id.Exit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isPlaying);
        assertEquals(0.2f, preferences().getFloat("coarseStep2", 0), 0);
    }

    @Test
    public void likeOpensTheStoreOnlyWhenSomethingHandlesIt() throws InterruptedException {
        start(1);
        AboutDialog menu = back();
        // With nothing able to handle the store intent, Like starts nothing and leaves textView11
        // shown.
        menu.findViewById(R.id.Like).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.textView11).getVisibility());
        menu.dismiss();

        final Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.tonegenerator"));
        // Once the package manager resolves the intent, Like starts it, hides textView11 and saves
        // feedbackShown, and the text stays hidden in a menu opened later.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        menu = back();
        menu.findViewById(R.id.Like).performClick();
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(View.GONE, menu.findViewById(R.id.textView11).getVisibility());
        assertTrue(preferences().getBoolean("feedbackShown", false));
        menu.dismiss();
        assertEquals(View.GONE, back().findViewById(R.id.textView11).getVisibility());
    }

    @Test
    public void moreOpensThePublisherPageByMoreButtonMode() throws InterruptedException {
        start(1);
        final AboutDialog menu = back();
        // moreButtonMode is changed between clicks on the same menu: 1 opens a developer page in
        // the store app's package, 2 opens a collection page, and 0 starts nothing until a search
        // intent can be resolved.
        activity.moreButtonMode = 1;
        menu.findViewById(R.id.More).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", started.getPackage());
        assertTrue(started.getDataString().contains("/store/apps/dev?id="));
        activity.moreButtonMode = 2;
        menu.findViewById(R.id.More).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/collection/"));

        activity.moreButtonMode = 0;
        menu.findViewById(R.id.More).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        final Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(search, new ResolveInfo());
        menu.findViewById(R.id.More).performClick();
        assertEquals(search.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void licenseShowsTheInformationAndWithdrawsConsentOnYes() throws InterruptedException {
        start(1);
        AlertDialog info = information();
        // With mode 1 the status line reads personalized, and only Withdraw Consent is offered.
        final String status = activity.getString(R.string.ads_status) + ": ";
        assertNotNull(text(info, status + activity.getString(R.string.personalized)));
        assertNull(text(info, "Give Consent"));

        // Privacy Policy and EULA each start a view of the link held in a string resource.
        text(info, "Privacy Policy").performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link),
                shadowOf(activity).getNextStartedActivity().getDataString());
        text(info, "EULA").performClick();
        assertEquals(activity.getString(R.string.eula_link),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Withdraw Consent closes the information alert and opens a confirmation; the negative
        // button keeps mode 1.
        text(info, "Withdraw Consent").performClick();
        assertFalse(info.isShowing());
        AlertDialog confirm = latestAlert(info);
        assertEquals(activity.getString(R.string.withdraw_consent), shadowOf(confirm).getTitle().toString());
        press(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, activity.consentMode);

        info = information();
        text(info, "Withdraw Consent").performClick();
        confirm = latestAlert(info);
        // The positive button sets mode 2, saves it, and records the chosen option text in
        // consentResult.
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, activity.consentMode);
        assertEquals(2, preferences().getInt("consentMode", 0));
        assertTrue(preferences().getString("consentResult", "").contains(
                "Chosen_option: " + activity.getString(R.string.if_you_dont_want)));

        // Reopened, the information alert shows a non-personalized status, and its positive button
        // closes it.
        info = information();
        assertNotNull(text(info, status + activity.getString(R.string.non_personalized)));
        press(info, DialogInterface.BUTTON_POSITIVE);
        assertFalse(info.isShowing());
    }

    @Test
    public void giveConsentShowsTheConsentDialogWithCancel() throws InterruptedException {
        // With mode 2 saved, Give Consent replaces Withdraw Consent; the consent dialog it opens
        // shows a negative button, unlike on a first run, and accepting saves mode 1.
        start(2);
        final AlertDialog info = information();
        assertNull(text(info, "Withdraw Consent"));
        text(info, "Give Consent").performClick();
        assertFalse(info.isShowing());
        final AlertDialog consent = latestAlert(info);
        assertEquals(activity.getString(R.string.consent), shadowOf(consent).getTitle().toString());
        assertTrue(consent.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        press(consent, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, preferences().getInt("consentMode", 0));
    }

    private AlertDialog firstRunConsent() throws InterruptedException {
        // On a first start the consent dialog can't be cancelled and has no negative button, and
        // analytics stay off until a choice is made.
        start(0);
        final AlertDialog consent = latestAlert(null);
        assertFalse(shadowOf(consent).isCancelable());
        assertFalse(consent.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertNull(activity.firebaseAnalytics);
        return consent;
    }

    @Test
    public void acceptOnAFirstRunStartsAnalyticsAndAdsAndIsRemembered() throws InterruptedException {
        // Accepting sets mode 1, starts analytics, sets appBrainAd and unityInitialized in the
        // background, and saves the choice with its text and date.
        press(firstRunConsent(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, activity.consentMode);
        assertTrue(Screen.runUntil(() -> activity.firebaseAnalytics != null));
        assertNotNull(ReflectionHelpers.getField(activity, "appBrainAd"));
        assertTrue(Screen.runUntil(() -> ReflectionHelpers.<Boolean>getField(activity, "unityInitialized")));
        assertEquals(1, preferences().getInt("consentMode", 0));
        assertTrue(preferences().getString("consentResult", "").contains("Chosen_option: I accept Date_of_choice"));

        // A restart with mode 1 saved starts analytics and builds adRequest at once, and no new
        // alert appears even after the wait.
        controller.pause().stop().destroy();
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start(1);
        assertNotNull(activity.firebaseAnalytics);
        assertNotNull(ReflectionHelpers.getField(activity, "adRequest"));
        Screen.runUntil(() -> false);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void declineOnAFirstRunSetsModeTwoAndClosesTheDialog() throws InterruptedException {
        final AlertDialog consent = firstRunConsent();
        // Declining goes through the text view showing the if_you_dont_want string, trimmed; it
        // closes the dialog, saves mode 2 and still starts analytics.
        text(consent, activity.getString(R.string.if_you_dont_want).trim()).performClick();
        assertFalse(consent.isShowing());
        assertEquals(2, preferences().getInt("consentMode", 0));
        assertTrue(Screen.runUntil(() -> activity.firebaseAnalytics != null));
    }

    private Map<?, ?> adExtras() {
        // Reads the private adRequest and its networkExtras map, giving null when no request was
        // built.
        final Object request = ReflectionHelpers.getField(activity, "adRequest");
        return request == null ? null : ReflectionHelpers.<Map<?, ?>>getField(request, "networkExtras");
    }

    @Test
    public void adRequestFlagsFollowTheConsentMode() throws InterruptedException {
        start(0);
        // With mode 0, loadAdRequest builds no request.
        activity.loadAdRequest();
        assertNull(adExtras());
        // For modes 1 to 3, the AdMob extras carry the rating; npa is "1" and rdp is 1 except in
        // mode 1, and the under-age flag is set only in mode 3.
        for (int mode = 1; mode <= 3; mode++) {
            activity.consentMode = mode;
            activity.maxAdContentRating = "T";
            activity.loadAdRequest();
            final Bundle extras = (Bundle) adExtras().get(AdMobAdapter.class);
            assertEquals("T", extras.getString("max_ad_content_rating"));
            assertEquals(mode == 1 ? null : "1", extras.getString("npa"));
            assertEquals(mode == 1 ? 0 : 1, extras.getInt("rdp"));
            assertEquals(mode == 3, extras.getBoolean("tag_for_under_age_of_consent"));
        }
    }

    @Test
    public void failedInterstitialLoadHandsOverToUnityWithConsentByMode() throws InterruptedException {
        final SharedPreferences unity = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE);
        // Each mode gets a fresh start, mode 3 first, while nothing has been written to the
        // unityads-metadata file yet: mode 3 leaves Unity uninitialized with no consent entries,
        // and modes 1 and 2 write "true" and "false".
        for (int mode = 3; mode >= 1; mode--) {
            start(mode);
            assertEquals(mode < 3, ReflectionHelpers.<Boolean>getField(activity, "unityInitialized"));
            assertEquals(mode == 3 ? null : Boolean.toString(mode == 1), unity.getString("gdpr.consent", null));
            assertEquals(mode == 3 ? null : Boolean.toString(mode == 1), unity.getString("privacy.consent", null));
            // The activity is destroyed before the next start in the loop.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void backPressShowsAnAdOnlyOnceTheIntervalHasPassed() throws InterruptedException {
        start(1);
        // The first back press shows an interstitial and stamps lastInterstitialTime; a second
        // press within interstitialPeriod leaves the stamp, and moving the stamp back by one
        // period lets the next press show again.
        back().dismiss();
        assertTrue(Screen.runUntil(() -> activity.lastInterstitialTime > 0));
        final long shown = activity.lastInterstitialTime;
        back().dismiss();
        Screen.runUntil(() -> false);
        assertEquals(shown, activity.lastInterstitialTime);
        activity.lastInterstitialTime -= activity.interstitialPeriod;
        back().dismiss();
        assertTrue(Screen.runUntil(() -> activity.lastInterstitialTime > shown));
    }

    @Test
    public void adListenersResetTheBackPressCount() throws InterruptedException {
        start(1);
        // Each of the four callbacks, called as here, must bring backPressCount from 5 down to 0.
        final Runnable[] shows = {
            () -> new AdMobListener(activity).b(),
            () -> new AdMobListener(activity).c(),
            () -> new AppBrainAdListener(activity).a(),
            () -> new UnityShowAdListener(activity).onAdFinished("video", null)};
        for (final Runnable show : shows) {
            activity.backPressCount = 5;
            show.run();
            assertEquals(0, activity.backPressCount);
        }
    }

    @Test
    public void remoteConfigValuesAreAppliedOnlyInTheirRanges() throws InterruptedException {
        start(1);
        // Before any fetch, the rating is G.
        assertEquals("G", activity.remoteConfig.a("max_ad_content_rating"));
        final Map<String, Object> values = new HashMap<>();
        values.put("max_ad_content_rating", "PG");
        // Round one: PG, a period of 5000 and mode 2 are applied, and the 300001 under
        // interstitial_period_5000 leaves the period at 5000.
        values.put("interstitial_period_20000", 5000L);
        values.put("more_button_mode", 2);
        values.put("interstitial_period_5000", 300001L);
        fetch(values);
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(5000, activity.interstitialPeriod);
        assertEquals(2, activity.moreButtonMode);

        // Round two: rating X and mode 3 are refused, so the earlier values stay.
        values.put("max_ad_content_rating", "X");
        values.put("more_button_mode", 3);
        fetch(values);
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(5000, activity.interstitialPeriod);
        assertEquals(2, activity.moreButtonMode);

        // Round three, with consentMode 3: MA and a period of 0 leave PG and 5000 in place, while
        // mode 1 is taken.
        activity.consentMode = 3;
        values.put("max_ad_content_rating", "MA");
        values.put("interstitial_period_5000", 0L);
        values.put("more_button_mode", 1);
        fetch(values);
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(5000, activity.interstitialPeriod);
        assertEquals(1, activity.moreButtonMode);
    }

    private void fetch(final Map<String, Object> values) {
        // Passes the map to remoteConfig.a, then hands remoteConfig.b() a
        // RemoteConfigFetchListener wrapping a RemoteConfigThread for the activity; the asserts
        // after each call expect the activity's fields to be updated by then.
        activity.remoteConfig.a(values);
        activity.remoteConfig.b().a(new RemoteConfigFetchListener(new RemoteConfigThread(activity)));
    }

    @Test
    public void trackersAreKeptPerTypeAndStartAndStopAreReported() throws InterruptedException {
        start(1);
        final MyApplication application = (MyApplication) activity.getApplication();
        // getTracker gives one instance per type, reused on later calls and different between
        // types.
        assertSame(application.getTracker(TrackerType.APP_TRACKER), application.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(application.getTracker(TrackerType.APP_TRACKER), application.getTracker(TrackerType.GLOBAL_TRACKER));
        assertNotSame(application.getTracker(TrackerType.GLOBAL_TRACKER), application.getTracker(TrackerType.ECOMMERCE_TRACKER));

        // The analytics instance's startedActivities set gains the activity on start and loses it
        // on stop.
        final Set<?> started = ReflectionHelpers.getField(
                com.google.android.gms.analytics.d.a(context), "startedActivities");
        assertTrue(started.contains(activity));
        controller.pause().stop();
        assertFalse(started.contains(activity));
    }

    @Test
    public void destroySavesTheSettingsAndEmptiesTheCache() throws Exception {
        start(1);
        // A cache file and a changed coarseStep are set up before shutdown.
        assertTrue(new File(activity.getCacheDir(), "tone.tmp").createNewFile());
        activity.coarseStep = 0.15f;
        controller.pause().stop();
        // Because the preferences are cleared after stop, the coarseStep2 found afterwards must
        // have been written by destroy itself, which also empties the cache directory.
        preferences().edit().clear().commit();
        controller.destroy();
        assertEquals(0.15f, preferences().getFloat("coarseStep2", 0), 0);
        assertFalse(new File(activity.getCacheDir(), "tone.tmp").exists());
    }
}
