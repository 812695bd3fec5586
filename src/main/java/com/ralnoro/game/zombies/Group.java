/*
 * Runs every screen of the game: each call to draw renders the screen chosen by the shared number
 * M.GameScreen, and TouchEvent sends touches to the handler for that same screen. Nearly all game
 * state lives in the GameRenderer held in mGR; this object adds only scratch values for animation
 * and touch. On the play screens DrawGamePlay first advances the game through gameLogic, which
 * runs timers, spawns balls, counts down power-ups and moves the tappable bonus object, and then
 * draws it all. Handlers mark the button under the finger in mGR.mSel and act on ACTION_UP. Best
 * scores for each mode are kept in the private SharedPreferences file "score".
 */
package com.ralnoro.game.zombies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {
	/**
	 * The Move pairs change meaning with the screen. In play, Move1 is the shake offset added to
	 * every world draw, Move2 marks where a bonus number appears, and Move3 with Move4y drives the
	 * rising new-best banner. On menus they hold small random jitter. Move4x is the game-over
	 * banner's scale step and also the pulsing scale of the skip button.
	 */
	float Move1x, Move1y;
	float Move2x, Move2y;
	float Move3x, Move3y;
	float Move4x, Move4y;
	/**
	 * Current scale of the game-over banner; gameoverConditions starts it at 5.
	 */
	float scal;
	GameRenderer mGR = null;
	/**
	 * These three flags are cleared and rebuilt on each gameLogic call. Each is true while its
	 * counter in mGR is still below Powertime.
	 */
	boolean goFreeZ = false;
	boolean goSafe = false;
	boolean godouble = false;
	/**
	 * Set while a finger is down in play, so the hand image is drawn at tuchx, tuchy.
	 */
	boolean isTuch = false;
	float tuchx, tuchy;

	public Group(GameRenderer gr) {
		this.mGR = gr;
	}

	@Override
	public void draw(GL10 gl) {

		switch (M.GameScreen) {

		case 0:
			mGR.mTex_Ralnoro.draw(gl);
			// CommonCouter counts draw calls here. After 50 of them the splash texture is loaded
			// and the screen moves to 7.
			if (mGR.CommonCouter >= 50) {
				mGR.mTex_Splash = mGR.add("splash.jpg");
				M.GameScreen = 7;
			}
			mGR.CommonCouter++;
			break;
		case 7:
			DrawAdd(gl);
			break;
		case 1:
			DrawMenu(gl);
			break;
		case 6:
			DrawNewGameManu(gl);
			break;
		case 13:
			mGR.mTex_BGMenu.draw(gl);
			mGR.mTex_Load.drawPos(gl, 0, -0.7f);
			// Loading screen shown after choosing the first mode. After 60 calls it becomes play
			// screen 10, and GamePlay records that mode for replay and continue.
			if (mGR.CommonCouter >= 60) {
				mGR.mTex_Load = mGR.add("loading.png");
				M.GameScreen = 10;
				M.GamePlay = 10;
			}
			mGR.CommonCouter++;
			break;
		case 3:
			DrawHighScore(gl);
			break;
		// Game over (2) and pause (4) share the play drawing, which then skips the game logic and
		// adds its overlay on top.
		case 2:
		case 4:
		case 10:
		case 11:
		case 12:

			DrawGamePlay(gl);

			break;

		}

	}

	public boolean TouchEvent(MotionEvent e) {
		// Screens 0 and 13 have no handler, so touches there do nothing. The method returns true
		// in every case.
		switch (M.GameScreen) {
		case 7:
			HandleADD(e);
			break;

		case 1:
			HandleManu(e);
			break;
		case 6:
			HandleNewGameManu(e);
			break;

		case 2:
			HandleGameOver(e);
			break;
		case 3:
			HandleHighScore(e);
			break;
		case 4:
			HandlePause(e);
			break;
		case 10:
		case 11:
		case 12:
			HandleGame(e);
			break;
		}
		return true;
	}

	/**
	 * Tests a circle against an axis-aligned box by widening the box's half sizes CRDX and CRDY by
	 * the radius, so corner areas also count as hits. Example: a box centred at (0.5, -0.8) with
	 * half size 0.1 and a touch radius of 0.05 accepts any touch within 0.15 on each axis.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {

		if (Math.abs(centerX - CRX) <= (CRDX + radius)
				&& Math.abs(centerY - CRY) <= (CRDY + radius))
			return true;
		else
			return false;

	}

	/**
	 * saveGamescore must run before GameScreen becomes 2, because it picks which mode's best to
	 * save from the current screen number. counter2 = 0 blocks input on the game-over screen until
	 * the banner settles, and scal 5 with step -0.3 starts the banner's shrink.
	 */
	void gameoverConditions() {
		isTuch = false;
		counter2 = 0;
		scal = 5.0f;
		Move4x = -0.3f;
		saveGamescore();
		M.GameScreen = 2;
		M.stop(mGR.mContext);
		M.sound8(mGR.mContext, R.drawable.gameover);

	}

	/**
	 * Reads the stored best for the current mode (0 if none is stored) and writes mScore only when
	 * it beats that value. It also copies the score into the matching field on mGR. Modes 10, 11
	 * and 12 use the keys mScoreClassic, mScoreArcade and mScoreZone.
	 */
	void saveGamescore() {
		SharedPreferences prefs1 =mGR. mContext.getSharedPreferences(
				"score", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = prefs1.edit();
		int mScoreClassic1 = prefs1.getInt("mScoreClassic", 0);

		int mScoreArcade1 = prefs1.getInt("mScoreArcade", 0);
		int mScoreZone1 = prefs1.getInt("mScoreZone", 0);

		switch (M.GameScreen) {
		case 10:
			if (mScoreClassic1 < mGR.mScore) {
				mGR.mScoreClassic = mGR.mScore;

				editor1.putInt("mScoreClassic", mGR.mScore);

				editor1.commit();

			}

			break;
		case 11:
			if (mScoreArcade1 < mGR.mScore) {
				mGR.mScoreArcade = mGR.mScore;
				editor1.putInt("mScoreArcade", mGR.mScore);
				editor1.commit();

			}

			break;

		case 12:
			if (mScoreZone1 < mGR.mScore) {
				mGR.mScoreZone = mGR.mScore;
				editor1.putInt("mScoreZone", mGR.mScore);
				editor1.commit();

			}

			break;
		}

	}

	void gameLogic() {
		// CommonCouter goes up once per call. In modes other than 10, every 33rd call removes one
		// from TimeCounter, and the game ends once it drops below 0. Example: a TimeCounter of 60
		// ends after 61 decrements, about 2013 calls.
		mGR.CommonCouter++;

		if (mGR.CommonCouter % 33 == 0 && M.GameScreen != 10) {
			mGR.TimeCounter--;
			if (mGR.TimeCounter < 0) {
				gameoverConditions();

			}
		}

		goFreeZ = false;

		goSafe = false;

		godouble = false;

		// A counter set to 0 by tapping a power ball counts up here. Its flag stays on for
		// Powertime calls, which is 250.
		if (mGR.goFreeZcount < Powertime) {
			mGR.goFreeZcount++;
			goFreeZ = true;

		}
		if (mGR.goSafecount < Powertime) {
			mGR.goSafecount++;

			goSafe = true;

		}
		if (mGR.godoublecount < Powertime) {
			mGR.godoublecount++;
			godouble = true;

		}

		for (int z = 0; z < mGR.mBall.length; z++) {
			if (mGR.mBall[z].isActive)
				mGR.mBall[z].update(goFreeZ);

		}

		// A spawn happens whenever couter reaches M.Speed; couter starts again from 0 and goes up
		// at the end of each call. Spawning is skipped while the bonus object is held by a tap.
		if (mGR.couter % M.Speed == 0) {
			if (!mGR.mAB.tuch) {
				// every fifth spawn the interval shrinks, wrapping back when it gets too short
				if (mGR.SpeedSet % 5 == 0) {
					// Mode 10 starts at Speed 50 and loses 1 on every fifth spawn (when SpeedSet
					// is 0, 5, 10 and so on) down to 5, then jumps back to 25. The other modes go
					// down to 1, then jump back to 5.
					if (M.GameScreen == 10) {
						if (M.Speed > 5)
							M.Speed--;
						else
							M.Speed = 25;

					} else {
						if (M.Speed > 1)
							M.Speed--;
						else
							M.Speed = 5;

					}
				}
				mGR.SpeedSet++;

				mGR.couter = 0;

				// Only when ActiveHoleCounter is a multiple of 10 is the first inactive hole
				// opened. Its index then becomes selectHole, the upper bound for choosing a hole.
				for (int r = 0; r < mGR.mHole.length
						&& mGR.ActiveHoleCounter % 10 == 0; r++) {
					if (!mGR.mHole[r].isActive) {
						mGR.selectHole = r;

						mGR.mHole[r].isActive = true;

						break;

					}

				}

				mGR.ActiveHoleCounter++;

				// Random.nextInt throws when its bound is not positive, so the bound is raised to
				// at least 2.
				if (mGR.selectHole < 1) {
					mGR.selectHole = 2;
				}

				int Pos = mGR.mRand.nextInt(mGR.selectHole);

				int temp = 0;

				// look for a hole that has no active ball in it
				for (int k = 0; k < mGR.mBall.length; k++) {
					// If the chosen hole already has an active ball, Pos moves to the next hole,
					// wrapping around, and k = -1 restarts the scan from 0. temp limits this to
					// selectHole + 1 moves, so when every hole is taken the loop stops with the
					// last Pos tried. Example: with selectHole 3 and hole 1 busy, Pos becomes 2
					// and all balls are checked again.
					if (mGR.mBall[k].isActive && mGR.mBall[k].pos == Pos) {
						Pos = (Pos + 1) % mGR.selectHole;
						k = -1;
						temp++;
					}
					if (temp > mGR.selectHole)
						break;
				}

				// The ball goes into the first free slot. If every slot is active, nothing spawns
				// this time.
				for (int j = 0; j < mGR.mBall.length; j++) {
					if (!mGR.mBall[j].isActive) {

						mGR.mBall[j].setBall(Pos, goSafe, goFreeZ);

						break;
					}
				}

			}
		}

		mGR.mAB.count++;

		// The bonus object counts as in play while x is within ±1.5. Parking it at x = -100
		// switches both logic and drawing over to its flying pieces.
		if (mGR.mAB.x > -1.5 && mGR.mAB.x < 1.5) {
			mGR.mAB.update();

			if (mGR.mAB.var == 0) {

				// The shake runs only after a tap has set var to 0. nextFloat() % 0.02f keeps each
				// offset in [0, 0.02); for example 0.537 gives 0.017, and the random sign then
				// makes it ±.
				Move1x = mGR.mRand.nextBoolean() ? (mGR.mRand.nextFloat() % 0.02f)
						: (-mGR.mRand.nextFloat() % 0.02f);
				Move1y = mGR.mRand.nextBoolean() ? (mGR.mRand.nextFloat() % 0.02f)
						: (-mGR.mRand.nextFloat() % 0.02f);

				if (mGR.mAB.count > 45)
					Start4Reset2(mGR.mAB.x, mGR.mAB.y);

				// Once count passes 50 the object bursts. Its pieces take fixed velocities, the
				// score gains plus (one point per tap on it), tuch is cleared so spawning resumes,
				// and no = 11 with time = 0 shows "+plus" at Move2 for 40 calls.
				if (mGR.mAB.count > 50) {
					Move2x = mGR.mAB.x;
					Move2y = mGR.mAB.y;

					mGR.mAriBall[0].set(mGR.mAB.x, mGR.mAB.y, +0.004f, +0.040f);
					mGR.mAriBall[1].set(mGR.mAB.x, mGR.mAB.y, -0.016f, +0.020f);
					mGR.mAriBall[2].set(mGR.mAB.x, mGR.mAB.y, +0.020f, +0.020f);

					mGR.mAriBall[3].set(mGR.mAB.x, mGR.mAB.y, -0.040f, -0.004f);
					mGR.mAriBall[4].set(mGR.mAB.x, mGR.mAB.y, +0.016f, -0.080f);
					mGR.mAriBall[5].set(mGR.mAB.x, mGR.mAB.y, -0.016f, -0.096f);
					mGR.mAriBall[6].set(mGR.mAB.x, mGR.mAB.y, +0.040f, -0.020f);

					mGR.mAB.x = -100;
					mGR.mScore += mGR.mAB.plus;
					mGR.mAB.tuch = false;
					mGR.time = 0;
					mGR.no = 11;
					M.sound6(mGR.mContext, R.drawable.b6);

				}

			} else {
				Move1y = 0;
				Move1x = 0;

			}
		} else {
			Move1y = 0;
			Move1x = 0;

		}

		mGR.couter++;

		// The shown best follows the live score once the score passes it. The first time in a run
		// (Newshow), the banner starts 1.2 below centre rising 0.01 per call, and newScore = 0
		// opens its 500-call display window.
		switch (M.GameScreen) {
		case 10:

			if (mGR.mScoreClassic < mGR.mScore) {
				mGR.mScoreClassic = mGR.mScore;
				if (!mGR.Newshow) {
					mGR.Newshow = true;

					mGR.newScore = 0;

					Move3y = -1.2f;
					Move4y = 0.01f;

				}

			}
			break;
		case 11:
			if (mGR.mScoreArcade < mGR.mScore) {
				mGR.mScoreArcade = mGR.mScore;
				if (!mGR.Newshow) {
					mGR.Newshow = true;

					mGR.newScore = 0;

					Move3y = -1.2f;
					Move4y = 0.01f;

				}

			}

			break;

		case 12:

			if (mGR.mScoreZone < mGR.mScore) {
				mGR.mScoreZone = mGR.mScore;
				if (!mGR.Newshow) {
					mGR.Newshow = true;

					mGR.newScore = 0;

					Move3y = -1.2f;
					Move4y = 0.01f;

				}

			}

			break;
		}

	}

	void DrawGamePlay(GL10 gl) {

		// Holds one sort entry per active ball, so mBall may have no more than 17 entries.
		Sort holeS[] = new Sort[17];

		// Game over and pause leave the board frozen behind their overlay.
		if (M.GameScreen != 2 && M.GameScreen != 4) {
			gameLogic();

		}

		mGR.mTex_BGMenu.drawPos(gl, Move1x, Move1y);

		for (int u = 0; u < mGR.mHole.length; u++) {

			if (mGR.mHole[u].isActive)
				mGR.mTex_Hole.drawPos(gl, (mGR.mHole[u].x + Move1x), (mGR.mHole[u].y- 0.15f + Move1y));

		}

		int k = 0;

		for (int j = 0; j < mGR.mBall.length; j++) {

			if (mGR.mBall[j].isActive) {

				// The entry copies the hole's pos, used as the draw-order key, along with the
				// ball's scale, the hole's position and the ball's colour.
				holeS[k++] = new Sort(mGR.mHole[mGR.mBall[j].pos].pos,
						mGR.mBall[j].scal, mGR.mHole[mGR.mBall[j].pos].x,
						mGR.mHole[mGR.mBall[j].pos].y, mGR.mBall[j].BallColor);

			}

		}

		Sort temp = new Sort(0, 0, 0, 0, 0);

		// order balls by hole so nearer ones are drawn on top
		for (int i = 0; i < k; i++) {
			for (int j = i + 1; j < k; j++) {
				if (holeS[i].pos > holeS[j].pos) {
					// Sort objects are swapped by copying fields through temp with change. The
					// result is ascending order by hole pos.
					temp.change(holeS[i]);
					holeS[i].change(holeS[j]);
					holeS[j].change(temp);

				}

			}

		}

		// Filling unused slots with pos -1 stops the next loop there, so it never reaches a null
		// slot.
		for (int i = k; i < holeS.length; i++)
			holeS[i] = new Sort(-1, 0, 0, 0, 0);

		// Each balloon is raised by three quarters of the texture width times its scale. checktuch
		// uses the same offset for hit tests, so the two must stay in step.
		for (int i = 0; i < holeS.length && holeS[i].pos != -1; i++)

			mGR.mTex_Booloon[holeS[i].BallColor].drawScal(gl, holeS[i].scal,
					holeS[i].scal, (holeS[i].x + Move1x),
					(mGR.mTex_Booloon[0].width() * 3 / 4 * holeS[i].scal + holeS[i].y + Move1y));

		for (int w = 0; w < mGR.mStarAni.length; w++) {
			if (mGR.mStarAni[w].x < 1.5f && mGR.mStarAni[w].x > -1.5f
					&& mGR.mStarAni[w].y < 1.5f && mGR.mStarAni[w].y > -1.5f
					&& mGR.mStarAni[w].scal > 0.0f) {
				mGR.mStarAni[w].Update();
				mGR.mTex_StarAni[mGR.mStarAni[w].star].drawScal(gl,
						mGR.mStarAni[w].scal, mGR.mStarAni[w].scal,
						(mGR.mStarAni[w].x + Move1x),
						(mGR.mStarAni[w].y + Move1y));

			}

		}

		// The banner climbs by Move4y each call; once above -0.5 it speeds up by 0.005 per call.
		// Starting at -1.2 with 0.01, it reaches that point after about 70 calls.
		if (mGR.newScore < 500) {
			mGR.mTex_NewScore.drawPos(gl, Move3x, Move3y);
			Move3y += Move4y;
			if (Move3y > -0.5)
				Move4y += 0.005f;

			mGR.newScore++;

		}

		// Mode 10 shows one icon per ballNotbalst, which checktuch caps at 3, cycling through the
		// icon textures. The other modes show the countdown.
		if (M.GameScreen == 10) {
			for (int i = 0; i < mGR.ballNotbalst; i++) {
				mGR.mTex_Life[i % mGR.mTex_Life.length].drawPos(
						gl,
						(0.6f + i * mGR.mTex_Life[i % mGR.mTex_Life.length].width() + Move1x),
						(0.85f + Move1y));

			}

		} else {

			drawNumber(gl, mGR.TimeCounter, -0.0f + 0.9f, 0.9f);

		}

		drawNumber(gl, mGR.mScore, -0.7f, 0.9f);

		switch (M.GameScreen) {
		case 10:

			drawNumber3(gl, mGR.mScoreClassic, -0.81f, 0.685f);
			break;

		case 11:

			drawNumber3(gl, mGR.mScoreArcade, -0.81f, 0.685f);
			break;

		case 12:

			drawNumber3(gl, mGR.mScoreZone, -0.81f, 0.685f);
			break;
		}

		// Button positions here must match the hit circles in HandleGame. SoundOff is drawn over a
		// button whose setting is off.
		mGR.mTex_pause.drawPos(gl, -0.88f, 0.33f);
		mGR.mTex_music.drawPos(gl, -0.88f, -0.3f);
		if (!M.setBG)
			mGR.mTex_SoundOff.drawPos(gl, -0.88f, -0.3f);
		mGR.mTex_sound.drawPos(gl, -0.88f, -0.7f);
		if (!M.setValue)
			mGR.mTex_SoundOff.drawPos(gl, -0.88f, -0.7f);

		// The pieces loop runs over mTex_AB's length, so mAriBall needs at least that many
		// entries.
		if (mGR.mAB.x > -1.5f && mGR.mAB.x < 1.5f) {

			for (int i = 0; i < mGR.mTex_AB.length; i++) {
			
				mGR.mTex_AB[i].drawPos(gl, (mGR.mAB.x + Move1x), (mGR.mAB.y + Move1y));

			}

		} else {

			for (int i = 0; i < mGR.mTex_AB.length; i++) {

				if (mGR.mAriBall[i].x > -1.5f && mGR.mAriBall[i].x < 1.5f
						&& mGR.mAriBall[i].y > -1.5f
						&& mGR.mAriBall[i].y < 1.5f) {
					mGR.mTex_AB[i].drawScal(gl, mGR.mAriBall[i].scal,
							mGR.mAriBall[i].scal, mGR.mAriBall[i].x,
							mGR.mAriBall[i].y);
					mGR.mAriBall[i].update();
				}

			}

		}

		// Messages stay up while time is below 40. no selects the message: 8 is the effect image,
		// 11 the bonus plus, 7 the minus ten, and 0 the combo. Because the penalty starts time at
		// 7, it shows for 33 calls.
		if (mGR.time < 40) {
			mGR.time++;

			if (mGR.no == 8)
				mGR.mTex_Effects[0].draw(gl);

			if (mGR.no == 11)
				drawNumber2(gl, mGR.mAB.plus, (Move2x), (Move2y), true);

			if (mGR.no == 7)
				drawNumber2(gl, 10, (Move2x), (Move2y), false);

			if (mGR.no == 0)
				drawNumber2(gl, mGR.comboCount, (0), (0), true);

		}

		if (isTuch)
			mGR.mTex_Hand.drawPos(gl, (tuchx), (tuchy));

		if (goFreeZ)
			mGR.mTex_Effects[1].draw(gl);

		if (goSafe)
			mGR.mTex_Effects[2].draw(gl);

		if (godouble)
			mGR.mTex_Effects[0].draw(gl);

		if (M.GameScreen == 2)
			DrawGameOver(gl);

		if (M.GameScreen == 4) {
			mGR.mTex_continue.drawPos(gl, 0.8f, (0.5f));
			mGR.mTex_replay.drawPos(gl, 0.8f, (0));

			mGR.mTex_Menu.drawPos(gl, 0.8f, (-0.5f));
		}
	}

	boolean HandleGame(MotionEvent e) {

		// Each button is hit when the touch circle (radius 0.05) overlaps a circle of half the
		// texture width at the button's spot. When two overlap, the last match wins.
		tuchx = screen2worldX(e.getX());
		tuchy = screen2worldY(e.getY());

		mGR.mSel = 0;

		if (CirCir(-0.88f, (0.33f), (mGR.mTex_pause.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
			mGR.mSel = 1;

		}

		if (CirCir(-0.88f, (-0.3f), (mGR.mTex_music.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 2;
		}
		if (CirCir(-0.88f, (-0.7f), (mGR.mTex_sound.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 3;
		}

		switch (e.getAction()) {

		// Balloons are tested on both down and move, so dragging a finger can pop several. Buttons
		// act only on up, using the position where the finger lifts.
		case MotionEvent.ACTION_DOWN:
			isTuch = true;
			checktuch(e);

			break;

		case MotionEvent.ACTION_UP:
			isTuch = false;
			switch (mGR.mSel) {

			case 1:
				// Pause keeps the board as it is, and HandlePause later resumes it with GamePlay.
				M.GameScreen = 4;
				M.stop(mGR.mContext);
				break;

			case 2:

				M.setBG = !M.setBG;
				if (!M.setBG)
					M.stop(mGR.mContext);
				else
					M.play(mGR.mContext, R.drawable.bg);

				break;
			case 3:
				M.setValue = !M.setValue;

				break;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			checktuch(e);
			break;

		}

		return true;
	}

	void checktuch(MotionEvent e) {

		// The bonus object's hit circle uses the full texture width. Each tap stops it, sets var 0
		// so gameLogic shakes and then bursts it, and adds one to plus. The first tap also sets
		// tuch, which halts spawning, and resets every ball.
		if (CirCir(mGR.mAB.x, mGR.mAB.y, mGR.mTex_AB[0].width(),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mAB.vx = 0;

			mGR.mAB.vy = 0;

			mGR.mAB.var = 0;
			mGR.mAB.plus++;

			if (mGR.mAB.plus == 1) {
				mGR.mAB.tuch = true;
				for (int i = 0; i < mGR.mBall.length; i++)
					mGR.mBall[i].reset();

			}
			Start4Reset2(mGR.mAB.x, mGR.mAB.y);

		}

		// combo counts plain hits within this one touch event. A value above 2 is shown as a combo
		// message.
		int combo = 0;
		for (int k = 0; k < mGR.mBall.length; k++) {

			if (mGR.mBall[k].isActive
					&& CirCir(
							mGR.mHole[mGR.mBall[k].pos].x,
							mGR.mTex_Booloon[0].width() * 3 / 4
									* mGR.mBall[k].scal
									+ mGR.mHole[mGR.mBall[k].pos].y,
							(mGR.mTex_Hole.width() * mGR.mBall[k].scal / 2.0f),
							screen2worldX(e.getX()),
							screen2worldY(e.getY()), 0.05f)) {

				// While doubling is on, each hit adds 2, and crossing a multiple of 100 earns an
				// icon, up to 3. Example: 99 becomes 101, and 101 / 100 = 1 > 0 earns one. The
				// plain path adds 1, which can never skip a multiple, so it checks for an exact
				// multiple of 100.
				if (mGR.godoublecount < Powertime) {
					int news = mGR.mScore / 100;
					mGR.mScore += 2;
					if (news < mGR.mScore / 100 && mGR.ballNotbalst < 3)
						mGR.ballNotbalst++;
				} else {
					mGR.mScore++;
					combo++;
					if (mGR.mScore % 100 == 0 && mGR.ballNotbalst < 3)
						mGR.ballNotbalst++;

				}
				
				// Colour 7 ends mode 10 at once; in other modes it costs 10 points, with the score
				// held at 0 or more. Colours 8, 9 and 10 restart the doubling, freeze and safe
				// counters. The tapped ball is scored before its own power starts.
				if (mGR.mBall[k].BallColor == 7) {

					if (M.GameScreen == 10)
						gameoverConditions();

					else {
						mGR.mScore -= 10;
						mGR.resetBlast();

						mGR.no = 7;
						mGR.time = 7;

					}

					if (mGR.mScore < 0)
						mGR.mScore = 0;

				} else if (mGR.mBall[k].BallColor == 8)

					mGR.godoublecount = 0;

				else if (mGR.mBall[k].BallColor == 9)

					mGR.goFreeZcount = 0;
				else if (mGR.mBall[k].BallColor == 10)
					mGR.goSafecount = 0;

				playsound();

				// Clearing the slot frees it for a later spawn. Start4Reset then throws up to 20
				// stars from where the balloon was drawn.
				mGR.mBall[k].isActive = false;
				if (!mGR.mBall[k].isActive)
					Start4Reset(
							mGR.mHole[mGR.mBall[k].pos].x,
							(mGR.mTex_Booloon[0].width() * 3 / 4 * mGR.mBall[k].scal + mGR.mHole[mGR.mBall[k].pos].y));

				else

					Start4Reset2(
							mGR.mHole[mGR.mBall[k].pos].x,
							(mGR.mTex_Booloon[0].width() * 3 / 4 * mGR.mBall[k].scal + mGR.mHole[mGR.mBall[k].pos].y));

			}

		}

		if (combo > 2) {
			mGR.comboCount = combo;
			mGR.no = 0;
			mGR.time = 0;
		}

	}

	void playsound() {

		// nextInt(6) yields 0 to 5, picking one of six burst sounds.
		switch (mGR.mRand.nextInt(6)) {
		case 0:
			M.sound1(mGR.mContext, R.drawable.b1);
			break;
		case 1:
			M.sound2(mGR.mContext, R.drawable.b2);
			break;
		case 2:
			M.sound3Play(mGR.mContext, R.drawable.b3);

			break;
		case 3:
			M.sound4(mGR.mContext, R.drawable.b4);

			break;
		case 4:
			M.sound5(mGR.mContext, R.drawable.b5);
			break;
		case 5:
			M.sound6(mGR.mContext, R.drawable.b6);
			break;
		case 6:
			M.sound1(mGR.mContext, R.drawable.b1);
			break;
		}
	}

	/**
	 * Turns a pixel into world space from -1 to 1. Example: width 800 and x 600 give (0.75 - 0.5)
	 * * 2 = 0.5.
	 */
	float screen2worldX(float sx) {
		return ((sx / M.ScreenWidth) - 0.5f) * 2.f;
	}

	/**
	 * Y is flipped so the top of the screen is +1. Example: height 480 and y 120 give (0.25 - 0.5)
	 * * -2 = 0.5.
	 */
	float screen2worldY(float sy) {
		return ((sy / M.ScreenHieght) - 0.5f) * (-2.f);
	}

	/**
	 * The comparisons are strict, so boxes that only share an edge do not count as intersecting.
	 */
	boolean Rect2RectIntersection(float aX, float aY, float aWidth,
			float aHeight, float bX, float bY, float bWidth, float bHeight) {

		return (aX + aWidth) > bX && (aY + aHeight) > bY
				&& (bX + bWidth) > aX && (bY + bHeight) > aY;

	}

	/**
	 * Returns true when the centre distance is strictly less than the sum of the radii. Example:
	 * (0,0) with radius 0.1 against (0.12,0.05) with radius 0.05 gives a distance of 0.13, under
	 * 0.15, so true.
	 */
	boolean CirCir(double cx1, double cy1, double mrad, double cx2,
			double cy2, double r2) {
		float bVectMag = (float) Math.sqrt(((cx1 - cx2) * (cx1 - cx2))
				+ ((cy1 - cy2) * (cy1 - cy2)));

		return bVectMag < (mrad + r2);
	}

	/**
	 * Reuses star slots that have left the ±1 square, up to 20 per call, passing a random first
	 * value within ±0.05, a second value from 0 to 0.4 and a random star texture. With fewer free
	 * slots, fewer stars start. Drawing keeps stars up to ±1.5, so a star still on screen can be
	 * reused.
	 */
	void Start4Reset(float x, float y) {
		int counter = 0;
		for (int i = 0; i < mGR.mStarAni.length && counter < 20; i++) {

			if (mGR.mStarAni[i].x > 1.f || mGR.mStarAni[i].x < -1.f
					|| mGR.mStarAni[i].y > 1.f || mGR.mStarAni[i].y < -1.f) {
				counter++;

				mGR.mStarAni[i].set(x, y, (0.05f)
						* (mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
								: -mGR.mRand.nextFloat()), 0.4f
						* mGR.mRand.nextFloat(), mGR.mRand.nextInt(mGR.mTex_StarAni.length));
			}
		}

	}
	
	/**
	 * Same as Start4Reset, but it starts at most 5 stars and picks textures from the first four
	 * only, so mTex_StarAni needs at least four.
	 */
	void Start4Reset2(float x, float y) {
		int counter = 0;
		for (int i = 0; i < mGR.mStarAni.length && counter < 5; i++) {

			if (mGR.mStarAni[i].x > 1.f || mGR.mStarAni[i].x < -1.f
					|| mGR.mStarAni[i].y > 1.f || mGR.mStarAni[i].y < -1.f) {
				counter++;

				mGR.mStarAni[i].set(x, y, (0.05f)
						* (mGR.mRand.nextBoolean() ? mGR.mRand.nextFloat()
								: -mGR.mRand.nextFloat()), 0.4f
						* mGR.mRand.nextFloat(), mGR.mRand.nextInt(4));
			}
		}

	}

	/**
	 * Each character of the decimal string minus 48 ('0') gives a glyph index. A character outside
	 * the range, such as a minus sign, draws nothing but still takes a slot. Example: 305 draws
	 * glyphs 3, 0 and 5 at posX, posX + dx and posX + 2dx.
	 */
	void drawNumber(GL10 gl, int nms, float posX, float posY) {

		float dx = mGR.mTex_Font[0].width();
		int k;
		int ax = 0;
		String snms = "" + nms;
		for (int i = 0; i < snms.length(); i++, ax++) {

			k = snms.charAt(i) - 48;
			if (k >= 0 && k < mGR.mTex_Font.length)
				mGR.mTex_Font[k].drawPos(gl, ax * dx + posX, posY);

		}

	}

	/**
	 * A prefix glyph at index 10 (pst true) or 11 comes first and the digits move one slot right,
	 * so mTex_Font2 needs at least 12 entries.
	 */
	void drawNumber2(GL10 gl, int nms, float posX, float posY, boolean pst) {

		int k;
		int ax = 0;
		float dx = mGR.mTex_Font2[0].width();
		String snms = "" + nms;

		ax++;
		if (pst)
			mGR.mTex_Font2[10].drawPos(gl, posX, posY);
		else
			mGR.mTex_Font2[11].drawPos(gl, posX, posY);
		for (int i = 0; i < snms.length(); i++, ax++) {
			k = snms.charAt(i) - 48;

			if (k >= 0 && k < mGR.mTex_Font2.length)
				mGR.mTex_Font2[k].drawPos(gl, ax * dx + posX, posY);

		}

	}

	void drawNumber3(GL10 gl, int nms, float posX, float posY) {

		int k;
		int ax = 0;
		float dx = mGR.mTex_Font3[0].width();
		String snms = "" + nms;

		for (int i = 0; i < snms.length(); i++, ax++) {

			k = snms.charAt(i) - 48;
			if (k >= 0 && k < mGR.mTex_Font3.length)
				mGR.mTex_Font3[k].drawPos(gl, ax * dx + posX, posY);

		}

	}

	/**
	 * counter drives the menu jitter and the game-over timing. counter2 gates game-over input.
	 */
	int counter = 0;
	int counter2 = 0;

	void DrawMenu(GL10 gl) {

		mGR.mTex_Splash.draw(gl);

		counter++;
		// Every fifth call each button gets a new random offset of up to 0.01.
		if (counter % 5 == 0) {
			Move1x = mGR.mRand.nextFloat() * 0.01f;
			Move1y = mGR.mRand.nextFloat() * 0.01f;
			Move2x = mGR.mRand.nextFloat() * 0.01f;
			Move2y = mGR.mRand.nextFloat() * 0.01f;
			Move3x = mGR.mRand.nextFloat() * 0.01f;
			Move3y = mGR.mRand.nextFloat() * 0.01f;
		}

		mGR.mTex_NewGame.drawPos(gl, (0.10f) + Move1x,
				(-0.0f) + Move1y);

		mGR.mTex_Rate.drawPos(gl, (0.60f) + Move2x,
				(-0.10f) + Move2y);

		mGR.mTex_Exit.drawPos(gl, (0.75f) + Move3x,
				(-0.75f) + Move3y);

		mGR.mTex_HighScoreB.drawPos(gl, (0.20f) + Move3x,
				(-0.6f) + Move3y);

		for (int w = 0; w < mGR.mStarAni.length; w++) {

			if (mGR.mStarAni[w].x < 1.5f && mGR.mStarAni[w].x > -1.5f
					&& mGR.mStarAni[w].y < 1.5f && mGR.mStarAni[w].y > -1.5f
					&& mGR.mStarAni[w].scal > 0.0f) {

				mGR.mStarAni[w].Update();

				mGR.mTex_StarAni[mGR.mStarAni[w].star].drawScal(gl,
						mGR.mStarAni[w].scal, mGR.mStarAni[w].scal,
						mGR.mStarAni[w].x, mGR.mStarAni[w].y);

			}

		}
	}

	boolean HandleManu(MotionEvent e) {

		// Stars start only when the selection changes, so moving within a button does not restart
		// them on every event.
		int LastSel = mGR.mSel;

		mGR.mSel = 0;

		if (CirCir((0.10f), (-0.f), (mGR.mTex_NewGame.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 1;
			if (LastSel != mGR.mSel)
				Start4Reset((0.10f), (-0.f));

		}
		if (CirCir((0.6), (-0.10f), (mGR.mTex_Rate.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 2;
			if (LastSel != mGR.mSel)
				Start4Reset((0.60f), (-0.10f));

		}

		if (CirCir((0.75f), (-0.75f), (mGR.mTex_Exit.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 3;
			if (LastSel != mGR.mSel)
				Start4Reset((0.75f), (-0.75f));

		}
		// This hit circle includes the jitter offset and is sized from the new game texture's
		// width.
		if (CirCir(
				(0.20f + Move3x),
				(-0.6f + Move3y),
				(mGR.mTex_NewGame.width() / 2.0f), screen2worldX(e.getX()),
				screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 4;
			if (LastSel != mGR.mSel)
				Start4Reset((0.20f + Move3x),
						(-0.6f + Move3y));

		}

		// On release, the mode menu, an external page opened with a view intent, exit, or high
		// scores is chosen. Exit sets screen 0 and resets CommonCouter before ending the activity
		// held in mStart. Clearing mSel means the next screen starts with nothing selected.
		if (e.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {

			case 1:

				M.GameScreen = 6;

				break;

			case 2:
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.game.zombies"));
				mGR.mContext.startActivity(intent);

				break;

			case 3:

				mGR.CommonCouter = 0;
				M.GameScreen = 0;

				mGR.mStart.finish();

				break;

			case 4:

			
				M.GameScreen = 3;

				break;
			}

			if (mGR.mSel != 0)
				playsound();

			mGR.mSel = 0;

		}

		return true;

	}

	void DrawHighScore(GL10 gl) {
		mGR.mTex_Splash.draw(gl);
		counter++;
		if (counter % 5 == 0) {
			Move1x = mGR.mRand.nextFloat() * 0.01f;
			Move1y = mGR.mRand.nextFloat() * 0.01f;
			Move2x = mGR.mRand.nextFloat() * 0.01f;
			Move2y = mGR.mRand.nextFloat() * 0.01f;
		}
		mGR.mTex_HighScore.drawPos(gl, (0.60f) + Move1x,
				(-0.1f) + Move1y);
		// Best scores for modes 10, 11 and 12 are drawn from top to bottom on the panel.
		drawNumber(gl, mGR.mScoreClassic, (0.60f) + Move1x,
				(0.28f) + Move1y);
		drawNumber(gl, mGR.mScoreArcade, (0.60f) + Move1x,
				(-0.11f) + Move1y);
		drawNumber(gl, mGR.mScoreZone, (0.60f) + Move1x,
				(-0.46f) + Move1y);
		mGR.mTex_Back.drawPos(gl, (0.80f) + Move2x, (-0.80f) + Move2y);

		for (int w = 0; w < mGR.mStarAni.length; w++) {
			if (mGR.mStarAni[w].x < 1.5f && mGR.mStarAni[w].x > -1.5f
					&& mGR.mStarAni[w].y < 1.5f && mGR.mStarAni[w].y > -1.5f
					&& mGR.mStarAni[w].scal > 0.0f) {

				mGR.mStarAni[w].Update();

				mGR.mTex_StarAni[mGR.mStarAni[w].star].drawScal(gl,
						mGR.mStarAni[w].scal, mGR.mStarAni[w].scal,
						mGR.mStarAni[w].x, mGR.mStarAni[w].y);

			}

		}

	}

	boolean HandleHighScore(MotionEvent e) {
		int LastSel = mGR.mSel;
		mGR.mSel = 0;

		if (CirCir((0.75f), (-0.75f), (mGR.mTex_Exit.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 3;

			if (LastSel != mGR.mSel)
				Start4Reset((0.75f), (-0.75f));
		}

		// Releasing over the back circle returns to the main menu.
		if (e.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {

			case 3:
				M.GameScreen = 1;
				break;
			}
			if (mGR.mSel != 0)
				playsound();

			mGR.mSel = 0;
		}

		return true;
	}

	void DrawNewGameManu(GL10 gl) {

		mGR.mTex_Splash.draw(gl);
		counter++;

		if (counter % 5 == 0) {
			Move1x = mGR.mRand.nextFloat() * 0.01f;
			Move1y = mGR.mRand.nextFloat() * 0.01f;
			Move2x = mGR.mRand.nextFloat() * 0.01f;
			Move2y = mGR.mRand.nextFloat() * 0.01f;
			Move3x = mGR.mRand.nextFloat() * 0.01f;
			Move3y = mGR.mRand.nextFloat() * 0.01f;
		}

		mGR.mTex_Generic.drawPos(gl, (0.20f) + Move1x,
				(-0.1f) + Move1y);

		mGR.mTex_TimeZone.drawPos(gl, (0.70f) + Move2x,
				(-0.2f) + Move2y);

		mGR.mTex_Arcade.drawPos(gl, (0.00f) + Move3x,
				(-0.60f) + Move3y);

		mGR.mTex_Back.drawPos(gl, (0.75f) + Move3x, (-0.75f) + Move3y);

		for (int w = 0; w < mGR.mStarAni.length; w++) {
			if (mGR.mStarAni[w].x < 1.5f && mGR.mStarAni[w].x > -1.5f
					&& mGR.mStarAni[w].y < 1.5f && mGR.mStarAni[w].y > -1.5f
					&& mGR.mStarAni[w].scal > 0.0f) {

				mGR.mStarAni[w].Update();

				mGR.mTex_StarAni[mGR.mStarAni[w].star].drawScal(gl,
						mGR.mStarAni[w].scal, mGR.mStarAni[w].scal,
						mGR.mStarAni[w].x, mGR.mStarAni[w].y);

			}

		}
	}

	boolean HandleNewGameManu(MotionEvent e) {
		int LastSel = mGR.mSel;
		mGR.mSel = 0;

		if (CirCir((0.20f), (-0.10f), (mGR.mTex_Generic.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 1;
			if (LastSel != mGR.mSel)
				Start4Reset(0.20f, -0.1f);

		}
		if (CirCir((0.70f), (-0.20f), (mGR.mTex_TimeZone.width() / 2.0f),

		screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 2;
			if (LastSel != mGR.mSel)
				Start4Reset(0.7f, -0.20f);

		}
		if (CirCir((0.00f), (-0.60f), (mGR.mTex_Arcade.width() / 2.0f),

		screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 3;
			if (LastSel != mGR.mSel)
				Start4Reset(0.0f, -0.60f);

		}

		if (CirCir((0.75f), (-0.75f), (mGR.mTex_Back.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 4;
			if (LastSel != mGR.mSel)
				Start4Reset((0.75f), (-0.75f));
		}

		if (e.getAction() == MotionEvent.ACTION_UP) {
			// Each mode choice resets the renderer, sets its spawn interval and starts music.
			// Choice 1 goes through loading screen 13 to mode 10 at Speed 50. Choice 2 goes to
			// mode 12 and choice 3 to mode 11, both at Speed 10.
			switch (mGR.mSel) {

			case 1:

				M.GameScreen = 13;
				mGR.reset();
				M.Speed = 50;
				M.play(mGR.mContext, R.drawable.bg);
				break;

			case 2:
				M.GameScreen = 12;
				mGR.reset();
				M.Speed = 10;
				M.play(mGR.mContext, R.drawable.bg);
				break;

			case 3:
				M.GameScreen = 11;
				mGR.reset();
				M.Speed = 10;
				M.play(mGR.mContext, R.drawable.bg);
				break;

			case 4:
				M.GameScreen = 1;
				break;
			}
			if (mGR.mSel != 0)
				playsound();

			mGR.mSel = 0;

		}

		return true;
	}

	void DrawGameOver(GL10 gl) {

		drawNumber(gl, mGR.mScore, 0.5f, -0.8f);

		mGR.mTex_replay.drawPos(gl, 0.8f, 0.25f);

		mGR.mTex_Menu.drawPos(gl, 0.8f, -0.25f);

		// GamePlay picks which of the two banners is shown.
		if (M.GamePlay == 10)
			mGR.mTex_GameOver[0].drawScal(gl, scal, scal, 0, -0.8f);

		else
			mGR.mTex_GameOver[1].drawScal(gl, scal, scal, 0, -0.8f);

		// The scale falls from 5 by 0.3 per call. Once below 0.5 it rises by 0.1 per call, and it
		// stops growing once it passes 1.0.
		if (scal < 0.5)
			Move4x = 0.1f;
		if (scal > 1.0f && Move4x > 0)
			Move4x = 0;

		scal += Move4x;

		counter++;

		// counter2 goes up on every fourth call, to at most 8. Input opens at 5, roughly 20 calls
		// after game over.
		if (counter2 < 8 && counter % 4 == 0)
			counter2++;

	}

	boolean HandleGameOver(MotionEvent e) {
		// input is ignored until the game over banner has settled
		if (counter2 >= 5) {
			int LastSel = mGR.mSel;
			mGR.mSel = 0;
			Log.d("!!!!! ", mGR.mSel + "    " + M.GameScreen);
			// Both buttons start stars at the same point. Replay resets and returns to the mode in
			// GamePlay with music.
			if (CirCir((0.80f), (0.25f), (mGR.mTex_replay.width() / 2),
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

				mGR.mSel = 1;

				if (LastSel != mGR.mSel)

					Start4Reset((0.75f), (0.5f));
			}

			if (CirCir((0.80f), (-0.25f), (mGR.mTex_Menu.width() / 2.0f),

			screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

				mGR.mSel = 2;
				if (LastSel != mGR.mSel)

					Start4Reset((0.75f), (0.5f));
			}

			if (e.getAction() == MotionEvent.ACTION_UP) {
				Log.d("~~~~~~~~~~~~ ", mGR.mSel + "    " + M.GameScreen);
				switch (mGR.mSel) {

				case 1:

					M.GameScreen = M.GamePlay;
					mGR.reset();

					M.play(mGR.mContext, R.drawable.bg);
					break;

				case 2:
					M.GameScreen = 1;

					break;
				}
				if (mGR.mSel != 0)
					playsound();

				mGR.mSel = 0;

			}

		}
		return true;
	}

	boolean HandlePause(MotionEvent e) {

		int LastSel = mGR.mSel;
		mGR.mSel = 0;
		Log.d("!!!!! ", mGR.mSel + "    " + M.GameScreen);
		// Continue returns to GamePlay without a reset, replay resets first, and menu leaves the
		// run.
		if (CirCir(0.80f, 0.5f, mGR.mTex_continue.width() / 2.0f,
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 1;

			if (LastSel != mGR.mSel)

				Start4Reset(0.8f, 0.5f);
		}

		if (CirCir(0.80f, 0, mGR.mTex_replay.width() / 2.0f,

		screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 2;
			if (LastSel != mGR.mSel)

				Start4Reset((0.8f), (0));
		}

		if (CirCir(0.80f, -0.5f, mGR.mTex_Menu.width() / 2.0f,

		screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 3;
			if (LastSel != mGR.mSel)

				Start4Reset((0.8f), (-0.5f));
		}
		

		if (e.getAction() == MotionEvent.ACTION_UP) {
			Log.d("~~~~~~~~~~~~ ", mGR.mSel + "    " + M.GameScreen);
			switch (mGR.mSel) {

			case 1:

				M.GameScreen = M.GamePlay;

				M.play(mGR.mContext, R.drawable.bg);
				break;

			case 2:
				M.GameScreen = M.GamePlay;
				mGR.reset();
				M.play(mGR.mContext, R.drawable.bg);
				break;

			case 3:
				M.GameScreen = 1;

				break;

			}
			if (mGR.mSel != 0)
				playsound();

			mGR.mSel = 0;

		}

		return true;

	}

	void DrawAdd(GL10 gl) {

		mGR.mTex_ADD.draw(gl);

		// pulse the skip button between half and one and a half size
		if (Move4x > 1.5)
			Move4y = -0.04f;

		// Move4x swings between 0.5 and 1.5 in steps of 0.04, about 25 calls each way.
		if (Move4x < 0.5)
			Move4y = 0.04f;
		Move4x += Move4y;
		mGR.mTex_Skip.drawScal(gl, Move4x, Move4x, 0.5f, -0.8f);

	}

	boolean HandleADD(MotionEvent e) {

		// mSel is not cleared first here, so an event that hits nothing keeps the previous value.
		if (CircRectsOverlap((0.5f), (-0.80f),
				(mGR.mTex_Skip.width() / 2.0f), (mGR.mTex_Skip.width() / 2.0f),
				screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

			mGR.mSel = 1;

		} else {
			// Four columns at x -0.75, -0.25, 0.25 and 0.75 have a half width of 0.2 and a half
			// height of 20, so any height counts. With the touch radius, neighbouring columns
			// overlap and the later test wins. Example: x = 0 is 0.25 from both -0.25 and 0.25 and
			// ends with 4.
			if (CircRectsOverlap((-0.75f), (0.10f),
					(0.20f), (20),
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

				mGR.mSel = 2;

			}
			if (CircRectsOverlap((-0.25f), (0.10f),
					(0.20f), (20),
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

				mGR.mSel = 3;
			}
			if (CircRectsOverlap((0.25f), (0.10f),
					(0.20f), (20),
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

				mGR.mSel = 4;

			}
			if (CircRectsOverlap((0.75f), (0.10f),
					(0.20f), (20),
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {

				mGR.mSel = 5;
			}
		}

		if (e.getAction() == MotionEvent.ACTION_UP) {
			Log.d("~~~~~~~~~~~~ ", mGR.mSel + "    " + M.GameScreen);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Skip goes to the main menu. The other choices open an external listing with a view
			// intent.
			switch (mGR.mSel) {

			case 1:
				M.GameScreen = 1;
				break;
			case 2:
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.game.CandyBrickBreaker"));
				mGR.mContext.startActivity(intent);
				break;
			case 3:
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.game.MonsterSagaa"));
				mGR.mContext.startActivity(intent);

				break;

			case 4:

				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.game.goospider"));
				mGR.mContext.startActivity(intent);

				break;

			case 5:
				intent.setData(Uri

				.parse("https://play.google.com/store/apps/details?id=com.example.game.speedyball"));

				mGR.mContext.startActivity(intent);
				break;

			}

			if (mGR.mSel != 0)
				playsound();

			mGR.mSel = 0;
		}

		return true;
	}

	/**
	 * The number of gameLogic calls each power-up lasts.
	 */
	int Powertime = 250;
}
