/*
 * Models one balloon that grows and then shrinks: setBall picks its colour and rate, and update
 * adds var to scal on each call, turns var negative once scal passes 1.5, and deactivates the ball
 * after scal drops below 0.1. All instances share mGR, the renderer they read score, lives and
 * textures from, and power, the shuffled order of the four special kinds.
 */
package com.ralnoro.game.zombies;

import android.util.Log;

public class Ball
{
	public Ball(GameRenderer GR)
	{
		mGR = GR;
	}

	Boolean isActive = false;
	static int number=0;
	static int[] power = new int[4];

	static  GameRenderer mGR = null;
	float scal, var;
	int BallColor;
	int pos;

	/**
	 * Writes 0..3 into power, then swaps each slot with a random one, so setBall meets the four
	 * kinds in a random order.
	 */
	static void restpower()
	{
		for (int i = 0; i < power.length; i++)
		{
			power[i] = i;
			Log.d("  ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   ", "" + power[i] + "    ");
		}
		for (int i = 0; i < power.length; i++)
		{
			int vari = mGR.mRand.nextInt(power.length);
			int temp = power[i];
			power[i] = power[vari];
			power[vari] = temp;
		}
		for (int i = 0; i < power.length; i++)
		{
			Log.d("  ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   ", "" + power[i] + "    ");
		}
	}

	void reset()
	{
		isActive = false;
		number=0;
		BallColor = 0;
		scal = var = 0;
		pos = 0;
	}

	void setBall(int _pos, boolean goSafe,boolean gofreez)
	{			
		// set ball according to number
		if (mGR.mScore % 43 == 0 && mGR.mScore > 20&&M.GameScreen!=12)
		{
			// The special kind is chosen by number: at score 86, for example, it uses power[number
			// % 4], and the score++ below moves off the multiple of 43 so the next ball is
			// ordinary. Kind 3 relaunches mAB and returns without activating this ball, but only
			// when mAB.count exceeds 50.
			switch (power[number % power.length])
			{
			case 0:
			{
				Log.d(number+"  ~~~~~~~~~~~~~~~~~~!!!!!!!!!!~~~~~~~~~~~~~~~~~~~   ", "" + power[number % power.length] + "    ");
				BallColor = 8;
			}
				break;
			case 1:
			{
				Log.d(number+"  ~~~~~~~~~~~~~~~~~~!!!!!!!!!!!~~~~~~~~~~~~~~~~~~~   ", "" + power[number % power.length] + "    ");
				BallColor = 9;
			}
				break;
			case 2:
			{
				Log.d(number+"  ~~~~~~~~~~~~~~~~~~~!!!!!!!!!~~~~~~~~~~~~~~~~~~   ", "" + power[number % power.length] + "    ");
				BallColor = 10;
			}
				break;
			case 3:
			{
				Log.d(number+"  ~~~~~~~~~~~~~~~~~~!!!!!!!!!!!!~~~~~~~~~~~~~~~~~~~   ", "" + power[number % power.length] + "    ");
				if(mGR.mAB.count>50)
				{
				mGR.mAB.set(1.2f, -0.6f);
				return;
				}
			}
			}
			mGR.mScore++;
			number++;
		}
		else
			if (!goSafe&&M.GameScreen!=12)
			{
				// nextInt(11) % 8 gives 0..7 (9 becomes 1), so colours 8..10 come only from the
				// special branch; the % 7 below also excludes 7.
				BallColor = mGR.mRand.nextInt(mGR.mTex_Booloon.length) % 8;
			}
			else
			{
				BallColor = mGR.mRand.nextInt(mGR.mTex_Booloon.length) % 7;

			}
		pos = _pos;
		isActive = true;
		// Starts just above update's 0.1 floor, so a fresh ball survives its first check.
		scal = 0.11f;
		
		if(gofreez)
		{
			var = 0.01f;
		}
		else
			if (BallColor <6)
			{
				var = 0.04f;
			}
			else
				if (BallColor < 8)
				{
					var = 0.08f;
				}
				else
				{
					var = 0.01f;
				}
		if (BallColor == 7)
		{
			M.sound7(mGR.mContext, R.drawable.bf1);
		}
	}

	void update(boolean goFreeZ)
	{
		if(mGR.ballNotbalst<=0 && M.GameScreen==10)
		{
			mGR.root.gameoverConditions();
		}
		if (scal < 0.1f)
		{
			isActive = false;
			if (BallColor != 7&& M.GameScreen==10)
			{
				mGR.ballNotbalst--;
			}
		}
		if (scal > 1.5f)
		{
			if(goFreeZ) var=-0.01f;
			else if (BallColor < 6)
			{
				var = -0.08f;
			}
			else
				if (BallColor < 8)
				{
					var = -0.16f;
				}
				else
				{
					var = -0.01f;
				}
		}
		scal += var;
	}

}
