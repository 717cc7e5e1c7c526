// Stand-in for AdMob's legacy SDK (com.google.ads): an ad that a listener hears about. No network.
package com.google.ads;

public interface Ad
{
}
