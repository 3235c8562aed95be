/*
 * Runs the tone generator screen: onCreate restores step sizes and the consent mode from
 * preferences, wires each button to its own listener class and sets up ads and analytics according
 * to consentMode. The current frequency lives in one float that the seek bar, vertical touch drags
 * and the listeners read and write, with frequencyChanged set whenever it moves. The seek bar is
 * logarithmic, its progress being log10(frequency) times 100000. isPlaying is set by
 * PlayButtonListener and cleared on stop, back press and destroy, and preferences are written back
 * in onStop and onDestroy.
 */
package com.privanex.tonegenerator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.j_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.d_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.io.File;
import java.util.Calendar;

public class MainActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	private com.appbrain.ab appBrainAd;

	FirebaseAnalytics firebaseAnalytics;

    Button stereoButton;

    com.google.firebase.remoteconfig.a remoteConfig;

	private RelativeLayout mainLayout;
	private Button playButton, stopButton, subTestButton, plusButton, minusButton;
	private ImageButton sineButton, squareButton, sawButton, triangleButton;

    SeekBar frequencySeekBar;
    TextView frequencyText, infoText;
    EditText frequencyInput;
    
    private Context appContext;

    AudioTrack audioTrack;

    boolean isPlaying = false;
    /**
     * Current tone in hertz, starting at 440; touch drags cap it at 20000 and floor a positive
     * value at 1.
     */
    float frequency = 440.0f;
    /**
     * Set true by every drag move and by every seek bar change made while the thumb is being
     * dragged.
     */
    boolean frequencyChanged = false;
    AlphaAnimation fadeAnimation;
    boolean infoAnimated = false;
    private com.google.android.gms.ads.i mInterstitialAd;
	private d_2 adRequest;
    private String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    private boolean paused = false;

    boolean adShown = false;
    int waveShape = 0;

	Activity activity;
	ShowAdPlacementContent videoPlacement;
    private SharedPreferences preferences;
    boolean feedbackShown = false;
    private boolean seekBarTracking = false;
    
    private int lastTouchX, lastTouchY;

    boolean stepSeekBarTracking = false;
    int backPressCount = 1;
    private String appName = "simple_tone_generator";
    /**
     * Fraction of the current frequency added or removed per drag step on the right half of the
     * screen; onCreate replaces both this and fineStep with the saved value and a tenth of it.
     */
    float coarseStep = 1.0f;
    float fineStep = coarseStep * 0.01f;
    private int screenWidth, screenHeight;
    /**
     * With this start value of 0, the first back press always passes the time check in
     * onBackPressed.
     */
    long lastInterstitialTime = 0;
    long interstitialPeriod = 20000;

    int channelMode = 0;
    float minTone = 20, maxTone = 150;

    /**
     * Saved consent mode: 0 loads no ads and starts UiRefreshThread, 1 and 2 enable Firebase
     * Analytics and AppBrain, 1 sends only the content rating, 2 adds npa and rdp, and 3 also adds
     * the under-age tag while skipping analytics, AppBrain and Unity.
     */
    int consentMode = 0;

	private String unityGameId = "0000000";
	boolean adLoading = false;
	private boolean unityInitialized = false;

	String maxAdContentRating = "G";

	private boolean sessionStarted = false;

	int moreButtonMode = 0;

    Handler uiHandler = new FrequencyHandler(this);

    @SuppressLint("NewApi")
	@Override 
    protected void onCreate(Bundle savedInstanceState) { 
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

        activity = this;
        appContext = this.getApplicationContext();

		preferences = getPreferences( Activity.MODE_PRIVATE );
		feedbackShown = preferences.getBoolean("feedbackShown", false);
		// The key coarseStep2 must match savePreferences; with nothing saved the step is 0.07 and
		// fineStep becomes 0.007.
		coarseStep = preferences.getFloat("coarseStep2", 0.07f);
		fineStep = coarseStep * 0.1f;
		consentMode = preferences.getInt("consentMode", 0);
        Log.d("MYLOG", "COARSE STEP " + Float.toString(coarseStep));

		// Analytics is created only for modes 1 and 2, leaving firebaseAnalytics null for 0 and 3.
		if (consentMode > 0 && consentMode < 3) {
			firebaseAnalytics =FirebaseAnalytics.getInstance(this);
		}

        new RemoteConfigThread(this).start();

	final MyApplication application = (MyApplication) getApplication();
	// Called for its side effect of creating and caching the tracker in MyApplication; the
	// returned tracker is discarded.
	application.getTracker(TrackerType.APP_TRACKER);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Display display = getWindowManager().getDefaultDisplay();
        // getSize needs API 13; older devices use the deprecated getWidth and getHeight.
        // screenWidth later splits drags into fine and coarse halves.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }
        else{
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }


        AssetManager assetManager = getAssets();
        Typeface typeFace = Typeface.createFromAsset(assetManager, "IMPACT.TTF");

        // Fades from opaque to clear in 250 ms and, with fill-after, stays hidden afterwards;
        // PlayButtonListener runs it once on infoText.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(250);
        fadeAnimation.setFillAfter(true);
        
       mainLayout = (RelativeLayout) findViewById(R.id.main);
       
       frequencyText = (TextView) findViewById(R.id.textView2);
       // %.0f rounds, so 440.6 shows as 441 Hz, while onProgressChanged truncates with an int
       // cast.
       frequencyText.setText(String.format("%.0f", frequency) + " Hz");
       frequencyText.setTypeface(typeFace);
       frequencyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
       frequencyText.setGravity(Gravity.CENTER);

       infoText = (TextView) findViewById(R.id.textView1);

       playButton = (Button) findViewById(R.id.button1);
       playButton.setText("Play");
       playButton.setOnClickListener(new PlayButtonListener(this));

			stopButton = (Button) findViewById(R.id.button2);
        stopButton.setText("Stop");
        stopButton.setOnClickListener(new DismissClickListener(this));

       subTestButton = (Button) findViewById(R.id.button3);
       subTestButton.setText("Sub test");
			subTestButton.setOnClickListener(new ShowAdDialogClickListener(this));

			sineButton = (ImageButton) findViewById(R.id.button4);
			sineButton.setOnClickListener(new ModeZeroClickListener(this));

			squareButton = (ImageButton) findViewById(R.id.button5);
			squareButton.setOnClickListener(new ModeOneClickListener(this));

		triangleButton = (ImageButton) findViewById(R.id.button6);
       triangleButton.setOnClickListener(new ModeTwoClickListener(this));

			sawButton = (ImageButton) findViewById(R.id.button7);
        sawButton.setOnClickListener(new ModeThreeClickListener(this));

       plusButton= (Button) findViewById(R.id.plus);
       plusButton.setText("+ Hz");
       plusButton.setOnClickListener(new FrequencyUpClickListener(this));

       minusButton = (Button) findViewById(R.id.minus);
       minusButton.setText("- Hz");
       minusButton.setOnClickListener(new FrequencyDownClickListener(this));

       stereoButton = (Button) findViewById(R.id.stereo);
       stereoButton.setText("Center");
       stereoButton.setOnClickListener(new ChannelToggleListener(this));

       frequencySeekBar = (SeekBar) findViewById(R.id.seekBar1);
       // 430103 is log10(20000) times 100000, so full travel maps to 20000 Hz and progress 0 maps
       // to 1 Hz.
       frequencySeekBar.setMax(430103);
	   frequencySeekBar.setOnSeekBarChangeListener(this);
	   // Set after the listener is attached, but seekBarTracking is still false, so
	   // onProgressChanged ignores it; log10(440) is about 2.64345, giving progress 264345.
	   frequencySeekBar.setProgress((int)(Math.log10(frequency) * 100000));
       
	   frequencyInput = (EditText) findViewById(R.id.editText1);
	   frequencyInput.addTextChangedListener(new FrequencyTextWatcher(this));

       mInterstitialAd = new com.google.android.gms.ads.i(this);
       // The ad unit id is set before loadAdRequest can load any request.
       mInterstitialAd.a(adUnitId);

		// Mode 0 loads nothing here; UiRefreshThread is started for it at the end of onCreate
		// instead.
		if (consentMode > 0) {
			loadAdRequest();
		}
		mInterstitialAd.a(new AdMobListener(this));
		if (consentMode > 0 && consentMode < 3) {
			initAppBrain();
		}

		if (consentMode == 0) {
			new UiRefreshThread(this).start();
		}
	}

    @Override
	protected void onStart() {
        super.onStart();
        com.google.android.gms.analytics.d.a((Context) this).a(this);
    }

    @Override
	protected void onStop() {
        super.onStop();
		// Saving on every stop matters because a stopped activity can be killed without onDestroy
		// running.
		savePreferences();
        // Clearing isPlaying lets the next Play press start a new ToneGeneratorTask, since
        // PlayButtonListener starts one only while the flag is false.
        isPlaying = false;
        com.google.android.gms.analytics.d.a((Context) this).c(this);
    }

	@Override
	public void onPause(){
		super.onPause();
	    // showInterstitial checks this flag and does nothing while the activity is paused.
	    paused = true;
		// audioTrack is null until something assigns it; the catch absorbs that and any failure of
		// stop or flush, so pausing never throws.
		try {
			audioTrack.stop();
			audioTrack.flush();
		} catch (Exception ignore) {
		}
    }

	@Override
	protected void onResume(){
		super.onResume();
		paused = false;
	  }

	@Override
	protected void onDestroy() {
	isPlaying = false;
		savePreferences();
		try {
			// Deletes the app's cache directory, the directory itself included, on every destroy,
			// ignoring any failure.
			File cache = getCacheDir();
			if (cache != null && cache.isDirectory()) {
				deleteDirectory(cache);
			}
		} catch (Exception ignore) { }
		Log.d("MYLOG", "Destroy");
		super.onDestroy();
	}
    
    @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    	// Only changes made while the user drags the thumb count; setProgress calls from
    	// onTouchEvent and onCreate arrive with seekBarTracking false, so they don't feed back
    	// into frequency. Progress 264345 gives 10^2.64345, about 440 Hz.
    	if(seekBarTracking == true) {
		frequency = (float) Math.pow(10, progress / 100000f);

		// The int cast truncates, so 440.9 Hz shows as 440 Hz here.
		frequencyText.setText(Integer.toString((int) frequency) + " Hz");
        frequencyChanged = true;
        Log.d("MYLOG", "SEEKBAR " + Integer.toString(progress));
    	}
    }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
	   seekBarTracking = true;
   }
   
   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
	   seekBarTracking = false;
   }

   @Override
   public boolean onTouchEvent(android.view.MotionEvent event) {

          	// A new gesture's first move is compared with where its finger went down.
          	if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          		lastTouchY = (int) event.getY();
          	}
          	// Each move event is one step whatever the distance: a smaller y (finger moving up)
          	// raises frequency by a step fraction, a larger y lowers it, and a move with no
          	// vertical change leaves it alone.
          	if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
          		int touchX = (int) event.getX();
          		int touchY = (int) event.getY();
          		frequencyChanged = true;
          		if (touchY < lastTouchY) {
          			if (frequency < 20000) {
          				// The left half of the screen uses fineStep, the right half coarseStep.
          				// With coarseStep 0.07 at 440 Hz, a right-half step up gives 470.8 Hz and
          				// a left-half one, at 0.007, gives 443.08 Hz.
          				if (touchX < screenWidth / 2) {
				frequency = frequency + fineStep * frequency;
          		Log.d("MYLOG", "1");
          		} else {
				frequency = frequency + coarseStep * frequency;
          		Log.d("MYLOG", "2");
          		}
          		if (frequency < 1) {
          			frequency = 1;
          		}
          		if (frequency > 20000) {
          			frequency = 20000;
          		}
          		} else {
          			// At or above 20000 an upward move only pins the value to 20000.
          			frequency = 20000;
          		}
          		} else {
          			if (touchY > lastTouchY) {

          				// A positive value is reduced and then floored at 1, so drags alone don't
          				// take it below 1; a value already at zero or below is set to 0.
          				if (frequency > 0) {
          					if (touchX < screenWidth / 2) {
				frequency = frequency - fineStep * frequency;
          		Log.d("MYLOG", "3");
          		} else {
				frequency = frequency - coarseStep * frequency;
          		Log.d("MYLOG", "4");
          		}
          		if (frequency < 1) {
          			frequency = 1;
          		}
          		} else {
          			frequency = 0;
          		}

          		}
          		}
          		Log.d("MYLOG", Float.toString(frequency));
		if(frequency < 0){
			frequency = 0;
		}
		frequencyText.setText( String.format("%.0f", frequency) + " Hz");
		// Moves the thumb to match the dragged value; 20000 Hz gives progress 430103.
		frequencySeekBar.setProgress((int)(Math.log10(frequency) * 100000));
		// Storing this event's position makes the next move compare against it rather than against
		// the touch-down point.
		lastTouchX = (int)event.getX();
		lastTouchY = (int)event.getY();
          		}

          		// Returning false reports the event as not consumed.
          		return false;
   }

    /**
     * Tries one ad source per call, in order: the interstitial when mInterstitialAd.a() returns
     * true, then a ready Unity video placement of type SHOW_AD, then AppBrain. Unity is skipped
     * for mode 3, and below KitKat a ready placement ends the call without falling back to
     * AppBrain. Any exception is swallowed.
     */
    public final void showInterstitial() {
	   try {
		   if (!paused) {
			   if (mInterstitialAd != null && mInterstitialAd.a()) {

               mInterstitialAd.b();

               adShown = false;
               return;
               }
               if (UnityMonetization.getPlacementContent("video") != null && UnityMonetization.isReady("video")
                       && videoPlacement != null && consentMode < 3){

                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                           return;
                           }
                if (UnityMonetization.isReady("video") && videoPlacement.getType().equalsIgnoreCase("SHOW_AD")) {
                        videoPlacement.show(this, new UnityShowAdListener(this));
                    }
               } else {
                   if (appBrainAd != null && consentMode < 3) {

                       appBrainAd.b(this);

                   }
               }
           }
   } catch (Exception ignore) {}

 }

    /**
     * Each consent mode adds more extras to the same bundle: mode 1 sends only the content rating,
     * mode 2 adds npa and rdp, mode 3 also tags the request as under the age of consent. For mode
     * 0 no request is built and adRequest keeps its earlier value, so the final check loads only a
     * non-null one.
     */
    public final void loadAdRequest() {
		Bundle bundle = new Bundle();
		bundle.putString("max_ad_content_rating", maxAdContentRating);

		if (consentMode == 1) {
			adRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, bundle).a();
		}
		else if (consentMode == 2) {
			bundle.putString("npa","1");
			bundle.putInt("rdp",1);
			adRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, bundle).a();
		}
		else if (consentMode == 3) {
			bundle.putString("npa","1");
			bundle.putInt("rdp",1);
			bundle.putBoolean("tag_for_under_age_of_consent", true);
			adRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, bundle).a();
		}

		if (mInterstitialAd != null && adRequest != null) {
			mInterstitialAd.a(adRequest);
		}
    }

	/**
	 * Needs API 10 or newer; j_2.a(this) runs before com.appbrain.ab.a() and the listener is
	 * attached. If an exception comes first, appBrainAd stays null and showInterstitial skips
	 * AppBrain.
	 */
	public final void initAppBrain() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
          j_2.a(this);
			appBrainAd = com.appbrain.ab.a();
			appBrainAd.a(new AppBrainAdListener(this));
                 }
          }  catch (Exception ignore) {
		}
    }

	/**
	 * Runs only on KitKat or newer and only for modes 1 and 2; mode 1 sets both consent flags true
	 * and mode 2 false, and both are committed before UnityMonetization.initialize is called.
	 * unityInitialized is set before initialization and stays true even if it throws.
	 */
	public final void initUnity() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				if (consentMode > 0 && consentMode < 3) {
					unityInitialized = true;
					MetaData metaData = new MetaData(this);
					MetaData privacyMetaData = new MetaData(this);
					if (consentMode == 1) {
						metaData.set("gdpr.consent", true);
						privacyMetaData.set("privacy.consent", true);
					} else if (consentMode == 2) {
						metaData.set("gdpr.consent", false);
						privacyMetaData.set("privacy.consent", false);
					}
					metaData.commit();
					privacyMetaData.commit();
					UnityMonetization.initialize(this, unityGameId, new UnityMonetizationListener(this), false);
				}
			} catch (Exception ex) {
				Log.d("MYLOG", " Init exception " + ex.toString());
			}
		}
	}

    /**
     * Deletes depth first: every child is removed before its directory, and the first failed
     * deletion stops the walk and returns false. A plain file goes straight to delete.
     */
    private static boolean deleteDirectory(File dir) {
    if (dir!= null && dir.isDirectory()) {
        String[] children = dir.list();
        for (int i = 0; i < children.length; i++) {
            boolean success = deleteDirectory(new File(dir, children[i]));
            if (!success) {
                return false;
            }
        }
    }
    return dir.delete();
}

		/**
		 * Writes the same three keys onCreate reads; commit writes synchronously and blocks until
		 * done.
		 */
		final void savePreferences(){
		preferences = getPreferences( Activity.MODE_PRIVATE );
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("feedbackShown", feedbackShown);
		editor.putFloat("coarseStep2", coarseStep);
		editor.putInt("consentMode", consentMode);
		editor.commit();
		}

    /**
     * Accepts only strings that parse as an int: "440" passes, while "440.5", "abc" or a value
     * beyond int range fails, shows the R.string.Wrong toast and returns false.
     */
    public final boolean isValidNumber(String str) {
		try {
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException x) {
			Toast.makeText(appContext, R.string.Wrong , Toast.LENGTH_SHORT).show();
			return false;
		}
    }

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		// Playback is flagged off and AboutDialog is shown on every press.
		isPlaying = false;
        new AboutDialog(this, this).show();
		// backPressCount starts at 1 and is raised before the test, so the count condition holds
		// from the first press on and the time since lastInterstitialTime decides.
		backPressCount++;
		long currentTime = System.currentTimeMillis();
		long dt = currentTime - lastInterstitialTime;
		// The delayed thread starts only when at least interstitialPeriod (20 s) has passed since
		// lastInterstitialTime.
		if(backPressCount > 1 && dt >= interstitialPeriod){

			new DelayedUpdateThread(this, currentTime).start();
		}
	}

		/**
		 * True when the installed app is debuggable.
		 */
		final boolean isDebugMode() {
			return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}

		public static void logDebug(String message) {
			Log.d("MYLOG", message);
		}

		/**
		 * Builds a scrollable dialog of text rows: the description, the ad status, a consent link
		 * that depends on consentMode, then privacy policy and EULA links, each handled by a
		 * listener that receives the shared WithdrawConsentHolder.
		 */
		public final void showInfoDialog(){
			final WithdrawConsentHolder withdrawConsentHolder = new WithdrawConsentHolder(this);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(withdrawConsentHolder.mainActivity.activity);

				alertDialogBuilder.setTitle(R.string.information);
				
				ScrollView sv = new ScrollView(withdrawConsentHolder.mainActivity.getApplicationContext());
		       
				LinearLayout linearLayout = new LinearLayout(withdrawConsentHolder.mainActivity.getApplicationContext());
		       linearLayout.setOrientation(LinearLayout.VERTICAL);
		       sv.addView(linearLayout);
		       
		       TextView descText = new TextView(withdrawConsentHolder.mainActivity.activity);
		       descText.setText(R.string.description);
		       linearLayout.addView(descText);
		       
		       TextView status = new TextView(withdrawConsentHolder.mainActivity.activity);
		       // Only mode 1 reads as personalized; modes 0, 2 and 3 all show non-personalized.
		       if (withdrawConsentHolder.mainActivity.consentMode == 1) {
			       status.setText("\n" + withdrawConsentHolder.mainActivity.getResources().getString(R.string.ads_status) + ": "  + withdrawConsentHolder.mainActivity.getResources().getString(R.string.personalized));
		       } else{
			       status.setText("\n" + withdrawConsentHolder.mainActivity.getResources().getString(R.string.ads_status) + ": "  + withdrawConsentHolder.mainActivity.getResources().getString(R.string.non_personalized));
		       }
		       linearLayout.addView(status);
		       
		       TextView withdraw = new TextView(withdrawConsentHolder.mainActivity.activity);
			   final SpannableString withdrawText = new SpannableString("\nWithdraw Consent");
		       withdrawText.setSpan(new UnderlineSpan(), 0, withdrawText.length(), 0);
				withdraw.setText(withdrawText);
		       withdraw.setOnClickListener(new WithdrawClickListener(withdrawConsentHolder));

		      // Withdraw appears only in mode 1 and Give Consent only in mode 2, so modes 0 and 3
		      // show neither.
		      if (withdrawConsentHolder.mainActivity.consentMode == 1 ) {
		       linearLayout.addView(withdraw);
				}

		       TextView giveConsent = new TextView(withdrawConsentHolder.mainActivity.activity);
			   SpannableString giveConsentText = new SpannableString("\nGive Consent");
		       giveConsentText.setSpan(new UnderlineSpan(), 0, giveConsentText.length(), 0);
		       giveConsent.setText(giveConsentText);
		       giveConsent.setOnClickListener(new ReshowConsentClickListener(withdrawConsentHolder));
		       
		       if (withdrawConsentHolder.mainActivity.consentMode == 2) {
		       linearLayout.addView(giveConsent);
		       }
		       
		        TextView link = new TextView(withdrawConsentHolder.mainActivity.activity);
				final SpannableString policy = new SpannableString("\nPrivacy Policy");
		        policy.setSpan(new UnderlineSpan(), 0, policy.length(), 0);
		        link.setText(policy);
		       link.setOnClickListener(new WithdrawPrivacyPolicyLinkListener(withdrawConsentHolder));
		       
		       linearLayout.addView(link);
		       
		       TextView uriLink = new TextView(withdrawConsentHolder.mainActivity.activity);
			   SpannableString eula = new SpannableString("EULA");
		       eula.setSpan(new UnderlineSpan(), 0, eula.length(), 0);
				uriLink.setText(eula);
		       uriLink.setOnClickListener(new WithdrawEulaLinkListener(withdrawConsentHolder));
		       linearLayout.addView(uriLink);

				alertDialogBuilder.setView(sv);
		       
				// The dialog is created after every listener already holds withdrawConsentHolder
				// and is stored in its dialog field, so a listener can reach it only through the
				// holder at click time.
				alertDialogBuilder
					.setPositiveButton("OK", new WithdrawCancelListener(withdrawConsentHolder));
				// create alert dialog
				withdrawConsentHolder.dialog = alertDialogBuilder.create();
				// show it
				withdrawConsentHolder.dialog.show();
		}

		public final void initAdsAndAnalytics(){
       
        // Setup runs on InitThread rather than on the calling thread.
        new InitThread(this).start();
}

		/**
		 * Stores one record string with the consent texts shown, the ad providers, the chosen
		 * option and the local date and time of the call; any exception is swallowed and then
		 * nothing is saved.
		 */
		public final void saveConsent(String result) {
			try {
	preferences = getPreferences( Activity.MODE_PRIVATE );
			SharedPreferences.Editor editor = preferences.edit();
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			// Calendar months start at 0, hence the + 1. No field is zero-padded, so minute 7 is
			// written as 7, not 07.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			int second = cal.get(Calendar.SECOND);
			editor.putString("consentResult", "Consent_text: " + getResources().getString(R.string.consent_text) + " " + getResources().getString(R.string.if_you_are_under) + " " + getResources().getString(R.string.if_you_dont_want) + " " + getResources().getString(R.string.you_will_still) + " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / " + getResources().getString(R.string.if_you_are_under) + " / " + getResources().getString(R.string.if_you_dont_want) + " Chosen_option: " + result + " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year) + " Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(minute) + ":" + Integer.toString(second));
			editor.commit();
		} catch( Exception ex){

		}

		}
	
}
