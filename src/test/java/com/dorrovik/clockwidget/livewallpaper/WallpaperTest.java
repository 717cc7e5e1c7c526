/*
 * Robolectric tests of the live wallpaper, with native graphics so that the renderer's canvas
 * draws real pixels. One drives the service's engine and checks the colors of the rendered
 * texture; the other checks that the package's wallpaper service is found along with its settings
 * activity.
 */
package com.dorrovik.clockwidget.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import rajawali.renderer.RajawaliRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest
{
	private static int count(Bitmap frame, int color)
	{
		int found = 0;
		for (int y = 0; y < frame.getHeight(); y++)
		{
			for (int x = 0; x < frame.getWidth(); x++)
			{
				// Counts exact matches only, so anti-aliased edge pixels, which are blends, are
				// not counted.
				found += frame.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return found;
	}

	@Test
	public void engineDrawsTheTimeInTheChosenColors() throws Exception
	{
		Preferences pref = new Preferences(RuntimeEnvironment.getApplication());
		pref.setChose_Background(Color.BLUE);
		// Stored before the service starts; color 2 is clock_colors[1], red.
		pref.setClock_color(2);
		Service service = Robolectric.setupService(Service.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// The renderer is a private field of Service, read by reflection to reach its texture.
		Field renderer = Service.class.getDeclaredField("mRenderer");
		renderer.setAccessible(true);

		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 320, 240);
		engine.onVisibilityChanged(true);
		// A sized, visible surface posts the first frame, and idling runs it.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap frame = ((RajawaliRenderer) renderer.get(service)).getTexture();
		// The time is centered, so it leaves the corner pixel in the background color.
		assertEquals(Color.BLUE, frame.getPixel(0, 0));
		assertTrue(count(frame, Color.RED) > 50);

		pref.setClock_color(13);
		// Frames repeat about every second and read the preferences again; the same bitmap is
		// redrawn, so frame now holds the coral text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Color.BLUE, frame.getPixel(0, 0));
		assertEquals(0, count(frame, Color.RED));
		assertTrue(count(frame, 0xFFFF7F50) > 50);
	}

	@Test
	public void wallpaperPickerFindsTheServiceAndItsSettings() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);

		// WallpaperInfo reads the service's wallpaper meta-data, which names the settings
		// activity.
		WallpaperInfo info = new WallpaperInfo(context, services.get(0));
		assertEquals(Service.class.getName(), info.getServiceName());
		assertEquals(Settings.class.getName(), info.getSettingsActivity());
	}
}
