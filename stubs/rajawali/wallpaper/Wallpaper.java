// Stand-in for the Rajawali 3D engine's wallpaper service, without OpenGL: its engine drives the
// renderer as the GL thread would, setting the scene up once the surface is sized and drawing a
// frame about every second on the main thread while the wallpaper is visible.
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

public abstract class Wallpaper extends WallpaperService
{
	public class WallpaperEngine extends Engine
	{
		private final RajawaliRenderer mRenderer;
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private boolean mSized, mVisible;
		private final Runnable mFrame = new Runnable()
		{
			@Override
			public void run()
			{
				mRenderer.onDrawFrame();
				mHandler.postDelayed(this, 1000);
			}
		};

		public WallpaperEngine(SharedPreferences preferences, Context context, RajawaliRenderer renderer,
				boolean usesCoverageAa)
		{
			mRenderer = renderer;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			mRenderer.onSurfaceChanged(width, height);
			mSized = true;
			scheduleFrames();
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			mVisible = visible;
			scheduleFrames();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			mSized = false;
			scheduleFrames();
		}

		private void scheduleFrames()
		{
			mHandler.removeCallbacks(mFrame);
			if (mSized && mVisible)
			{
				mHandler.post(mFrame);
			}
		}
	}
}
