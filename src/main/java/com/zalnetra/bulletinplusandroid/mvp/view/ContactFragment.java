/*
 * Shows a church's contact details, taken from the Button in the fragment's arguments, and turns
 * each detail into an intent. The email line opens a mail chooser, the phone line opens the
 * dialer, the website line opens a browser and the directions line opens a map at the church's
 * coordinates. onViewCreated reads the button and fills the text views. The click handlers read
 * that same stored button, so they depend on that step having run.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import javax.inject.Inject;

/**
 * Shows the church's address, email, phone and website from the button; each line opens the
 * matching app, and the directions line opens a map at the church.
 */
public class ContactFragment extends MvpAppCompatFragment {
    @BindView(R.id.contact_title_textiview) TextView mTitleTextView;
    @BindView(R.id.church_address_textview) TextView mAddressTextView;
    @BindView(R.id.church_email_textview) TextView mEmailTextView;
    @BindView(R.id.church_phone_textview) TextView mPhoneTextView;
    @BindView(R.id.church_website_textview) TextView mWebsiteTextView;
    @BindView(R.id.church_get_direction_textview) TextView mDirectionTextView;
    /**
     * Filled in onCreate by the application component's inject call.
     */
    @Inject DataManager mDataManager;
    /**
     * Set in onViewCreated. Every click handler reads it, and clicks can only arrive after the
     * ButterKnife binding done in that same method.
     */
    private Button mChurchInformation;

    public static ContactFragment newInstance(Button button) {
        ContactFragment fragment = new ContactFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view exists.
        BulletinApplication.sAppComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding both the text views and the OnClick handlers must happen before the fields are
        // filled below.
        ButterKnife.bind(this, view);

        // The key must match the one createBundledFragment stores the button under. If the entry
        // is absent, getParcelable returns null and the next line throws.
        mChurchInformation = getArguments().getParcelable("button_bundle_key");
        mTitleTextView.setText(mChurchInformation.locationTitle);
        mAddressTextView.setText(mChurchInformation.address);
        mEmailTextView.setText(mChurchInformation.email);
        mPhoneTextView.setText(mChurchInformation.phone);
        mWebsiteTextView.setText(mChurchInformation.website);
    }

    @OnClick(R.id.church_email_textview)
    void onEmailClicked() {
        // SENDTO with a mailto uri limits the chooser to mail apps. The address is placed in the
        // uri unencoded.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mChurchInformation.email));
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
    }

    @OnClick(R.id.church_phone_textview)
    void onPhoneClicked() {
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mChurchInformation.phone)));
    }

    @OnClick(R.id.church_website_textview)
    void onWebsiteLinkClicked() {
        String website = mChurchInformation.website;
        // A bare host such as "www.example.org" has no scheme and would match no browser.
        if (!website.startsWith("http")) {
            website = "http://" + website;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
    }

    /**
     * The label in brackets names the marker the map app puts at the coordinates.
     */
    @OnClick(R.id.church_get_direction_textview)
    void onGetDirectionClicked() {
        String coordinates = mChurchInformation.latitude + "," + mChurchInformation.longitude;
        // With latitude 51.5, longitude -0.12 and title "St Mark", this builds
        // geo:51.5,-0.12?q=51.5,-0.12(St%20Mark); Uri.encode escapes the spaces in the title.
        Uri geoUri = Uri.parse("geo:" + coordinates + "?q=" + coordinates
                + "(" + Uri.encode(mChurchInformation.locationTitle) + ")");
        startActivity(new Intent(Intent.ACTION_VIEW, geoUri));
    }
}
