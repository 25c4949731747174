/*
 * Shows the splash screen for SplashPresenter. It hides the toolbar, asks the presenter for the
 * initial configuration, and then carries out the view commands that come back. A splash image is
 * loaded by address with Picasso; whether it loads, fails or is marked "error", the presenter is
 * told to stop progress and load the full configuration, so the flow always moves on. Network
 * problems show as long toasts, and the presenter ends the screen either by replacing it with
 * MainFragment or by finishing the activity.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.presenter.SplashPresenter;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SplashFragment extends MvpAppCompatFragment implements SplashView {

    @BindView(R.id.splash_imageview)
    ImageView mImageView;
    @BindView(R.id.splash_progressbar)
    ProgressBar mProgressBar;

    @InjectPresenter
    SplashPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is hidden before the layout is inflated, so the splash never appears with
        // it.
        UtilsKt.hideToolbar(this);
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the presenter call because the view commands it triggers use
        // mImageView and mProgressBar.
        ButterKnife.bind(this, view);
        mPresenter.loadInitialConfiguration();
    }

    @Override
    public void startLoadAnimation() {
        // INVISIBLE keeps the image's space in the layout while the progress bar is shown.
        mImageView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoadAnimation() {
        // GONE takes the progress bar out of layout entirely, unlike the INVISIBLE used for the
        // image.
        mProgressBar.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImage(String url) {

        // The literal "error", compared without case, means there is no image to load; url must be
        // non-null, since the comparison is called on it.
        if (!url.equalsIgnoreCase("error")) {
            Picasso.get().load(url).into(mImageView, new Callback() {
                @Override
                public void onSuccess() {
                    mPresenter.stopProgress();
                    // Fades the placed image from 20% to full opacity over 500 ms.
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mImageView, View.ALPHA, 0.2f, 1.0f);
                    fadeIn.setDuration(500);
                    fadeIn.start();
                    mPresenter.loadFullConfiguration();
                }

                @Override
                public void onError(Exception e) {
                    mPresenter.stopProgress();
                    mPresenter.loadFullConfiguration();
                }
            });
        } else {
            mPresenter.stopProgress();
            mPresenter.loadFullConfiguration();
        }

    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNetworkNotAvailable() {
        Toast.makeText(getContext(), R.string.error_offline, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openMainScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        // getFragmentManager returns null when the fragment is not attached, and the switch is
        // then skipped. No back stack entry is added, so Back does not return to the splash.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, new MainFragment(), MainFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void closeApp() {
        FragmentActivity activity = getActivity();
        // With no host activity there is nothing to finish, so the request is dropped.
        if (activity != null) {
            activity.finish();
        }
    }

}
