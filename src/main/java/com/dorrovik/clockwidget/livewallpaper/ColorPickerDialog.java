/*
 * A dialog around a ColorPickerView that shows the starting color in one panel and, in another,
 * the picker's current color, which follows every change the view reports. getColor reads the
 * result straight from the view.
 */
package com.dorrovik.clockwidget.livewallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ColorPickerDialog extends AlertDialog implements ColorPickerView.OnColorChangedListener
{
	private ColorPickerView mColorPicker;
	private View mNewColor;

	public ColorPickerDialog(Context context, int initialColor)
	{
		super(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null);
		setView(layout);
		mColorPicker = layout.findViewById(R.id.color_picker_view);
		mNewColor = layout.findViewById(R.id.new_color_panel);
		layout.findViewById(R.id.old_color_panel).setBackgroundColor(initialColor);
		mColorPicker.setOnColorChangedListener(this);
		mColorPicker.setColor(initialColor);
		// The view does not report setColor, so the new-color panel is filled here so that it
		// starts equal to the old one.
		onColorChanged(initialColor);
	}

	@Override
	public void onColorChanged(int color)
	{
		mNewColor.setBackgroundColor(color);
	}

	public void setAlphaSliderVisible(boolean visible)
	{
		mColorPicker.setAlphaSliderVisible(visible);
	}

	public int getColor()
	{
		return mColorPicker.getColor();
	}
}
