/*
 * Runs the live wallpaper's settings screen. onCreate inflates the layout, stores the screen size
 * in static fields, builds a PlusClient for the +1 button, starts loading an AdMob interstitial
 * with this activity as listener, adds an AppLovin banner and wires the click handlers. The
 * background row opens a color picker whose Ok value goes to the static color and to pref; the
 * text-color row shows a 14-item icon menu as a managed dialog whose choice goes to pref. onStart
 * connects the PlusClient, onResume initializes the button and onStop disconnects.
 */
package com.dorrovik.clockwidget.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;

public class  Settings extends Activity implements ColorPickerView.OnColorChangedListener, AdListener,GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener
{
	TextView heading;	
	/**
	 * Static, so the last color confirmed in colorDilaog outlives this instance; it is black until
	 * Ok is first pressed.
	 */
	static int color = Color.BLACK;

	private PlusOneButton mPlusOneSmallButton;
	private static final String URL = "https://play.google.com/store/apps/details?id=com.dorrovik.clockwidget.livewallpaper";
	private PlusClient mPlusClient;
	/**
	 * Passed to PlusOneButton.initialize as the request code for the activity the button starts.
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 1;

	RelativeLayout bgcolor, rate, txtcolor, apploveinadd;

	Preferences pref;
	/**
	 * Static pixel sizes of the default display, rewritten on each onCreate.
	 */
	static int screen_height, screen_width;
	WindowManager winM;
	IconContextMenu ic;
	private Paint mPaint;
	ImageButton btn;
	/**
	 * Used both when building the icon menu and in showDialog, so onCreateDialog is called with
	 * this id.
	 */
	private final int menuColor_ID = 2;
	ListView color_list;
	/**
	 * Same 14 drawables, in the same order, as the items of the text-color menu.
	 */
	int[] image_id = {R.drawable.white, R.drawable.red, R.drawable.yellow, R.drawable.magenta, R.drawable.brown,
			R.drawable.lavenderblush, R.drawable.thistle, R.drawable.ghost, R.drawable.lightsteel,
			R.drawable.darksea_green, R.drawable.darkolive_green, R.drawable.eggshell, R.drawable.coral,
			R.drawable.misty_rose};

	/**
	 * Replaced in onKeyDown; onReceiveAd checks an arriving ad against whatever this field holds
	 * at that moment.
	 */
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		// This activity is both the connection and the failure listener; clearScopes asks for no
		// scopes, and the connection is only opened in onStart.
		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes().build();
		mPlusOneSmallButton = findViewById(R.id.plus_one_small_button);
		winM = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		screen_width = winM.getDefaultDisplay().getWidth();
		screen_height = winM.getDefaultDisplay().getHeight();

		rate = findViewById(R.id.RateLayout);
		bgcolor = findViewById(R.id.ColorId);
		txtcolor = findViewById(R.id.TxtColorId);
		btn = findViewById(R.id.moreapp);
		AdRequest adRequest = new AdRequest();
		// Loading starts at once, and onReceiveAd shows the ad as soon as it arrives.
		interstitial = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");
		interstitial.setAdListener(this);

		interstitial.loadAd(adRequest);

		mPaint = new Paint();
		pref = new Preferences(this.getApplicationContext());
		rate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.dorrovik.clockwidget.livewallpaper")));
			}
		});

		btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://apps.example/webmoreapp/wallpaper/latestWallpapers.php?packagename=com.common.livewallpaper")));
			}
		});

		bgcolor.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				colorDilaog();

			}
		});
		txtcolor.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				ic = new IconContextMenu(Settings.this, menuColor_ID);
				Resources res = getResources();

				ic.addItem(res, "WHITE", R.drawable.white, 1);
				ic.addItem(res, "RED", R.drawable.red, 2);
				ic.addItem(res, "YELLOW", R.drawable.yellow, 3);
				ic.addItem(res, "MAGENTA", R.drawable.magenta, 4);
				ic.addItem(res, "BROWN", R.drawable.brown, 5);
				ic.addItem(res, "LAVENDER BLUSH", R.drawable.lavenderblush, 6);
				ic.addItem(res, "THISTLE", R.drawable.thistle, 7);
				ic.addItem(res, "GHOST WHITE", R.drawable.ghost, 8);
				ic.addItem(res, "LIGHT STEEL BLUE", R.drawable.lightsteel, 9);
				ic.addItem(res, "DARK SEA GREEN", R.drawable.darksea_green, 10);
				ic.addItem(res, "DARK OLIVE GREEN", R.drawable.darkolive_green, 11);
				ic.addItem(res, "EGG SHELL", R.drawable.eggshell, 12);
				ic.addItem(res, "CORAL", R.drawable.coral, 13);
				ic.addItem(res, "MISTY ROSE", R.drawable.misty_rose, 14);

				ic.setOnClickListener(new IconContextMenu.IconContextMenuOnClickListener()
				{

					@Override
					public void onClick(int menuId)
					{

						// Each menu id is passed on unchanged; for example, picking CORAL (id 13)
						// calls setClock_color(13). Ids outside 1 to 14 change nothing.
						switch (menuId)
						{
							case 1:
								pref.setClock_color(1);
								break;
							case 2:
								pref.setClock_color(2);
								break;
							case 3:
								pref.setClock_color(3);
								break;
							case 4:
								pref.setClock_color(4);
								break;
							case 5:
								pref.setClock_color(5);
								break;
							case 6:
								pref.setClock_color(6);
								break;
							case 7:
								pref.setClock_color(7);
								break;
							case 8:
								pref.setClock_color(8);
								break;
							case 9:
								pref.setClock_color(9);
								break;
							case 10:
								pref.setClock_color(10);
								break;
							case 11:
								pref.setClock_color(11);
								break;
							case 12:
								pref.setClock_color(12);
								break;
							case 13:
								pref.setClock_color(13);
								break;
							case 14:
								pref.setClock_color(14);
								break;

							default:
								break;
						}
					}
				});
				showDialog(menuColor_ID);
			}
		});

		apploveinadd = findViewById(R.id.applovinadd);
		// The banner is asked for its next ad before it is placed in the applovinadd layout.
		final AppLovinSdk sdk = AppLovinSdk.getInstance(this);
		final AppLovinAdView adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, this);
		adView.loadNextAd();
		apploveinadd.addView(adView);
	}

	public void colorDilaog()
	{
		// The picker always opens at red, not at the stored background.
		final ColorPickerDialog d = new ColorPickerDialog(Settings.this, Color.RED);
		// With the alpha slider shown, the returned int carries alpha too, so fully opaque red is
		// 0xFFFF0000.
		d.setAlphaSliderVisible(true);
		d.setButton("Ok", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// The static field and pref get the same value; only Ok writes them, and Cancel
				// leaves both as they were.
				color = d.getColor();
				Log.i("action", "color value : " + d.getColor());
				 
				pref.setChose_Background(d.getColor());

			}
		});
		d.setButton2("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		d.show();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Connecting is asynchronous; the result arrives in onConnected or onConnectionFailed,
		// both of which are empty here.
		mPlusClient.connect();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, after connect in onStart.
		mPlusOneSmallButton.initialize(mPlusClient, URL, PLUS_ONE_REQUEST_CODE);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Pairs with connect in onStart, so the client is connected only while the activity is
		// visible.
		mPlusClient.disconnect();
	}

	/**
	 * Live changes from the picker view are ignored; only the dialog's Ok button stores a color.
	 */
	@Override
	public void onColorChanged(int color)
	{

	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// The id is not checked, so ic must be set before showDialog is called. The text-color
		// click sets it just before showDialog(menuColor_ID). The Activity caches managed dialogs
		// per id, so this runs only on the first showDialog for an id.
		return ic.createMenu("Select the Color");
	}
	
	// any key press reloads the interstitial and closes the settings
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{		

			// The new ad replaces the field before loading, so onReceiveAd matches this ad and no
			// longer matches the earlier one.
			AdRequest adRequest = new AdRequest();
			interstitial = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");
			interstitial.setAdListener(this);

			interstitial.loadAd(adRequest);

			finish();

			// The default key handling still runs after finish has been requested.
			return super.onKeyDown(keyCode, event);
		}

	// Google ad listener

	@Override
	public void onDismissScreen(Ad arg0) 
	{
		
	}

	/**
	 * On a failed load, neither the AdMob nor the AppLovin interstitial is shown.
	 */
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1)
	{
		 
	}

	@Override
	public void onLeaveApplication(Ad arg0) 
	{
		
	}

	@Override
	public void onPresentScreen(Ad arg0) 
	{
		
	}

	// shows the loaded AdMob interstitial, otherwise falls back to AppLovin
	@Override
	public void onReceiveAd(Ad ad)
	{
		// This is an identity check. If onKeyDown has already replaced the field, the ad requested
		// in onCreate no longer matches and the AppLovin interstitial is shown instead.
		if (ad == interstitial)
		{
			interstitial.show();
		}
		else
		{
			AppLovinInterstitialAd.show(this);
		}		
	}

	/**
	 * A failed connection is ignored; onResume still initializes the button with the same client.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult arg0) 
	{
		
	}

	@Override
	public void onConnected(Bundle arg0) 
	{
		
	}

	@Override
	public void onDisconnected() 
	{
		
	}

}
