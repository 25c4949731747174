/*
 * Shows a button's HTML text as the about screen. newInstance stores the button in the fragment's
 * arguments through createBundledFragment, and onCreate injects dependencies. onCreateView
 * inflates the layout. onViewCreated reads the button back from the arguments and renders its text
 * into the TextView with HtmlCompat in legacy mode.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import javax.inject.Inject;

/**
 * Shows the church's about text, the button's HTML text rendered in a TextView.
 */
public class AboutFragment extends MvpAppCompatFragment {
    @Inject DataManager mDataManager;

    public static AboutFragment newInstance(Button button) {
        AboutFragment fragment = new AboutFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BulletinApplication.sAppComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView aboutTextView = view.findViewById(R.id.about_textview);

        // Relies on the fragment being created through newInstance, so that the arguments carry
        // the button under this key.
        Button button = getArguments().getParcelable("button_bundle_key");
        // A null text would make fromHtml throw, so it shows as empty instead.
        if (button.text != null) {
            // FROM_HTML_MODE_LEGACY separates block elements such as paragraphs with blank lines.
            aboutTextView.setText(HtmlCompat.fromHtml(button.text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
