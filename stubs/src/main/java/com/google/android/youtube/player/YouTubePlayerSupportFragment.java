// Stand-in for the YouTube Android Player API, which is not served here, with only the members the app calls.
// Why: the real player needs the YouTube app on a device.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * An androidx fragment that can be declared in a layout. Its view is an empty frame (there is no
 * video surface); {@link #initialize} succeeds at once with a player that only records what it was
 * asked to cue, readable through {@link #getCuedVideoId()}.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private RecordingPlayer mPlayer;

    public YouTubePlayerSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Calls back {@code onInitializationSuccess} synchronously with this fragment's player. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored, and the first player is kept for every later call.
        if (mPlayer == null) {
            mPlayer = new RecordingPlayer();
        }
        // wasRestored is always false here, and the callback comes before initialize returns,
        // unlike the real asynchronous one.
        listener.onInitializationSuccess(this, mPlayer, false);
    }

    /** The id last passed to the player's {@code cueVideo}, or null if none. */
    public String getCuedVideoId() {
        return mPlayer != null ? mPlayer.mCuedVideoId : null;
    }

    /** Player without a video surface; it keeps the requested settings. */
    private static final class RecordingPlayer implements YouTubePlayer {

        private String mCuedVideoId;
        private int mFullscreenControlFlags;
        private boolean mShowFullscreenButton;

        @Override
        public void cueVideo(String videoId) {
            mCuedVideoId = videoId;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            mFullscreenControlFlags = flags;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            mShowFullscreenButton = show;
        }
    }
}
