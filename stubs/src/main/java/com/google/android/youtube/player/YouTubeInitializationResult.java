// Stand-in for the YouTube Android Player API, which is not served here, with only the members the app calls.
// Why: the real player needs the YouTube app on a device.
package com.google.android.youtube.player;

/**
 * Why a player could not be initialized. The stand-in always initializes successfully and never
 * produces one; the single value exists so the failure callback can be exercised.
 */
public enum YouTubeInitializationResult {
    /**
     * This is the only value. The real enum has more, SUCCESS among them.
     */
    SERVICE_MISSING
}
