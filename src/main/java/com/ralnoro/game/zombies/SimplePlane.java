package com.ralnoro.game.zombies;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad centred on the origin. GameRenderer.add gives half extents relative to a
 * 480x320 layout, so a 480x320 image fills the screen from -1 to 1.
 */
public class SimplePlane extends Mesh {
	private final float mWidth;

	public SimplePlane(float width, float height) {
		mWidth = width;
		setVertices(new float[] { -width, -height, 0, width, -height, 0, -width, height, 0, width, height, 0 });
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
		// Bitmap rows run top down, so the top vertices take texture row 0.
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	/** The full width on screen. */
	public float width() {
		return mWidth * 2;
	}

	public void drawPos(GL10 gl, float x, float y) {
		drawScal(gl, 1, 1, x, y);
	}

	public void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		draw(gl);
		gl.glPopMatrix();
	}
}
