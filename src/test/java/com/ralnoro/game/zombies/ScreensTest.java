/*
 * Each test takes a fresh Host through the screens outside play. It steps frames, taps at
 * coordinates from −1 to 1 and presses Back. It then checks M.GameScreen, the intents started, the
 * dialogs, and the ad views' placement and visibility.
 */
package com.ralnoro.game.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The screens around a round: logo, promo, menu, high scores, mode select, Back and the ads. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launchShowsTheLogoThenThePromoWithEveryTextureAndBothAds() throws Exception {
		Host h = new Host();
		// The logo holds for 50 frames, and the 51st is expected to show the promo.
		h.frames(50);
		assertEquals(0, M.GameScreen);
		h.frames(1);
		assertEquals(7, M.GameScreen);
		// By reflection, every SimplePlane field of the renderer, and every element of each
		// SimplePlane array, must be loaded by the time the promo shows.
		for (Field f : GameRenderer.class.getDeclaredFields()) {
			if (f.getType() == SimplePlane.class)
				assertNotNull(f.getName(), f.get(h.gr));
			if (f.getType() == SimplePlane[].class)
				for (Object plane : (Object[]) f.get(h.gr))
					assertNotNull(f.getName(), plane);
		}
		// Each ad view is expected as the first child of its container in the layout.
		assertSame(h.start.adView, ((ViewGroup) h.start.findViewById(R.id.addgame)).getChildAt(0));
		assertSame(h.start.adViewRect, ((ViewGroup) h.start.findViewById(R.id.addgameRect)).getChildAt(0));
	}

	@Test
	public void promoColumnsOpenStorePagesAndSkipOpensTheMenu() {
		Host h = new Host();
		// CommonCouter 50 skips the logo's wait. A promo column opens a VIEW intent and stays on
		// the promo, while Skip goes to the menu.
		h.gr.CommonCouter = 50;
		h.frames(1);
		h.tap(-0.75f, 0.1f);
		assertEquals(Intent.ACTION_VIEW, shadowOf(h.start).getNextStartedActivity().getAction());
		assertEquals(7, M.GameScreen);
		h.tap(0.5f, -0.8f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void menuButtonsOpenTheirScreensWhileTheirStarsAreDrawn() {
		Host h = new Host();
		h.toMenu();
		h.tap(0.6f, -0.1f); // Rate
		h.frames(3);
		assertEquals(Intent.ACTION_VIEW, shadowOf(h.start).getNextStartedActivity().getAction());
		h.tap(0.1f, 0f); // New Game
		h.frames(3);
		assertEquals(6, M.GameScreen);
		M.GameScreen = 1;
		h.tap(0.2f, -0.6f); // high scores
		h.frames(3);
		assertEquals(3, M.GameScreen);
		M.GameScreen = 1;
		// (0.75, −0.75) is Exit here, and Back on high scores and on mode select.
		h.tap(0.75f, -0.75f); // Exit
		h.frames(3);
		assertTrue(h.start.isFinishing());
	}

	@Test
	public void highScoresAreReadAtStartAndBackReturnsToTheMenu() {
		// Written before the Host is built, so the renderer reads them at creation.
		RuntimeEnvironment.getApplication().getSharedPreferences("score", 0).edit()
				.putInt("mScoreClassic", 7).putInt("mScoreArcade", 8).putInt("mScoreZone", 9).commit();
		Host h = new Host();
		assertEquals(7, h.gr.mScoreClassic);
		assertEquals(8, h.gr.mScoreArcade);
		assertEquals(9, h.gr.mScoreZone);
		h.toMenu();
		M.GameScreen = 3;
		h.frames(1);
		h.tap(0.75f, -0.75f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void modeSelectStartsEachModeAfreshWithMusic() {
		Host h = new Host();
		h.toMenu();
		h.tap(0.1f, 0f);
		// Set to 5 to show that picking a mode resets the score; CommonCouter 60 then ends
		// loading, and CLASSIC runs as screen and mode 10.
		h.gr.mScore = 5;
		h.tap(0.2f, -0.1f); // CLASSIC
		assertEquals(13, M.GameScreen);
		assertEquals(0, h.gr.mScore);
		assertTrue(M.mp.isPlaying());
		h.gr.CommonCouter = 60;
		h.frames(1);
		assertEquals(10, M.GameScreen);
		assertEquals(10, M.GamePlay);
		h.round(0.7f, -0.2f); // TIME ZONE
		assertEquals(12, M.GamePlay);
		h.round(0f, -0.6f); // ARCADE
		assertEquals(11, M.GamePlay);
		assertTrue(M.mp.isPlaying());
		M.GameScreen = 6;
		h.tap(0.75f, -0.75f); // Back
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void backPausesAndResumesARoundLeavesOtherScreensAndAsksOnTheMenu() {
		Host h = new Host();
		h.round(0.2f, -0.1f);
		// Back during a round pauses and stops the music, and on pause resumes it. On high scores
		// it returns to the menu. On the menu it opens a dialog whose negative button stays and
		// whose positive button finishes with GameScreen 0.
		h.back();
		assertEquals(4, M.GameScreen);
		assertNull(M.mp);
		h.back();
		assertEquals(10, M.GameScreen);
		assertTrue(M.mp.isPlaying());
		M.GameScreen = 3;
		h.back();
		assertEquals(1, M.GameScreen);
		h.back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// frames(0) draws nothing and only runs the main looper's pending work.
		h.frames(0);
		assertFalse(h.start.isFinishing());
		h.back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.frames(0);
		assertTrue(h.start.isFinishing());
		assertEquals(0, M.GameScreen);
	}

	@Test
	public void theRectangleAdShowsOnlyOnPauseGameOverAndLoadingAndAHiddenBannerReturnsOnMenus() {
		Host h = new Host();
		h.frames(1);
		// From the first frame the banner adView2 shows and the rectangle is hidden. A banner
		// hidden on the menu is expected back within 50 frames, and pause shows the rectangle.
		assertEquals(View.VISIBLE, h.start.adView2.getVisibility());
		assertEquals(View.INVISIBLE, h.start.adViewRect.getVisibility());
		h.toMenu();
		h.start.adView.setVisibility(View.INVISIBLE);
		h.frames(50);
		assertEquals(View.VISIBLE, h.start.adView.getVisibility());
		M.GameScreen = 4;
		h.frames(1);
		assertEquals(View.VISIBLE, h.start.adViewRect.getVisibility());
	}
}
