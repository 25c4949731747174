/*
 * Downloads a calendar file from a URL and parses it with CalendarReader. It then opens the view's
 * add-event screen, or shows an error message chosen by how the call failed.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.CalendarReader;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserView;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserPresenter extends MvpPresenter<BrowserView> {

    @Inject BulletinService mBulletinService;

    public BrowserPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void addEventToCalendar(String url) {
        // The request runs asynchronously through Retrofit's enqueue, and on Android its callbacks
        // run on the main thread.
        mBulletinService.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or any exception while reading or parsing lands in the catch and
                    // shows the unknown-error message.
                    getViewState().startAddEventScreen(new CalendarReader(response.body().string()));
                } catch (Exception ex) {
                    getViewState().showErrorMessage(R.string.error_unknown);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a failed transport reaches here, and it shows the network-error message.
                getViewState().showErrorMessage(R.string.error_network);
            }
        });
    }
}
