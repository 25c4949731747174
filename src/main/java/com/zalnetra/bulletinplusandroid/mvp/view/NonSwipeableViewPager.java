package com.zalnetra.bulletinplusandroid.mvp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores touch, so pages change only through setCurrentItem (tabs), never by a
 * swipe.
 */
public class NonSwipeableViewPager extends ViewPager {

    /**
     * Both constructors are kept so the pager can be built in code or inflated from XML.
     */
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches go on to the page's own views instead of being taken for a swipe.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager consumes no touch itself, so a drag over it can never start a page change.
        return false;
    }
}
