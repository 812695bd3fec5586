package com.ralnoro.game.zombies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import javax.microedition.khronos.opengles.GL10;

import device.NullGL;

/**
 * Plays the device's part for Start under Robolectric: its audio, the GL thread that draws frame
 * after frame, the touch screen and the Back key.
 */
class Host {
	final GL10 gl = NullGL.create();
	final ActivityController<Start> controller;
	final Start start;
	final GameRenderer gr;

	Host() {
		this(Robolectric.buildActivity(Start.class));
	}

	Host(ActivityController<Start> activity) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// A new process starts with music and sound on and no player.
		M.stop(null);
		M.setBG = M.setValue = true;
		controller = activity.create().start().resume();
		start = controller.get();
		gr = start.renderer;
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, M.ScreenWidth, M.ScreenHieght);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			gr.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the screen at a spot given from -1 to 1 on both axes. */
	void touch(int action, float x, float y) {
		start.findViewById(R.id.vortexview).dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				(x + 1) / 2 * M.ScreenWidth, (1 - y) / 2 * M.ScreenHieght, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Skips the logo's wait and the promo, as a player would, to the main menu. */
	void toMenu() {
		gr.CommonCouter = 50;
		frames(1);
		tap(0.5f, -0.8f);
	}

	/** Starts a round from mode select by its button, through the loading screen for CLASSIC. */
	void round(float x, float y) {
		M.GameScreen = 6;
		tap(x, y);
		if (M.GameScreen == 13) {
			gr.CommonCouter = 60;
			frames(1);
		}
	}

	/** Puts balloon i, full size, in hole pos. */
	Ball ball(int i, int pos, int colour) {
		Ball b = gr.mBall[i];
		b.isActive = true;
		b.pos = pos;
		b.BallColor = colour;
		b.scal = 1;
		return b;
	}

	void tapBall(Ball b) {
		Hole hole = gr.mHole[b.pos];
		tap(hole.x, gr.mTex_Booloon[0].width() * 3 / 4 * b.scal + hole.y);
	}

	void back() {
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
