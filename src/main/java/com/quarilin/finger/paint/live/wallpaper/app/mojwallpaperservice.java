/*
 * Runs a live wallpaper where the user finger-paints strokes over a vertical gradient, with a row
 * of on-screen buttons for lock, clearing, cycling the background, cycling the brush colour and
 * switching the stroke width. The service supplies one Handler that its engines use to schedule
 * redraws. Each engine keeps two parallel lists, paths and pedzle, whose entries at the same index
 * are a stroke and the Paint it is drawn with. Touch handlers extend the last Path and append new
 * pairs, and drawSomething repaints everything from those lists about every 40 ms while the
 * wallpaper is visible. Button rectangles are computed once in the engine constructor from the
 * screen width.
 */
package com.quarilin.finger.paint.live.wallpaper.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.util.LinkedList;

public class mojwallpaperservice extends WallpaperService {

	/**
	 * Redraw callbacks are posted here, so they run on the looper of the thread that constructed
	 * the service.
	 */
	private Handler handler = null;



	public mojwallpaperservice() {
		super();
		handler = new Handler();


	}

	@Override
	public Engine onCreateEngine() {
		// Each call builds a fresh engine with its own strokes, button state and bitmaps; only the
		// handler is shared.
		return new SampleLiveWallpaperEngine();
	}


	private class SampleLiveWallpaperEngine extends Engine {




		/**
		 * Set by onVisibilityChanged; drawSomething reschedules itself only while this is true.
		 */
		private boolean visible = false;
		private boolean start =false ;

		/**
		 * Canvas size captured on each frame; height later sets the gradient length when the
		 * background changes.
		 */
		int width, height;
		boolean landscape = false;

		/**
		 * Parallel to pedzle: paths.get(i) is drawn with pedzle.get(i), so every add or remove
		 * must touch both lists at the same index, or drawSomething pairs strokes with the wrong
		 * Paint or fails on a missing index. The last element is mPath.
		 */
		private LinkedList<Path> paths = new LinkedList<Path>();
		private LinkedList<Paint> pedzle = new LinkedList<Paint>();

		/**
		 * Width in pixels, 12 or 32, copied into each new Paint; changing it leaves strokes
		 * already drawn at their old width.
		 */
		private int grubosc = 12;
		/**
		 * Number of width choices it_grubosc cycles through: with 2, taps give 0, 1, 0 and so on.
		 */
		private int ile_grubosci =2;
		int it_grubosc = 0 ; 
		/**
		 * ile_tapet and ile_col_brush must equal the highest case index plus one in the matching
		 * switch in touch_up; a larger count reaches the default branch, a smaller one skips
		 * cases.
		 */
		private int ile_tapet = 8 ; 
		private int ile_col_brush = 7 ; 
		/**
		 * Checked only on a finger lift outside the buttons, and each such lift drops at most one
		 * oldest pair.
		 */
		private int ile_max_linii = 400 ; 



		/**
		 * When true, only the lock button is drawn and touches neither paint nor trigger other
		 * buttons; a lift inside the lock rectangle still toggles it.
		 */
		private boolean lock = false ; 
		int it_col = 0;
		int it_col_bru = 0;


		//------------------ zmienne przyciski
		float leftx_lock = 60; float topy_lock = 45; float rightx_lock = 103 ; float bottomy_lock =88 ;
		float leftx_reset = 113;  float topy_reset = 45;float rightx_reset = 156 ;float bottomy_reset =88;
		float leftx_next = 166;  float topy_next = 45;float rightx_next = 209 ;float bottomy_next =88;
		float leftx_brush = 219;  float topy_brush = 45;float rightx_brush = 262 ;float bottomy_brush =88;
		float leftx_color = 262;  float topy_color = 45;float rightx_color = 305 ;float bottomy_color =88;
		float leftx_ic_size = 315;  float topy_ic_size = 45;float rightx_ic_size = 358 ;float bottomy_ic_size =88;

		// obszar przyciskow, gdzie nie mozna rysowac
		float scale = 1;
		/**
		 * Rectangle around the whole button row, 5*scale wider on every side; strokes are not
		 * extended inside it, so button taps leave no marks. These start values, like the button
		 * bounds above, are replaced in the constructor.
		 */
		float leftx_no = 113;  float topy_no = 45;float rightx_no = 401 ;float bottomy_no =88;


		// dotyk
		private static final float TOUCH_TOLERANCE = 1;
		/**
		 * Last accepted touch point; quadTo uses it as the control point and ends at the midpoint
		 * to the new point, which smooths the line.
		 */
		private float mX, mY;


		/**
		 * A single instance, so removeCallbacks can cancel exactly the pending frame before a new
		 * one is posted.
		 */
		private final Runnable runnableSomething = new Runnable() {
			public void run() {
				drawSomething();
			}
		};

		/**
		 * Not drawn with directly: it holds the current brush colour, which every new Paint in
		 * pedzle copies.
		 */
		private Paint mPaint = new Paint();
		private Paint mRect;
		/**
		 * Fills the colour swatch; the brush button keeps it the same colour as mPaint.
		 */
		private Paint mRect_color;
		/**
		 * The Path that receives touch input; replaced whenever a new stroke/Paint pair is
		 * appended.
		 */
		private Path mPath;
		private Bitmap mbit_lock;
		private Bitmap mbit_reset;
		private Bitmap mbit_nextpb;
		private Bitmap mbit_unlock;
		private Bitmap mbit_brush;
		private Bitmap mbit_icize;
		private Bitmap mbit_icize1;

		//--------------------

		/**
		 * Constructor
		 */
		public SampleLiveWallpaperEngine() {

			// Without this the engine receives no onTouchEvent calls.
			setTouchEventsEnabled(true);
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setColor(getResources().getColor(R.color.zolty_2));
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeJoin(Paint.Join.ROUND);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setStrokeWidth(grubosc);

			// Seeds both lists with one empty Path and a matching Paint, so the first touch has a
			// stroke to extend and the lists start paired.
			mPath = new Path();
			paths.add(mPath);

			Paint pp = new Paint();
			pp.setAntiAlias(true);
			pp.setDither(true);
			pp.setColor(mPaint.getColor());
			pp.setStyle(Paint.Style.STROKE);
			pp.setStrokeJoin(Paint.Join.ROUND);
			pp.setStrokeCap(Paint.Cap.ROUND);
			pp.setStrokeWidth(grubosc);
			pedzle.add(pp);

			mRect = new Paint();
			mRect.setAntiAlias(true);
			mRect.setColor(getResources().getColor(R.color.gran_3));
			mRect.setStyle(Paint.Style.FILL_AND_STROKE);
			mRect.setStrokeJoin(Paint.Join.ROUND);
			mRect.setStrokeWidth(3.00f);
			//-------------------------------------
			mRect_color = new Paint();
			mRect_color.setAntiAlias(true);
			mRect_color.setColor(getResources().getColor(R.color.and_nieb1));
			mRect_color.setStyle(Paint.Style.FILL);
			mRect_color.setStrokeJoin(Paint.Join.ROUND);
			mRect_color.setStrokeWidth(3.00f);


			mRect_color.setColor(getResources().getColor(R.color.zolty_2));
			mPaint.setColor(getResources().getColor(R.color.zolty_2));




			// --------------------------
			// skalowanie do wymiarow ekranu
			Context mContext = mojwallpaperservice.this.getBaseContext();
			DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
			int mScreenWidth = displayMetrics.widthPixels;
			int mSreenHeight = displayMetrics.heightPixels;

			// Orientation is read once here; scale is not recomputed later, so button sizes follow
			// the orientation the engine was created in.
			if(mSreenHeight < mScreenWidth){
				landscape = true;
			}else{
				landscape = false;
			}


			if(!landscape){
				// Maps a 600-pixel-wide portrait or 1024-pixel-wide landscape layout onto the
				// screen: a 1200-pixel portrait width gives scale 2.
				scale = mScreenWidth / 600f;
			}else{
				scale = mScreenWidth / 1024f ; 
			}




			// With scale 2, buttons are 120 wide (temp), gaps 20 (przes), and the row runs from y
			// 120 to 240. Lock spans x 20–140, reset 160–280, next 300–420, brush 440–560, the
			// colour swatch 560–680 with no gap after brush, and the size button 700–820.
			float temp = 60 * scale;
			float przes = 10 * scale;
			float gora = 60 * scale;
			float dol = gora + 60 * scale;
			leftx_lock = przes;
			topy_lock = gora;
			rightx_lock = leftx_lock + temp;
			bottomy_lock = dol;
			leftx_reset = rightx_lock + przes;
			topy_reset = gora;
			rightx_reset = leftx_reset + temp;
			bottomy_reset = dol;
			leftx_next = rightx_reset + przes;
			topy_next = gora;
			rightx_next = leftx_next + temp;
			bottomy_next = dol;
			leftx_brush = rightx_next + przes;
			topy_brush = gora;
			rightx_brush = leftx_brush + temp;
			bottomy_brush = dol;
			leftx_color = rightx_brush;
			topy_color = gora;
			rightx_color = leftx_color + temp;
			bottomy_color = dol;
			leftx_ic_size = rightx_color + przes;
			topy_ic_size = gora;
			rightx_ic_size = leftx_ic_size + temp;
			bottomy_ic_size = dol;


			// Same example: the no-draw zone covers x 10–830 and y 110–250.
			leftx_no = leftx_lock - 5 * scale;
			topy_no = gora - 5 * scale;
			rightx_no = rightx_ic_size + 5 * scale ; 
			bottomy_no = dol + 5 * scale ; 



			//--------------------- bitmapa lock -------------------
			mbit_lock = BitmapFactory.decodeResource(getResources(), R.drawable.lock1);
			// Icons get the same factor as the buttons and are drawn at each button's top-left
			// corner; the int casts truncate, so 45.6 pixels becomes 45.
			float wid = mbit_lock.getWidth() * scale;
			float hei = mbit_lock.getHeight() * scale;
			mbit_lock = Bitmap.createScaledBitmap(mbit_lock, (int) wid, (int) hei,
					false);
			//-------------------------------------------------------
			//--------------- bitmapa reset----------------------------
			mbit_reset = BitmapFactory.decodeResource(getResources(), R.drawable.reset1);
			wid = mbit_reset.getWidth() * scale;
			hei = mbit_reset.getHeight() * scale;
			mbit_reset = Bitmap.createScaledBitmap(mbit_reset, (int) wid, (int) hei,
					false);
			//-------------------------------------------------------
			//---------------------- nextp -------------------------------

			mbit_nextpb = BitmapFactory.decodeResource(getResources(), R.drawable.backg1);
			wid = mbit_nextpb.getWidth() * scale;
			hei = mbit_nextpb.getHeight() * scale;
			mbit_nextpb = Bitmap.createScaledBitmap(mbit_nextpb, (int) wid, (int) hei,
					false);
			//----------------------------------------------------
			//--------------------- unlock ------------------------------

			mbit_unlock = BitmapFactory.decodeResource(getResources(), R.drawable.unlock1);
			wid = mbit_unlock.getWidth() * scale;
			hei = mbit_unlock.getHeight() * scale;
			mbit_unlock = Bitmap.createScaledBitmap(mbit_unlock, (int) wid, (int) hei,
					false);
			//----------------------------------------------------


			//--------------------- brush ------------------------------

			mbit_brush = BitmapFactory.decodeResource(getResources(), R.drawable.brush1);
			wid = mbit_brush.getWidth() * scale;
			hei = mbit_brush.getHeight() * scale;
			mbit_brush = Bitmap.createScaledBitmap(mbit_brush, (int) wid, (int) hei,
					false);
			//----------------------------------------------------
			//--------------------- icize ------------------------------

			mbit_icize = BitmapFactory.decodeResource(getResources(), R.drawable.bsize2);
			wid = mbit_icize.getWidth() * scale;
			hei = mbit_icize.getHeight() * scale;
			mbit_icize = Bitmap.createScaledBitmap(mbit_icize, (int) wid, (int) hei,
					false);

			//--------------------- icize 2------------------------------

			mbit_icize1 = BitmapFactory.decodeResource(getResources(), R.drawable.bsize1);
			wid = mbit_icize1.getWidth() * scale;
			hei = mbit_icize1.getHeight() * scale;
			mbit_icize1 = Bitmap.createScaledBitmap(mbit_icize1, (int) wid, (int) hei,
					false);
			//----------------------------------------------------


			//---------------------------------------------------------------
			backgroundPaint = new Paint();
			sparePaint = new Paint();
			int sta = R.color.and_nieb1;
			int kon = R.color.and_fiol1;
			// Gradient spans the display height; MIRROR reflects it if the canvas is taller.
			backgroundPaint.setShader(new LinearGradient(0, 0, 0, mSreenHeight,
					getResources().getColor(sta), getResources().getColor(
							kon), Shader.TileMode.MIRROR));
			//-------------------------------------
		}



		private Paint backgroundPaint;
		private Paint sparePaint;


		/**
		 * Drawing 
		 */
		private void drawSomething() {





			// Each frame redraws from scratch: background, then strokes in list order, then
			// buttons, so later strokes cover earlier ones and buttons cover strokes.
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {

				canvas = holder.lockCanvas();
				// lockCanvas can return null when the surface is not ready; drawing is then
				// skipped but the frame is still rescheduled below.
				if (canvas != null) {


					width = canvas.getWidth();
					height = canvas.getHeight();
					//-----rysuj tlo 
					canvas.drawPaint(backgroundPaint);

					//-----rysuj ruksunki
					int i = 0;
					for (Path p : paths) {
						// i walks pedzle in step with paths, which relies on both lists having the
						// same size.
						canvas.drawPath(p, pedzle.get(i));
						i+= 1 ; 
					}
					// ------ramka
					canvas.drawRect(leftx_lock, topy_lock, rightx_lock, bottomy_lock, mRect);
					//---------------
					if(lock){

						canvas.drawBitmap(mbit_lock, leftx_lock, topy_lock, null);

					}else{
						//------ramka
						// rysowanie koloru pedzla w ramce
						canvas.drawRect(leftx_color, topy_color, rightx_color, bottomy_color, mRect);
						// mRect's 3-pixel FILL_AND_STROKE reaches 1.5 pixels past the rectangle,
						// so after this fill covers the inside a thin frame edge stays visible
						// around the swatch.
						canvas.drawRect(leftx_color, topy_color, rightx_color, bottomy_color, mRect_color);


						canvas.drawRect(leftx_reset, topy_reset, rightx_reset, bottomy_reset, mRect);
						canvas.drawRect(leftx_next, topy_next, rightx_next, bottomy_next, mRect);
						canvas.drawRect(leftx_brush, topy_brush, rightx_brush, bottomy_brush, mRect);
						canvas.drawRect(leftx_ic_size, topy_ic_size, rightx_ic_size, bottomy_ic_size, mRect);


						canvas.drawBitmap(mbit_unlock, leftx_lock, topy_lock, null);
						canvas.drawBitmap(mbit_reset, leftx_reset, topy_reset, null);
						canvas.drawBitmap(mbit_nextpb, leftx_next, topy_next, null);

						canvas.drawBitmap(mbit_brush, leftx_brush, topy_brush, null);
						
						// Icon shows the width state: bsize2 for 12 pixels, bsize1 for 32.
						switch(it_grubosc){
						case 0:
							canvas.drawBitmap(mbit_icize, leftx_ic_size, topy_ic_size, null);
							break;
						case 1:
							canvas.drawBitmap(mbit_icize1, leftx_ic_size, topy_ic_size, null);
							break;
						default:
							canvas.drawBitmap(mbit_icize, leftx_ic_size, topy_ic_size, null);
							
						}

					}
				}
			} finally {
				// In finally so the surface is released even if drawing throws.
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}
			//------ tworzenie kolejki do malowania

			handler.removeCallbacks(runnableSomething);


			// Removing before posting keeps at most one pending frame, so extra calls from touch
			// or surface callbacks don't start parallel loops; 1000 / 25 is integer division,
			// giving 40 ms, about 25 frames per second.
			if (visible) {
				handler.postDelayed(runnableSomething, 1000 / 25);
			}


		}

		/**
		 * Shows the toast message in the middle of the screen.
		 */
		private void toast_wys() {
			Toast toast = Toast.makeText(getApplicationContext(), R.string.toast, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

		// ------------------ dotyk



		private void touch_start(float x, float y) {
			if(!lock){
				// A touch inside the button zone starts the stroke there too, so a finger that slides
				// out does not draw on from the end of the last stroke. New strokes go into the same
				// Path as earlier ones until a reset, size or colour tap starts a new one.
				mPath.moveTo(x, y);
				mX = x;
				mY = y;
			}
		}
		private void touch_move(float x, float y) {
			float dx = Math.abs(x - mX);
			float dy = Math.abs(y - mY);
			// Moves under TOUCH_TOLERANCE (1 pixel) on both axes are ignored and leave mX, mY
			// unchanged.
			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) { 
				if(!lock){
					// Inside the zone mX, mY keep the last point outside it, so when the finger
					// leaves the zone the next quadTo joins from where the stroke entered.
					if((x > leftx_no) && (x < rightx_no) && (y > topy_no) && (y < bottomy_no)){
					}else{
						mPath.quadTo(mX, mY, (x + mX) / 2,(y + mY) / 2);
						mX = x;
						mY = y;
					}
					// Dragging across reset clears all strokes at once, without waiting for a
					// lift, and starts the new Path at the last drawn point, which lies outside
					// the zone.
					if((x > leftx_reset) && (x < rightx_reset) && (y > topy_reset) && (y < bottomy_reset)){
						paths.clear();
						pedzle.clear();
						Paint pp = new Paint();
						pp.setAntiAlias(true);
						pp.setDither(true);
						pp.setColor(mPaint.getColor());
						pp.setStyle(Paint.Style.STROKE);
						pp.setStrokeJoin(Paint.Join.ROUND);
						pp.setStrokeCap(Paint.Cap.ROUND);
						pp.setStrokeWidth(grubosc);
						pedzle.add(pp);
						mPath = new Path();
						paths.add(mPath);
						mPath.moveTo(mX, mY);

					}
				}
			}
		}

		private void touch_up( float x, float y) {
			if(!lock){

				if((x > leftx_no) && (x < rightx_no) && (y > topy_no) && (y < bottomy_no)){
				}else{
					// quadTo stopped at the midpoint before mX, mY, so this line finishes the
					// stroke at the last accepted point.
					mPath.lineTo(mX, mY);
					start = true;
				}

			}
			//----------
			//--------- klikniecie w lock
			if((x > leftx_lock) && (x < rightx_lock) && (y > topy_lock) && (y < bottomy_lock)){
				// The lock toggle is checked before lock gates anything, and the else chain means
				// each lift acts on at most one button.
				if(lock){
					lock = false;
				}else{
					lock = true;
				}
			}else{
				//-------reset
				if((x > leftx_reset) && (x < rightx_reset) && (y > topy_reset) && (y < bottomy_reset)){
					// Same clearing as in touch_move, but with no moveTo; the next touch_start
					// sets the start point.
					if(!lock){
						paths.clear();
						pedzle.clear();
						Paint pp = new Paint();
						pp.setAntiAlias(true);
						pp.setDither(true);
						pp.setColor(mPaint.getColor());
						pp.setStyle(Paint.Style.STROKE);
						pp.setStrokeJoin(Paint.Join.ROUND);
						pp.setStrokeCap(Paint.Cap.ROUND);
						pp.setStrokeWidth(grubosc);
						pedzle.add(pp);
						mPath = new Path();
						paths.add(mPath);

					}
				}else{
					//---------------- wybor grubosci
					if((x > leftx_ic_size) && (x < rightx_ic_size) && (y > topy_ic_size) && (y < bottomy_ic_size)){
						if(!lock){
							// With ile_grubosc 2, it_grubosc goes 0, 1, 0, so grubosc alternates
							// between 12 and 32.
							it_grubosc +=1 ; 
							if(it_grubosc > ile_grubosci -1){
								it_grubosc = 0 ; 
							}
							switch(it_grubosc){
							case 0:
								grubosc = 12;
								break;
							case 1:
								grubosc = 32;
								break;
							default:
								grubosc = 12;

							}



							// Appending a new pair keeps strokes already drawn at their width;
							// later points go into the new mPath.
							Paint pp = new Paint();
							pp.setAntiAlias(true);
							pp.setDither(true);
							pp.setColor(mPaint.getColor());
							pp.setStyle(Paint.Style.STROKE);
							pp.setStrokeJoin(Paint.Join.ROUND);
							pp.setStrokeCap(Paint.Cap.ROUND);
							pp.setStrokeWidth(grubosc);
							pedzle.add(pp);
							mPath = new Path();
							paths.add(mPath);
						}
					} else{

						//------------- nastepne tlo 
						if((x > leftx_next) && (x < rightx_next) && (y > topy_next) && (y < bottomy_next)){
							if(!lock){
								// it_col wraps from 7 back to 0, picking one of eight gradient
								// pairs.
								it_col +=1;
								if(it_col > ile_tapet -1){
									it_col = 0 ; 
								}
								int sta;
								int kon;


								switch(it_col){
								case 0:
									sta = R.color.and_nieb1;
									kon = R.color.and_fiol1;
									break;
								case 1:
									sta = R.color.szar_3;
									kon = R.color.szar_4;
									break;
								case 2:
									sta = R.color.fiol_2;
									kon = R.color.fiol_4;
									break;
								case 3:
									sta = R.color.bialy;
									kon = R.color.bialy;
									break;
								case 4:
									sta = R.color.czarny;
									kon = R.color.czarny;
									break;
								case 5:
									sta = R.color.pom_1;
									kon = R.color.pom_3;
									break;
								case 6:
									sta = R.color.turk_1;
									kon = R.color.turk_2;
									break;
								case 7:
									sta = R.color.ziel_2;
									kon = R.color.ziel_3;
									break;
								default:
									sta = R.color.and_nieb1;
									kon = R.color.and_fiol1;
									break;
								}


								// The gradient length is the canvas height from the last frame,
								// not the display height the constructor used.
								backgroundPaint.setShader(new LinearGradient(0, 0, 0, height,
										getResources().getColor(sta), getResources().getColor(
												kon), Shader.TileMode.MIRROR));
							}

						}else{
							//------------ kolor pedzla
							if((x > leftx_brush) && (x < rightx_brush) && (y > topy_brush) && (y < bottomy_brush)){
								if(!lock){
									// it_col_bru wraps from 6 to 0; the swatch and mPaint take the
									// same colour and the new Paint below copies it, so only
									// strokes started after this tap use it.
									it_col_bru +=1 ; 
									if(it_col_bru > ile_col_brush -1 ){
										it_col_bru= 0 ; 
									}
									switch(it_col_bru){
									case 0:
										mRect_color.setColor(getResources().getColor(R.color.zolty_2));
										mPaint.setColor(getResources().getColor(R.color.zolty_2));
										break;
									case 1:
										mRect_color.setColor(getResources().getColor(R.color.bialy));
										mPaint.setColor(getResources().getColor(R.color.bialy));
										break;
									case 2:
										mRect_color.setColor(getResources().getColor(R.color.czarny));
										mPaint.setColor(getResources().getColor(R.color.czarny));
										break;
									case 3:
										mRect_color.setColor(getResources().getColor(R.color.and_czer1));
										mPaint.setColor(getResources().getColor(R.color.and_czer1));
										break;
									case 4:
										mRect_color.setColor(getResources().getColor(R.color.ziel_3));
										mPaint.setColor(getResources().getColor(R.color.ziel_3));
										break;
									case 5:
										mRect_color.setColor(getResources().getColor(R.color.and_nieb2));
										mPaint.setColor(getResources().getColor(R.color.and_nieb2));
										break;
									case 6:
										mRect_color.setColor(getResources().getColor(R.color.and_zol1));
										mPaint.setColor(getResources().getColor(R.color.and_zol1));
										break;
									default:
										mRect_color.setColor(getResources().getColor(R.color.zolty_2));
										mPaint.setColor(getResources().getColor(R.color.zolty_2));

									}

									Paint pp = new Paint();
									pp.setAntiAlias(true);
									pp.setDither(true);
									pp.setColor(mPaint.getColor());
									pp.setStyle(Paint.Style.STROKE);
									pp.setStrokeJoin(Paint.Join.ROUND);
									pp.setStrokeCap(Paint.Cap.ROUND);
									pp.setStrokeWidth(grubosc);
									pedzle.add(pp);
									mPath = new Path();
									paths.add(mPath);
								}
							}else{
								//---- wiecej niz ile_max_linii linii
								if(paths.size() > ile_max_linii){
									paths.remove(0);
									pedzle.remove(0);
								}
							}
						}


					}
				}
			}


		}
		@Override 
		public void onTouchEvent(MotionEvent event) { 





			float x = event.getX();
			float y = event.getY();




			// Compares whole action codes, so ACTION_POINTER_DOWN and ACTION_POINTER_UP from extra
			// fingers match nothing and are ignored; x and y are the first pointer's.
			if(event.getAction() == MotionEvent.ACTION_MOVE){
				touch_move(x,y);
			}
			else if(event.getAction() == MotionEvent.ACTION_DOWN){
				touch_start(x,y);
				start = true;

			}
			else if(event.getAction() == MotionEvent.ACTION_UP){
				touch_up(x,y);
			}
			super.onTouchEvent(event);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Redraws at once after a size or format change instead of waiting for the next
			// scheduled frame.
			drawSomething();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);

			Context mContext = mojwallpaperservice.this.getBaseContext();
			DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
			int mScreenWidth = displayMetrics.widthPixels;
			int mSreenHeight = displayMetrics.heightPixels;


		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xStep, float yStep, int xPixels, int yPixels) {
			// Home-screen scrolling triggers a redraw, but the offsets are not used, so the
			// picture does not shift.
			drawSomething();
		}



		@Override
		public void onDestroy() {
			super.onDestroy();
			// Cancels a pending frame so no redraw runs after the engine is destroyed.
			handler.removeCallbacks(runnableSomething);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			this.visible = visible;
			// Becoming visible starts the redraw loop; hiding cancels the pending frame, and with
			// visible false drawSomething would not repost anyway.
			if (visible) {
				drawSomething();
			} else {
				handler.removeCallbacks(runnableSomething);
			}
		}

		
	}
}
