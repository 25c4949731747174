/*
 * Turns a Button's type string into the screen that shows it, and is the shared entry point the
 * pager adapters use to build their pages. createFragment matches the type against the string
 * constants and calls that fragment's newInstance, so every call yields a new fragment. The two
 * createMediaFragment overloads make a narrower choice for a media link: a non-empty file selects
 * the document reader and anything else selects the browser, for either a Button or an
 * Announcement.
 */
package com.zalnetra.bulletinplusandroid.mvp.model;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.AnnouncementFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPodcastFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleReadingPlanFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BlogFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupGridFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.HorizontalTabFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.PdfReaderFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.SermonCloudFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.VerticalTabFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastFragment;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;

/**
 * Builds the screen for a button from its type, and the document or web screen that a media item
 * links to.
 */
public class FragmentFactory {

    /**
     * These strings are the type values matched in createFragment. MainFragmentPresenter also
     * finds its announcements tab by TYPE_ANNOUNCEMENTS and its bulletin tab by TYPE_PDF, so
     * changing a value changes both the screen chosen and those tab lookups.
     */
    public static final String TYPE_ANNOUNCEMENTS = "announcements";
    public static final String TYPE_MEDIA = "media";
    public static final String TYPE_GALLERIES = "galleries";
    public static final String TYPE_BLOG = "blog";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_VIDEO_PODCAST = "video_podcast";
    public static final String TYPE_AUDIO_PODCAST = "audio_podcast";
    public static final String TYPE_PDF = "pdf";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_SERMON = "sermon";
    public static final String TYPE_GROUP_GRID = "group_grid";
    public static final String TYPE_GROUP_LIST = "group_list";
    public static final String TYPE_HORIZONTAL_TABS = "horizontal_tabs";
    public static final String TYPE_VERTICAL_TABS = "vertical_tabs";
    public static final String TYPE_CHURCH_INFO = "church_info";
    public static final String TYPE_BIBLE = "bible";
    public static final String TYPE_READING_PLAN = "reading_plan";

    /**
     * Returns a new fragment for the button's type; an unknown type gets the media detail screen.
     */
    public static MvpAppCompatFragment createFragment(Button button) {
        // The match is exact and case-sensitive, so "PDF" falls to the default branch. A null type
        // makes the String switch throw NullPointerException before any case is tried.
        switch (button.type) {
            case TYPE_ANNOUNCEMENTS:
                return AnnouncementFragment.newInstance(button);
            case TYPE_MEDIA:
                return MediaDetailFragment.newInstance(button);
            case TYPE_GALLERIES:
                return GalleryListFragment.newInstance(button);
            case TYPE_BLOG:
                return BlogFragment.newInstance(button);
            case TYPE_VIDEO:
                // VideoFragment and PdfReaderFragment are reached through Companion because their
                // newInstance sits on a Kotlin companion object.
                return VideoFragment.Companion.newInstance(button);
            case TYPE_VIDEO_PODCAST:
                return VideoPodcastFragment.newInstance(button);
            case TYPE_AUDIO_PODCAST:
                return AudioPodcastFragment.newInstance(button);
            case TYPE_PDF:
                return PdfReaderFragment.Companion.newInstance(button);
            case TYPE_WEB:
                return BrowserFragment.newInstance(button);
            case TYPE_SERMON:
                return SermonCloudFragment.newInstance(button);
            case TYPE_GROUP_GRID:
                return GroupGridFragment.newInstance(button);
            case TYPE_GROUP_LIST:
                return GroupListFragment.newInstance(button);
            case TYPE_HORIZONTAL_TABS:
                return HorizontalTabFragment.newInstance(button);
            case TYPE_VERTICAL_TABS:
                return VerticalTabFragment.newInstance(button);
            case TYPE_CHURCH_INFO:
                return ChurchInfoFragment.newInstance(button);
            case TYPE_BIBLE:
                return BibleFragment.newInstance(button);
            case TYPE_READING_PLAN:
                return BibleReadingPlanFragment.newInstance(button);
            // Any unmatched type gets the same screen as TYPE_MEDIA, so the caller always receives
            // a fragment rather than null.
            default:
                return MediaDetailFragment.newInstance(button);
        }
    }

    /**
     * A button with a document file opens the document reader; otherwise its url opens in the
     * browser.
     */
    public static BaseButtonFragment createMediaFragment(Button button) {
        // The null check comes first so an absent file is never dereferenced. An empty string also
        // counts as no file, so a button with file "" opens its url in the browser.
        if (button.file != null && !button.file.isEmpty()) {
            return PdfReaderFragment.Companion.newInstance(button);
        }
        return BrowserFragment.newInstance(button);
    }

    /**
     * Same choice as for a button: the document reader for a file, the browser for the url.
     */
    public static BaseButtonFragment createMediaFragment(Announcement announcement) {
        // Same test as the Button overload, so an announcement and a button with the same file
        // value land on the same kind of screen.
        if (announcement.file != null && !announcement.file.isEmpty()) {
            return PdfReaderFragment.Companion.newInstance(announcement);
        }
        return BrowserFragment.newInstance(announcement);
    }
}
