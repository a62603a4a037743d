/*
 * Drives mojwallpaperservice_backup through WallpaperHost. It checks that nothing is drawn while a
 * finger is down, that a red dot stands where the finger lifts and moves to each later move point,
 * and that frames then come every 150 ms. Colour checks and frame timing reuse
 * PaintWallpaperTest's static helpers.
 */
package com.quarilin.finger.paint.live.wallpaper.app;

import static com.quarilin.finger.paint.live.wallpaper.app.PaintWallpaperTest.assertColor;
import static com.quarilin.finger.paint.live.wallpaper.app.PaintWallpaperTest.assertFramesEvery;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DotWallpaperTest {

	@Test
	public void dotStandsWhereTheFingerLiftsAndFollowsItsMovesEvery150ms() throws Exception {
		int red = RuntimeEnvironment.getApplication().getColor(R.color.czer_1);
		WallpaperHost host = new WallpaperHost(mojwallpaperservice_backup.class);
		host.touch(MotionEvent.ACTION_DOWN, 100, 200);
		host.touch(MotionEvent.ACTION_MOVE, 120, 220);
		// While the finger is down the top pixel keeps the gradient's top colour and row 200 is
		// uniform from edge to edge, so neither touch point was drawn.
		Bitmap frame = host.nextFrame();
		assertColor(RuntimeEnvironment.getApplication().getColor(R.color.and_nieb1), frame.getPixel(300, 0));
		for (int x = 0; x < frame.getWidth(); x++) {
			assertEquals(frame.getPixel(0, 200), frame.getPixel(x, 200));
		}

		host.touch(MotionEvent.ACTION_UP, 100, 200);
		frame = host.nextFrame();
		assertColor(red, frame.getPixel(100, 200));
		// (115, 200) is 15 px from the dot's centre yet matches row 200's left edge, so the dot's
		// reach is under 15 px.
		assertEquals(frame.getPixel(0, 200), frame.getPixel(115, 200));

		// A move with no new down moves the dot, and the old spot at (100, 200) shows background
		// again, so only one dot stands.
		host.touch(MotionEvent.ACTION_MOVE, 200, 300);
		frame = host.nextFrame();
		assertColor(red, frame.getPixel(200, 300));
		assertEquals(frame.getPixel(0, 200), frame.getPixel(100, 200));

		assertFramesEvery(host, 150, 4);
	}
}
