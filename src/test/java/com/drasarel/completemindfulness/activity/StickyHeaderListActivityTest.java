/*
 * Builds StickyHeaderListActivity from ListMenuData lists through Screens.stickyList and taps its
 * rows through the wrapped ListView. It checks three cases. A page row must start WebViewActivity
 * with its file, title, row index, sound and menu id. A row without a page must be disabled and
 * start nothing. The rows of list 1020 must share the app or open a web address.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.stickyList;
import static com.drasarel.completemindfulness.activity.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class StickyHeaderListActivityTest {

    @Test
    public void aRowOpensItsPageWithTitleIndexAndSound() {
        // This is list 21 under menu 2, and row 1 is the nine-minute check-in.
        Intent page = tapRow(stickyList(21, 2), 1);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("experience/202.Mindful Check-in (9 mins).html", page.getStringExtra("KEY_INTENT_HTML_FILE"));
        assertEquals("Mindful Check-in (9 mins)", page.getStringExtra("KEY_INTENT_HTML_FILE_TTILE"));
        assertEquals(1, page.getIntExtra("KEY_PAGE_INDEX", -1));
        // The sound travels as a raw resource id under KEY_VIDEO_URI.
        assertEquals(R.raw.mindful_self_check, page.getIntExtra("KEY_VIDEO_URI", 0));
        assertEquals(2, page.getIntExtra("KEY_GLOBAL_MENU_ID", 0));
    }

    @Test
    public void aRowWithoutAPageIsGreyedOutAndDoesNothing() {
        StickyHeaderListActivity course = stickyList(44, 4);
        StickyListHeadersListView list = (StickyListHeadersListView) course.findViewById(R.id.sticky_header_list);
        ListAdapter adapter = list.getAdapter();
        // A throwaway parent lets the adapter inflate rows and headers outside the list.
        FrameLayout parent = new FrameLayout(course);
        assertTrue(adapter.getView(0, null, parent).isEnabled());
        // Row 1 of list 44 has no page, so its view is disabled. The header for that row names the
        // course.
        assertFalse(adapter.getView(1, null, parent).isEnabled());
        assertEquals("The 8 Day Micro Course", ((TextView) list.getAdapter().getHeaderView(1, null, parent)
                .findViewById(R.id.sticky_header_title)).getText().toString());

        // Tapping the disabled row starts nothing, while row 0 still opens its page.
        assertNull(tapRow(course, 1));
        assertEquals("challenge/The 8 Day Micro Course/402.Introduction.html",
                tapRow(course, 0).getStringExtra("KEY_INTENT_HTML_FILE"));
    }

    @Test
    public void moreRowsShareTheAppAndOpenAddresses() {
        StickyHeaderListActivity more = stickyList(1020, 5);
        // Row 1 starts a chooser whose wrapped intent carries the store link.
        Intent chooser = tapRow(more, 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Row 2 opens WebViewActivity, and the address it loaded is read from the shadow WebView
        // without any network access.
        WebViewActivity signUp = follow(tapRow(more, 2));
        assertEquals("http://quietstudio.example/sign-up/",
                shadowOf(signUp.htmlViewer).getLastLoadedUrl());
    }
}
