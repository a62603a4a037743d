package com.quarilin.finger.paint.live.wallpaper.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.android.internal.view.BaseSurfaceHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the system's wallpaper manager, which Robolectric does not have: it binds a
 * wallpaper service, creates its engine, gives the engine's own surface holder a screen-sized
 * Surface backed by a Bitmap, shows the engine and passes it touches once it has enabled them.
 * The frames that the engine posts run on the main looper when a caller lets it go on.
 */
class WallpaperHost {

	final WallpaperService.Engine engine;
	/** What the screen shows: every frame is drawn into this bitmap. */
	final Bitmap screen;
	/** The uptime of every frame that the engine locked the surface for. */
	final List<Long> frames = new ArrayList<Long>();

	WallpaperHost(Class<? extends WallpaperService> service) throws Exception {
		engine = Robolectric.setupService(service).onCreateEngine();
		DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);

		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		holder.mSurface = new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				frames.add(SystemClock.uptimeMillis());
				return new Canvas(screen);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		};
		holder.setSurfaceFrameSize(screen.getWidth(), screen.getHeight());
		// The holder locks only while the system allows the engine to draw.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
		engine.onVisibilityChanged(true);
	}

	void touch(int action, float x, float y) {
		// The system passes touches only to a wallpaper window that enabled them.
		int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
		if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
			return;
		}
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Lets the main looper run for the given time. */
	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the main looper run until the engine draws its next frame, and returns a copy of it. */
	Bitmap nextFrame() {
		int drawn = frames.size();
		while (frames.size() == drawn) {
			idle(10);
		}
		return screen.copy(Bitmap.Config.ARGB_8888, false);
	}
}
