package com.dorrovik.clockwidget.livewallpaper;

/** Automatic generated field. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
