package com.welnevia.app.veterinary.utils;

import android.content.Context;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
     */
    public static boolean validatePhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
