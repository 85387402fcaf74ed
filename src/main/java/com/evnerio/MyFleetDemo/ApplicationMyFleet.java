/*
 * Loads two Montserrat typefaces from the app's assets once, when the application is created, and
 * keeps them in static fields so other classes can use them without reloading.
 */
package com.evnerio.MyFleetDemo;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class ApplicationMyFleet extends Application {

	public static Typeface montserratLight;
	public static Typeface montserratRegular;

	public static boolean carPoolInsertionOccur = false;

	public Context mContext = null;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	
	}

	@Override
	public void onCreate() {

		super.onCreate();
		// mContext must be set before initCustomFonts runs, because that method reads the assets
		// through it.
		mContext = getBaseContext();

		initCustomFonts();
		
	}

	private void initCustomFonts() {
		montserratLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montserrat-Light.otf");
		montserratRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montserrat-Regular.otf");
	}

}
