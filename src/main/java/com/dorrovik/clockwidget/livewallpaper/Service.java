/*
 * Supplies the live wallpaper engine: each engine request builds a new CanvasTextFragment renderer
 * and passes it to a WallpaperEngine with a private preferences file and the base context.
 */
package com.dorrovik.clockwidget.livewallpaper;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import rajawali.wallpaper.Wallpaper;

public class Service extends Wallpaper {

    private CanvasTextFragment mRenderer;

    @Override
    public WallpaperService.Engine onCreateEngine() {
    	// Each call replaces this field, so it holds only the newest renderer.
    	mRenderer = new CanvasTextFragment(this);
        return new WallpaperEngine(getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE), getBaseContext(), mRenderer, false);
    }

}
