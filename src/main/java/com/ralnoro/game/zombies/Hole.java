/*
 * Holds one grid cell's position, slot index and whether it is active.
 */
package com.ralnoro.game.zombies;

public class Hole
{

	public Hole()
	{
	}

	boolean isActive = false;
	float x, y;
	int pos;

	void set(float _x, float _y, int _pos, Boolean _Active)
	{

		pos = _pos;
		x = _x;
		y = _y;
		isActive = _Active;
	}

}
