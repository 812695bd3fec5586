package com.ralnoro.game.zombies;

/**
 * One balloon to draw: its hole, size, place and colour, ordered by hole in DrawGamePlay.
 */
public class Sort
{
	int pos;
	float scal, x, y;
	int BallColor;

	public Sort(int _pos, float _scal, float _x, float _y, int _BallColor)
	{
		pos = _pos;
		scal = _scal;
		x = _x;
		y = _y;
		BallColor = _BallColor;
	}

	/** Copies the other's fields into this one. */
	void change(Sort s)
	{
		pos = s.pos;
		scal = s.scal;
		x = s.x;
		y = s.y;
		BallColor = s.BallColor;
	}
}
