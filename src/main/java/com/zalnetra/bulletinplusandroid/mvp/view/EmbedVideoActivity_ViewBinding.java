/*
 * Fills the video activity's layout container and video player fields from its view tree and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so it needs the activity's layout to be set first.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class EmbedVideoActivity_ViewBinding implements Unbinder
{
    private EmbedVideoActivity target;
    
    
    
    public EmbedVideoActivity_ViewBinding(EmbedVideoActivity target)
    {
        // The decor view holds the whole window, so both ids are found anywhere in the layout set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }
    
    public EmbedVideoActivity_ViewBinding(EmbedVideoActivity target, View source)
    {
        this.target = target;
        
        target.mVimeoLayout = Utils.findRequiredViewAsType(source, R.id.vimeo_layout, "field 'mVimeoLayout'", LinearLayout.class);
        // The player must be a JCVideoPlayerStandard; a view of another type under this id makes
        // the lookup throw.
        target.mVimeoPlayer = Utils.findRequiredViewAsType(source, R.id.vimeo_player, "field 'mVimeoPlayer'", JCVideoPlayerStandard.class);
    }
    
    
    
    @Override
    public void unbind()
    {
        EmbedVideoActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on, another unbind call hits the check above and throws.
        this.target = null;
        
        target.mVimeoLayout = null;
        target.mVimeoPlayer = null;
    }
}
