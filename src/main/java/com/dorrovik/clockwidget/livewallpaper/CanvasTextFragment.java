/*
 * Draws the current time in the chosen text color, centered on a bitmap filled with the chosen
 * background color, and hands that bitmap to the renderer base as its texture on each frame.
 * initScene must run once the viewport is sized and before onDrawFrame, because it creates the
 * bitmap and canvas that every frame reuses.
 */
package com.dorrovik.clockwidget.livewallpaper;

import java.util.Date;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;

import rajawali.renderer.RajawaliRenderer;

public class CanvasTextFragment extends RajawaliRenderer
{
	/**
	 * The colors of the text-color menu's swatches, in its order, so clock color n is clock_colors[n - 1].
	 */
	static final int[] clock_colors = {0xFFFFFFFF, 0xFFFF0000, 0xFFFFFF00, 0xFFFF00FF, 0xFFA52A2A, 0xFFFFF0F5,
			0xFFD8BFD8, 0xFFF8F8FF, 0xFFB0C4DE, 0xFF8FBC8F, 0xFF556B2F, 0xFFF0EAD6, 0xFFFF7F50, 0xFFFFE4E1};

	Preferences pref;
	private Context mContext;
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CanvasTextFragment(Context context)
	{
		super(context);
		mContext = context;
		pref = new Preferences(context);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void initScene()
	{
		mBitmap = Bitmap.createBitmap(mViewportWidth, mViewportHeight, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		mPaint.setTextSize(mViewportWidth / 6f);
	}

	@Override
	public void onDrawFrame()
	{
		mBitmap.eraseColor(pref.getChose_Background());
		// The stored clock color must be 1 to 14, because other values index outside the array and
		// throw.
		mPaint.setColor(clock_colors[pref.getClock_color() - 1]);
		String time = DateFormat.getTimeFormat(mContext).format(new Date());
		// ascent is negative, so this baseline centers the glyph box: with height 240, ascent -50
		// and descent 12 it is 139, so the text spans 89 to 151, around 120.
		mCanvas.drawText(time, mViewportWidth / 2f, (mViewportHeight - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
		updateTexture(mBitmap);
	}
}
