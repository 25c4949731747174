package com.zalnetra.bulletinplusandroid.mvp.model;

/**
 * Screen class of the device, as DeviceUtils.getDeviceType decides it from the screen size.
 */
public enum DeviceType {
    /**
     * Declaration order gives TABLET ordinal 0 and PHONE 1.
     */
    TABLET,
    PHONE
}
