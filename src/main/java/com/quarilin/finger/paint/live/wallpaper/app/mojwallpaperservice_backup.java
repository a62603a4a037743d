/*
 * Runs a live wallpaper whose engine repaints the surface roughly every 150 ms while it is
 * visible. Each frame, pedzel fills the canvas with a vertical gradient and, once start is set,
 * paints a small red circle at the stored touch point. The outer service holds state shared by the
 * engine and the painters: the touch coordinates, the start flag and the frame counter i. Touch
 * handling writes that state, and drawSomething copies the coordinates into punkt before painting.
 * kolka is a second painter that grows and then shrinks concentric coloured rings over successive
 * frames.
 */
package com.quarilin.finger.paint.live.wallpaper.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public class mojwallpaperservice_backup extends WallpaperService {

	private Handler handler = null;

	/**
	 * The no-argument Handler binds to the looper of the thread constructing the service, so every
	 * posted redraw runs on that thread.
	 */
	public mojwallpaperservice_backup() {
		handler = new Handler();
	}

	@Override
	public Engine onCreateEngine() {
		return new SampleLiveWallpaperEngine();
	}

	/**
	 * Both stay -1 until the first touch release stores a position in surface pixels.
	 */
	private float mTouchX = -1;
	private float mTouchY = -1;
	/**
	 * Painting of the circle or rings waits until the first ACTION_UP sets this; rysuj_kolko
	 * clears it again once its animation ends.
	 */
	private boolean start = false;
	/**
	 * Frame counter shared by rysuj_kolko and drawcircle; only rysuj_kolko resets it to 0.
	 */
	private int i = 0;
	private ArrayList<point> listpoint = new ArrayList<point>();
	pedzel pe = new pedzel();
	/**
	 * Reused on every frame and refilled from mTouchX/mTouchY in drawSomething.
	 */
	point punkt = new point(0, 0);

	public class point {
		float x, y;

		public point(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public float get_x() {
			return x;
		}

		public float get_y() {
			return y;
		}

		public void set_x(float x) {
			this.x = x;
		}

		public void set_y(float y) {
			this.y = y;
		}

	}

	public class kolka {

		/**
		 * Five schemes of six colour resource ids each; index 0 ends up as the innermost ring.
		 */
		private int[] colors1 = { R.color.zolty_1, R.color.rozowy_1,
				R.color.zolty_2, R.color.zielony_1, R.color.niebieski_1,
				R.color.niebieski_2 };
		private int[] colors2 = { R.color.ziel_2, R.color.nieb_3,
				R.color.pom_1, R.color.pom_2, R.color.and_czer1, R.color.czer_1 };
		private int[] colors3 = { R.color.bez_1, R.color.bez_2, R.color.nieb_4,
				R.color.nieb_5, R.color.nieb_6, R.color.nieb_7 };
		private int[] colors4 = { R.color.gran_1, R.color.gran_2,
				R.color.gran_3, R.color.gran_4, R.color.ziel_3, R.color.bialy };
		private int[] colors5 = { R.color.fiol_1, R.color.fiol_2,
				R.color.roz_1, R.color.pom_4, R.color.zol_1, R.color.szar_1 };

		/**
		 * Radius step in pixels between neighbouring rings.
		 */
		private int Sr = 0;

		public kolka(int srednica) {
			this.Sr = srednica;
		}

		/**
		 * Draws ile filled circles, largest first, each Sr smaller, so the later circles cover the
		 * centres and leave bands; with ile 3 and Sr 10 the radii are 30, 20, 10 in colours
		 * col[2], col[1], col[0]. ile must not exceed 6, the length of every scheme array.
		 */
		private void drawCircles(Canvas canvas, float xpos, float ypos, int ile,
				int schema) {

			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			int ost_kolo = ile * Sr;

			// Schemes 1 to 5 pick their arrays; any other number falls back to scheme 1.
			int col[];
			if (schema == 1) {
				col = colors1;
			} else if (schema == 2) {
				col = colors2;
			} else if (schema == 3) {
				col = colors3;
			} else if (schema == 4) {
				col = colors4;
			} else if (schema == 5) {
				col = colors5;
			} else
				col = colors1; // default to color 1

			for (int j = 0; j < ile; j++) {

				paint.setColor(getResources().getColor(col[ile - j - 1]));
				canvas.drawCircle(xpos, ypos, ost_kolo - Sr * j, paint);
			}
		}

		/**
		 * Each call advances i by one. The ring count grows 1 to 6 over the first six frames and
		 * stays at 6 while i is below timeK. It then drops 5 to 1 over i = timeK to timeK + 4, and
		 * the following call resets i and start. With timeK 7, frames 1 to 11 draw 1, 2, 3, 4, 5,
		 * 6, 5, 4, 3, 2, 1 rings and frame 12 ends the run.
		 */
		private void rysuj_kolko(Canvas canvas, float xpos, float ypos, int schema, int timeK) {

			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			i++;

			if (i == 1) {

				drawCircles(canvas, xpos, ypos, 1, schema);
			} else if (i == 2) {
				drawCircles(canvas, xpos, ypos, 2, schema);
			} else if (i == 3) {
				drawCircles(canvas, xpos, ypos, 3, schema);
			} else if (i == 4) {
				drawCircles(canvas, xpos, ypos, 4, schema);
			} else if (i == 5) {
				drawCircles(canvas, xpos, ypos, 5, schema);
			} else if (i == 6) {
				drawCircles(canvas, xpos, ypos, 6, schema);
			} else if (i > 6 && i < timeK) {

				drawCircles(canvas, xpos, ypos, 6, schema);
			} else if (i == timeK) {
				drawCircles(canvas, xpos, ypos, 5, schema);
			} else if (i == timeK + 1) {
				drawCircles(canvas, xpos, ypos, 4, schema);
			} else if (i == timeK + 2) {
				drawCircles(canvas, xpos, ypos, 3, schema);
			} else if (i == timeK + 3) {
				drawCircles(canvas, xpos, ypos, 2, schema);
			} else if (i == timeK + 4) {
				drawCircles(canvas, xpos, ypos, 1, schema);
			} else {
				i = 0;
				start = false;
			}

		}

		/**
		 * A null canvas skips all drawing. Otherwise the canvas is filled with a gradient picked
		 * by background, and the ring animation is drawn over it only while start is set.
		 */
		public void kolka(Canvas canvas, float xpos, float ypos, int schema, int background, int timeK) {
			int sta = 0;
			int kon = 0;
			if (canvas != null) {
				int w = canvas.getWidth();
				int h = canvas.getHeight();

				// Values 1 to 5 pick a colour pair; any other value uses the same pair as 1.
				if (background == 1) {
					sta = R.color.and_nieb1;
					kon = R.color.and_fiol1;
				} else if (background == 4) {
					sta = R.color.fiol_3;
					kon = R.color.fiol_4;
				} else if (background == 3) {
					sta = R.color.ziel_1;
					kon = R.color.ziel_4;
				} else if (background == 2) {
					sta = R.color.roz_2;
					kon = R.color.ziel_5;
				} else if (background == 5) {
					sta = R.color.szar_2;
					kon = R.color.nieb_8;
				} else {
					sta = R.color.and_nieb1;
					kon = R.color.and_fiol1;
				}

				Paint paint = new Paint();
				// Runs the gradient from y 0 at the top to the canvas height at the bottom.
				paint.setShader(new LinearGradient(0, 0, 0, h, getResources()
						.getColor(sta), getResources().getColor(kon),
						Shader.TileMode.MIRROR));
				canvas.drawPaint(paint);
				if (start)
					rysuj_kolko(canvas, xpos, ypos, schema, timeK);

			}

		}

	}

	/**
	 * This is the painter the engine calls on every frame.
	 */
	public class pedzel {

		private int Sr = 0;
		private int[] colors1 = { R.color.zolty_1, R.color.rozowy_1,
				R.color.zolty_2, R.color.zielony_1, R.color.niebieski_1,
				R.color.niebieski_2 };
		private int[] colors2 = { R.color.ziel_2, R.color.nieb_3,
				R.color.pom_1, R.color.pom_2, R.color.and_czer1, R.color.czer_1 };
		private int[] colors3 = { R.color.bez_1, R.color.bez_2, R.color.nieb_4,
				R.color.nieb_5, R.color.nieb_6, R.color.nieb_7 };
		private int[] colors4 = { R.color.gran_1, R.color.gran_2,
				R.color.gran_3, R.color.gran_4, R.color.ziel_3, R.color.bialy };
		private int[] colors5 = { R.color.fiol_1, R.color.fiol_2,
				R.color.roz_1, R.color.pom_4, R.color.zol_1, R.color.szar_1 };

		/**
		 * Same flow as kolka.kolka, but always uses the first gradient pair and draws one small
		 * circle instead of the rings.
		 */
		public void kolka(Canvas c, point xy) {
			int sta = 0;
			int kon = 0;

			if (c != null) {
				int w = c.getWidth();
				int h = c.getHeight();
				sta = R.color.and_nieb1;
				kon = R.color.and_fiol1;

				Paint p = new Paint();
				p.setShader(new LinearGradient(0, 0, 0, h, getResources()
						.getColor(sta), getResources().getColor(kon),
						Shader.TileMode.MIRROR));
				c.drawPaint(p);
				if (start)
					drawcircle(c, xy);

			}

		}

		/**
		 * Paints a red filled circle of radius 10 centred on xy and advances the shared counter i.
		 */
		private void drawcircle(Canvas c, point xy) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);

			paint.setColor(getResources().getColor(R.color.czer_1));

			i++;

			for (int j = 0; j < 13; j++) {
				c.drawCircle(xy.get_x(), xy.get_y(), 10, paint);
			}
		}

		/**
		 * Same ring drawing as kolka.drawCircles, using this class's own Sr and colour arrays.
		 */
		private void drawCircles2(Canvas canvas, float xpos, float ypos, int ile,
				int schema) {

			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			int ost_kolo = ile * Sr;

			int col[];
			if (schema == 1) {
				col = colors1;
			} else if (schema == 2) {
				col = colors2;
			} else if (schema == 3) {
				col = colors3;
			} else if (schema == 4) {
				col = colors4;
			} else if (schema == 5) {
				col = colors5;
			} else
				col = colors1; // default to color 1

			for (int j = 0; j < ile; j++) {

				paint.setColor(getResources().getColor(col[ile - j - 1]));
				canvas.drawCircle(xpos, ypos, ost_kolo - Sr * j, paint);
			}
		}

	}

	private class SampleLiveWallpaperEngine extends Engine {

		private boolean visible = false;
		/**
		 * Re-posted after each frame, forming the redraw loop.
		 */
		private final Runnable runnableSomething = new Runnable() {

			@Override
			public void run() {
				drawSomething();
			}
		};

		/**
		 * Callers include touch-free lifecycle callbacks and the runnable itself. Dropping pending
		 * callbacks before re-posting keeps at most one scheduled redraw, so repeated calls cannot
		 * start parallel loops.
		 */
		private void drawSomething() {
			SurfaceHolder sh = getSurfaceHolder();
			Canvas c = null;
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setFilterBitmap(true);

			try {
				// lockCanvas can return null when the surface is not ready; pe.kolka then draws
				// nothing, and only a non-null canvas is posted back.
				c = sh.lockCanvas();

				punkt.set_x(mTouchX);
				punkt.set_y(mTouchY);
				pe.kolka(c, punkt);
			} finally {
				if (c != null) {
					sh.unlockCanvasAndPost(c);
				}
			}

			handler.removeCallbacks(runnableSomething);

			// Re-posting only while visible lets onVisibilityChanged(false) end the loop.
			if (visible) {

				handler.postDelayed(runnableSomething, 150);
			}

		}

		private int j = 0;
		private int i = 0;

		/**
		 * Reads the string preference FREEZE_NR, default "7". Integer.parseInt throws
		 * NumberFormatException on a non-numeric value.
		 */
		private int get_freezetime() {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			String time = prefs.getString("FREEZE_NR", "7");

			return Integer.parseInt(time);
		}

		/**
		 * Reads the string preference SCHEMA_NR, default "1", parsed the same way.
		 */
		private int get_colorscheme() {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			String color = prefs.getString("SCHEMA_NR", "1");
			return Integer.parseInt(color);
		}

		/**
		 * The first ACTION_UP records its position and sets start. After that, ACTION_MOVE events
		 * keep updating the position, while later releases leave it unchanged. Every other action
		 * is ignored.
		 */
		public void onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {

				if (start == true) {
					mTouchX = event.getX();
					mTouchY = event.getY();
				}

			} else {
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (!start) {
						mTouchX = event.getX();
						mTouchY = event.getY();
					}
					start = true;
				}
			}

			super.onTouchEvent(event);

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this, the engine receives no onTouchEvent calls.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Repaints at once for the new surface size and restarts the timed loop if visible.
			drawSomething();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			Context mContext = getBaseContext();
			int width, height;

			DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
			width = metrics.widthPixels;
			height = metrics.heightPixels;

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
		}

		/**
		 * Scrolling between home screens triggers a repaint; drawSomething's removeCallbacks still
		 * keeps a single scheduled loop.
		 */
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			drawSomething();
		}

		public void onDestroy() {
			super.onDestroy();
			// Cancels any queued redraw so none runs after the engine is gone.
			handler.removeCallbacks(runnableSomething);
		}

		/**
		 * Becoming visible repaints and restarts the loop; becoming hidden cancels the queued
		 * redraw.
		 */
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			this.visible = visible;
			if (visible) {
				drawSomething();
			} else {
				handler.removeCallbacks(runnableSomething);
			}
		}

	}

}
