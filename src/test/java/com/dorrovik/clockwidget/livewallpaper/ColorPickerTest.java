/*
 * Robolectric tests of the color picker. One goes through the settings screen's background-color
 * dialog and its OK and Cancel buttons; the others drive a bare ColorPickerView laid out at 300 x
 * 250 with synthetic touch events, checking the picked color and each color reported to the
 * listener.
 */
package com.dorrovik.clockwidget.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest
{
	private static boolean touch(ColorPickerView view, int action, float x, float y)
	{
		// Goes through dispatchTouchEvent as a real touch would; the result says whether the view
		// handled the event.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static int panelColor(ColorPickerDialog dialog, int id)
	{
		return ((ColorDrawable) dialog.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void backgroundColorIsStoredOnOkAndKeptOnCancel()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);

		settings.findViewById(R.id.ColorId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		ColorPickerView picker = dialog.findViewById(R.id.color_picker_view);
		assertEquals(Color.RED, dialog.getColor());
		assertEquals(Color.RED, panelColor(dialog, R.id.old_color_panel));
		int width = picker.getWidth(), height = picker.getHeight();
		// The middle of the width is the middle of the alpha bar, which has equal padding on both
		// sides, so 255 * 0.5 = 127.5 rounds to 128, 0x80, and only the alpha changes.
		touch(picker, MotionEvent.ACTION_DOWN, width / 2, height - 20);
		int picked = dialog.getColor();
		assertEquals(0x80FF0000, picked);
		assertEquals(picked, panelColor(dialog, R.id.new_color_panel));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(picked, new Preferences(settings).getChose_Background());
		assertEquals(picked, Settings.color);

		settings.findViewById(R.id.ColorId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		picker = dialog.findViewById(R.id.color_picker_view);
		// The dialog opens at red again, not at the stored color.
		assertEquals(Color.RED, dialog.getColor());
		// A touch near the square's top-left changes the color, but Cancel does not keep it.
		touch(picker, MotionEvent.ACTION_DOWN, 20, 20);
		assertNotEquals(Color.RED, dialog.getColor());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(picked, new Preferences(settings).getChose_Background());
		assertEquals(picked, Settings.color);
	}

	/**
	 * At 300 x 250 and density 1 the square spans 8..252 x 8..202, the hue bar 262..292 x 8..202 and the
	 * alpha bar, when shown, 8..292 x 212..242.
	 */
	private static ColorPickerView picker(boolean alphaSlider, int color, List<Integer> reported)
	{
		ColorPickerView view = new ColorPickerView(RuntimeEnvironment.getApplication(), null);
		view.layout(0, 0, 300, 250);
		view.setAlphaSliderVisible(alphaSlider);
		view.setColor(color);
		view.setOnColorChangedListener(reported::add);
		return view;
	}

	@Test
	public void eachPanelSetsItsPartOfTheColor()
	{
		List<Integer> reported = new ArrayList<Integer>();
		ColorPickerView view = picker(true, Color.RED, reported);

		// The middle of the hue bar: (105 - 8) / 194 = 0.5 gives hue 180, cyan, with red's full
		// saturation and value.
		touch(view, MotionEvent.ACTION_DOWN, 277, 105);
		assertEquals(Color.CYAN, view.getColor());

		touch(view, MotionEvent.ACTION_DOWN, 130, 105);
		// The middle of the square: (130 - 8) / 244 = 0.5 saturation and 1 - 97 / 194 = 0.5 value.
		// The next moves, past opposite corners, clamp to black and then to full cyan.
		assertEquals(Color.HSVToColor(new float[] {180f, 0.5f, 0.5f}), view.getColor());
		touch(view, MotionEvent.ACTION_MOVE, -50, 400);
		assertEquals(Color.BLACK, view.getColor());
		touch(view, MotionEvent.ACTION_MOVE, 400, -50);
		assertEquals(Color.CYAN, view.getColor());

		touch(view, MotionEvent.ACTION_DOWN, 79, 227);
		// (79 - 8) / 284 = 0.25 gives alpha round(63.75) = 0x40 on cyan.
		assertEquals(0x4000FFFF, view.getColor());
		assertEquals(List.of(Color.CYAN, Color.HSVToColor(new float[] {180f, 0.5f, 0.5f}), Color.BLACK, Color.CYAN,
				0x4000FFFF), reported);

		// x 257 falls in the gap between the square and the hue bar, so the down event is refused
		// and the later move neither tracks nor reports.
		assertFalse(touch(view, MotionEvent.ACTION_DOWN, 257, 105));
		touch(view, MotionEvent.ACTION_MOVE, 130, 105);
		assertEquals(0x4000FFFF, view.getColor());
		assertEquals(5, reported.size());
	}

	@Test
	public void withoutTheAlphaSliderTheSquareTakesItsPlaceAndAlphaIsKept()
	{
		ColorPickerView view = picker(false, 0x80FF0000, new ArrayList<Integer>());

		assertTrue(touch(view, MotionEvent.ACTION_DOWN, 130, 230));
		// With the bar hidden the square runs to 242, so y 230 gives value 1 - 222 / 234 and x 130
		// gives saturation 0.5; the alpha 0x80 from setColor stays.
		assertEquals(Color.HSVToColor(0x80, new float[] {0f, 0.5f, 1 - 222f / 234f}), view.getColor());
	}
}
