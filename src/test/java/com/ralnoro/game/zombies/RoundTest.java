/*
 * Each test builds a Host and starts a round by tapping a mode-select button. It then sets
 * renderer fields directly, steps frames and taps balloons at their hole, and checks scores,
 * lives, the clock and M.GameScreen. scores reads the preferences where bests are saved.
 */
package com.ralnoro.game.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A round in play: balloons, the clock, the bonus ball, power-ups and the round's own screens. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	static SharedPreferences scores() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("score", 0);
	}

	static int activeBalls(GameRenderer gr) {
		int n = 0;
		for (Ball b : gr.mBall)
			n += b.isActive ? 1 : 0;
		return n;
	}

	@Test
	public void classicBalloonsGrowPopAndCostLivesUntilTheRoundEndsWithANewBest() {
		Host h = new Host();
		GameRenderer gr = h.gr;
		// The CLASSIC button, which passes through the loading screen before play.
		h.round(0.2f, -0.1f);
		h.frames(2);
		assertEquals(1, activeBalls(gr));
		Ball b = gr.mBall[0];
		assertTrue(gr.mHole[b.pos].isActive);
		assertTrue(b.scal > 0.11f);
		b.BallColor = 0; // a plain balloon, whatever colour the round picked
		h.tapBall(b);
		assertFalse(b.isActive);
		assertEquals(1, gr.mScore);
		// Shrunk to 0.05, the plain balloon is lost on the next frame, which in CLASSIC takes
		// ballNotbalst from 3 to 2.
		h.ball(0, 0, 0).scal = 0.05f;
		h.frames(1);
		assertEquals(2, gr.ballNotbalst);
		// With ballNotbalst at 0, one more lost balloon ends the round on screen 2 and saves 12 as
		// the classic best.
		gr.ballNotbalst = 0;
		gr.mScore = 12;
		h.ball(0, 0, 0);
		h.frames(1);
		assertEquals(2, M.GameScreen);
		assertEquals(12, scores().getInt("mScoreClassic", 0));
		// the classic banner is the one drawn
		gr.mTex_GameOver[1] = null;
		h.frames(1);
	}

	@Test
	public void timedRoundsCountDownEndBelowZeroAndThePenaltyBalloonCostsTen() {
		Host h = new Host();
		GameRenderer gr = h.gr;
		h.round(0f, -0.6f); // ARCADE
		// With CommonCouter at 32, the next frame ticks the clock, leaving 59.
		gr.CommonCouter = 32;
		h.frames(1);
		assertEquals(59, gr.TimeCounter);
		gr.mScore = 15;
		// Colour 7 is the penalty balloon: from 15 the score is expected to fall to 6, with Speed
		// at 10 and six holes open.
		h.tapBall(h.ball(0, 0, 7));
		assertEquals(6, gr.mScore);
		assertEquals(10, M.Speed);
		int open = 0;
		for (Hole hole : gr.mHole)
			open += hole.isActive ? 1 : 0;
		assertEquals(6, open);
		// From 1, a tick leaves 0 and play goes on; the following tick goes below zero, ends the
		// round and saves 6 as the arcade best.
		gr.TimeCounter = 1;
		gr.CommonCouter = 32;
		h.frames(1);
		assertEquals(11, M.GameScreen);
		gr.CommonCouter = 32;
		h.frames(1);
		assertEquals(2, M.GameScreen);
		assertEquals(6, scores().getInt("mScoreArcade", 0));
	}

	@Test
	public void theBonusBallHaltsSpawningThenBurstsAndPaysItsTaps() {
		Host h = new Host();
		GameRenderer gr = h.gr;
		h.round(0f, -0.6f);
		h.frames(1);
		// Places the bonus ball at (0.3, 0), where both taps land; while it is up, no balloon is
		// expected to spawn.
		gr.mAB.set(0.3f, 0f);
		h.tap(0.3f, 0f);
		h.tap(0.3f, 0f);
		assertEquals(0, activeBalls(gr));
		// One frame later the ball still stands at 0.3. On the next it bursts: it moves to x −100,
		// pays 2 for the two taps and starts its pieces at 0.3.
		gr.couter = 0;
		gr.mAB.count = 49;
		h.frames(1);
		assertEquals(0, activeBalls(gr));
		assertEquals(0.3f, gr.mAB.x, 0);
		h.frames(1);
		assertEquals(-100, gr.mAB.x, 0);
		assertEquals(2, gr.mScore);
		assertEquals(0.3f, gr.mAriBall[0].x, 0.01f);
	}

	@Test
	public void powerUpBalloonsDoubleFreezeAndSaveAndEachHundredGivesALife() {
		Host h = new Host();
		GameRenderer gr = h.gr;
		h.round(0f, -0.6f);
		// Colour 8 doubles points; with the plain tap after it, the score is expected to reach 3.
		h.tapBall(h.ball(0, 0, 8));
		h.tapBall(h.ball(1, 1, 0));
		assertEquals(3, gr.mScore);
		h.tapBall(h.ball(2, 2, 9));
		gr.couter = 0;
		h.frames(1);
		assertEquals(0.01f, gr.mBall[0].var, 0);
		h.tapBall(h.ball(3, 3, 10));
		h.frames(1);
		assertTrue(gr.root.goSafe);
		// With godoublecount at 500, 99 points and 2 lives, the plain tap that passes 100 gives
		// the third life.
		gr.godoublecount = 500;
		gr.mScore = 99;
		gr.ballNotbalst = 2;
		h.tapBall(h.ball(4, 4, 0));
		assertEquals(3, gr.ballNotbalst);
	}

	@Test
	public void inGameButtonsPauseAndSwitchMusicAndSound() {
		Host h = new Host();
		h.round(0f, -0.6f);
		// (−0.88, −0.3) toggles music, (−0.88, −0.7) toggles sound and (−0.88, 0.33) pauses. With
		// sound off, effect returns before creating a player, so M.effect stays null.
		h.tap(-0.88f, -0.3f);
		assertFalse(M.setBG);
		assertNull(M.mp);
		h.tap(-0.88f, -0.3f);
		assertTrue(M.mp.isPlaying());
		h.tap(-0.88f, -0.7f);
		M.effect = null;
		h.tapBall(h.ball(0, 0, 0));
		assertNull(M.effect);
		h.tap(-0.88f, -0.7f);
		h.tapBall(h.ball(0, 0, 0));
		assertNotNull(M.effect);
		h.tap(-0.88f, 0.33f);
		assertEquals(4, M.GameScreen);
		assertNull(M.mp);
	}

	@Test
	public void thePauseScreenContinuesReplaysOrLeaves() {
		Host h = new Host();
		h.round(0f, -0.6f);
		h.gr.mScore = 5;
		M.GameScreen = 4;
		// (0.8, 0.5) continues with the score kept, (0.8, 0) replays from 0, and (0.8, −0.5)
		// leaves for the menu.
		h.tap(0.8f, 0.5f);
		assertEquals(11, M.GameScreen);
		assertEquals(5, h.gr.mScore);
		assertTrue(M.mp.isPlaying());
		M.GameScreen = 4;
		h.tap(0.8f, 0f);
		assertEquals(11, M.GameScreen);
		assertEquals(0, h.gr.mScore);
		M.GameScreen = 4;
		h.tap(0.8f, -0.5f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void gameOverWaitsForItsBannerThenReplaysOrLeaves() {
		Host h = new Host();
		h.round(0f, -0.6f);
		h.gr.mScore = 3;
		h.gr.root.gameoverConditions();
		// Taps are expected to be ignored until 20 frames of the game-over screen have passed.
		h.tap(0.8f, 0.25f);
		assertEquals(2, M.GameScreen);
		h.frames(20);
		h.tap(0.8f, 0.25f);
		assertEquals(11, M.GameScreen);
		assertEquals(0, h.gr.mScore);
		assertTrue(M.mp.isPlaying());
		h.gr.root.gameoverConditions();
		h.frames(20);
		h.tap(0.8f, -0.25f);
		assertEquals(1, M.GameScreen);
	}
}
