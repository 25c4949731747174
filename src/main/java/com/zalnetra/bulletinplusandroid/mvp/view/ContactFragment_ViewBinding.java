/*
 * Connects the contact fragment to its layout. The constructor looks up six text views in the
 * given view tree and stores them in the fragment's fields. On four of them it sets click
 * listeners that call the fragment's handlers. The clickable views are also kept in this object's
 * own fields, so unbind can still remove their listeners after clearing the fragment's fields;
 * unbind works once and throws on a second call.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class ContactFragment_ViewBinding implements Unbinder
{
    /**
     * The bound fragment; set to null by unbind, which is how a second unbind is detected.
     */
    private ContactFragment target;
    
    /**
     * Kept apart from the fragment's field so the listener can still be removed after that field
     * is cleared.
     */
    private View emailClickView;
    private View phoneClickView;
    private View websiteClickView;
    private View directionClickView;
    
    
    public ContactFragment_ViewBinding(final ContactFragment target, View source)
    {
        this.target = target;
        
        // Each lookup throws when the id is missing from the layout or the view has another type,
        // naming the field in the message, so a layout change fails at bind time rather than as a
        // null later.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.contact_title_textiview, "field 'mTitleTextView'", TextView.class);
        target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.church_address_textview, "field 'mAddressTextView'", TextView.class);
        // The email view is looked up once and serves as both the bound field and the click
        // target; the description names both uses for the error message.
        View emailView = Utils.findRequiredView(source, R.id.church_email_textview, "field 'mEmailTextView' and method 'onEmailClicked'");
        target.mEmailTextView = Utils.castView(emailView, R.id.church_email_textview, "field 'mEmailTextView'", TextView.class);
        emailClickView = emailView;
        // The debouncing listener ignores a click that follows too quickly after one it has just
        // handled, so a double tap calls the email handler once.
        emailView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onEmailClicked();
            }
        });
        
        View phoneView = Utils.findRequiredView(source, R.id.church_phone_textview, "field 'mPhoneTextView' and method 'onPhoneClicked'");
        target.mPhoneTextView = Utils.castView(phoneView, R.id.church_phone_textview, "field 'mPhoneTextView'", TextView.class);
        phoneClickView = phoneView;
        phoneView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onPhoneClicked();
            }
        });
        
        View websiteView = Utils.findRequiredView(source, R.id.church_website_textview, "field 'mWebsiteTextView' and method 'onWebsiteLinkClicked'");
        target.mWebsiteTextView = Utils.castView(websiteView, R.id.church_website_textview, "field 'mWebsiteTextView'", TextView.class);
        websiteClickView = websiteView;
        websiteView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onWebsiteLinkClicked();
            }
        });
        
        View directionView = Utils.findRequiredView(source, R.id.church_get_direction_textview, "field 'mDirectionTextView' and method 'onGetDirectionClicked'");
        target.mDirectionTextView = Utils.castView(directionView, R.id.church_get_direction_textview, "field 'mDirectionTextView'", TextView.class);
        directionClickView = directionView;
        directionView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onGetDirectionClicked();
            }
        });
    }
    
    
    
    @Override
    public void unbind()
    {
        ContactFragment target = this.target;
        if(target == null)
        {
            // Calling unbind twice is treated as a programming error.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mTitleTextView = null;
        target.mAddressTextView = null;
        target.mEmailTextView = null;
        target.mPhoneTextView = null;
        target.mWebsiteTextView = null;
        target.mDirectionTextView = null;
        
        // Each anonymous listener refers to target, so removing them stops the views from holding
        // the fragment.
        emailClickView.setOnClickListener(null);
        emailClickView = null;
        phoneClickView.setOnClickListener(null);
        phoneClickView = null;
        websiteClickView.setOnClickListener(null);
        websiteClickView = null;
        directionClickView.setOnClickListener(null);
        directionClickView = null;
    }
}
