package com.ralnoro.game.zombies;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Game state shared by every class, and the game's sound: one looping background music and
 * one-shot effects.
 */
public class M {
	/**
	 * 0 logo, 7 promo, 1 menu, 6 mode select, 13 loading, 10 classic, 11 arcade, 12 time zone,
	 * 4 pause, 2 game over, 3 high scores.
	 */
	public static int GameScreen = 0;
	/** The mode of the running round. */
	public static int GamePlay = 0;
	/** Spawn interval in frames. */
	public static int Speed = 50;
	public static int ScreenWidth, ScreenHieght;

	/** Music on. */
	public static boolean setBG = true;
	/** Sound effects on. */
	public static boolean setValue = true;

	static MediaPlayer mp = null;

	/**
	 * Starts the looping music from resid while setBG is on; a second call while it plays starts
	 * no second player.
	 */
	public static void play(Context context, int resid) {
		if (!setBG || (mp != null && mp.isPlaying()))
			return;
		stop(context);
		mp = MediaPlayer.create(context, resid);
		if (mp != null) {
			mp.setLooping(true);
			mp.start();
		}
	}

	public static void stop(Context context) {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}

	public static void sound1(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound2(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound3Play(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound4(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound5(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound6(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound7(Context context, int resid) {
		effect(context, resid);
	}

	public static void sound8(Context context, int resid) {
		effect(context, resid);
	}

	static MediaPlayer effect = null;

	/** Plays resid once while setValue is on; the player is released when it ends. */
	static void effect(Context context, int resid) {
		if (!setValue)
			return;
		effect = MediaPlayer.create(context, resid);
		if (effect != null) {
			effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			effect.start();
		}
	}
}
