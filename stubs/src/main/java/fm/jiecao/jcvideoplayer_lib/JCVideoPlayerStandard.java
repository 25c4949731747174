// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), which is not served here, with only the members the app calls.
// Why: the real library is a video renderer.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The player widget used in layouts. Its only child is the thumbnail image view, so an image
 * loader can draw into it.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public final ImageView thumbImageView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        thumbImageView = addThumb(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = addThumb(context);
    }

    private ImageView addThumb(Context context) {
        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The library view holds many controls besides this thumbnail.
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return thumb;
    }
}
