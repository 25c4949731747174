/*
 * Shows a church's service times and pastor name, both taken from the Button passed to
 * newInstance. The Button travels in the fragment arguments and is read back once the view exists.
 * The DataManager field is filled by the application's component when the fragment is created.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import javax.inject.Inject;

public class InformationFragment extends MvpAppCompatFragment {
    @BindView(R.id.times_textview) TextView mServiceTimesTextView;
    @BindView(R.id.pastor_name_textview) TextView mPastorNameTextView;
    @Inject DataManager mDataManager;
    private Button mChurchInformation;

    public static InformationFragment newInstance(Button button) {
        InformationFragment fragment = new InformationFragment();
        // The button is kept in the arguments, so a fragment recreated by the system shows it again.
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view callback, so mDataManager is set by the time
        // the view exists.
        BulletinApplication.sAppComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // This read happens again on each view creation. When no Button is stored under this key,
        // both text views keep whatever text the layout gives them.
        mChurchInformation = getArguments().getParcelable("button_bundle_key");
        if (mChurchInformation != null) {
            mServiceTimesTextView.setText(mChurchInformation.serviceTimes);
            mPastorNameTextView.setText(mChurchInformation.pastorName);
        }
    }
}
