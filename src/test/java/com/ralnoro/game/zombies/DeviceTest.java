/*
 * Three tests run Start through Host under Robolectric and read the static state in M and the
 * renderer. One pauses a round and builds a second Host, which it expects to restore the round.
 * One gives the shadow sensor manager an accelerometer and feeds it events. One calls M.play and
 * M.stop directly.
 */
package com.ralnoro.game.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** What the game keeps of the device: its saved round, its accelerometer and its music. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	@Test
	public void aPausedRoundComesBackOnThePauseScreenAsItWas() {
		Host h = new Host();
		h.round(0f, -0.6f);
		h.frames(3);
		h.gr.mScore = 7;
		// Pausing the activity is what is expected to save the round; the second Host's new
		// activity must read it back on pause screen 4, in ARCADE mode 11.
		h.controller.pause();
		GameRenderer gone = h.gr;
		GameRenderer gr = new Host().gr;
		assertEquals(4, M.GameScreen);
		assertEquals(11, M.GamePlay);
		assertEquals(7, gr.mScore);
		for (int i = 0; i < gr.mHole.length; i++) {
			assertEquals(gone.mHole[i].x, gr.mHole[i].x, 0);
			assertEquals(gone.mHole[i].y, gr.mHole[i].y, 0);
			assertEquals(gone.mHole[i].isActive, gr.mHole[i].isActive);
		}
		for (int i = 0; i < gr.mBall.length; i++) {
			assertEquals(gone.mBall[i].isActive, gr.mBall[i].isActive);
			assertEquals(gone.mBall[i].pos, gr.mBall[i].pos);
			assertEquals(gone.mBall[i].scal, gr.mBall[i].scal, 0);
		}
	}

	@Test
	public void theAccelerometerIsListenedToWhereThereIsOneAndLetGoOnDestroy() {
		ActivityController<Start> activity = Robolectric.buildActivity(Start.class);
		SensorManager sensors = (SensorManager) activity.get().getSystemService(Context.SENSOR_SERVICE);
		// Added before the activity is created, so isSupported finds an accelerometer and the
		// single listener checked below can be registered.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Host h = new Host(activity);
		assertEquals(1, shadowOf(sensors).getListeners().size());
		// only a change past the threshold is a shake
		float[] shake = new float[1];
		AccelerometerManager.startListening(new AccelerometerListener() {
			@Override
			public void onAccelerationChanged(float x, float y, float z) {
			}

			@Override
			public void onShake(float force) {
				shake[0] = force;
			}
		});
		// The first event only sets the baseline. The second changes by |3 + 9.8 − 9.8| = 3, below
		// the threshold of 15. The third changes by |20 + 9.8 − 3 − 9.8| = 17, which is a shake.
		// The one-second timestamps clear the 200 ms gap.
		float[][] moves = { { 0, 0, 9.8f }, { 0, 3, 9.8f }, { 0, 20, 9.8f } };
		for (int i = 0; i < moves.length; i++)
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, moves[i])
					.setTimestamp(i * 1000000000L).build());
		assertEquals(17, shake[0], 0.001f);
		h.controller.pause().stop().destroy();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void musicStartsOnceAndOnlyWhileItIsOn() {
		Host h = new Host();
		M.play(h.start, R.drawable.bg);
		MediaPlayer player = M.mp;
		// A second call while the first player plays returns early, so mp is still the same
		// object.
		M.play(h.start, R.drawable.bg);
		assertSame(player, M.mp);
		assertTrue(player.isLooping());
		M.stop(h.start);
		M.setBG = false;
		// With music off, play returns before creating a player, so mp stays null after stop.
		M.play(h.start, R.drawable.bg);
		assertNull(M.mp);
	}
}
