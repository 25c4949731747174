package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * View state of GalleryDetailView, which has no commands: it only tracks the attached views.
 */
public class GalleryDetailView$$State extends MvpViewState<GalleryDetailView> implements GalleryDetailView {
}
