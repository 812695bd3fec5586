/*
 * Calls Ball.setBall, Ball.update and the root's methods directly, with gr.mRand replaced by picks
 * so colour and growth choices are fixed. Each test sets M.GameScreen to the mode under test,
 * because the rules differ by mode.
 */
package com.ralnoro.game.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/** The rules a round rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/** A Random whose bounded picks are all value, or the highest below the bound. */
	static Random picks(int value) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				// Only nextInt(int) is fixed: picks(7).nextInt(4) gives 3, and
				// picks(3).nextInt(12) gives 3.
				return Math.min(value, bound - 1);
			}
		};
	}

	@Test
	public void balloonsGrowAndShrinkByColourAndFreeze() {
		GameRenderer gr = new Host().gr;
		M.GameScreen = 11;
		Ball b = gr.mBall[0];
		gr.mRand = picks(3);
		// Pick 3 grows by 0.04, and at scal 1.6 update reverses and doubles the step to −0.08;
		// pick 6 gives 0.08, then −0.16.
		b.setBall(0, false, false);
		assertEquals(0.04f, b.var, 0);
		b.scal = 1.6f;
		b.update(false);
		assertEquals(-0.08f, b.var, 0);
		gr.mRand = picks(6);
		b.setBall(0, false, false);
		assertEquals(0.08f, b.var, 0);
		b.scal = 1.6f;
		b.update(false);
		assertEquals(-0.16f, b.var, 0);
		// The third argument gives a step of 0.01; colour 8 at 1.6, and update(true), each reverse
		// it at that size to −0.01.
		b.setBall(0, false, true);
		assertEquals(0.01f, b.var, 0);
		b.BallColor = 8;
		b.scal = 1.6f;
		b.update(false);
		assertEquals(-0.01f, b.var, 0);
		b.BallColor = 0;
		b.scal = 1.6f;
		b.update(true);
		assertEquals(-0.01f, b.var, 0);
	}

	@Test
	public void aPowerUpComesAtEachMultipleOf43ButNotInTimeZone() {
		GameRenderer gr = new Host().gr;
		// Ball.number and Ball.power are static and outlive a renderer, so they are reset first.
		Ball.number = 0;
		Ball.power[0] = 0;
		gr.mRand = picks(3);
		M.GameScreen = 11;
		// At 43 in ARCADE the balloon is expected to take power-up colour 8 and the score to
		// become 44; in TIME ZONE, pick 3 stands and the score stays.
		gr.mScore = 43;
		gr.mBall[0].setBall(0, false, false);
		assertEquals(8, gr.mBall[0].BallColor);
		assertEquals(44, gr.mScore);
		M.GameScreen = 12;
		gr.mScore = 43;
		gr.mBall[0].setBall(0, false, false);
		assertEquals(3, gr.mBall[0].BallColor);
		assertEquals(43, gr.mScore);
	}

	@Test
	public void thePenaltyBalloonByMode() {
		Host h = new Host();
		GameRenderer gr = h.gr;
		h.round(0f, -0.6f);
		gr.mRand = picks(7);
		gr.mBall[0].setBall(0, false, false);
		assertEquals(7, gr.mBall[0].BallColor);
		// The second argument rules out the penalty colour, giving 0, and so does TIME ZONE below.
		// Tapping colour 7 at 3 leaves 0, and in CLASSIC it ends the round.
		gr.mBall[0].setBall(0, true, false); // safe
		assertEquals(0, gr.mBall[0].BallColor);
		gr.mScore = 3;
		h.tapBall(h.ball(1, 1, 7));
		assertEquals(0, gr.mScore);
		M.GameScreen = 12;
		gr.mBall[0].setBall(0, false, false);
		assertEquals(0, gr.mBall[0].BallColor);
		M.GameScreen = 10;
		h.tapBall(h.ball(1, 1, 7));
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void onlyAHigherBestIsSaved() {
		GameRenderer gr = new Host().gr;
		SharedPreferences scores = RoundTest.scores();
		scores.edit().putInt("mScoreZone", 30).commit();
		M.GameScreen = 12;
		gr.mScore = 20;
		gr.root.saveGamescore();
		assertEquals(30, scores.getInt("mScoreZone", 0));
		gr.mScore = 40;
		gr.root.saveGamescore();
		assertEquals(40, scores.getInt("mScoreZone", 0));
	}

	@Test
	public void aLostBalloonCostsALifeOnlyInClassicAndNotThePenaltyOne() {
		Host h = new Host();
		// Neither a plain balloon lost in ARCADE nor a penalty balloon lost in CLASSIC costs a
		// life, so ballNotbalst stays at 3.
		M.GameScreen = 11;
		h.ball(0, 0, 0).scal = 0.05f;
		h.gr.mBall[0].update(false);
		M.GameScreen = 10;
		h.ball(0, 0, 7).scal = 0.05f;
		h.gr.mBall[0].update(false);
		assertFalse(h.gr.mBall[0].isActive);
		assertEquals(3, h.gr.ballNotbalst);
	}

	@Test
	public void doublePointsGiveALifeOnPassingAHundredUpToThree() {
		Host h = new Host();
		h.round(0f, -0.6f);
		// 99 doubled to 101 passes 100 and gives the third life; 199 to 201 does not go past
		// three.
		h.gr.godoublecount = 0;
		h.gr.mScore = 99;
		h.gr.ballNotbalst = 2;
		h.tapBall(h.ball(0, 0, 0));
		assertEquals(101, h.gr.mScore);
		assertEquals(3, h.gr.ballNotbalst);
		h.gr.mScore = 199;
		h.tapBall(h.ball(0, 0, 0));
		assertEquals(3, h.gr.ballNotbalst);
	}

	@Test
	public void starsTakeATextureInRangeAndLeaveTheScreenToBeReused() {
		GameRenderer gr = new Host().gr;
		// After 60 updates, y has moved by 60·0.03 − 0.004·(0+…+59) = 1.8 − 7.08 = −5.28, so a
		// star set at 0.9 ends near −4.38. Star 25 is never set and stays at −10.
		gr.root.Start4Reset(0f, 0.9f);
		gr.root.Start4Reset2(0f, 0.9f);
		for (int i = 0; i < 25; i++) {
			StarAnimation s = gr.mStarAni[i];
			assertTrue(s.star >= 0 && s.star < (i < 20 ? 12 : 4));
			for (int frame = 0; frame < 60; frame++)
				s.Update();
			assertTrue(Math.abs(s.x) > 1 || Math.abs(s.y) > 1);
		}
		assertTrue(gr.mStarAni[25].x < -1);
	}
}
