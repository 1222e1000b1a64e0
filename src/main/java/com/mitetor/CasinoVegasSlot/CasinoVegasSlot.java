/*
 * Runs a three-wheel slot machine screen with a balance, a bet of 1 to 5 coins, weighted random
 * stops, scrolling reel animations, payouts, sounds, colour themes and a leaderboard. A click on
 * spin locks the controls, draws a symbol for each wheel in spinStart, subtracts the bet and
 * starts three translate animations of different lengths. LocalAnimationListener waits for the
 * 7-second third wheel to end, then calls calculateCreditEarned. That method pays by the
 * imageIndex fields, saves the balance and high score to SharedPreferences, and picks a win sound
 * whose Timer later clears isSpinLocked. All click handlers share the isSpinLocked, betCount,
 * themeCount and totalCreditEarned fields.
 */
package com.mitetor.CasinoVegasSlot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CasinoVegasSlot extends Activity implements AdWhirlLayout.AdWhirlInterface
{
	/**
	 * Number of 10-symbol cycles on the strip in spinStart; 17 gives 174 rows, which the 180-row
	 * strip from onCreate covers.
	 */
	int SPIN_COUNT;
	/**
	 * The splash image is hidden by splashHandler when a message whose what is STOPSPLASH arrives,
	 * 2000 ms after onCreate posts it.
	 */
	private static final long SPLASHTIME = 2000;
	private static final int STOPSPLASH = 0;
	/**
	 * betCount is the coins staked per spin, kept in 1 to 5 by the bet buttons. creditEarned is
	 * the last spin's payout and totalCreditEarned the running balance. themeCount selects the
	 * colour set: 1 gold, 2 silver, 3 red and 0 green. highScore is the best balance seen.
	 */
	int betCount, creditEarned, totalCreditEarned, customCounter, themeCount, finalValue1, 
	finalValue2, finalValue3, animCounter1, animCounter2, animCounter3, highScore;
	/**
	 * linearLayout1 to 3 are fixed 198-px windows. linearLayout11, 22 and 33 are the tall symbol
	 * strips inside them that the spin animations slide.
	 */
	LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout11, linearLayout22, linearLayout33; 
	/**
	 * Overlays behind wheels 1, 2 and 3; flashWinningImage gives them a frame animation when that
	 * wheel is part of a win.
	 */
	ImageView highlight1, highlight2, highlight3;
	/**
	 * MediaPlayers are cached per raw resource id for the activity's life, released in onDestroy,
	 * and shared by the four play methods. If create returns null, nothing is cached and the next
	 * call tries again.
	 */
	private Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(20);
	/**
	 * One listener is shared by every spin animation and tells the wheels apart only by animation
	 * duration, so the 4000 and 7000 ms values in spinStart must match its checks.
	 */
	LocalAnimationListener TranslationAnimationListener = new LocalAnimationListener();
	
	private AdWhirlLayout adWhirlLayout;
	private ImageView splashScreen, topBanner, backgroundView;
	
	static final String gameName = "CasinoVegasSlot";
    static final String gameID = "YOUR_OPENFEINT_GAME_ID";
    static final String gameKey = "YOUR_OPENFEINT_GAME_KEY";
    static final String gameSecret = "YOUR_OPENFEINT_GAME_SECRET"; 
    
    /**
     * imageIndex1 to 3 hold the symbol index each wheel stopped on. calculateCreditEarned reads
     * them, and the next spinStart reads them again to find where each strip starts scrolling.
     */
    private int imageIndex1, imageIndex2, imageIndex3, imageIndex11, imageIndex22, imageIndex33;     //temp indexes
	/**
	 * The order here gives each symbol its index, and EIconImage codes 0 to 9 follow the same
	 * order, so reordering one means reordering the other.
	 */
	private int[] imagesContainer = {R.drawable.triplebar, R.drawable.bell, R.drawable.chery, 
		R.drawable.diamond, R.drawable.money, R.drawable.number7, R.drawable.orange, 
		R.drawable.pumpkin, R.drawable.singlecherry, R.drawable.star };
	
	/**
	 * Labels in the same index order as imagesContainer.
	 */
	private String[] imageNarration = {"BAR", "BELL", "Chery", "DIAMOND", "MONEY", "NUMBER7",
			"ORANGE","PUMPKIN", "SINGLECHERRY", "STAR" };
	
	/**
	 * One ImageView per strip row for each wheel, filled in onCreate.
	 */
	ImageView [] slotView1, slotView2, slotView3;
	private ImageButton spinButton, resetButton, betOneButton, betMaxButton, soundButton, infoButton,
	leaderButton, changeTheme;
	private TextView currentCredit, totalCredit, coinBet;
	/**
	 * isAudioEnabled gates all four play methods. isDashboardOpen is set when the leaderboard
	 * opens and tells onDestroy to close the dashboard.
	 */
	boolean isAudioEnabled, isDashboardOpen, firstSpin;
	volatile boolean isSpinLocked; // the win sounds' Timer threads clear it
	private AlertDialog alertDialog;
	
	public static final String PREFS_NAME = "MyPrefsFile";
	public static final String PREFS_NAME1 = "MyPrefsFile1";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		
        // Android requires requestWindowFeature to run before setContentView, so the order of
        // these lines matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.main);

		// Create the adView
        adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY"); 
        
        // 1000 * 60 * 5 is 300000 ms, that is five minutes.
        AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);

        //call openfeint for leaderboard
        OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID);
		// The delegate is an empty anonymous subclass, so no OpenFeint callbacks are handled here.
		OpenFeint.initialize(this, settings, new OpenFeintDelegate() {});

		AdWhirlTargeting.setTestMode(false);
        // RelativeLayout
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		int diWidth = 320;
		int diHeight = 52;
		// The density is cast to int, so a density of 1.5 becomes 1 and the ad is capped at 320 by
		// 52 px; a density of 2 gives 640 by 104.
		int density = (int) getResources().getDisplayMetrics().density;		
		adWhirlLayout.setAdWhirlInterface(this);
		adWhirlLayout.setMaxWidth(diWidth * density);
		adWhirlLayout.setMaxHeight(diHeight * density);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_main);
		
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
       
        // layout is the name of the LinearLayout from the XML
        	
		layout.addView(adWhirlLayout, layoutParams);
		layout.invalidate();
		
		
		/* here we need to use shared preference to store the earlier scores*/
		SharedPreferences getPrefs = getSharedPreferences(PREFS_NAME, 
				MODE_PRIVATE);
		// The default passed is the field's current value, which is still 0 here. A stored 0
		// therefore looks the same as nothing stored, and both start the player at 50.
		totalCreditEarned = getPrefs.getInt("scores", totalCreditEarned);
  
		// nothing stored yet, start with 50
		if (totalCreditEarned == 0) 
		{
			totalCreditEarned = 50; // new scores		
		}
		
		/* here we need to use shared preference to store the high scores*/
		SharedPreferences getHighScorePrefs = getSharedPreferences(PREFS_NAME1, 
				MODE_PRIVATE);
		// The high score is loaded from its own preferences file with the same rule: missing or 0
		// becomes 50.
		highScore = getHighScorePrefs.getInt("highscores", highScore);
  
		// nothing stored yet, start with 50
		if (highScore == 0) 
		{
			highScore = 50; // new scores
		}
		
		finalValue1 = 10;
		finalValue2 = 15;
		finalValue3 = 20;
		
		animCounter1 = 0;
		animCounter2 = 0;
		animCounter3 = 0;
		
		splashScreen = (ImageView)findViewById(R.id.splash);
		// The splash stays visible until this message is handled SPLASHTIME ms later.
		Message msg = new Message();
	    msg.what = STOPSPLASH;
	    splashHandler.sendMessageDelayed(msg, SPLASHTIME);
	    
	    // Declared final so the info click listeners below can capture it.
	    final ViewFlipper flipper = (ViewFlipper) findViewById(R.id.flipper);
		
		// The strip built here has 180 rows of 46 by 41 px. The strip layouts are 180 * 41 = 7380
		// px tall, which is taller than the 174 rows spinStart uses.
		final int imageCount = 180;
		final int imgWidth = 46;
		final int imgHeight = 41;
		// Height of the visible window for each wheel; spinStart uses the same 198 when it
		// computes scroll offsets.
		final int linearHeight1 = 198;
		final int linearHeight11 = imageCount * imgHeight;
		betCount = 1; // initialising bet count
		creditEarned = 0;
		
		isSpinLocked = false;
		isDashboardOpen = false;
		
		firstSpin = true;
		
		themeCount = 1;
		currentCredit = (TextView) findViewById(R.id.txtCreditPaid); // text view credit earnings
		totalCredit = (TextView) findViewById(R.id.txtCredits); // text view total credits
		coinBet = (TextView) findViewById(R.id.txtCoinPlayed); // text view coin bet
		
		isAudioEnabled = true;
		
		// setting the total credit on the text view
		totalCredit.setText(Integer.toString(totalCreditEarned));
		
		imageIndex1 = 0;
		imageIndex2 = 0;
		imageIndex3 = 0;
		
		imageIndex11 = 0;
		imageIndex22 = 0;
		imageIndex33 = 0;
		
		SPIN_COUNT = 17;
		customCounter = 0;
		
		linearLayout1 = new LinearLayout(this);
		linearLayout1.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, linearHeight1));
		linearLayout1.setOrientation(LinearLayout.VERTICAL);
                                   
        linearLayout2 = new LinearLayout(this);
        linearLayout2.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, linearHeight1));
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        
        linearLayout3 = new LinearLayout(this);
        linearLayout3.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, linearHeight1));
        linearLayout3.setOrientation(LinearLayout.VERTICAL); 
        
        linearLayout11 = new LinearLayout(this);
		// The strip layouts get their full height so every row is laid out, and a translation can
		// then bring any row into the 198-px window.
		linearLayout11.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, linearHeight11));
		linearLayout11.setOrientation(LinearLayout.VERTICAL);
        
        linearLayout22 = new LinearLayout(this);
        linearLayout22.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, linearHeight11));
        linearLayout22.setOrientation(LinearLayout.VERTICAL);
        
        linearLayout33 = new LinearLayout(this);
        linearLayout33.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, linearHeight11));
        linearLayout33.setOrientation(LinearLayout.VERTICAL);
		
        slotView1 = new ImageView[ imageCount ];
        slotView2 = new ImageView[ imageCount ];
        slotView3 = new ImageView[ imageCount ];        
        
        // adding listener for spin slot
		spinButton = (ImageButton) findViewById(R.id.btnSpin); 
        spinButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// isSpinLocked is true from spin start until the win sound's delay has passed, or
				// until scoring ends on a loss. The bet, reset and theme handlers all check it.
				if(!isSpinLocked)
				{
					// A spin needs more than 6 credits, which still covers the maximum bet of 5.
					// With 7 credits and a bet of 5 the spin runs and leaves 2, and the next click
					// opens the reset dialog instead.
					if(totalCreditEarned <= 6)
					{
						// show alert to reset the value.
						showAlertDialog();
						
					}
					else
					{
						// The last payout is cleared before the wheels move, so the display reads
						// 0 during the spin.
						creditEarned = 0;
						currentCredit.setText(Integer.toString(creditEarned));
						
						// The lock is set before the animations start, so the bet, reset and theme
						// handlers see it at once. The bet is taken after spinStart returns, but
						// scoring waits for the third wheel's end callback, so the deduction is
						// always in the balance before the payout is added.
						isSpinLocked = true;
						hideButtons();
						spinStart();
						totalCreditEarned -= betCount;
					
						totalCredit.setText(Integer.toString(totalCreditEarned));
					}
				}
			}
		});
		
		// adding listener to reset
		resetButton = (ImageButton) findViewById(R.id.reset);
		// The reset dialog can only be opened between spins.
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isSpinLocked)
				{
					// show alert
					showAlertDialog(); 
				}
			}
		});
		
		betOneButton = (ImageButton) findViewById(R.id.betone);
		betOneButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isSpinLocked)
				{
					// The bet cycles 1, 2, 3, 4, 5, then back to 1: a click at 5 makes 6, which
					// the check turns into 1.
					betCount++;
					if(betCount >= 6)
					{
						betCount = 1; // range is 1 - 5
					}
					
					coinBet.setText(Integer.toString(betCount));
					playSound(R.raw.betbuttons);
				}
			}
		});
		
		// adding the listener to betmax button
		betMaxButton = (ImageButton) findViewById(R.id.betmax);
		// This sets the bet to 5 directly, whatever it was, and plays the same click sound as bet
		// one.
		betMaxButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isSpinLocked)
				{
					betCount = 5;
					coinBet.setText(Integer.toString(betCount));
					playSound(R.raw.betbuttons);
				}
			}
		});
		
		// volume configuration
		soundButton = (ImageButton) findViewById(R.id.btnVolume);
		// The flag is only read when a sound is about to start, so turning audio off does not stop
		// a sound that is already playing.
		soundButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isAudioEnabled)
				{
					isAudioEnabled = false;
					soundButton.setImageResource(R.drawable.audiodisable);
				}
				else
				{
					isAudioEnabled = true;
					soundButton.setImageResource(R.drawable.audioenable);
				}	
			}
		});
		
		// info button
		infoButton = (ImageButton) findViewById(R.id.btnInfo);
		// The info page slides in from the right while the game page slides out to the left, each
		// over 500 ms.
		infoButton.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View view)
			{
				flipper.setInAnimation(inFromRightAnimation());
			    flipper.setOutAnimation(outToLeftAnimation());
			    flipper.showNext();
			}
		});
		
		// setting the wining image indications.
		highlight1 = (ImageView) findViewById(R.id.highlight1);
		// Each highlight is raised to the top of its parent's drawing order.
		highlight1.bringToFront();
		highlight2 = (ImageView) findViewById(R.id.highlight2);
		highlight2.bringToFront();
		highlight3 = (ImageView) findViewById(R.id.highlight3);
		highlight3.bringToFront();
		
		ImageView infoImage = (ImageView)findViewById(R.id.info_view);  
		// A tap on the info image reverses the flip back to the previous page, with the slide
		// directions reversed too.
		infoImage.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View view)
			{
			flipper.setInAnimation(inFromLeftAnimation());
		    flipper.setOutAnimation(outToRightAnimation());
		    flipper.showPrevious();
			}
		});
		
		leaderButton = (ImageButton) findViewById(R.id.leaderBtn);
		leaderButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Stays true for the rest of the activity's life. onDestroy uses it to close the
				// dashboard.
				isDashboardOpen = true;
				leaderButton.setImageResource(R.drawable.symbol);
				Dashboard.openLeaderboard("599864");
			}
		});
		
		topBanner = (ImageView)findViewById(R.id.topView);
		backgroundView = (ImageView)findViewById(R.id.backgound);
		changeTheme = (ImageButton) findViewById(R.id.changeView);
		changeTheme.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The count goes up before the lock is checked, so the theme changes even during a
				// spin. Starting from 1 (gold), clicks give 2 silver, 3 red, then 4, which the
				// else branch resets to 0 green, then 1 gold again.
				themeCount ++;
				
				// Unlocked, the normal button images are shown. Locked, the disabled images of the
				// new theme are shown, matching what hideButtons would draw, so unhideButtons
				// later restores the right set.
				if(!isSpinLocked)
				{
					if(themeCount == 1) // gold
					{
						changeTheme.setImageResource(R.drawable.goldbutton);
						topBanner.setImageResource(R.drawable.goldbanner);
						backgroundView.setImageResource(R.drawable.goldview);
						spinButton.setImageResource(R.drawable.spinimageg);
						resetButton.setImageResource(R.drawable.resetg);
						betOneButton.setImageResource(R.drawable.betoneg);
						betMaxButton.setImageResource(R.drawable.betmaxg);
						
					}
					else if(themeCount == 2) // silver
					{
						changeTheme.setImageResource(R.drawable.silverbutton);
						topBanner.setImageResource(R.drawable.silverbanner);
						backgroundView.setImageResource(R.drawable.silverview);
						spinButton.setImageResource(R.drawable.spinimages);
						resetButton.setImageResource(R.drawable.resets);
						betOneButton.setImageResource(R.drawable.betones);
						betMaxButton.setImageResource(R.drawable.betmaxs);
					}
					else if(themeCount == 3)  // red
					{
						changeTheme.setImageResource(R.drawable.redbutton);
						topBanner.setImageResource(R.drawable.redbanner);
						backgroundView.setImageResource(R.drawable.redview);
						spinButton.setImageResource(R.drawable.spinimager);
						resetButton.setImageResource(R.drawable.resetr);
						betOneButton.setImageResource(R.drawable.betoner);
						betMaxButton.setImageResource(R.drawable.betmaxr);
					}
					else // .. back to green
					{
						themeCount = 0;
						
						changeTheme.setImageResource(R.drawable.greenbutton);
						topBanner.setImageResource(R.drawable.greenbanner);
						backgroundView.setImageResource(R.drawable.greenview);
						spinButton.setImageResource(R.drawable.spinimagegr);
						resetButton.setImageResource(R.drawable.reset);
						betOneButton.setImageResource(R.drawable.betone);
						betMaxButton.setImageResource(R.drawable.betmax);
					}
				}
				else // disabling the button option.
				{
					if(themeCount == 1) // gold
					{
						changeTheme.setImageResource(R.drawable.goldbutton);
						topBanner.setImageResource(R.drawable.goldbanner);
						backgroundView.setImageResource(R.drawable.goldview);
						spinButton.setImageResource(R.drawable.spindisabledgold);
						resetButton.setImageResource(R.drawable.disabledgold);
						betOneButton.setImageResource(R.drawable.disabledgold);
						betMaxButton.setImageResource(R.drawable.disabledgold);
						
					}
					else if(themeCount == 2) // silver
					{
						changeTheme.setImageResource(R.drawable.silverbutton);
						topBanner.setImageResource(R.drawable.silverbanner);
						backgroundView.setImageResource(R.drawable.silverview);
						spinButton.setImageResource(R.drawable.spindisabledsilver);
						resetButton.setImageResource(R.drawable.disabledsilver);
						betOneButton.setImageResource(R.drawable.disabledsilver);
						betMaxButton.setImageResource(R.drawable.disabledsilver);
					}
					else if(themeCount == 3)  // red
					{
						changeTheme.setImageResource(R.drawable.redbutton);
						topBanner.setImageResource(R.drawable.redbanner);
						backgroundView.setImageResource(R.drawable.redview);
						spinButton.setImageResource(R.drawable.spindisabledred);
						resetButton.setImageResource(R.drawable.disabledred);
						betOneButton.setImageResource(R.drawable.disabledred);
						betMaxButton.setImageResource(R.drawable.disabledred);
					}
					else // .. back to green
					{
						themeCount = 0;
						
						changeTheme.setImageResource(R.drawable.greenbutton);
						topBanner.setImageResource(R.drawable.greenbanner);
						backgroundView.setImageResource(R.drawable.greenview);
						spinButton.setImageResource(R.drawable.spindisabledgreen);
						resetButton.setImageResource(R.drawable.disabledgreen);
						betOneButton.setImageResource(R.drawable.disabledgreen);
						betMaxButton.setImageResource(R.drawable.disabledgreen);
					}
				}
			}
		});
        // initial image    
		for(int i=0; i< imageCount; i++) {
			
			// Row i shows symbol (i + 9) % 10, so row 0 shows symbol 9, row 1 symbol 0 and row 10
			// symbol 9 again. spinStart's offsets depend on this shift. All three wheels get the
			// same strip.
			slotView1[i] = new ImageView(this);
			//push the image resources
			slotView1[i].setImageResource(imagesContainer[(i + 9) % 10]); // because order will be little off
			slotView1[i].setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
			
			slotView2[i] = new ImageView(this);
			//push the image resources
			slotView2[i].setImageResource(imagesContainer[(i + 9) % 10]);
			slotView2[i].setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
			
			slotView3[i] = new ImageView(this);
			//push the image resources
			slotView3[i].setImageResource(imagesContainer[(i + 9) % 10]);
			slotView3[i].setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
		}
		// Rows are added in index order, so row i sits i * 41 px from the top of its strip.
		for(int i=0; i< imageCount; i++) {
			linearLayout11.addView(slotView1[i]);
			linearLayout22.addView(slotView2[i]);
			linearLayout33.addView(slotView3[i]);
		}
        
        // Each tall strip goes inside its 198-px window, which is then placed in its wheel
        // container from the layout.
        linearLayout1.addView(linearLayout11);
        linearLayout2.addView(linearLayout22);
        linearLayout3.addView(linearLayout33);
       
        ViewGroup myLinearLayout1 = (ViewGroup) findViewById(R.id.mLinearLayout1);
        myLinearLayout1.addView(linearLayout1);
        
        ViewGroup myLinearLayout2 = (ViewGroup) findViewById(R.id.mLinearLayout2);
        myLinearLayout2.addView(linearLayout2);
        
        ViewGroup myLinearLayout3 = (ViewGroup) findViewById(R.id.mLinearLayout3);
        myLinearLayout3.addView(linearLayout3);  
    }
	
	/**
	 * The Handler is created with the activity on the main thread, so handleMessage runs there and
	 * may touch the splash view.
	 */
	private Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case STOPSPLASH:
            	splashScreen.setVisibility(View.GONE);
                break;
            }
            super.handleMessage(msg);
        }

    };
    
    //Adds the current scores to shared preference
    @Override
    protected void onStop()
    {
       // Both the balance and the high score are written on every stop. calculateCreditEarned also
       // writes them after each spin.
       super.onStop();
      // We need an Editor object to make preference changes.
      // All objects are from android.context.Context
      SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putInt("scores", totalCreditEarned);
      editor.commit();
      
      // We need an Editor object to make preference changes.
      // All objects are from android.context.Context
      SharedPreferences settings1 = getSharedPreferences(PREFS_NAME1, MODE_PRIVATE);
      SharedPreferences.Editor editor1 = settings1.edit();
      editor1.putInt("highscores", highScore);
      editor1.commit(); 
    }
    
    @Override
    protected void onDestroy()
    {
       super.onDestroy();
       // The dashboard is only closed if the leaderboard button opened it.
       if(isDashboardOpen)
       {
    	   isDashboardOpen = false;
    	   Dashboard.close();
       }
       // Every cached player is released and the map emptied, so no released player can be fetched
       // and started again.
       synchronized (mediaPlayers_) {
    	   for (MediaPlayer mediaPlayer : mediaPlayers_.values())
    		   mediaPlayer.release();
    	   mediaPlayers_.clear();
       }
    }
	
  //Sound player for large amount
	private void playMegaSound(int soundId) {
		// Looks up the player for this resource, creating and caching it on a miss, and starts it
		// when audio is on. The buttons are redrawn as enabled at once, but isSpinLocked stays
		// true for another 5000 ms.
		if (isAudioEnabled) 
		{
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(soundId);
				if (mediaPlayer == null) {
					mediaPlayer = MediaPlayer.create(this, soundId);
					if (mediaPlayer != null)
						mediaPlayers_.put(soundId, mediaPlayer);
				}
				if (mediaPlayer != null)
					mediaPlayer.start();
			}
		}
		unhideButtons();
		
		// A new Timer runs each time, and its own thread clears the lock; that is why isSpinLocked
		// is volatile.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				isSpinLocked = false;
			}			
		}, 5000);
		
	}
	
	//Sound player for mid amount
	private void playMidSound(int soundId) {
		// Same caching and start as playMegaSound, with a shorter lock of 2500 ms.
		if (isAudioEnabled) 
		{
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(soundId);
				if (mediaPlayer == null) {
					mediaPlayer = MediaPlayer.create(this, soundId);
					if (mediaPlayer != null)
						mediaPlayers_.put(soundId, mediaPlayer);
				}
				if (mediaPlayer != null)
					mediaPlayer.start();
			}
		}
		
		unhideButtons();
		
		// After 2500 ms the Timer thread clears the spin lock.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()	
			{
				isSpinLocked = false;
			}			
		}, 2500);
	}
	
	//Sound player for small amount
	private void playSmallSound(int soundId) {
		// Same caching and start as playMegaSound, with a lock of 500 ms.
		if (isAudioEnabled) 
		{
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(soundId);
				if (mediaPlayer == null) {
					mediaPlayer = MediaPlayer.create(this, soundId);
					if (mediaPlayer != null)
						mediaPlayers_.put(soundId, mediaPlayer);
				}
				if (mediaPlayer != null)
					mediaPlayer.start();
			}
		}
		unhideButtons();
		
		// After 500 ms the Timer thread clears the spin lock.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				isSpinLocked = false;
			}			
		}, 500);
	}
	
	/**
	 * Plays a cached sound without touching the lock or the buttons. It is used for bet clicks,
	 * reel stops and the spin start sound.
	 */
	private void playSound(int soundId) {
		if (isAudioEnabled) 
		{
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(soundId);
				if (mediaPlayer == null) {
					mediaPlayer = MediaPlayer.create(this, soundId);
					if (mediaPlayer != null)
						mediaPlayers_.put(soundId, mediaPlayer);
				}
				if (mediaPlayer != null)
					mediaPlayer.start();
			}
		}
	}
	
	// on spin click 
	private void spinStart() {
		
		// stoping the all three slot maches in certian time, then finally calculate the score whether he
		// won or not
		final int imageCount = imagesContainer.length * SPIN_COUNT + 4;
		// imageCount here is 10 * 17 + 4 = 174 rows of 41 px, so linearHeight11 is 7134.
		final int imgHeight = 41;
		final int linearHeight1 = 198;
		final int linearHeight11 = imageCount * imgHeight;
		
		//bring the new set of wheels
		float[]  stopIndexOld = new float[3] ; // variables which stores old indexes
		// A fixed pixel shift applied in the same way to both the start and the target offsets.
		final int scrollAdjust = 13;
		
		// Start offset for wheel 1 comes from the symbol it stopped on last spin, so this must run
		// before imageIndex1 is redrawn below. With this method's numbers, symbol 0 gives 7134 -
		// 198 - 13 - 0 = 6923 and symbol 3 gives 6923 - 7 * 41 = 6636. The % and * bind left to
		// right, so symbol 0 shifts by 0 rows, not 10.
		stopIndexOld[0] = linearHeight11 - linearHeight1 - scrollAdjust - ( 10 - imageIndex1)%10 * imgHeight;
		stopIndexOld[1] = linearHeight11 - linearHeight1 - scrollAdjust - ( 10 - imageIndex2)%10 * imgHeight;
		stopIndexOld[2] = linearHeight11 - linearHeight1 - scrollAdjust - ( 10 - imageIndex3)%10 * imgHeight;
		
		// The weights add up to 78, so BELL comes up with chance 11/78, NUMBER7 5/78 and DIAMOND
		// 8/78. Three diamonds then come up with chance (8/78)^3, about 0.0011.
		int [] probabilities = {10,11,9,8,10,5,7,4,10,4};
		imageIndex1 = getRandom(probabilities);
		imageIndex2 = getRandom(probabilities);
		imageIndex3 = getRandom(probabilities);
		
		// Worked trace: the row under the centre of the 198-px window is at offset + 99. For
		// symbol 0 the start offset is 6923, giving 7022 / 41 = row 171, which shows (171 + 9) %
		// 10 = 0. The target offset 363 gives 462 / 41 = row 11, which shows (11 + 9) % 10 = 0
		// again.
		float[]  stopIndex = new float[3]; // variables which store the new stop positions
		// Target offset is the start formula minus 16 full cycles of ten rows, 16 * 41 * 10 = 6560
		// px. Each wheel therefore travels 16 cycles plus the gap between its old and new symbol.
		// For symbol 0 the target is 6923 - 6560 = 363.
		stopIndex[0] = linearHeight11 - linearHeight1 - scrollAdjust - (SPIN_COUNT -1) * imgHeight * imagesContainer.length 
		- ( 10 - imageIndex1)%10 * imgHeight;
		stopIndex[1] = linearHeight11 - linearHeight1 - scrollAdjust - (SPIN_COUNT -1) * imgHeight * imagesContainer.length
		 - ( 10 - imageIndex2)%10 * imgHeight;
		stopIndex[2] = linearHeight11 - linearHeight1 - scrollAdjust - (SPIN_COUNT -1) * imgHeight * imagesContainer.length
		 - ( 10 - imageIndex3)%10 * imgHeight;
		
		//reset the animation to the beginning
		TranslateAnimation animation0 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, 
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE, 0 ,
				Animation.ABSOLUTE, 0 );
		animation0.setInterpolator(new DecelerateInterpolator(1f));
		animation0.setFillBefore(true);
		animation0.setFillAfter(true);
		animation0.setDuration(0);		// immediate
		animation0.setAnimationListener(TranslationAnimationListener);
		linearLayout11.startAnimation(animation0);
		
		//scroll each wheel from its old stop to the new one
		TranslateAnimation animation1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, 
				Animation.ABSOLUTE,0,
				Animation.ABSOLUTE, -stopIndexOld[0],
				Animation.ABSOLUTE, -stopIndex[0]);
		animation1.setInterpolator(new DecelerateInterpolator(1f));
		// setFillAfter keeps each strip at its end offset after the animation. The next spin's
		// stopIndexOld assumes the wheel is still resting there.
		animation1.setFillBefore(true);
		animation1.setFillAfter(true);
		animation1.setDuration(4000);		// 4 sec
		animation1.setAnimationListener(TranslationAnimationListener);
		linearLayout11.startAnimation(animation1);
		
		TranslateAnimation animation2 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, 
				Animation.ABSOLUTE, 0 ,
				Animation.ABSOLUTE, -stopIndexOld[1],
				Animation.ABSOLUTE, -stopIndex[1]);
		animation2.setInterpolator(new DecelerateInterpolator(1f));
		animation2.setFillBefore(true);
		animation2.setFillAfter(true);
		// The 4000, 5500 and 7000 ms durations make the wheels stop left to right. The listener
		// starts the spin sound on 4000 and scores on 7000, so a changed duration must be changed
		// there too.
		animation2.setDuration(5500);		// 5.5 sec
		animation2.setAnimationListener(TranslationAnimationListener);
		linearLayout22.startAnimation(animation2);
		
		TranslateAnimation animation3 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, 
				Animation.ABSOLUTE, 0 ,
				Animation.ABSOLUTE, -stopIndexOld[2],
				Animation.ABSOLUTE, -stopIndex[2]);
		animation3.setInterpolator(new DecelerateInterpolator(1f));
		animation3.setFillBefore(true);
		animation3.setFillAfter(true);
		animation3.setDuration(7000);		// 7 sec
		animation3.setAnimationListener(TranslationAnimationListener);
		linearLayout33.startAnimation(animation3);
	}
			
	/**
	 * Returns an index from 0 to 9 with chance weight[i] / total. The loops read exactly the first
	 * 10 entries, so a shorter array throws.
	 */
	private int getRandom(int[] probabilities) {
		
        int total = 0;
        for (int i = 0; i < 10; i++) {
          total += probabilities[i];
        }
        
        // Math.random() stays below 1, so the draw runs from 1 to total, which is 1 to 78 for a
        // total of 78.
        int random = (int) (Math.random() * total + 1);
        // -1 is returned only when the draw is above every running sum. With positive weights that
        // cannot happen; with all weights 0 the draw is 1 and the result is -1.
        int imageIndex = -1;
        total = 0;
        // The running sums for spinStart's weights are 10, 21, 30, 38, 48, 53, 60, 64, 74 and 78.
        // A draw of 50 first fits under 53, so it returns 5.
        for (int i = 0; i < 10; i++) {
          total += probabilities[i];
          if (random <= total) {
            imageIndex = i;
            break;
          }
        }
        
        return imageIndex;
	}
	
	// flashing the image on a win
	private void flashWinningImage(int i){

		// i picks wheel 0, 1 or 2, and any other value does nothing. Each call sets a new
		// background from R.anim.flash, and the cast requires that resource to be an
		// AnimationDrawable. If it is already running, it is stopped and started again.
		if (i == 0){
			highlight1.setBackgroundResource(R.anim.flash);
			AnimationDrawable frameAnimation = (AnimationDrawable) highlight1.getBackground(); 	
        	if (!frameAnimation.isRunning())
        	{
        		frameAnimation.start();
        	}
        	else
        	{
        		frameAnimation.stop();
        		frameAnimation.start();
        	}
		} 
		
		if (i == 1){
			highlight2.setBackgroundResource(R.anim.flash);
			AnimationDrawable frameAnimation = (AnimationDrawable) highlight2.getBackground();
        	
        	if (!frameAnimation.isRunning())
        	{
        		frameAnimation.start();
        	}
        	else
        	{
        		frameAnimation.stop();
        		frameAnimation.start();
        	}
		}

		if (i == 2){
			highlight3.setBackgroundResource(R.anim.flash);
			AnimationDrawable frameAnimation = (AnimationDrawable) highlight3.getBackground();
        	
        	if (!frameAnimation.isRunning())
        	{
        		frameAnimation.start();
        	}
        	else
        	{
        		frameAnimation.stop();
        		frameAnimation.start();
        	}
		}
	}
	
	//Calculate the credit earned, reset the credits and play sound accordingly 
	private void calculateCreditEarned()
	{
		// The checks run in order and the first match wins. The triples come first by payout, so
		// three of symbol 2 pay 250x here and never reach the pair or single-symbol checks below.
		// Example: three diamonds at a bet of 5 pay 5 * 500 = 2500.
		if (EIconImage.isDiamond(imageIndex1) && EIconImage.isDiamond(imageIndex2) 
				&& EIconImage.isDiamond(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 500;
			currentCredit.setText(Integer.toString(creditEarned));
		} 
		else if (EIconImage.isNumber7(imageIndex1) && 
				EIconImage.isNumber7(imageIndex2) && EIconImage.isNumber7(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 400;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isMoney(imageIndex1) && EIconImage.isMoney(imageIndex2) 
				&& EIconImage.isMoney(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 300;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isChery(imageIndex1) && EIconImage.isChery(imageIndex2) 
				&& EIconImage.isChery(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 250;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isSingleCherry(imageIndex1) && 
				EIconImage.isSingleCherry(imageIndex2) && EIconImage.isSingleCherry(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 250;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isPumpkin(imageIndex1) && EIconImage.isPumpkin(imageIndex2) 
				&& EIconImage.isPumpkin(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 100;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isStar(imageIndex1) && EIconImage.isStar(imageIndex2) 
				&& EIconImage.isStar(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 100;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isOrange(imageIndex1) && EIconImage.isOrange(imageIndex2) 
				&& EIconImage.isOrange(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 100;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isBell(imageIndex1) && EIconImage.isBell(imageIndex2) 
				&& EIconImage.isBell(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 100;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isBar(imageIndex1) && EIconImage.isBar(imageIndex2) 
				&& EIconImage.isBar(imageIndex3)) {
			flashWinningImage(0);
			flashWinningImage(1);
			flashWinningImage(2);
			creditEarned = betCount * 100;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if ((EIconImage.isSingleCherry(imageIndex1) && 
				EIconImage.isSingleCherry(imageIndex2))
				|| (EIconImage.isSingleCherry(imageIndex1) && 
						EIconImage.isSingleCherry(imageIndex3)) ||
						(EIconImage.isSingleCherry(imageIndex2) && 
								EIconImage.isSingleCherry(imageIndex3)) ) {
			// Reached when at least two wheels show symbol 8 but not all three. The first matching
			// pair, checked left to right, decides which two wheels flash. At a bet of 2 this pays
			// 20.
			if(EIconImage.isSingleCherry(imageIndex1) && 
				EIconImage.isSingleCherry(imageIndex2)) {
				flashWinningImage(0);
				flashWinningImage(1);
			}
			else if (EIconImage.isSingleCherry(imageIndex1) && 
				EIconImage.isSingleCherry(imageIndex3)) {
				flashWinningImage(0);
				flashWinningImage(2);
			}
			else {
				flashWinningImage(1);
				flashWinningImage(2);
			}
			
			creditEarned = betCount * 10;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if ((EIconImage.isChery(imageIndex1) && 
				EIconImage.isChery(imageIndex2))
				|| (EIconImage.isChery(imageIndex1) && 
						EIconImage.isChery(imageIndex3)) ||
						(EIconImage.isChery(imageIndex2) && 
								EIconImage.isChery(imageIndex3)) ) {
			// Same pair rule for symbol 2. It is checked after the symbol 8 pair, so one of each
			// symbol never gets here through the symbol 8 branch.
			if(EIconImage.isChery(imageIndex1) && 
				EIconImage.isChery(imageIndex2)) {
				flashWinningImage(0);
				flashWinningImage(1);
			}
			else if (EIconImage.isChery(imageIndex1) && 
				EIconImage.isChery(imageIndex3)) {
				flashWinningImage(0);
				flashWinningImage(2);
			}
			else {
				flashWinningImage(1);
				flashWinningImage(2);
			}
			
			creditEarned = betCount * 10;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else if (EIconImage.isChery(imageIndex1) || 
				EIconImage.isChery(imageIndex2) || EIconImage.isChery(imageIndex3)) 
		{
			// At this point exactly one wheel shows symbol 2, since a pair or triple of it was
			// caught earlier. It pays 5 per coin, so a bet of 3 gives 15.
			if(EIconImage.isChery(imageIndex1)){
				flashWinningImage(0);
			}
			else if(EIconImage.isChery(imageIndex2)){
				flashWinningImage(1);
			}
			else{
				flashWinningImage(2);
			}
			
			creditEarned = betCount * 5;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		else {
			// No match pays nothing and flashes no wheel.
			creditEarned = 0;
			currentCredit.setText(Integer.toString(creditEarned));
		}
		
		// checking for high score here. 
		
		totalCreditEarned += creditEarned;
		
		// The payout is added to the balance, whose bet was already taken at the spin click. A new
		// high score is written to its preferences at once and submitted to the leaderboard.
		if(totalCreditEarned > highScore) {
			
			highScore = totalCreditEarned;
			// We need an Editor object to make preference changes.
		    // All objects are from android.context.Context
		    SharedPreferences settings1 = getSharedPreferences(PREFS_NAME1, MODE_PRIVATE);
		    SharedPreferences.Editor editor1 = settings1.edit();
		    editor1.putInt("highscores", highScore);
		    editor1.commit(); 
			
			// For openfeint leaderboard
	        Score s = new Score(highScore, null);
	        Leaderboard l = new Leaderboard( "599864");
	        s.submitTo(l, new Score.SubmitToCB() 
	        {
	            @Override
	            public void onSuccess(boolean newHighScore) {
	                // The callbacks only set the activity result, and on failure they also show a
	                // toast; the local high score is kept either way.
	                setResult(Activity.RESULT_OK);
	            }
	            
	           @Override
	            public void onFailure(String exceptionMessage) {
	                Toast.makeText(CasinoVegasSlot.this, "Error (" + exceptionMessage + ") posting score.", Toast.LENGTH_SHORT).show();
	                setResult(Activity.RESULT_CANCELED);
	            }
	        });

		}
		
		// The new balance is shown and saved after every spin, so it survives even if onStop never
		// runs.
		totalCredit.setText(Integer.toString(totalCreditEarned));
		// We need an Editor object to make preference changes.
	    // All objects are from android.context.Context
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("scores", totalCreditEarned);
	    editor.commit();
	    
	    // playing accordig to win credits, if credit is zero
	    // showing the spin button again and returning. 
	    if(creditEarned >= 2000)
		{
			// The sound tier also sets how long the lock lasts. Payouts of 2000 or more (three
			// diamonds at a bet of 4 or 5, three 7s at 5) give 5000 ms. Payouts from 1000 to 1999
			// give 2500 ms, and smaller ones give 500 ms. The smallest non-zero payout is 1 * 5 =
			// 5, so the last branch is reached only on a payout of 0.
			playMegaSound(R.raw.megawin);
		}
	    else if(creditEarned >= 1000 && creditEarned < 2000)
		{
			playMidSound(R.raw.medwin);
		}
	    else if(creditEarned >= 5 && creditEarned < 1000)
	    {
	    	playSmallSound(R.raw.smallwin);
	    }
	    else
	    {
	    	// A losing spin unlocks at once, with no sound and no delay.
	    	isSpinLocked = false;
			unhideButtons();
	    }
	    
	}
	
	/*
	 * Definition for various Animations.
	 */
	
	private Animation inFromRightAnimation()
	{
		 
	    // Starts one full parent width to the right and slides to its place in 500 ms, speeding up
	    // as it goes.
	    Animation inFromRight = new TranslateAnimation(
	    Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
	    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	    );
	    inFromRight.setDuration(500);
	    inFromRight.setInterpolator(new AccelerateInterpolator());
	    return inFromRight;
	}
	
	private Animation outToLeftAnimation()
	{
	    Animation outtoLeft = new TranslateAnimation(
	    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
	    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
	    );
	    outtoLeft.setDuration(500);
	    outtoLeft.setInterpolator(new AccelerateInterpolator());
	    return outtoLeft;
	}
	
	private Animation inFromLeftAnimation()
	{
	    Animation inFromLeft = new TranslateAnimation(
	    Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
	    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
	    );
	    inFromLeft.setDuration(500);
	    inFromLeft.setInterpolator(new AccelerateInterpolator());
	    return inFromLeft;
	}
	
	private Animation outToRightAnimation()
	{
	    Animation outToRight = new TranslateAnimation(
	    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
	    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
		);
	    outToRight.setDuration(500);
	    outToRight.setInterpolator(new AccelerateInterpolator());
		return outToRight;
	}
	
	/**
	 * Receives the end of every wheel animation. Scoring is keyed to the 7000 ms third wheel, so
	 * it runs once per spin after all three have stopped.
	 */
	class LocalAnimationListener implements Animation.AnimationListener
	{
		@Override
		public void onAnimationEnd(Animation animation) 
		{
			// Plays the stop sound for every animation that uses this listener when it ends, not
			// only the last one.
			playSound(R.raw.bet);
			
			// the third wheel (7 sec) stops last
			if(animation.getDuration() == 7000){
				// unhideButtons also runs inside the win-sound methods, so the buttons are redrawn
				// as enabled even while the win lock is still held.
				calculateCreditEarned();
				unhideButtons();
			}
		}

		
		@Override
		public void onAnimationRepeat(Animation animation)
		{
		}
		
		@Override
		public void onAnimationStart(Animation animation)
		{
			// Only wheel 1's 4000 ms animation starts the spin sound, so it plays once per spin.
			if(animation.getDuration() == 4000)
			{
				// This Handler is created on the main thread, where animation callbacks run. The
				// Timer thread posts to it after 10 ms, so the MediaPlayer calls in playSound
				// still happen on the main thread.
				final Handler handler = new Handler(); 
				Timer t = new Timer();
				t.schedule(new TimerTask() 
				{
				 
					@Override
					public void run()
					{
						handler.post(new Runnable() 
						{
							public void run() 
							{
						       playSound(R.raw.casino);
						    }
						});
					}
				},10);
		       
			}
		    
		}
	}
	
	/*
	 * Slot icon indexes
	 */
	 public static enum EIconImage 
	 {
		 	/**
		 	 * Each code equals the symbol's position in imagesContainer, which is also the index
		 	 * getRandom returns.
		 	 */
		 	BAR(0), BELL(1), CHERY(2), DIAMOND(3), MONEY(4), 
		 	NUMBER7(5), ORANGE(6), PUMPKIN(7), SINGLECHERRY(8), STAR(9); 
		 		        
		 	private int code_; 
		 
			/**
			 * The code is fixed per constant and cannot be changed after construction.
			 */
			EIconImage(int code) { code_ = code; }           
			public int getCode() { return code_; }
			
			/**
			 * Each isX test compares a drawn wheel index with one constant's code, so -1 or any
			 * value outside 0 to 9 matches no symbol.
			 */
			public static boolean isBar(int code){                  
		 		return BAR.getCode() == code;           
		 	}
			
			public static boolean isBell(int code){                  
		 		return BELL.getCode() == code;           
		 	}
			
			public static boolean isChery(int index){                  
		 		return CHERY.getCode() == index;           
		 	}
			
			public static boolean isDiamond(int index){                  
		 		return DIAMOND.getCode() == index;           
		 	}
			
			public static boolean isMoney(int index){                  
		 		return MONEY.getCode() == index;           
		 	}  
			
			public static boolean isNumber7(int index){                  
		 		return NUMBER7.getCode() == index;           
		 	}
			
			public static boolean isOrange(int index){                  
		 		return ORANGE.getCode() == index;           
		 	}
			
			public static boolean isPumpkin(int index){                  
		 		return PUMPKIN.getCode() == index;           
		 	}
			
			public static boolean isSingleCherry(int index){                  
		 		return SINGLECHERRY.getCode() == index;           
		 	}
			
			public static boolean isStar(int index){                  
		 		return STAR.getCode() == index;           
		 	}        
	 }
	 
	 // asks whether the credits should be reset to 50
		private void showAlertDialog() {
			// The dialog cannot be cancelled with the back key, so the player must pick Yes or No.
			// It opens from the reset button and from spin when the balance is 6 or lower.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Reset credits?")
					   .setCancelable(false)
					   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int id) {
					    	    // Yes sets the balance to 50 and shows it, but leaves highScore
					    	    // and the bet as they are. The new balance is saved on the next
					    	    // spin or in onStop.
					    	    totalCreditEarned = 50;
					    	    totalCredit.setText(Integer.toString(totalCreditEarned));
					       }
					   })
					   .setNegativeButton("No", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int id) {
					            dialog.cancel();
					       }
					   });
			AlertDialog alert = builder.create();
			alert.show();
		}
		
		private void hideButtons()
		{
			// The disabled images are chosen by themeCount. Any value other than 1, 2 or 3, which
			// includes 0, falls to the green set.
			if(themeCount == 1) // gold
			{
				spinButton.setImageResource(R.drawable.spindisabledgold);
				resetButton.setImageResource(R.drawable.disabledgold);
				betOneButton.setImageResource(R.drawable.disabledgold);
				betMaxButton.setImageResource(R.drawable.disabledgold); 
				
			}
			else if(themeCount == 2) // silver
			{
				spinButton.setImageResource(R.drawable.spindisabledsilver);
				resetButton.setImageResource(R.drawable.disabledsilver);
				betOneButton.setImageResource(R.drawable.disabledsilver);
				betMaxButton.setImageResource(R.drawable.disabledsilver); 
			}
			else if(themeCount == 3)  // red
			{
				spinButton.setImageResource(R.drawable.spindisabledred);
				resetButton.setImageResource(R.drawable.disabledred);
				betOneButton.setImageResource(R.drawable.disabledred);
				betMaxButton.setImageResource(R.drawable.disabledred);
			}
			else // green
			{
				spinButton.setImageResource(R.drawable.spindisabledgreen);
				resetButton.setImageResource(R.drawable.disabledgreen);
				betOneButton.setImageResource(R.drawable.disabledgreen);
				betMaxButton.setImageResource(R.drawable.disabledgreen);
			}
		}
		
		private void unhideButtons()
		{
			// The same theme mapping as hideButtons, with the enabled images; 0 and any other
			// value give the green set.
			if(themeCount == 1) // gold
			{
				spinButton.setImageResource(R.drawable.spinimageg);
				resetButton.setImageResource(R.drawable.resetg);
				betOneButton.setImageResource(R.drawable.betoneg);
				betMaxButton.setImageResource(R.drawable.betmaxg); 
				
			}
			else if(themeCount == 2) // silver
			{
				spinButton.setImageResource(R.drawable.spinimages);
				resetButton.setImageResource(R.drawable.resets);
				betOneButton.setImageResource(R.drawable.betones);
				betMaxButton.setImageResource(R.drawable.betmaxs); 
			}
			else if(themeCount == 3)  // red
			{
				spinButton.setImageResource(R.drawable.spinimager);
				resetButton.setImageResource(R.drawable.resetr);
				betOneButton.setImageResource(R.drawable.betoner);
				betMaxButton.setImageResource(R.drawable.betmaxr);
			}
			else // green
			{
				spinButton.setImageResource(R.drawable.spinimagegr);
				resetButton.setImageResource(R.drawable.reset);
				betOneButton.setImageResource(R.drawable.betone);
				betMaxButton.setImageResource(R.drawable.betmax);
			}
		}

		@Override
		public void adWhirlGeneric() 
		{
			// The generic AdWhirl callback only writes a log line at error level.
			Log.e("AdWhirl SDK", "In adWhirlGeneric()");
		}
}
