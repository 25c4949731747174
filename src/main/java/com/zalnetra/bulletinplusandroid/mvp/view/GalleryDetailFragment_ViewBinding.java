/*
 * Finds the gallery detail fragment's ViewPager by id in the given view tree and stores it in the
 * fragment's mPager field; unbind clears that field and makes any second unbind throw.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class GalleryDetailFragment_ViewBinding implements Unbinder
{
    private GalleryDetailFragment target;
    
    
    
    public GalleryDetailFragment_ViewBinding(GalleryDetailFragment target, View source)
    {
        this.target = target;
        
        // Throws when the layout has no gallery_view_pager or that view is not a ViewPager.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'mPager'", ViewPager.class);
    }
    
    
    
    @Override
    public void unbind()
    {
        GalleryDetailFragment target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mPager = null;
    }
}
