/*
 * Moves a point along a parabola: set fixes the start and velocities, and each update adds vy,
 * which falls by 0.005 per call, so y rises for 20 steps and then drops.
 */
package com.ralnoro.game.zombies;

public class AnimatedBall
{
	int count = 0;
	float x, y;
	float vx, vy, var;
	int plus;
	boolean tuch;

	void set(float _x, float _y)
	{
		x = _x;
		y = _y;
		vx = -0.05f;
		vy = 0.1f;
		var = -0.005f;
		count = 0;
		plus = 0;
		tuch = false;

	}

	void update()
	{
		x += vx;
		y += vy;
		vy += var;
	}
};
