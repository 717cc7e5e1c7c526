// Stand-in for the Rajawali 3D engine's renderer base, without OpenGL: the engine stand-in calls it as
// its GL thread would, and it keeps the last texture handed to it, as a GL upload would take it.
package rajawali.renderer;

import android.content.Context;
import android.graphics.Bitmap;

public class RajawaliRenderer
{
	protected int mViewportWidth, mViewportHeight;
	private Bitmap mTexture;

	public RajawaliRenderer(Context context)
	{
	}

	public void onSurfaceChanged(int width, int height)
	{
		mViewportWidth = width;
		mViewportHeight = height;
		initScene();
	}

	protected void initScene()
	{
	}

	public void onDrawFrame()
	{
	}

	protected void updateTexture(Bitmap bitmap)
	{
		mTexture = bitmap;
	}

	public Bitmap getTexture()
	{
		return mTexture;
	}
}
