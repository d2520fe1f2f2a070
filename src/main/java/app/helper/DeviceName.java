/*
 * Builds a display name for the device from Build.MANUFACTURER and Build.MODEL. It drops the
 * manufacturer when the model already begins with it and capitalizes word starts.
 */
package app.helper;

import android.os.Build;
import android.text.TextUtils;

public class DeviceName {
    /**
     * Uppercases the first letter after the start or after whitespace. Non-letters keep the flag
     * set, so "samsung sm-g" gives "Samsung Sm-g" and "1st gen" gives "1St Gen".
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive: "Google"/"Pixel 5" gives "Google Pixel 5", while
        // "Google"/"Google Pixel" gives "Google Pixel". The model itself is never recapitalized in
        // the other branches.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            if (manufacturer.equalsIgnoreCase("HTC")) { // make sure "HTC" is fully capitalized.
                return "HTC " + model;
            }
            return capitalizeWords(manufacturer) + " " + model;
        }
    }
}
