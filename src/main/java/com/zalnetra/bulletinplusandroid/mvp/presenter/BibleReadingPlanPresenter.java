/*
 * Turns a button's reading dates into plan items of a date and a title. It keeps their order and
 * hands the full list to the view's adapter in one call.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.BibleReadingPlanItem;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleReadingPlanView;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.ReadingDate;

import java.util.ArrayList;
import java.util.List;

public class BibleReadingPlanPresenter extends MvpPresenter<BibleReadingPlanView> {
    private Button mButton;

    public BibleReadingPlanPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    /**
     * Needs a button with non-null readingDates. Each call builds a new list, so calling it again
     * sends a fresh copy rather than adding to the old one.
     */
    public void getReadingPlanItems() {
        List<BibleReadingPlanItem> planItemsList = new ArrayList<>();
        for (ReadingDate readingDate : mButton.readingDates) {
            String date = readingDate.getDate();
            String chapters = readingDate.getTitle();
            BibleReadingPlanItem planItem = new BibleReadingPlanItem(date, chapters);
            planItemsList.add(planItem);
        }
        getViewState().initAdapter(planItemsList);
    }
}
