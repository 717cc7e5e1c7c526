/*
 * Robolectric tests of the Settings activity: what it shows when opened, where its rate and
 * more-apps rows lead, what the text-color menu stores, and how key presses swap the interstitial
 * ad. The ad and +1 classes log instead of loading, so the tests read the log by tag to see which
 * ads were shown and how the Plus client connected.
 */
package com.dorrovik.clockwidget.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.applovin.adview.AppLovinAdView;
import com.google.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	/**
	 * Collects the messages logged under tag, in the order they were logged.
	 */
	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void screenOpensWithBannerInterstitialAndPlusOne()
	{
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();

		RelativeLayout container = settings.findViewById(R.id.applovinadd);
		assertTrue(container.getChildAt(0) instanceof AppLovinAdView);
		// Opening shows exactly one interstitial, the current one.
		assertEquals(List.of("shows " + settings.interstitial), logs("InterstitialAd"));
		// The +1 button is initialised with the app's store page and request code 1.
		assertEquals(List.of("initialize https://play.google.com/store/apps/details?id=com.dorrovik.clockwidget.livewallpaper 1"),
				logs("PlusOneButton"));
		assertEquals(List.of("connect"), logs("PlusClient"));
		// Stopping the activity must disconnect the Plus client that was connected on start.
		controller.stop();
		assertEquals(List.of("connect", "disconnect"), logs("PlusClient"));
	}

	@Test
	public void rateAndMoreAppsOpenTheirPages()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);

		settings.findViewById(R.id.RateLayout).performClick();
		Intent rate = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Rate opens the app's store listing through a view intent.
		assertEquals("market://details?id=com.dorrovik.clockwidget.livewallpaper", rate.getDataString());

		settings.findViewById(R.id.moreapp).performClick();
		Intent moreApps = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals("http://apps.example/webmoreapp/wallpaper/latestWallpapers.php?packagename=com.common.livewallpaper",
				moreApps.getDataString());
	}

	@Test
	public void textColorMenuStoresThePickedColor()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);

		settings.findViewById(R.id.TxtColorId).performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter items = menu.getListView().getAdapter();
		// The names follow the order of clock_colors, so position p stores clock color p + 1.
		String[] names = {"WHITE", "RED", "YELLOW", "MAGENTA", "BROWN", "LAVENDER BLUSH", "THISTLE", "GHOST WHITE",
				"LIGHT STEEL BLUE", "DARK SEA GREEN", "DARK OLIVE GREEN", "EGG SHELL", "CORAL", "MISTY ROSE"};
		assertEquals(names.length, items.getCount());
		for (int i = 0; i < names.length; i++)
		{
			assertEquals(names[i], items.getItem(i));
		}
		shadowOf(menu).clickOnItem(12);
		shadowOf(Looper.getMainLooper()).idle();
		// Position 12 stores 13, which draws in clock_colors[12], coral.
		assertEquals(13, new Preferences(settings).getClock_color());

		settings.findViewById(R.id.TxtColorId).performClick();
		menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// The menu shows again on a second click, and this click stores 2, red.
		assertTrue(menu.isShowing());
		shadowOf(menu).clickOnItem(1);
		assertEquals(2, new Preferences(settings).getClock_color());
	}

	@Test
	public void anyKeyRequestsAFreshInterstitialAndCloses()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);
		InterstitialAd first = settings.interstitial;

		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		// The key press replaced the interstitial and finished the screen; after idling, both the
		// first interstitial and the new one have been shown.
		assertNotSame(first, settings.interstitial);
		assertTrue(settings.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("shows " + first, "shows " + settings.interstitial), logs("InterstitialAd"));
	}

	@Test
	public void anInterstitialNoLongerCurrentFallsBackToAppLovin()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Each key press, repeats included, replaces the interstitial, so the one from the first
		// press is no longer current when it is received.
		settings.dispatchKeyEvent(down);
		InterstitialAd stale = settings.interstitial;
		settings.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, down.getEventTime(), 1));

		shadowOf(Looper.getMainLooper()).idle();

		// The stale receipt shows the AppLovinInterstitialAd fallback instead, and only the
		// current interstitial is shown itself.
		assertEquals(List.of("shows AppLovin's interstitial"), logs("AppLovinInterstitialAd"));
		assertTrue(logs("InterstitialAd").contains("shows " + settings.interstitial));
		assertTrue(!logs("InterstitialAd").contains("shows " + stale));
	}
}
