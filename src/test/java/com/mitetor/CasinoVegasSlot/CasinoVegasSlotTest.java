package com.mitetor.CasinoVegasSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.adwhirl.AdWhirlLayout;
import com.mitetor.CasinoVegasSlot.CasinoVegasSlot.EIconImage;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CasinoVegasSlotTest
{
	/**
	 * Codes of the symbols. The activity's imageIndex fields hold these codes, and imagesContainer
	 * is indexed by them, as the first spin test reads it.
	 */
	private static final int BAR = EIconImage.BAR.getCode(), BELL = EIconImage.BELL.getCode(),
			CHERY = EIconImage.CHERY.getCode(), DIAMOND = EIconImage.DIAMOND.getCode(),
			MONEY = EIconImage.MONEY.getCode(), NUMBER7 = EIconImage.NUMBER7.getCode(),
			ORANGE = EIconImage.ORANGE.getCode(), PUMPKIN = EIconImage.PUMPKIN.getCode(),
			SINGLECHERRY = EIconImage.SINGLECHERRY.getCode(), STAR = EIconImage.STAR.getCode();

	/** Every MediaPlayer the activity creates; MediaPlayer.create answers them once sounds have media info. */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	/**
	 * Set by start and used to drive pause, stop and destroy. A test that starts twice destroys
	 * the first activity before starting again.
	 */
	private ActivityController<CasinoVegasSlot> controller;
	private CasinoVegasSlot activity;

	@Before
	public void giveSoundsMediaInfo()
	{
		// Every data source gets an empty MediaInfo, so the shadow players accept each raw sound
		// the activity loads.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// Records players in creation order. Tests that check a single step clear the list first,
		// and sounds() maps the list to raw resource ids.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** Launches the activity as the launcher does, with the balance stored in MyPrefsFile "scores" when given. */
	private void start(Integer storedBalance)
	{
		Application app = RuntimeEnvironment.getApplication();
		// With null nothing is written, so the activity falls back to its own starting balance,
		// which the first test shows is 50.
		if (storedBalance != null)
			prefs(CasinoVegasSlot.PREFS_NAME).edit().putInt("scores", storedBalance).commit();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher activity is not CasinoVegasSlot.
		assertEquals(CasinoVegasSlot.class.getName(), launcher.getComponent().getClassName());
		// setup runs create, start, postCreate and resume and makes the activity visible before it
		// returns.
		controller = Robolectric.buildActivity(CasinoVegasSlot.class, launcher).setup();
		activity = controller.get();
	}

	private static SharedPreferences prefs(String name)
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Activity.MODE_PRIVATE);
	}

	private void click(int id)
	{
		// performClick returns true only when a click listener ran, so this also proves the view
		// is wired. idle then runs what was posted for the current time, but not delayed work such
		// as the two-second splash.
		assertTrue(activity.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the open dialog and lets its click run. */
	private static void answer(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int image(int id)
	{
		return image((ImageView) activity.findViewById(id));
	}

	private static int image(ImageView view)
	{
		// Compares by the resource a drawable was created from, so images are checked by id rather
		// than by pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private void assertImages(int[] ids, int... drawables)
	{
		// drawables needs at least as many entries as ids; any extra entries are ignored.
		for (int i = 0; i < ids.length; i++)
			assertEquals("image of view " + i, drawables[i], image(ids[i]));
	}

	/**
	 * The order is spin, reset, bet one, bet max, which matches the image arrays in the theme
	 * tests.
	 */
	private static final int[] PLAY_BUTTONS = {R.id.btnSpin, R.id.reset, R.id.betone, R.id.betmax};
	/**
	 * Wheels 1 to 3, matching imageIndex1 to imageIndex3.
	 */
	private static final int[] REELS = {R.id.mLinearLayout1, R.id.mLinearLayout2, R.id.mLinearLayout3};

	private static Field declared(String name) throws Exception
	{
		// getDeclaredField only sees fields declared on CasinoVegasSlot itself. A wrong name
		// throws NoSuchFieldException and fails the test.
		Field field = CasinoVegasSlot.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private void setField(String name, int value) throws Exception
	{
		declared(name).setInt(activity, value);
	}

	private Object field(String name) throws Exception
	{
		return declared(name).get(activity);
	}

	/** The symbol strip that onCreate puts in a reel's window. */
	private LinearLayout strip(int reel)
	{
		// Reel layout, then its first child, then that child's first child, which is the strip
		// that start's test shows holds 180 symbol rows.
		return (LinearLayout) ((ViewGroup) ((ViewGroup) activity.findViewById(reel)).getChildAt(0)).getChildAt(0);
	}

	/** The image of the strip row in the middle of a reel's window at a point (0 start, 1 end) of its spin. */
	private int middleImage(int reel, float point) throws Exception
	{
		View window = activity.findViewById(reel);
		LinearLayout strip = strip(reel);
		Animation spin = strip.getAnimation();
		// The animation has to be initialized with the strip and window sizes before its deltas,
		// which may be relative, resolve to pixels.
		spin.initialize(strip.getWidth(), strip.getHeight(), window.getWidth(), window.getHeight());
		// applyTransformation is protected, so it is called by reflection to get the transform at
		// any point without running the clock.
		Method apply = TranslateAnimation.class.getDeclaredMethod("applyTransformation", float.class, Transformation.class);
		apply.setAccessible(true);
		Transformation at = new Transformation();
		apply.invoke(spin, point, at);
		float[] matrix = new float[9];
		at.getMatrix().getValues(matrix);
		// Moves the window's middle into strip coordinates. With a window 300 high and a Y shift
		// of -1000, point 1150 of the strip shows in the middle.
		float middle = window.getHeight() / 2f - matrix[Matrix.MTRANS_Y];
		for (int i = 0; i < strip.getChildCount(); i++)
		{
			View row = strip.getChildAt(i);
			// Rows are matched half-open (top inclusive, bottom exclusive), so a point on a border
			// belongs only to the lower row.
			if (row.getTop() <= middle && middle < row.getBottom())
				return image((ImageView) row);
		}
		// No resource id is 0, so an assert against this result fails when no row covers the
		// middle.
		return 0;
	}

	/** Sets the symbols the wheels draw, as spinStart would. */
	private void draw(int symbol1, int symbol2, int symbol3) throws Exception
	{
		setField("imageIndex1", symbol1);
		setField("imageIndex2", symbol2);
		setField("imageIndex3", symbol3);
	}

	/** Clicks spin, sets the drawn symbols and runs the reels until the third one stops. */
	private void spin(int symbol1, int symbol2, int symbol3) throws Exception
	{
		// The click runs spinStart before the looper is idled. The indices set next therefore
		// replace the random ones before the third reel's stop scores them.
		assertTrue(activity.findViewById(R.id.btnSpin).performClick());
		draw(symbol1, symbol2, symbol3);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<Integer> sounds()
	{
		// A sound replayed on an existing player adds nothing here, because only creations are
		// recorded.
		return players.stream().map(ShadowMediaPlayer::getSourceResId).collect(Collectors.toList());
	}

	/** Runs the activity's own scoring on the symbols set by draw, as the third reel's stop does. */
	private void calculateCreditEarned() throws Exception
	{
		Method calculate = CasinoVegasSlot.class.getDeclaredMethod("calculateCreditEarned");
		calculate.setAccessible(true);
		// Exceptions thrown inside the method arrive wrapped in InvocationTargetException.
		calculate.invoke(activity);
	}

	private boolean flashing(int id)
	{
		Drawable background = activity.findViewById(id).getBackground();
		// A null or stopped background counts as not flashing; the pay-table test relies on this
		// when it clears backgrounds.
		return background instanceof AnimationDrawable && ((AnimationDrawable) background).isRunning();
	}

	@Test
	public void startShowsGoldThemeStoredBalanceFirstBetAndThreeReels()
	{
		start(null);
		assertEquals("50", text(R.id.txtCredits));
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertImages(new int[] {R.id.topView, R.id.backgound, R.id.changeView},
				R.drawable.goldbanner, R.drawable.goldview, R.drawable.goldbutton);
		assertImages(PLAY_BUTTONS, R.drawable.spinimageg, R.drawable.resetg, R.drawable.betoneg, R.drawable.betmaxg);
		assertEquals("1", text(R.id.txtCoinPlayed));
		assertEquals("0", text(R.id.txtCreditPaid));
		for (int reel : REELS)
			assertEquals(180, strip(reel).getChildCount());

		// The first activity is destroyed before the second start replaces controller and
		// activity.
		controller.destroy();
		start(120);
		assertEquals("120", text(R.id.txtCredits));
	}

	@Test
	public void splashCoversTheScreenForTwoSeconds()
	{
		start(null);
		View splash = activity.findViewById(R.id.splash);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// idleFor advances the clock. At 1900 ms the splash still shows; 100 ms later, at 2000 ms,
		// it is gone.
		shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, splash.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, splash.getVisibility());
	}

	@Test
	public void spinTakesTheBetPaysTheDrawAndStaysLockedAfterAWin() throws Exception
	{
		start(100);
		click(R.id.betmax);
		// This is not click, because the looper must stay unidled so the reels are caught mid-spin
		// and their animations can be sampled before they end.
		assertTrue(activity.findViewById(R.id.btnSpin).performClick());
		assertEquals("0", text(R.id.txtCreditPaid));
		// Bet max is 5, so the balance goes from 100 to 95 as soon as spin is pressed, before
		// anything is paid.
		assertEquals("95", text(R.id.txtCredits));
		assertImages(PLAY_BUTTONS, R.drawable.spindisabledgold, R.drawable.disabledgold,
				R.drawable.disabledgold, R.drawable.disabledgold);
		// Each wheel scrolls from the symbol it stood on (0, BAR) to the one drawn, in the window's middle.
		for (int i = 0; i < 3; i++)
		{
			assertEquals("start of wheel " + (i + 1), R.drawable.triplebar, middleImage(REELS[i], 0));
			// imageIndex still holds the random draw at this point, and the wheel must end on that
			// draw's image.
			int drawn = ((int[]) field("imagesContainer"))[(Integer) field("imageIndex" + (i + 1))];
			assertEquals("end of wheel " + (i + 1), drawn, middleImage(REELS[i], 1));
		}

		// Replaces the draw just before the stop that scores it.
		draw(DIAMOND, DIAMOND, DIAMOND);
		shadowOf(Looper.getMainLooper()).idle();
		// A triple DIAMOND pays 500 a coin: 5 × 500 = 2500, and 95 + 2500 = 2595, which is also
		// saved under scores.
		assertEquals("2500", text(R.id.txtCreditPaid));
		assertEquals("2595", text(R.id.txtCredits));
		assertEquals(2595, prefs(CasinoVegasSlot.PREFS_NAME).getInt("scores", 0));
		assertTrue(flashing(R.id.highlight1) && flashing(R.id.highlight2) && flashing(R.id.highlight3));
		assertTrue(sounds().contains(R.raw.bet) && sounds().contains(R.raw.megawin));
		assertImages(PLAY_BUTTONS, R.drawable.spinimageg, R.drawable.resetg, R.drawable.betoneg, R.drawable.betmaxg);

		// The big win's sound keeps the next spin locked for 5 s.
		click(R.id.btnSpin);
		assertEquals("2595", text(R.id.txtCredits));
	}

	@Test
	public void aLossPaysNothingAndUnlocksTheNextSpinAtOnce() throws Exception
	{
		start(100);
		// 100 minus a bet of 1 leaves 99, and nothing is added.
		spin(BAR, BELL, DIAMOND);
		assertEquals("0", text(R.id.txtCreditPaid));
		assertEquals("99", text(R.id.txtCredits));
		assertFalse(flashing(R.id.highlight1) || flashing(R.id.highlight2) || flashing(R.id.highlight3));
		// With no win sound playing, the spin button takes the next bet at once, so 99 drops to
		// 98.
		assertTrue(activity.findViewById(R.id.btnSpin).performClick());
		assertEquals("98", text(R.id.txtCredits));
	}

	/** Each branch of calculateCreditEarned once, in its order, at a bet of 3. */
	@Test
	public void payTableChecksTriplesFirstThenPairsThenOneCherry() throws Exception
	{
		start(100);
		// All payouts below are at 3 coins: triples pay 500 down to 100 a coin, a pair of cherries
		// pays 10 and a single cherry pays 5.
		setField("betCount", 3);
		// Each row holds the three symbols, the paid amount, and the wheels whose highlight
		// flashes, written as digits. The last row has no cherry and no triple, so it pays 0 and
		// flashes nothing.
		Object[][] cases = {
				{DIAMOND, DIAMOND, DIAMOND, 1500, "123"}, {NUMBER7, NUMBER7, NUMBER7, 1200, "123"},
				{MONEY, MONEY, MONEY, 900, "123"}, {CHERY, CHERY, CHERY, 750, "123"},
				{SINGLECHERRY, SINGLECHERRY, SINGLECHERRY, 750, "123"}, {PUMPKIN, PUMPKIN, PUMPKIN, 300, "123"},
				{STAR, STAR, STAR, 300, "123"}, {ORANGE, ORANGE, ORANGE, 300, "123"},
				{BELL, BELL, BELL, 300, "123"}, {BAR, BAR, BAR, 300, "123"},
				{SINGLECHERRY, SINGLECHERRY, BAR, 30, "12"}, {SINGLECHERRY, BAR, SINGLECHERRY, 30, "13"},
				{BAR, SINGLECHERRY, SINGLECHERRY, 30, "23"},
				{CHERY, CHERY, BAR, 30, "12"}, {CHERY, BAR, CHERY, 30, "13"}, {BAR, CHERY, CHERY, 30, "23"},
				{CHERY, BAR, BELL, 15, "1"}, {BAR, CHERY, BELL, 15, "2"}, {BAR, BELL, CHERY, 15, "3"},
				{BAR, BELL, DIAMOND, 0, ""}};
		int[] highlights = {R.id.highlight1, R.id.highlight2, R.id.highlight3};
		for (Object[] c : cases)
		{
			for (int id : highlights)
				activity.findViewById(id).setBackground(null);
			draw((Integer) c[0], (Integer) c[1], (Integer) c[2]);
			// Credits add up over the cases, so each case is checked against the balance just
			// before it.
			int before = Integer.parseInt(text(R.id.txtCredits));
			calculateCreditEarned();
			String drawn = c[0] + "," + c[1] + "," + c[2];
			assertEquals(drawn, String.valueOf(c[3]), text(R.id.txtCreditPaid));
			assertEquals(drawn, before + (Integer) c[3], Integer.parseInt(text(R.id.txtCredits)));
			for (int i = 0; i < 3; i++)
				assertEquals(drawn + " highlight" + (i + 1), ((String) c[4]).contains("" + (i + 1)),
						flashing(highlights[i]));
		}
	}

	@Test
	public void winSoundFollowsTheSizeOfTheWin() throws Exception
	{
		start(100);
		// Bet 4 on NUMBER7 pays 4 × 400 = 1600 with medwin, and bet 1 on PUMPKIN pays 100 with
		// smallwin. Together with DIAMOND's 2500 giving megawin earlier, this shows the sound
		// grows with the paid amount.
		Object[][] cases = {{4, NUMBER7, 1600, R.raw.medwin}, {1, PUMPKIN, 100, R.raw.smallwin}};
		for (Object[] c : cases)
		{
			// Only this case's scoring sound should be recorded, not the previous case's.
			players.clear();
			setField("betCount", (Integer) c[0]);
			draw((Integer) c[1], (Integer) c[1], (Integer) c[1]);
			calculateCreditEarned();
			assertEquals(String.valueOf(c[2]), text(R.id.txtCreditPaid));
			assertEquals(List.of(c[3]), sounds());
		}
	}

	@Test
	public void aLowBalanceAsksToResetInsteadOfSpinning()
	{
		// 6 credits at a bet of 1 count as too low: a dialog opens, nothing is charged, and the
		// spin button keeps its enabled image.
		start(6);
		click(R.id.btnSpin);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Reset credits?", shadowOf(dialog).getMessage().toString());
		assertEquals("6", text(R.id.txtCredits));
		assertEquals(R.drawable.spinimageg, image(R.id.btnSpin));
	}

	@Test
	public void resetAsksAndYesSetsFiftyWhileNoKeepsTheBalance()
	{
		start(100);
		click(R.id.reset);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reset credits?", shadowOf(dialog).getMessage().toString());
		// The dialog is not cancelable, so only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		answer(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals("100", text(R.id.txtCredits));

		click(R.id.reset);
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("50", text(R.id.txtCredits));
	}

	@Test
	public void betOneStepsFromOneToFiveAndBackWithItsSound()
	{
		start(100);
		// Five clicks step the bet from 1 up to 5 and then wrap back to 1.
		for (String bet : new String[] {"2", "3", "4", "5", "1"})
		{
			click(R.id.betone);
			assertEquals(bet, text(R.id.txtCoinPlayed));
		}
		// Only one MediaPlayer is created over all five clicks.
		assertEquals(List.of(R.raw.betbuttons), sounds());
	}

	@Test
	public void betMaxBetsFive()
	{
		start(100);
		click(R.id.betmax);
		assertEquals("5", text(R.id.txtCoinPlayed));
		assertEquals(List.of(R.raw.betbuttons), sounds());
	}

	@Test
	public void midSpinTheBetAndResetWaitAndThemesShowDisabledButtons()
	{
		start(100);
		// The looper is not idled, so the spin stays running while the other buttons are pressed.
		assertTrue(activity.findViewById(R.id.btnSpin).performClick());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(activity.findViewById(R.id.reset).performClick());
		assertTrue(activity.findViewById(R.id.betone).performClick());
		assertTrue(activity.findViewById(R.id.betmax).performClick());
		// No new dialog means reset was ignored; the bet staying at 1 shows both bet buttons were
		// ignored too.
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("1", text(R.id.txtCoinPlayed));

		int[][] disabled = {{R.drawable.spindisabledsilver, R.drawable.disabledsilver},
				{R.drawable.spindisabledred, R.drawable.disabledred},
				{R.drawable.spindisabledgreen, R.drawable.disabledgreen},
				{R.drawable.spindisabledgold, R.drawable.disabledgold}};
		// Themes advance from gold to silver, red, green and back to gold, and each shows its own
		// disabled images.
		for (int[] theme : disabled)
		{
			assertTrue(activity.findViewById(R.id.changeView).performClick());
			assertImages(PLAY_BUTTONS, theme[0], theme[1], theme[1], theme[1]);
		}
	}

	@Test
	public void soundButtonMutesAndUnmutesEverySound()
	{
		start(100);
		click(R.id.btnVolume);
		assertEquals(R.drawable.audiodisable, image(R.id.btnVolume));
		click(R.id.betone);
		// While muted, pressing bet one creates no player at all.
		assertTrue(players.isEmpty());

		click(R.id.btnVolume);
		assertEquals(R.drawable.audioenable, image(R.id.btnVolume));
		click(R.id.betone);
		assertEquals(1, players.size());
	}

	@Test
	public void infoSlidesToTheInfoPageAndATapSlidesBack()
	{
		start(100);
		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.flipper);
		click(R.id.btnInfo);
		assertSame(activity.findViewById(R.id.info_view), flipper.getCurrentView());
		click(R.id.info_view);
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void themeCyclesGoldSilverRedGreenGold()
	{
		start(100);
		int[] views = {R.id.topView, R.id.backgound, R.id.changeView, R.id.btnSpin, R.id.reset, R.id.betone, R.id.betmax};
		// Each row follows the order of views. The cycle starts from gold, so four clicks bring it
		// back to gold.
		int[][] themes = {
				{R.drawable.silverbanner, R.drawable.silverview, R.drawable.silverbutton, R.drawable.spinimages,
						R.drawable.resets, R.drawable.betones, R.drawable.betmaxs},
				{R.drawable.redbanner, R.drawable.redview, R.drawable.redbutton, R.drawable.spinimager,
						R.drawable.resetr, R.drawable.betoner, R.drawable.betmaxr},
				{R.drawable.greenbanner, R.drawable.greenview, R.drawable.greenbutton, R.drawable.spinimagegr,
						R.drawable.reset, R.drawable.betone, R.drawable.betmax},
				{R.drawable.goldbanner, R.drawable.goldview, R.drawable.goldbutton, R.drawable.spinimageg,
						R.drawable.resetg, R.drawable.betoneg, R.drawable.betmaxg}};
		for (int[] theme : themes)
		{
			click(R.id.changeView);
			assertImages(views, theme);
		}
	}

	@Test
	public void leaderboardOpensAndIsClosedWithTheActivity()
	{
		start(100);
		click(R.id.leaderBtn);
		// The stub records the open leaderboard's id, so the open can be checked.
		assertEquals("599864", Dashboard.openLeaderboardId());
		assertEquals(R.drawable.symbol, image(R.id.leaderBtn));
		controller.pause().stop().destroy();
		// Destroying the activity that opened the leaderboard closes it.
		assertNull(Dashboard.openLeaderboardId());

		// An activity that never opened the dashboard leaves it alone.
		Dashboard.openLeaderboard("599864");
		start(100);
		controller.pause().stop().destroy();
		assertEquals("599864", Dashboard.openLeaderboardId());
		// Dashboard keeps the id in a static field, so it is cleared here rather than left for
		// later tests.
		Dashboard.close();
	}

	@Test
	public void aWinAboveTheHighScoreSavesAndSubmitsIt() throws Exception
	{
		start(1000000);
		// MONEY pays 300 a coin at bet 1: 1000000 - 1 + 300 = 1000299. That beats the stored high
		// score, so it is saved under highscores, submitted to the leaderboard, and the result is
		// set to RESULT_OK.
		spin(MONEY, MONEY, MONEY);
		assertEquals(1000299, prefs(CasinoVegasSlot.PREFS_NAME1).getInt("highscores", 0));
		assertEquals(Long.valueOf(1000299), Score.bestScore("599864"));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void aWinBelowTheHighScoreKeepsIt() throws Exception
	{
		prefs(CasinoVegasSlot.PREFS_NAME1).edit().putInt("highscores", 5000).commit();
		start(100);
		spin(MONEY, MONEY, MONEY);
		// 100 - 1 + 300 = 399, which is below 5000, so the stored high score stays, and it still
		// stays after stop.
		assertEquals("399", text(R.id.txtCredits));
		assertEquals(5000, prefs(CasinoVegasSlot.PREFS_NAME1).getInt("highscores", 0));
		controller.pause().stop();
		assertEquals(5000, prefs(CasinoVegasSlot.PREFS_NAME1).getInt("highscores", 0));
	}

	@Test
	public void stopKeepsTheBalanceForTheNextStart()
	{
		start(100);
		click(R.id.reset);
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		controller.pause().stop();
		// stop saves the balance. With no higher high score stored, it saves the high score too.
		assertEquals(50, prefs(CasinoVegasSlot.PREFS_NAME).getInt("scores", 0));
		assertEquals(50, prefs(CasinoVegasSlot.PREFS_NAME1).getInt("highscores", 0));
		controller.destroy();

		// null writes nothing, so the 50 here comes from what stop saved.
		start(null);
		assertEquals("50", text(R.id.txtCredits));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void adBannerSitsAtTheBottomCappedAtTheWholeDensity()
	{
		start(100);
		ViewGroup main = (ViewGroup) activity.findViewById(R.id.layout_main);
		View banner = main.getChildAt(main.getChildCount() - 1);
		assertTrue(banner instanceof AdWhirlLayout);
		// An exact 10000 by 10000 spec leaves the size to the caps the activity gave the banner,
		// which the stub turns into exactly 320 by 52.
		int big = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
		banner.measure(big, big);
		// hdpi is 1.5, which the activity takes as 1.
		assertEquals(320, banner.getMeasuredWidth());
		assertEquals(52, banner.getMeasuredHeight());
		// The stub calls adWhirlGeneric when the banner is attached to a window, and the
		// activity's handler logs this line.
		assertTrue(ShadowLog.getLogsForTag("AdWhirl SDK").stream().anyMatch(log -> "In adWhirlGeneric()".equals(log.msg)));
	}
}
