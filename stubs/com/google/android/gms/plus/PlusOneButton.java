// Stand-in for Google Play services' +1 button: a plain button that logs how it is initialised.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class PlusOneButton extends Button
{
	public PlusOneButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void initialize(PlusClient plusClient, String url, int activityRequestCode)
	{
		Log.i("PlusOneButton", "initialize " + url + " " + activityRequestCode);
	}
}
