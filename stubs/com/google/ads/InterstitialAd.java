// Stand-in for AdMob's legacy SDK (com.google.ads): an interstitial that is always received, later on
// the main thread as after a network load, and that logs when it is shown. No network.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad
{
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void show()
	{
		Log.i("InterstitialAd", "shows " + this);
	}
}
