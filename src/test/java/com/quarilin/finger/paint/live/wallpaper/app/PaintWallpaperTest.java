/*
 * Tests mojwallpaperservice through WallpaperHost on a 320x470 screen. It covers the starting
 * gradient and six buttons, the 40 ms frame pace and its stop on hiding or destroy, and drawing
 * strokes. It also covers the lock, reset, background, brush and width buttons, and dropping the
 * oldest path. Buttons are hit at fixed coordinates, and pixels are compared with a tolerant
 * colour check. Stroke widths are counted down one column, and the main looper is stepped through
 * nextFrame or idle. The static helpers are shared with DotWallpaperTest.
 */
package com.quarilin.finger.paint.live.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintWallpaperTest {

	// Button centres on Robolectric's 320x470 screen: scale 320/600 gives 32 px buttons from y 32
	// to 64 with 5.33 px gaps, and the no-draw zone spans x 2.7..221.3, y 29.3..66.7.
	static final int Y = 48, LOCK = 21, RESET = 58, NEXT = 96, BRUSH = 133, SWATCH = 165, SIZE = 202;
	/** A row of the icons above their words. */
	static final int ICON_Y = 36;

	private final Application app = RuntimeEnvironment.getApplication();

	static void assertColor(int expected, int actual) {
		// Sums the absolute red, green and blue differences and ignores alpha: #ff102030 against
		// #ff132131 gives 3 + 1 + 1 = 5, within the limit of 6.
		int d = Math.abs(Color.red(expected) - Color.red(actual))
				+ Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual));
		assertTrue(String.format("expected #%08x, was #%08x", expected, actual), d <= 6);
	}

	private int color(int id) {
		return app.getColor(id);
	}

	/** The colour of a button image at the place that the frame is sampled at. */
	private int icon(int id) {
		// decodeResource returns null when the id is not a decodable bitmap, so such an id fails
		// here with a NullPointerException.
		return BitmapFactory.decodeResource(app.getResources(), id).getPixel(30, 8);
	}

	/** Draws a horizontal stroke from x 60 to 260 at height y. */
	static void stroke(WallpaperHost host, int y) {
		host.touch(MotionEvent.ACTION_DOWN, 60, y);
		host.touch(MotionEvent.ACTION_MOVE, 260, y);
		host.touch(MotionEvent.ACTION_UP, 260, y);
	}

	/** How many pixels of column 160 around row y have the given colour. */
	static int width(Bitmap frame, int y, int color) {
		int n = 0;
		// Scans 60 rows, y - 30 to y + 29, so no stroke wider than 60 px can be measured. Only
		// exact matches count, which leaves out blended edge pixels.
		for (int row = y - 30; row < y + 30; row++) {
			if (frame.getPixel(160, row) == color) {
				n++;
			}
		}
		return n;
	}

	/** Lets the looper run for that many frames and checks that they came that far apart. */
	static void assertFramesEvery(WallpaperHost host, long millis, int count) {
		// The first interval is taken from the last frame before idling, so frames must hold at
		// least one entry; each test's earlier nextFrame ensures this. For 40 ms and 10 frames,
		// idling 400 ms must add exactly 10 timestamps, each 40 ms after the one before.
		int drawn = host.frames.size();
		host.idle(millis * count);
		assertEquals(drawn + count, host.frames.size());
		for (int i = drawn; i < host.frames.size(); i++) {
			assertEquals(millis, (long) (host.frames.get(i) - host.frames.get(i - 1)));
		}
	}

	@Test
	public void startsWithBackgroundAndSixButtonsAndDrawsEvery40msWhileVisible() throws Exception {
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		Bitmap frame = host.nextFrame();
		assertColor(color(R.color.and_nieb1), frame.getPixel(300, 0));
		assertColor(color(R.color.and_fiol1), frame.getPixel(300, 469));
		// Icons are sampled on the ICON_Y row, while the swatch is a flat fill checked at the
		// button row Y.
		assertColor(icon(R.drawable.unlock1), frame.getPixel(LOCK, ICON_Y));
		assertColor(icon(R.drawable.reset1), frame.getPixel(RESET, ICON_Y));
		assertColor(icon(R.drawable.backg1), frame.getPixel(NEXT, ICON_Y));
		assertColor(icon(R.drawable.brush1), frame.getPixel(BRUSH, ICON_Y));
		assertColor(color(R.color.zolty_2), frame.getPixel(SWATCH, Y));
		assertColor(icon(R.drawable.bsize2), frame.getPixel(SIZE, ICON_Y));

		assertFramesEvery(host, 40, 10);

		// Once hidden, 1000 ms of looper time must add no frame.
		host.engine.onVisibilityChanged(false);
		int drawn = host.frames.size();
		host.idle(1000);
		assertEquals(drawn, host.frames.size());

		// A fresh engine destroyed while still visible must also stop posting frames.
		host = new WallpaperHost(mojwallpaperservice.class);
		host.engine.onDestroy();
		drawn = host.frames.size();
		host.idle(1000);
		assertEquals(drawn, host.frames.size());
	}

	@Test
	public void strokesDrawInBrushColourOnlyOutsideTheButtonZone() throws Exception {
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		Bitmap before = host.nextFrame();
		// This stroke at y 31 runs from x 40 to 215, all inside the no-draw zone, so the next
		// frame must equal the one before.
		host.touch(MotionEvent.ACTION_DOWN, 40, 31);
		host.touch(MotionEvent.ACTION_MOVE, 215, 31);
		host.touch(MotionEvent.ACTION_UP, 215, 31);
		assertTrue(before.sameAs(host.nextFrame()));

		stroke(host, 300);
		Bitmap frame = host.nextFrame();
		// A default stroke is 12 px of zolty_2.
		assertEquals(12, width(frame, 300, color(R.color.zolty_2)));
	}

	@Test
	public void lockShowsOnlyItsButtonAndBlocksTheRestUntilTappedAgain() throws Exception {
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		Bitmap background = host.nextFrame();
		host.tap(LOCK, Y);
		Bitmap locked = host.nextFrame();
		assertColor(icon(R.drawable.lock1), locked.getPixel(LOCK, ICON_Y));
		for (int x : new int[] { RESET, NEXT, BRUSH, SWATCH, SIZE }) {
			// The background is sampled at x 300 on the same row Y, where no button lies.
			assertColor(background.getPixel(300, Y), locked.getPixel(x, Y));
		}

		// While locked, a stroke and taps on four buttons must leave the frame unchanged; the
		// swatch is not tapped here.
		stroke(host, 300);
		for (int x : new int[] { RESET, NEXT, BRUSH, SIZE }) {
			host.tap(x, Y);
		}
		assertTrue(locked.sameAs(host.nextFrame()));

		host.tap(LOCK, Y);
		Bitmap open = host.nextFrame();
		assertColor(icon(R.drawable.unlock1), open.getPixel(LOCK, ICON_Y));
		assertColor(color(R.color.zolty_2), open.getPixel(SWATCH, Y));
	}

	@Test
	public void resetClearsEveryStrokeOnATapOrWhenSlidAcross() throws Exception {
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		Bitmap background = host.nextFrame();
		int yellow = color(R.color.zolty_2);
		int white = color(R.color.bialy);
		stroke(host, 300);
		// The brush tap switches the second stroke to white, and the single reset tap must clear
		// both colours.
		host.tap(BRUSH, Y);
		stroke(host, 400);
		assertEquals(12, width(host.nextFrame(), 300, yellow));
		host.tap(RESET, Y);
		Bitmap frame = host.nextFrame();
		assertEquals(0, width(frame, 300, yellow));
		assertEquals(0, width(frame, 400, white));

		stroke(host, 300);
		assertEquals(12, width(host.nextFrame(), 300, white));
		// A drag from the canvas onto reset's centre also clears, and its own start point at (150,
		// 420) must show background.
		host.touch(MotionEvent.ACTION_DOWN, 150, 420);
		host.touch(MotionEvent.ACTION_MOVE, RESET, Y);
		host.touch(MotionEvent.ACTION_UP, RESET, 31);
		frame = host.nextFrame();
		assertEquals(0, width(frame, 300, white));
		assertColor(background.getPixel(300, 420), frame.getPixel(150, 420));

		// A drag that goes on after sliding across reset draws nothing from the corner.
		host.touch(MotionEvent.ACTION_DOWN, 250, 420);
		host.touch(MotionEvent.ACTION_MOVE, RESET, Y);
		host.touch(MotionEvent.ACTION_MOVE, 250, 440);
		host.touch(MotionEvent.ACTION_UP, 250, 440);
		// Pixel (2, 2) lies just left of the no-draw zone, which starts at x 2.7, so any line
		// drawn there would show.
		assertColor(background.getPixel(2, 2), host.nextFrame().getPixel(2, 2));
	}

	@Test
	public void nextBackgroundCyclesThroughEightGradients() throws Exception {
		// The last pair is the starting gradient, so after these eight taps the frame must equal
		// the first one again.
		int[][] gradients = { { R.color.szar_3, R.color.szar_4 }, { R.color.fiol_2, R.color.fiol_4 },
				{ R.color.bialy, R.color.bialy }, { R.color.czarny, R.color.czarny },
				{ R.color.pom_1, R.color.pom_3 }, { R.color.turk_1, R.color.turk_2 },
				{ R.color.ziel_2, R.color.ziel_3 }, { R.color.and_nieb1, R.color.and_fiol1 } };
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		Bitmap first = host.nextFrame();
		for (int[] gradient : gradients) {
			host.tap(NEXT, Y);
			Bitmap frame = host.nextFrame();
			// Rows 0 and 469 are the top and bottom rows of the 470-pixel screen.
			assertColor(color(gradient[0]), frame.getPixel(300, 0));
			assertColor(color(gradient[1]), frame.getPixel(300, 469));
		}
		assertTrue(first.sameAs(host.nextFrame()));
	}

	@Test
	public void brushColourCyclesThroughSevenColoursForLaterStrokesOnly() throws Exception {
		// The seventh colour, zolty_2, is the starting brush colour, so the cycle ends where it
		// began.
		int[] colours = { R.color.bialy, R.color.czarny, R.color.and_czer1, R.color.ziel_3,
				R.color.and_nieb2, R.color.and_zol1, R.color.zolty_2 };
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		stroke(host, 300);
		for (int i = 0; i < colours.length; i++) {
			host.tap(BRUSH, Y);
			// Strokes fall at 330, 345, … 420, each 15 px apart. Because width counts one exact
			// colour, neighbouring strokes of other colours do not add to the count.
			stroke(host, 330 + 15 * i);
			Bitmap frame = host.nextFrame();
			assertColor(color(colours[i]), frame.getPixel(SWATCH, Y));
			assertEquals(12, width(frame, 330 + 15 * i, color(colours[i])));
			// The first stroke stays 12 px of zolty_2 after every change, so a brush change
			// affects only later strokes.
			assertEquals(12, width(frame, 300, color(R.color.zolty_2)));
		}
	}

	@Test
	public void widthButtonSwitchesBetween12And32PixelStrokes() throws Exception {
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		int yellow = color(R.color.zolty_2);
		host.tap(SIZE, Y);
		stroke(host, 200);
		Bitmap frame = host.nextFrame();
		// One width tap turns strokes to 32 px, and the button shows bsize1. A second tap returns
		// to 12 px and bsize2, while the 32 px stroke at 200 keeps its width.
		assertEquals(32, width(frame, 200, yellow));
		assertColor(icon(R.drawable.bsize1), frame.getPixel(SIZE, ICON_Y));

		host.tap(SIZE, Y);
		stroke(host, 300);
		frame = host.nextFrame();
		assertEquals(12, width(frame, 300, yellow));
		assertEquals(32, width(frame, 200, yellow));
		assertColor(icon(R.drawable.bsize2), frame.getPixel(SIZE, ICON_Y));
	}

	@Test
	public void pastTheMostPathsALiftOutsideTheButtonsDropsTheOldest() throws Exception {
		WallpaperHost host = new WallpaperHost(mojwallpaperservice.class);
		int yellow = color(R.color.zolty_2);
		stroke(host, 300);
		// Each width tap starts a new path: 400 taps make 401, one more than ile_max_linii.
		for (int i = 0; i < 400; i++) {
			host.tap(SIZE, Y);
		}
		// The 400 taps lie inside the button zone, so the first stroke still shows after them.
		assertEquals(12, width(host.nextFrame(), 300, yellow));
		// This tap below the buttons at (160, 450) lifts outside the zone and adds a 402nd path.
		// That must drop the oldest path, the first stroke.
		host.tap(160, 450);
		assertEquals(0, width(host.nextFrame(), 300, yellow));
	}
}
