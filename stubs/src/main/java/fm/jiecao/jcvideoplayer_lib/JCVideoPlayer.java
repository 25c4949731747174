// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), which is not served here, with only the members the app calls.
// Why: the real library is a video renderer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base video player view. It renders nothing; it keeps the url it was set up with, and
 * {@link #releaseAllVideos()} clears the url of every live player that has one.
 */
public abstract class JCVideoPlayer extends FrameLayout {

    private static final List<WeakReference<JCVideoPlayer>> sPlayers = new ArrayList<>();

    private String mUrl;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the url; the screen mode and extra arguments (title) are ignored.
     *
     * @return always true
     */
    public boolean setUp(String url, int screen, Object... objects) {
        mUrl = url;
        synchronized (sPlayers) {
            for (WeakReference<JCVideoPlayer> ref : sPlayers) {
                if (ref.get() == this) {
                    return true;
                }
            }
            sPlayers.add(new WeakReference<>(this));
        }
        return true;
    }

    /** The url last passed to {@link #setUp}, or null if none or released. */
    public String getUrl() {
        return mUrl;
    }

    /** Clears the kept url of every live player. */
    public static void releaseAllVideos() {
        // Only clears urls here; the library stops actual playback.
        synchronized (sPlayers) {
            Iterator<WeakReference<JCVideoPlayer>> it = sPlayers.iterator();
            while (it.hasNext()) {
                JCVideoPlayer player = it.next().get();
                if (player != null) {
                    player.mUrl = null;
                }
                it.remove();
            }
        }
    }
}
