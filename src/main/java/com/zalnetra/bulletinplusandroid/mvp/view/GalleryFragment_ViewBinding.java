/*
 * Looks up the gallery grid and title text view by id in the fragment's view tree and stores them
 * in its fields; unbind nulls both fields and throws if called a second time. Each lookup throws
 * at bind time when its id is missing or the view has the wrong type.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class GalleryFragment_ViewBinding implements Unbinder
{
    private GalleryFragment target;
    
    
    
    public GalleryFragment_ViewBinding(GalleryFragment target, View source)
    {
        this.target = target;
        
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gallery_gridview, "field 'mGridView'", GridView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.gallery_title_textview, "field 'mTitleTextView'", TextView.class);
    }
    
    
    
    @Override
    public void unbind()
    {
        GalleryFragment target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target drops the reference to the fragment and makes a repeat call fail the
        // check above.
        this.target = null;
        
        target.mGridView = null;
        target.mTitleTextView = null;
    }
}
