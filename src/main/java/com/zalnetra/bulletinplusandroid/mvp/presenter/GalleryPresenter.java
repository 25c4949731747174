/*
 * Holds one gallery and sends its title and its images to the view. Each image becomes a gallery
 * item built from the image's file.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.model.GalleryItem;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryView;
import com.zalnetra.bulletinplusandroid.network.model.Gallery;
import com.zalnetra.bulletinplusandroid.network.model.Image;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GalleryPresenter extends MvpPresenter<GalleryView> {
    private Gallery mGallery;

    @Inject
    DataManager mDataManager;

    public GalleryPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * A null gallery is ignored, and the previous one is kept.
     */
    public void setGallery(Gallery gallery) {
        if (gallery != null) {
            this.mGallery = gallery;
        }
    }

    /**
     * Builds a new list in image order and needs a gallery with non-null images.
     */
    public void getGalleryItems() {
        List<GalleryItem> items = new ArrayList<>();
        for (Image galleryImage : mGallery.images) {
            // Each item gets null as its first argument and the image's file as its second.
            items.add(new GalleryItem(null, galleryImage.file));
        }
        getViewState().showGallery(items);
    }

    public void initGalleryTitle() {
        getViewState().setGalleryTitle(mGallery.title);
    }
}
