/*
 * Returns the screen diagonal in whole inches, rounded up, and keeps the pixel width and height in
 * static fields, which stay 0 until the first call.
 */
package com.brinovo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics {
	static int screenWidth;
	static int screenHeight;
	
	public static int getDiagonalInches(Context context){

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		float dpiX = dm.xdpi;
		float dpiY = dm.ydpi;
		float widthInches = screenWidth / dpiX;
		float heightInches = screenHeight / dpiY;
		float x = widthInches * widthInches;
		float y = heightInches * heightInches;
		// Example: 1080x1920 pixels at 420 dpi is 2.57 by 4.57 inches, a diagonal of 5.24, so the
		// result is 6.
		return (int) Math.ceil(Math.sqrt(x+y));
	}
}
