/*
 * Runs a full-screen game screen: onCreate loads the game layout, records the display size into M,
 * attaches a new GameRenderer to the VortexView and places two ad views. On pause it writes M's
 * screen number and flags plus the renderer's counters, balls, holes and other objects into the
 * private preferences file "X", and on resume it reads every key back. Each read falls back to the
 * current in-memory value. The back key steps M.GameScreen between screens and, on screen 1, asks
 * before exiting. The renderer is created only in onCreate, so pause, resume and the key handlers
 * depend on it having run first.
 */
package com.ralnoro.game.zombies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Start extends Activity {
	AdView adView = null;
	AdView adViewBtm = null;
	AdView adViewRect;
	AdView adViewBT;

	GameRenderer renderer = null;
	private int pid;
	public Object mTextView;
	public int countTime = 0;
	public LinearLayout adView2;

	/**
	 * Set to the newest instance at the start of onCreate; getContext returns null until the first
	 * onCreate has run.
	 */
	private static Context CONTEXT;

	/**
	 * Adds a banner to the top of the R.id.addgame layout and a medium rectangle to the centre of
	 * R.id.addgameRect, each with its own request. Both layouts come from findViewById, so this
	 * must run after setContentView or addView fails on a null layout.
	 */
	void callAdds() {

		Log
				.d("callAdds",
						"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~`");
		adView = new AdView(this, AdSize.BANNER,
				"YOUR_PUBLISHER_ID");

		LinearLayout layout = findViewById(R.id.addgame);
		adView.setGravity(Gravity.TOP);
		layout.addView(adView);

		adView.loadAd(new AdRequest());

		adViewRect = new AdView(this, AdSize.IAB_MRECT,
				"YOUR_PUBLISHER_ID");

		LinearLayout layout1 = findViewById(R.id.addgameRect);
		adViewRect.setGravity(Gravity.CENTER);
		layout1.addView(adViewRect);

		adViewRect.loadAd(new AdRequest());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		CONTEXT = this;
		// Starts a new launch at screen 0. onResume runs after onCreate, so a saved "screen" value
		// then replaces this 0.
		M.GameScreen = 0;
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so these window calls must
		// stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.game);
		WindowManager mWinMgr = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHieght = mWinMgr.getDefaultDisplay().getHeight();

		renderer = new GameRenderer(this);
		VortexView glSurface = findViewById(R.id.vortexview);
		glSurface.setRenderer(renderer);
		glSurface.showRenderer(renderer);

		// ad settings start assign addView
		adView2 = findViewById(R.id.container);

		callAdds();
		// end
	}

	public static Context getContext() {
		return CONTEXT;
	}

	@Override
	public void onPause() {
		// M.stop gets the static context before pause() saves state.
		M.stop(CONTEXT);
		pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		resume();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log
				.d("onKeyDown",
						"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
								+ M.GameScreen);
		// Back-key trace: on M.GamePlay it goes to 4 and calls M.stop; on 4 it returns to
		// M.GamePlay and calls M.play with R.drawable.bg; any other screen except 1 goes to 1; on
		// 1 the exit dialog opens. The GamePlay test comes first, so it wins if GamePlay ever
		// equals 4.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (M.GameScreen != 1) {
				if (M.GameScreen == M.GamePlay) {
					M.GameScreen = 4;
					M.stop(renderer.mContext);
				} else if (M.GameScreen == 4) {
					M.GameScreen = M.GamePlay;
					M.play(renderer.mContext, R.drawable.bg);
				} else
					M.GameScreen = 1;

			} else {
				get();

			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// This reads GameScreen after onKeyDown has changed it. For example, pressing back on
		// screen 3 sets 1 on key-down, so the key-up for that same press is passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && M.GameScreen != 1) {
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onDestroy() {
		AccelerometerManager.stopListening();
		super.onDestroy();
	}

	void pause() {
		// Screens 10, 11 and 12 are saved as 4 after M.stop, so resuming from them restores screen
		// 4 instead.
		if (M.GameScreen == 10 || M.GameScreen == 11 || M.GameScreen == 12) {
			M.GameScreen = 4;
			M.stop(renderer.mContext);
		}
		// Every key here must match its read in resume() exactly, misspellings such as "couter"
		// included. A key renamed in only one place is read back as its default, and that value is
		// silently lost.
		SharedPreferences prefs = getSharedPreferences("X", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("screen", M.GameScreen);
		editor.putBoolean("setValue", M.setValue);
		editor.putBoolean("setBG", M.setBG);

		editor.putInt("GamePlay", M.GamePlay);

		editor.putInt("couter", renderer.couter);
		editor.putInt("selectHole", renderer.selectHole);
		editor.putInt("ActiveHoleCounter", renderer.ActiveHoleCounter);
		editor.putInt("SpeedSet", renderer.SpeedSet);
		editor.putInt("CommonCouter", renderer.CommonCouter);
		editor.putInt("NoselsoLess", renderer.NoselsoLess);
		editor.putInt("ballNotbalst", renderer.ballNotbalst);
		editor.putInt("TimeCounter", renderer.TimeCounter);
		editor.putInt("Speed", M.Speed);
		editor.putInt("mScore", renderer.mScore);
		editor.putInt("goFreeZcount", renderer.goFreeZcount);
		editor.putInt("goSafecount", renderer.goSafecount);
		editor.putInt("time", renderer.time);

		// Keys carry the array index, such as "Ballpos0" and "Ballpos1". If mBall grows, the new
		// indices keep their defaults on resume. If it shrinks, the extra stored keys are never
		// read.
		for (int i = 0; i < renderer.mBall.length; i++) {
			editor.putBoolean("BallisActive" + i, renderer.mBall[i].isActive);
			editor.putInt("Ballpos" + i, renderer.mBall[i].pos);
			editor.putInt("BallBallColor" + i, renderer.mBall[i].BallColor);
			editor.putFloat("Ballscal" + i, renderer.mBall[i].scal);
			editor.putFloat("Ballvar" + i, renderer.mBall[i].var);

		}

		editor.putFloat("mABx", renderer.mAB.x);
		editor.putFloat("mABy", renderer.mAB.y);
		editor.putFloat("mABvx", renderer.mAB.vx);
		editor.putFloat("mABvy", renderer.mAB.vy);
		editor.putFloat("mABvar", renderer.mAB.var);
		editor.putInt("count", renderer.mAB.count);
		editor.putInt("plus", renderer.mAB.plus);

		for (int i = 0; i < renderer.mHole.length; i++) {

			editor.putInt("Holepos" + i, renderer.mHole[i].pos);
			editor.putFloat("Holex" + i, renderer.mHole[i].x);
			editor.putFloat("Holey" + i, renderer.mHole[i].y);
			editor.putBoolean("HoleisActive" + i, renderer.mHole[i].isActive);

		}
		for (int i = 0; i < renderer.mAriBall.length; i++) {
			editor.putFloat("mAriBallx" + i, renderer.mAriBall[i].x);
			editor.putFloat("mAriBally" + i, renderer.mAriBall[i].y);
			editor.putFloat("mAriBallvx" + i, renderer.mAriBall[i].vx);
			editor.putFloat("mAriBallvy" + i, renderer.mAriBall[i].vy);
			editor.putFloat("mAriBallscal" + i, renderer.mAriBall[i].scal);

		}
		// commit writes synchronously, so the state is on disk before onPause finishes.
		editor.commit();
	}

	void resume() {
		SharedPreferences prefs = getSharedPreferences("X", Context.MODE_PRIVATE);

		// Each default is the field's current value, so with no stored file nothing changes and a
		// first launch stays on the screen 0 set in onCreate.
		M.GameScreen = prefs.getInt("screen", M.GameScreen);
		M.setValue = prefs.getBoolean("setValue", M.setValue);
		M.setBG = prefs.getBoolean("setBG", M.setBG);
		M.GamePlay = prefs.getInt("GamePlay", M.GamePlay);

		renderer.couter = prefs.getInt("couter", renderer.couter);
		renderer.selectHole = prefs.getInt("selectHole", renderer.selectHole);
		renderer.ActiveHoleCounter = prefs.getInt("ActiveHoleCounter",
				renderer.ActiveHoleCounter);
		renderer.SpeedSet = prefs.getInt("SpeedSet", renderer.SpeedSet);
		renderer.CommonCouter = prefs.getInt("CommonCouter",
				renderer.CommonCouter);
		renderer.NoselsoLess = prefs.getInt("NoselsoLess", renderer.NoselsoLess);
		renderer.ballNotbalst = prefs.getInt("ballNotbalst",
				renderer.ballNotbalst);
		renderer.TimeCounter = prefs.getInt("TimeCounter", renderer.TimeCounter);

		M.Speed = prefs.getInt("Speed", M.Speed);

		renderer.mScore = prefs.getInt("mScore", renderer.mScore);
		renderer.goFreeZcount = prefs
				.getInt("goFreeZcount", renderer.goFreeZcount);
		renderer.goSafecount = prefs.getInt("goSafecount", renderer.goSafecount);
		renderer.time = prefs.getInt("time", renderer.time);

		// The loops use the same array lengths as pause(), so index i reads back exactly the keys
		// written for index i.
		for (int i = 0; i < renderer.mBall.length; i++) {
			renderer.mBall[i].isActive = prefs.getBoolean("BallisActive" + i,
					renderer.mBall[i].isActive);
			renderer.mBall[i].pos = prefs.getInt("Ballpos" + i,
					renderer.mBall[i].pos);
			renderer.mBall[i].BallColor = prefs.getInt("BallBallColor" + i,
					renderer.mBall[i].BallColor);
			renderer.mBall[i].scal = prefs.getFloat("Ballscal" + i,
					renderer.mBall[i].scal);
			renderer.mBall[i].var = prefs.getFloat("Ballvar" + i,
					renderer.mBall[i].var);

		}

		renderer.mAB.x = prefs.getFloat("mABx", renderer.mAB.x);
		renderer.mAB.y = prefs.getFloat("mABy", renderer.mAB.y);
		renderer.mAB.vx = prefs.getFloat("mABvx", renderer.mAB.vx);
		renderer.mAB.vy = prefs.getFloat("mABvy", renderer.mAB.vy);
		renderer.mAB.var = prefs.getFloat("mABvar", renderer.mAB.var);
		renderer.mAB.count = prefs.getInt("count", renderer.mAB.count);
		renderer.mAB.plus = prefs.getInt("plus", renderer.mAB.plus);

		for (int i = 0; i < renderer.mHole.length; i++) {
			renderer.mHole[i].pos = prefs.getInt("Holepos" + i,
					renderer.mHole[i].pos);
			renderer.mHole[i].x = prefs.getFloat("Holex" + i,
					renderer.mHole[i].x);
			renderer.mHole[i].y = prefs.getFloat("Holey" + i,
					renderer.mHole[i].y);
			renderer.mHole[i].isActive = prefs.getBoolean("HoleisActive" + i,
					renderer.mHole[i].isActive);
		}

		for (int i = 0; i < renderer.mAriBall.length; i++) {
			renderer.mAriBall[i].x = prefs.getFloat("mAriBallx" + i,
					renderer.mAriBall[i].x);
			renderer.mAriBall[i].y = prefs.getFloat("mAriBally" + i,
					renderer.mAriBall[i].y);
			renderer.mAriBall[i].vx = prefs.getFloat("mAriBallvx" + i,
					renderer.mAriBall[i].vx);
			renderer.mAriBall[i].vy = prefs.getFloat("mAriBallvy" + i,
					renderer.mAriBall[i].vy);
			renderer.mAriBall[i].scal = prefs.getFloat("mAriBallscal" + i,
					renderer.mAriBall[i].scal);
		}

		// When the restored screen is not 0, the splash texture is loaded again through
		// renderer.add.
		if (M.GameScreen != 0)
			renderer.mTex_Splash = renderer.add("splash.jpg");
	}

	/**
	 * On "Now", GameScreen and CommonCouter are zeroed before finish. finish() leads to onPause,
	 * which saves screen 0 because pause() only remaps 10 to 12. The next launch therefore
	 * restores screen 0. "Later" has an empty listener, so the dialog simply closes.
	 */
	void get() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Do you want to Exit?")
				.setPositiveButton("Now",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								M.GameScreen = 0;
								renderer.CommonCouter = 0;
								finish();

							}

						}).setNegativeButton("Later", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();

	}

	/**
	 * Choosing "No" chains straight into the exit dialog from get().
	 */
	void SubmitScore() {

		new AlertDialog.Builder(this)

				.setIcon(R.drawable.icon)
				.setTitle("Submit Score ?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}

						}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						get();
					}
				}).show();

	}
}
