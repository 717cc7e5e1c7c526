/*
 * Builds a list dialog of titled items with icons and reports which item was chosen. addItem
 * appends to three parallel lists, so the item at position i takes its title, image and action id
 * from index i, in the order the items were added. createMenu builds a dialog whose adapter draws
 * each title with its icon, and whose click handler turns the tapped position into that item's
 * action id and passes it to the listener.
 */
package com.dorrovik.clockwidget.livewallpaper;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class IconContextMenu
{
	public interface IconContextMenuOnClickListener
	{
		void onClick(int menuId);
	}

	private Activity parentActivity;
	private ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
	private ArrayList<Drawable> images = new ArrayList<Drawable>();
	private ArrayList<Integer> actionIds = new ArrayList<Integer>();
	private IconContextMenuOnClickListener clickHandler;

	/**
	 * The activity keeps the menu's dialog under dialogId, so it is shown again on the next showDialog.
	 */
	public IconContextMenu(Activity parent, int dialogId)
	{
		parentActivity = parent;
	}

	public void addItem(Resources res, CharSequence title, int imageResourceId, int actionId)
	{
		titles.add(title);
		images.add(res.getDrawable(imageResourceId));
		actionIds.add(actionId);
	}

	public void setOnClickListener(IconContextMenuOnClickListener listener)
	{
		clickHandler = listener;
	}

	public Dialog createMenu(String menuTitle)
	{
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(parentActivity,
				android.R.layout.select_dialog_item, titles)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				TextView item = (TextView) super.getView(position, convertView, parent);
				// The icon sits left of the title, spaced from it by the row's own left padding.
				item.setCompoundDrawablesWithIntrinsicBounds(images.get(position), null, null, null);
				item.setCompoundDrawablePadding(item.getPaddingLeft());
				return item;
			}
		};
		return new AlertDialog.Builder(parentActivity).setTitle(menuTitle)
				.setAdapter(adapter, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The listener must be set before an item is clicked, or this throws a
						// NullPointerException.
						clickHandler.onClick(actionIds.get(which));
					}
				}).create();
	}
}
