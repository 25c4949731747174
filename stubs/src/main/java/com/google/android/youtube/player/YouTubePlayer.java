// Stand-in for the YouTube Android Player API, which is not served here, with only the members the app calls.
// Why: the real player needs the YouTube app on a device.
package com.google.android.youtube.player;

/**
 * A YouTube player handed to {@link OnInitializedListener#onInitializationSuccess}.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    void setFullscreenControlFlags(int flags);

    void setShowFullscreenButton(boolean show);

    /** Something that can initialize a {@link YouTubePlayer}. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Receives the outcome of {@link Provider#initialize}. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
