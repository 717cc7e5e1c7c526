// Stand-in for the AppLovin ad SDK: its interstitial only logs that it is shown. No network.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd
{
	public static void show(Activity activity)
	{
		Log.i("AppLovinInterstitialAd", "shows AppLovin's interstitial");
	}
}
