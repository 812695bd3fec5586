/*
 * Drives the game's OpenGL frames and owns its assets and shared state: the constructor calls
 * AccelerometerManager.startListening(this) when isSupported() is true, init loads textures from
 * the assets and builds pools of balls, holes and animations, and reset lays out and randomises
 * the hole grid for a new game. Each onDrawFrame draws everything through root, then shows or
 * hides the ad views by posting visibility messages to Handlers, and sleeps to hold about 30
 * frames a second. Ball instances read score, lives, the random source and textures straight from
 * fields here.
 */
package com.ralnoro.game.zombies;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer, AccelerometerListener
{
	Context mContext;
	Start mStart;
	AriBall[] mAriBall;

	StarAnimation[] mStarAni;
	final Group root;
	SimplePlane mTex_BGMenu, mTex_Exit, mTex_Ralnoro, mTex_ADD, mTex_Load,
			mTex_NewGame, mTex_HighScore, mTex_HighScoreB, mTex_Arcade,
			mTex_Generic, mTex_TimeZone, mTex_Back, mTex_Menu, mTex_Hand,
			mTex_StarAni[], mTex_Rate, mTex_GameOver[], mTex_Font[],
			mTex_pause, mTex_Skip, mTex_Hole,mTex_Font2[],mTex_replay, mTex_continue,
			mTex_SoundOff,mTex_music, mTex_sound,mTex_Font3[];

	SimplePlane[] mTex_Effects, mTex_Booloon, mTex_AB, mTex_Life;
	Ball[] mBall;
	public int mSel;

	int no;

	Hole[] mHole;

	AnimatedBall mAB;
	SimplePlane mTex_Splash,mTex_NewScore;

	boolean Newshow=false;
	boolean admobFlag;

	public GameRenderer(Context context)
	{
		if (AccelerometerManager.isSupported())
		{
			AccelerometerManager.startListening(this);

		}

		mContext = context;
		mStart = (Start) mContext;
		// init runs before root is built, so the textures, balls and holes already exist when
		// Group receives this renderer.
		init();
		root = new Group(this);

	};

	/**
	 * Lives for M.GameScreen 10: reset sets 3, each Ball that shrinks away (other than colour 7)
	 * takes one, and Ball.update calls root.gameoverConditions once this reaches 0.
	 */
	int ballNotbalst = 0;
	int mScore = 0;
	int mScoreClassic = 0;
	int mScoreArcade = 0;
	int mScoreZone = 0;
	
	int ActiveHoleCounter = 0;
	int SpeedSet = 0;
	int newScore=500;
	int NoselsoLess = 0;
	int mSel1 = 0;
	Random mRand = new Random();
	/**
	 * Per-game timers and counters that reset restores (TimeCounter to 60, each go*count to 500).
	 */
	int TimeCounter = 60;
	int goFreeZcount = 500;
	int goSafecount = 500;
	int godoublecount = 500;
	int resumeCounter = 0;

	/**
	 * Any exception stops the remaining steps silently, so an early failure leaves later fields
	 * null. The best score for each mode is read from the private "score" preferences, keeping the
	 * current value (0 at first) when a key is absent.
	 */
	void init()
	{
		try
		{
			
			mTex_BGMenu = add("bg.jpg");
			mTex_Ralnoro = add("ralnoro.jpg");
			mTex_ADD = add("addbanner.jpg");
			mTex_Skip= add("skip.png");
			mTex_Hole=add("hole.png");
			mTex_NewGame = add("newgame.png");			
			mTex_Rate=add("rate.png");
			mTex_Exit = add("exit.png");

			mTex_Generic = add("generic.png");
			mTex_TimeZone = add("timezone.png");
			mTex_Arcade = add("arcade.png");
			mTex_Back = add("back.png");
			mTex_Hand = add("hand.png");
			mTex_Load = add("loading.png");
			mTex_music = add("music.png");
			mTex_pause = add("pause.png");
			mTex_sound = add("sound.png");
			mTex_continue = add("continue.png");
			mTex_replay = add("replay.png");
			mTex_SoundOff = add("soundoff.png");
			mTex_Menu = add("menu.png");
			mTex_HighScore = add("highscore.png");
			mTex_HighScoreB = add("highbutton.png");

			mAB = new AnimatedBall();
			mTex_Effects = new SimplePlane[3];
			mTex_Effects[0] = add("b/8_0.png");
			mTex_Effects[1] = add("b/9_0.png");
			mTex_Effects[2] = add("b/10_0.png");
			mTex_NewScore = add("newhighscore.png");
			
			mTex_GameOver = new SimplePlane[2];
			for (int i = 0; i < mTex_GameOver.length; i++)
			{
				mTex_GameOver[i] = add("gover/" + (i) + ".png");
			}
			
			mTex_Life= new SimplePlane[3];

			for (int i = 0; i < mTex_Life.length; i++)
			{
				mTex_Life[i] = add("life"+i + ".png");
			}
			
			mTex_Booloon = new SimplePlane[11];

			for (int i = 0; i < mTex_Booloon.length; i++)
			{
				mTex_Booloon[i] = add("b/" + i + ".png");
			}
			mTex_AB = new SimplePlane[7];
			for (int i = 0; i < mTex_AB.length; i++)
			{
				mTex_AB[i] = add("ab/" + i + ".png");
			}
			mAriBall = new AriBall[7];
			for (int i = 0; i < mAriBall.length; i++)
			{
				mAriBall[i] = new AriBall();
			}
			mTex_StarAni = new SimplePlane[12];
			for (int i = 0; i < mTex_StarAni.length; i++)
			{
				mTex_StarAni[i] = add("stars/" + i + ".png");
			}

			mBall = new Ball[16];
			for (int i = 0; i < mBall.length; i++)
			{
				mBall[i] = new Ball(this);
			}

			mHole = new Hole[25];
			for (int i = 0; i < mHole.length; i++)
			{
				mHole[i] = new Hole();
			}
			mStarAni = new StarAnimation[500];
			for (int i = 0; i < mStarAni.length; i++)
			{
				mStarAni[i] = new StarAnimation();
			}
			font();
			reset();
			resumeCounter = 0;
			SharedPreferences prefs = mContext.getSharedPreferences("score", Context.MODE_PRIVATE);

			mScoreClassic = prefs.getInt("mScoreClassic", mScoreClassic);
			mScoreArcade = prefs.getInt("mScoreArcade", mScoreArcade);
			mScoreZone = prefs.getInt("mScoreZone", mScoreZone);

		}
		catch (Exception ex)
		{

		}

	}

	/**
	 * Restores per-game counters, rebuilds and shuffles the hole grid, reshuffles Ball.power,
	 * clears every ball, and parks mAB and the AriBalls far outside the grid.
	 */
	void reset()
	{
		M.GamePlay = M.GameScreen;
		NoselsoLess = 0;
		CommonCouter = 0;
		SpeedSet = 0;
		ActiveHoleCounter = 0;
		selectHole = 0;
		couter = 0;
		mSel1 = 0;
		ballNotbalst = 3;
		TimeCounter = 60;
		M.Speed	 = 50;
		mScore = 0;
		goFreeZcount = 500;
		godoublecount = 500;
		goSafecount = 500;
		time = 100;
		int k = 0;
		Newshow=false;
		 newScore=5000;
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				// Column j gives x = -0.95 + (j+1)/5.5*2, from about -0.59 (j=0) to 0.87 (j=4);
				// row i gives y = 0.75 - (i+1)/3, from about 0.42 to -0.92; k = 5i + j runs 0..24.
				mHole[k].set(-0.95f + (((j + 1.0f) / 5.5f) * 2.0f), 0.75f - (((i + 1.0f) / 6) * 2.0f), k, false);
				k++;
			}
		}

		Ball.restpower();
		

		 for (int i = 0; i < mBall.length; i++)
		 {
		 mBall[i].reset();
		 }
		
		mAB.set(-5, -5);
		// A scratch Hole keeps r1's values while r2's are copied over them, since set overwrites
		// in place; 25 random swaps scramble which grid cell each slot holds.
		Hole temp = new Hole();
		for (int i = 0; i < mHole.length; i++)
		{
			// r1 and r2 lie in 0-24, so any hole can be swapped.
			int r1 = mRand.nextInt(mHole.length);
			int r2 = mRand.nextInt(mHole.length);
			temp.set(mHole[r1].x, mHole[r1].y, mHole[r1].pos, mHole[r1].isActive);
			mHole[r1].set(mHole[r2].x, mHole[r2].y, mHole[r2].pos, mHole[r2].isActive);
			mHole[r2].set(temp.x, temp.y, temp.pos, temp.isActive);
		}
		// Because the slots are shuffled, activating the first slots lights random cells: 25/6 = 4
		// holes on M.GameScreen 10, otherwise 25/4 = 6.
		if (M.GameScreen == 10)
		{

			for (int i = 0; i < mHole.length / 6; i++)
			{
				mHole[i].isActive = true;
			}
		}
		else
		{
			for (int i = 0; i < mHole.length / 4; i++)
			{
				mHole[i].isActive = true;
			}
		}
		for (int i = 0; i < mAriBall.length; i++)
		{
			mAriBall[i].set(-500, -500, 0.0f, 0.0f);
		}

	}

	/**
	 * Rebuilds and reshuffles the grid like reset but leaves score, balls and counters alone, sets
	 * M.Speed to 10 and activates 6 holes; selectHole ends at 5, the last slot activated.
	 */
	void resetBlast()
	{
		M.Speed	 = 10;
		int k = 0;
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				mHole[k].set(-0.95f + (((j + 1.0f) / 5.5f) * 2.0f), 0.75f - (((i + 1.0f) / 6) * 2.0f), k, false);
				k++;
			}
		}
		Hole temp = new Hole();
		for (int i = 0; i < mHole.length; i++)
		{
			int r1 = mRand.nextInt(mHole.length);
			int r2 = mRand.nextInt(mHole.length);
			temp.set(mHole[r1].x, mHole[r1].y, mHole[r1].pos, mHole[r1].isActive);
			mHole[r1].set(mHole[r2].x, mHole[r2].y, mHole[r2].pos, mHole[r2].isActive);
			mHole[r2].set(temp.x, temp.y, temp.pos, temp.isActive);
		}
		for (int i = 0; i < mHole.length / 4; i++)
		{

			mHole[i].isActive = true;
			selectHole = i;
		}

	}

	/**
	 * nextFloat is in [0,1), so the result is in [start, end); for example, (2,5) gives [2,5).
	 */
	float getRandm(float start, float end)
	{
		return mRand.nextFloat() * (end - start) + start;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// Depth testing with LEQUAL lets a plane drawn later at the same depth still pass.
		gl.glClearColor(0, 0, 0, 0.5f);
		gl.glShadeModel(GL10.GL_SMOOTH); // Enable Smooth Shading
		gl.glClearDepthf(1.0f); // Depth Buffer Setup
		gl.glEnable(GL10.GL_DEPTH_TEST); // Enables Depth Testing
		gl.glDepthFunc(GL10.GL_LEQUAL); // The Type Of Depth Testing To Do
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST); // Really Nice Perspective Calculations

	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		root.draw(gl);
		// Ad views are changed only through Handlers, which run setVisibility on the looper of the
		// thread that constructed this renderer rather than on the GL thread. adView2 is shown
		// whenever it is found INVISIBLE; GONE does not match.
		if (mStart.adView2 != null)
		{
			int inv = mStart.adView2.getVisibility();
			if (inv == View.INVISIBLE)
			{
				try
				{
					handler2.sendEmptyMessage(View.VISIBLE);
					System.out.println("1111IN IFFFFFFFFF");
				}
				catch (Exception ex)
				{
				}
			}
		}
		
		if (mStart.adViewRect !=null)
		{
			// CASE 1:
			if(M.GameScreen != 4 && M.GameScreen != 2 && M.GameScreen != 13)
			{
			int inv = mStart.adViewRect.getVisibility();
				if (inv ==View.VISIBLE)
				{
					try
					{
						handlerRect.sendEmptyMessage(View.INVISIBLE);
					}
					catch (Exception ex)
					{
					}
				}
			}
			// Case 2:
			else 
			{
			int inv = mStart.adViewRect.getVisibility();
			if (inv == View.INVISIBLE)
				{
				System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ");
					try
					{
						handlerRect.sendEmptyMessage(View.VISIBLE);
					}
					catch (Exception ex)
					{
					}
				}
			}
		}
		
	if(mStart.adView != null)
	{
		// adView is only ever made visible here, on screens 5, 1, 7 and 11, and only after more
		// than 50 frames (about 1.7 s at the frame cap).
		if ((DelayCnt > 50))
		{
			int inv =mStart.adView.getVisibility();
			if ((M.GameScreen==5|| M.GameScreen==1||M.GameScreen==7||M.GameScreen==11))
			{
				if (inv == View.INVISIBLE)
				{
					try
					{
						handler.sendEmptyMessage(View.VISIBLE);
					}
					catch (Exception ex)
					{
					}
				}
			}
		}
	}
		DelayCnt++;
		// startTime is stamped after the previous sleep, so dt is this frame's work time: 20 ms of
		// work sleeps 13 ms, while frames over 33 ms run without delay.
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33)
		{
			// cap the frame rate at about 30 fps
			try
			{
				Thread.sleep(33 - dt);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		startTime = System.currentTimeMillis();
	}
	/**
	 * Set at construction, so the first frame's dt is measured from then.
	 */
	long startTime = System.currentTimeMillis();
	int DelayCnt = 0;

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// Both matrices stay identity, so geometry is drawn in normalised device coordinates,
		// -1..1 on each axis, the range the hole grid uses.
		gl.glViewport(0, 0, width, height); // Reset The Current Viewport
		gl.glMatrixMode(GL10.GL_PROJECTION); // Select The Projection Matrix
		gl.glLoadIdentity(); // Reset The Projection Matrix

		gl.glMatrixMode(GL10.GL_MODELVIEW); // Select The Modelview Matrix
		gl.glLoadIdentity(); // Reset The ModalView Matrix

	}

	/**
	 * Acceleration and shake events are received but ignored.
	 */
	@Override
	public void onAccelerationChanged(float x, float y, float z)
	{

	}

	@Override
	public void onShake(float force)
	{

	}

	/**
	 * Sizes the plane relative to a 480x320 reference, so a 240x160 image becomes 0.5 by 0.5; if
	 * the asset fails to load, b is null, getWidth throws inside the try and null is returned.
	 */
	SimplePlane add(String ID)
	{
		Bitmap b = LoadImgfromAsset(ID);
		SimplePlane SP = null;
		try
		{
			SP = new SimplePlane(b.getWidth() / 480f, b.getHeight() / 320f);
			SP.loadBitmap(b);
		}
		catch (Exception ex)
		{

		}
		return SP;
	}

	/**
	 * Like add, but always a 1 by 1 plane whatever the image size.
	 */
	SimplePlane add1(String ID)
	{
		Bitmap b = LoadImgfromAsset(ID);
		SimplePlane SP = null;
		try
		{
			SP = new SimplePlane(1f, 1f);
			SP.loadBitmap(b);
		}
		catch (Exception ex)
		{

		}
		return SP;
	}

	/**
	 * Like add for an existing bitmap; b must not be null, since the log call reads its size
	 * outside the try.
	 */
	SimplePlane addBitmap(Bitmap b)
	{
		SimplePlane SP = null;
		Log.d((b.getWidth() / 480f) + "=========================================" + (b.getHeight() / 320f),
				"[ImgWidth = " + b.getWidth() + "] [ImgHieght = " + b.getHeight() + "]");
		try
		{
			SP = new SimplePlane(b.getWidth() / 480f, b.getHeight() / 320f);
			SP.loadBitmap(b);
		}
		catch (Exception ex)
		{

		}
		return SP;
	}

	/** loads an image from the assets by its path */
	Bitmap LoadImgfromAsset(String ID)
	{
		// Stays null, and is returned as such, when opening or decoding fails; the error is only
		// logged.
		Bitmap bitmap = null;
		try
		{
			AssetManager am = mContext.getAssets();
			InputStream in = am.open(ID);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}
		catch (Exception e)
		{
			Log.d("" + ID, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + e.getMessage());
		}
		return bitmap;
	}

	/** creates a copy of the given bitmap but flipped in the horizontal dimension */
	Bitmap FlipHorizontal(Bitmap bitmapOrg)
	{
		Matrix matrix = new Matrix();
		// Setup our Matrix to scale - passing -1 to the scale will flip the
		// image
		matrix.postScale(-1, 1);
		matrix.postRotate(0);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix,
				true);
		return resizedBitmap;
	}

	int couter = 0;

	/**
	 * Cuts each strip into equal vertical cells: cell i starts at width*i/n and is width/n wide,
	 * so a 500 px strip with n = 10 gives cell 3 at x = 150, 50 px wide. fontstrip and beststrip
	 * have 10 cells and number has 12; pixels left over from the integer division are dropped at
	 * the right edge.
	 */
	void font()
	{
		mTex_Font = new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrip.png");
		for (int i = 0; i < mTex_Font.length; i++)
		{
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, (b.getWidth() * i) / mTex_Font.length, 0,
					b.getWidth() / mTex_Font.length, b.getHeight(), null, true));
		}
		mTex_Font2 = new SimplePlane[12];
		Bitmap b2 = LoadImgfromAsset("number.png");
		for (int i = 0; i < mTex_Font2.length; i++)
		{
			mTex_Font2[i] = addBitmap(Bitmap.createBitmap(b2, (b2.getWidth() * i) / mTex_Font2.length, 0,
					b2.getWidth() / mTex_Font2.length, b2.getHeight(), null, true));
		}
		mTex_Font3= new SimplePlane[10];
		Bitmap b3 = LoadImgfromAsset("beststrip.png");
		for (int i = 0; i < mTex_Font3.length; i++)
		{
			mTex_Font3[i] = addBitmap(Bitmap.createBitmap(b3, (b3.getWidth() * i) / mTex_Font3.length, 0,
					b3.getWidth() / mTex_Font3.length, b3.getHeight(), null, true));
		}
	}

	int CommonCouter = 0;
	int time;

	int selectHole;

	int inv, inv2, inv3;

	/**
	 * Each Handler below applies msg.what, a View visibility constant, to one ad view; handlerRect
	 * and handler2 skip the call when their view is null.
	 */
	private Handler handler = new Handler()
	{            
		@Override
		public void handleMessage(Message msg)
		{
			mStart.adView.setVisibility(msg.what);

		}
	};


	
	private Handler handlerBtm = new Handler()
	{              
		@Override
		public void handleMessage(Message msg)
		{
			mStart.adViewBtm.setVisibility(msg.what);  

		}

	};

	private Handler handlerRect = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
		if(mStart.adViewRect != null)
			{
                mStart.adViewRect.setVisibility(msg.what); 
			}

		}
	};

	public Handler handler2 = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (mStart.adView2 != null)
			{
				mStart.adView2.setVisibility(msg.what);
			}
		}

	};

	int comboCount = 0;
	
}
