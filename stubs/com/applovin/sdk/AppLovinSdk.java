// Stand-in for the AppLovin ad SDK: the one SDK instance. No network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
	private static final AppLovinSdk instance = new AppLovinSdk();

	public static AppLovinSdk getInstance(Context context)
	{
		return instance;
	}
}
