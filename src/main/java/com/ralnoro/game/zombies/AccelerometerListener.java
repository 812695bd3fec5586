/*
 * Callback contract for three-axis acceleration updates and shake events with force.
 */
package com.ralnoro.game.zombies;

public interface AccelerometerListener {

	public abstract void onAccelerationChanged(float x, float y, float z);

	public abstract void onShake(float force);

}
