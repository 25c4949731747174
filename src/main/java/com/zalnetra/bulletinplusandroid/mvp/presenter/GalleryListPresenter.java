/*
 * Holds a button and sends its galleries with its icon background color to the view. It also loads
 * the button's header image.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryListView;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;

public class GalleryListPresenter extends MvpPresenter<GalleryListView> {
    private Button mButton;

    public GalleryListPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    /**
     * Both methods read mButton directly, so setButton must have stored a button first.
     */
    public void showGalleryList() {
        getViewState().showGalleryList(mButton.galleries,
                ColorUtils.addSharpToColorCode(mButton.iconBg));
    }

    public void loadHeaderImage() {
        getViewState().loadHeaderImage(mButton.headerImg);
    }
}
