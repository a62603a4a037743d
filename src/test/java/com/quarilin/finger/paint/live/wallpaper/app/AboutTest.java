/*
 * Checks that the launcher entry opens the about activity with one text view holding about_text,
 * and that exactly two services answer the wallpaper service intent. The first is
 * mojwallpaperservice and the second mojwallpaperservice_backup; their labels differ and each
 * requires BIND_WALLPAPER. Both tests query the package manager of the shared test application.
 */
package com.quarilin.finger.paint.live.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherOpensAboutShowingItsText() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// getLaunchIntentForPackage returns the intent of the package's launcher activity, so a
		// package without one fails here with a NullPointerException.
		assertEquals(about.class.getName(), launch.getComponent().getClassName());

		about screen = Robolectric.buildActivity(about.class, launch).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		TextView text = (TextView) content.getChildAt(0);
		// The cast above runs before this count is checked, so an empty content view fails on the
		// text read below rather than here.
		assertEquals(1, content.getChildCount());
		assertEquals(app.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void systemListsBothWallpapersGuardedByBindWallpaper() throws Exception {
		PackageManager pm = app.getPackageManager();
		// GET_META_DATA is needed because WallpaperInfo parses each service's wallpaper meta-data
		// and cannot be built without it.
		List<ResolveInfo> found = pm.queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(2, found.size());
		// Indexes 0 and 1 assume the query lists the painting service before the dot service.
		WallpaperInfo paint = new WallpaperInfo(app, found.get(0));
		WallpaperInfo dot = new WallpaperInfo(app, found.get(1));
		assertEquals(mojwallpaperservice.class.getName(), paint.getServiceName());
		assertEquals(mojwallpaperservice_backup.class.getName(), dot.getServiceName());
		assertNotEquals(paint.loadLabel(pm).toString(), dot.loadLabel(pm).toString());
		for (ResolveInfo service : found) {
			assertEquals(Manifest.permission.BIND_WALLPAPER, service.serviceInfo.permission);
		}
	}
}
