/*
 * Static helpers that describe the device from Build fields, the screen-size bits of the
 * configuration and ANDROID_ID. They return a device class and identifier strings for platform and
 * analytics use.
 */
package com.zalnetra.bulletinplusandroid.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.zalnetra.bulletinplusandroid.mvp.model.DeviceType;

public class DeviceUtils
{
    /**
     * Returns device manufacturer, model and Android version
     */
    public static String getDeviceModel()
    {
        String release = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. For manufacturer "maker", model "M1" and release "12", the
        // result is "MAKER M1-12". For model "maker M1", the prefix matches, so the result is
        // "MAKER M1-12" without the name twice.
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase() + "-" + release;
        } else {
            return manufacturer.toUpperCase() + " " + model + "-" + release;
        }
    }

    /**
     * Returns device type by screen size
     */
    public static DeviceType getDeviceType(Context context)
    {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The mask isolates the size bits. LARGE and XLARGE count as a tablet; SMALL, NORMAL and
        // UNDEFINED (0) count as a phone.
        int size = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return DeviceType.TABLET;
        } else {
            return DeviceType.PHONE;
        }
    }

    /**
     * Returns identifier of Amazon device
     */
    public static String getAmazonDeviceId(Context context)
    {
        DeviceType deviceType = getDeviceType(context);
        String type = deviceType == DeviceType.PHONE ? "phone" : "tablet";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "Amazon-" + type + "-" + id;
    }

    /**
     * Returns identifier of Android device for statistic purposes
     */
    public static String getAnalyticsDeviceId(Context context)
    {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The result is ANDROID_ID and the getDeviceModel string, separated by one space.
        return id + " " + getDeviceModel();
    }

    public static boolean isDeviceAMobilePhone(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        int size = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // This is the same test as getDeviceType, with the result inverted.
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
