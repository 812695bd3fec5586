package com.ralnoro.game.zombies;

/**
 * A sparkle that flies off sideways and falls. It starts off screen, so it is free for reuse
 * until set, and once set it falls below -1 within about 40 updates.
 */
public class StarAnimation
{
	float x = -10, y = -10;
	float vx, vy;
	float scal = 0;
	int star;

	/**
	 * vx is the sideways speed and size the scale; star indexes the sparkle textures.
	 */
	void set(float _x, float _y, float _vx, float size, int _star)
	{
		x = _x;
		y = _y;
		vx = _vx;
		vy = 0.03f;
		scal = 0.1f + size;
		star = _star;
	}

	void Update()
	{
		x += vx;
		y += vy;
		vy -= 0.004f;
	}
}
