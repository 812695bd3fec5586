package com.ralnoro.game.zombies;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Passes the accelerometer of Start's context to one AccelerometerListener, with a shake when
 * the acceleration changes by more than the threshold between two events.
 */
public class AccelerometerManager
{
	/** Change of acceleration, in m/s2, that counts as a shake. */
	private static final float threshold = 15f;
	/** Shortest time between two shakes, in nanoseconds. */
	private static final long interval = 200000000L;

	private static SensorManager sensorManager;
	private static AccelerometerListener listener;

	private static final SensorEventListener sensorEventListener = new SensorEventListener()
	{
		private long lastShake = 0;
		private boolean first = true;
		private float lastX, lastY, lastZ;

		@Override
		public void onSensorChanged(SensorEvent event)
		{
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			if (!first)
			{
				float force = Math.abs(x + y + z - lastX - lastY - lastZ);
				if (force > threshold && event.timestamp - lastShake >= interval)
				{
					lastShake = event.timestamp;
					listener.onShake(force);
				}
			}
			first = false;
			lastX = x;
			lastY = y;
			lastZ = z;
			listener.onAccelerationChanged(x, y, z);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy)
		{
		}
	};

	/** Whether Start's context has an accelerometer. */
	public static boolean isSupported()
	{
		sensorManager = (SensorManager) Start.getContext().getSystemService(Context.SENSOR_SERVICE);
		return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	public static void startListening(AccelerometerListener accelerometerListener)
	{
		listener = accelerometerListener;
		sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public static void stopListening()
	{
		if (sensorManager != null)
			sensorManager.unregisterListener(sensorEventListener);
	}
}
