/*
 * Lets the user pick a color by touch, keeping it as hue, saturation, value and alpha.
 * layoutPanels recomputes the panel rectangles on each size change or alpha-slider toggle. onDraw
 * paints the panels from the fields, with a marker at each current value. onTouchEvent maps a
 * touch inside the panel chosen on the down event to new field values, redraws and reports the
 * color to the listener; setColor loads a color without reporting it.
 */
package com.dorrovik.clockwidget.livewallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A saturation/value square for the current hue, a hue bar on its right and, when the alpha slider is
 * visible, an alpha bar below both. The hue runs from 0 at the top of its bar to 360 at the bottom, the
 * alpha from 0 at the left of its bar to 255 at the right.
 */
public class ColorPickerView extends View
{
	public interface OnColorChangedListener
	{
		void onColorChanged(int color);
	}

	private static final int[] HUE_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
			Color.MAGENTA, Color.RED};

	/**
	 * Pixel sizes from dp by the display density; mMarker is also the half-thickness of the hue
	 * and alpha markers.
	 */
	private float mPadding, mBarSize, mSpacing, mMarker;
	private int mAlpha = 0xFF;
	private float mHue, mSat, mVal;
	private boolean mShowAlpha;
	private OnColorChangedListener mListener;
	private RectF mSatValRect = new RectF(), mHueRect = new RectF(), mAlphaRect = new RectF();
	/**
	 * The panel that got the last down event, or null if it hit none; later moves keep following
	 * it.
	 */
	private RectF mTracked;
	private Paint mPanelPaint = new Paint();
	private Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ColorPickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		mPadding = 8 * density;
		mBarSize = 30 * density;
		mSpacing = 10 * density;
		mMarker = 2 * density;
		mMarkerPaint.setStyle(Paint.Style.STROKE);
		mMarkerPaint.setStrokeWidth(mMarker / 2);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener)
	{
		mListener = listener;
	}

	public int getColor()
	{
		return Color.HSVToColor(mAlpha, new float[] {mHue, mSat, mVal});
	}

	public void setColor(int color)
	{
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		mAlpha = Color.alpha(color);
		mHue = hsv[0];
		mSat = hsv[1];
		mVal = hsv[2];
		invalidate();
	}

	public void setAlphaSliderVisible(boolean visible)
	{
		mShowAlpha = visible;
		layoutPanels();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		layoutPanels();
	}

	private void layoutPanels()
	{
		float right = getWidth() - mPadding, bottom = getHeight() - mPadding;
		// With the alpha bar hidden, the square and the hue bar reach down to bottom. The alpha
		// rectangle is still set, but it counts in drawing and touches only when shown.
		float panelsBottom = mShowAlpha ? bottom - mBarSize - mSpacing : bottom;
		mSatValRect.set(mPadding, mPadding, right - mBarSize - mSpacing, panelsBottom);
		mHueRect.set(right - mBarSize, mPadding, right, panelsBottom);
		mAlphaRect.set(mPadding, bottom - mBarSize, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		RectF r = mSatValRect;
		int hueColor = Color.HSVToColor(new float[] {mHue, 1f, 1f});
		Shader value = new LinearGradient(r.left, r.top, r.left, r.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		Shader saturation = new LinearGradient(r.left, r.top, r.right, r.top, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
		// Multiplying a top-to-bottom white-to-black gradient by a left-to-right white-to-hue one
		// gives white at top-left, the pure hue at top-right and black along the bottom.
		mPanelPaint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(r, mPanelPaint);
		float x = r.left + mSat * r.width(), y = r.top + (1 - mVal) * r.height(), m = 2 * mMarker;
		drawMarker(canvas, x - m, y - m, x + m, y + m);

		r = mHueRect;
		mPanelPaint.setShader(new LinearGradient(0, r.top, 0, r.bottom, HUE_COLORS, null, Shader.TileMode.CLAMP));
		canvas.drawRect(r, mPanelPaint);
		y = r.top + mHue / 360f * r.height();
		drawMarker(canvas, r.left, y - mMarker, r.right, y + mMarker);

		if (mShowAlpha)
		{
			r = mAlphaRect;
			int color = getColor();
			// Runs from the current color fully transparent to the same color fully opaque.
			mPanelPaint.setShader(new LinearGradient(r.left, 0, r.right, 0, color & 0x00FFFFFF, color | 0xFF000000, Shader.TileMode.CLAMP));
			canvas.drawRect(r, mPanelPaint);
			x = r.left + mAlpha / 255f * r.width();
			drawMarker(canvas, x - mMarker, r.top, x + mMarker, r.bottom);
		}
	}

	/**
	 * A white frame inside a black one, so that the mark shows on light and dark colors alike.
	 */
	private void drawMarker(Canvas canvas, float left, float top, float right, float bottom)
	{
		mMarkerPaint.setColor(Color.BLACK);
		canvas.drawRect(left, top, right, bottom, mMarkerPaint);
		mMarkerPaint.setColor(Color.WHITE);
		float inset = mMarker / 2;
		canvas.drawRect(left + inset, top + inset, right - inset, bottom - inset, mMarkerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX(), y = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			// The alpha bar is tested only when shown, because otherwise its rectangle overlaps
			// the bottom of the square.
			mTracked = mSatValRect.contains(x, y) ? mSatValRect : mHueRect.contains(x, y) ? mHueRect
					: mShowAlpha && mAlphaRect.contains(x, y) ? mAlphaRect : null;
		}
		if (mTracked == null)
		{
			return false;
		}
		// The fractions are clamped, so a drag past a panel edge pins the value at that end.
		float fx = fraction(x, mTracked.left, mTracked.right), fy = fraction(y, mTracked.top, mTracked.bottom);
		if (mTracked == mSatValRect)
		{
			mSat = fx;
			mVal = 1 - fy;
		}
		else if (mTracked == mHueRect)
		{
			// Example: y 105 on a bar from 8 to 202 gives (105 - 8) / 194 = 0.5, so hue 180, cyan;
			// both ends give red.
			mHue = 360 * fy;
		}
		else
		{
			// x 79 on a bar from 8 to 292 gives 71 / 284 = 0.25, so alpha is round(63.75) = 64.
			mAlpha = Math.round(255 * fx);
		}
		invalidate();
		// The listener must be set before the first tracked touch, or this throws a
		// NullPointerException.
		mListener.onColorChanged(getColor());
		return true;
	}

	private static float fraction(float value, float start, float end)
	{
		return Math.max(0f, Math.min(1f, (value - start) / (end - start)));
	}
}
