// Stand-in for the AppLovin ad SDK: the size of a banner.
package com.applovin.sdk;

public class AppLovinAdSize
{
	public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}
