package com.ralnoro.game.zombies;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The game's GL view from R.layout.game. Every touch on it goes to the renderer's root Group.
 */
public class VortexView extends GLSurfaceView
{
	private GameRenderer mRenderer;

	public VortexView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void showRenderer(GameRenderer renderer)
	{
		mRenderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return mRenderer.root.TouchEvent(event);
	}
}
