package com.quarilin.finger.paint.live.wallpaper.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens about and both wallpapers as Android would, and writes what each screen shows
 * to target/about.png, target/mojwallpaperservice.png and target/mojwallpaperservice_backup.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		View about = Robolectric.buildActivity(about.class).setup().get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(about.getWidth(), about.getHeight(), Bitmap.Config.ARGB_8888);
		about.draw(new Canvas(screen));
		save(screen, "about");
		save(new WallpaperHost(mojwallpaperservice.class).nextFrame(), "mojwallpaperservice");
		save(new WallpaperHost(mojwallpaperservice_backup.class).nextFrame(), "mojwallpaperservice_backup");
	}

	private static void save(Bitmap screen, String name) throws Exception {
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}
