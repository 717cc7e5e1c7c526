// Stand-in for AdMob's legacy SDK (com.google.ads): a request for an ad.
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode
	{
	}
}
