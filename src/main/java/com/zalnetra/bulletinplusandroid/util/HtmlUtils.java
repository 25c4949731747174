package com.zalnetra.bulletinplusandroid.util;

import android.os.Build;
import android.text.Html;

/**
 * Turns HTML snippets of the server into plain text.
 */
public class HtmlUtils
{
    /**
     * Returns the visible text of the HTML (tags dropped, entities decoded), without leading or
     * trailing white space.
     */
    public static String removeHtmlTags(String html)
    {
        // fromHtml(String) is deprecated from N; FROM_HTML_MODE_LEGACY gives the same text. trim
        // drops the newlines fromHtml appends after block elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        } else {
            return Html.fromHtml(html).toString().trim();
        }
    }
}
