package com.ralnoro.game.zombies;

/**
 * One of the seven pieces of the burst bonus ball.
 */
public class AriBall
{
	float x, y;
	float vx, vy;
	float scal;

	/** Places the piece, visible, with its velocity. */
	void set(float _x, float _y, float _vx, float _vy)
	{
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		scal = 1;
	}

	void update()
	{
		x += vx;
		y += vy;
	}
}
