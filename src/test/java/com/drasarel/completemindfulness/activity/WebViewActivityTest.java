/*
 * Tests how WebViewActivity pages through lists of HTML assets. openPage opens a page by list id
 * and index, and fling sends a horizontal touch gesture to htmlViewer and returns whatever
 * activity it starts. followLink hands a URL to the installed WebViewClient, and linkOn reads the
 * first href from the loaded asset. The tests cover page counters, flings at the edges of a list,
 * media links, and a jump link followed by back. AppGlobal's jump state is static, so it is
 * cleared before each test.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.openPage;
import static com.drasarel.completemindfulness.activity.Screens.tap;
import static com.drasarel.completemindfulness.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void noJumpsYet() {
        AppGlobal.submenuIdSet.clear();
        AppGlobal.isJumpLink = false;
    }

    /** A fling across the page, as the touch screen reports it. */
    private static Intent fling(WebViewActivity page, float fromX, float toX) {
        // All three events share down time t and sit 20 ms apart at a fixed y of 300. The midpoint
        // move makes the gesture travel from fromX to toX.
        long t = SystemClock.uptimeMillis();
        page.htmlViewer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        page.htmlViewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        page.htmlViewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
        // Null when the gesture started nothing, as at either end of a list.
        return shadowOf(page).getNextStartedActivity();
    }

    /** Follows the page's link to the host's WebViewClient, as a tap on it would. */
    private static Intent followLink(WebViewActivity page, String url) {
        // Asserts that the client handles the URL (returns true) instead of letting the WebView
        // load it.
        assertTrue(shadowOf(page.htmlViewer).getWebViewClient().shouldOverrideUrlLoading(page.htmlViewer, url));
        return shadowOf(page).getNextStartedActivity();
    }

    private static String linkOn(WebViewActivity page) throws Exception {
        String file = shadowOf(page.htmlViewer).getLastLoadedUrl().substring("file:///android_asset/".length());
        try (InputStream in = page.getAssets().open(file)) {
            // Captures the first double-quoted href; the asset name is the failure message when
            // there is none.
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(file, link.find());
            return link.group(1);
        }
    }

    @Test
    public void pagesCountAndFlingsTurnThemWithinTheList() {
        WebViewActivity first = openPage(1019, 0);
        assertEquals("file:///android_asset/welcome/100.Introduction.html", shadowOf(first.htmlViewer).getLastLoadedUrl());
        assertEquals("Introduction", text(first, R.id.articleTitle));
        // The counter is 1-based: index 0 of an 8-page list reads "1/8".
        assertEquals("1/8", text(first, R.id.txt_pageNum));
        // On the first page a left-to-right fling starts nothing, while right-to-left opens index
        // 1.
        assertNull(fling(first, 100, 500));
        Intent next = fling(first, 500, 100);
        assertEquals(1, next.getIntExtra("KEY_PAGE_INDEX", -1));
        assertEquals("welcome/101.How to use this app.html", next.getStringExtra("KEY_INTENT_HTML_FILE"));

        // Index 7 is the last of 8 pages, so forward is blocked and backward opens index 6.
        WebViewActivity last = openPage(1019, 7);
        assertEquals("8/8", text(last, R.id.txt_pageNum));
        assertNull(fling(last, 500, 100));
        Intent previous = fling(last, 100, 500);
        assertEquals(6, previous.getIntExtra("KEY_PAGE_INDEX", -1));
        assertEquals("About Quiet Studio", previous.getStringExtra("KEY_INTENT_HTML_FILE_TTILE"));

        WebViewActivity onlyPage = openPage(44, 0);
        assertEquals("1/1", text(onlyPage, R.id.txt_pageNum));
        assertNull(fling(onlyPage, 500, 100));
    }

    @Test
    public void mediaLinksOpenThePlayersOnThePagesOwnSoundAndVideo() throws Exception {
        List<HTMLPageList.HTMLItem> guided = ListMenuData.getList(21);
        // Starts at 1, so index 0 of list 21 is not checked.
        for (int i = 1; i < guided.size(); i++) {
            // The page is opened twice, once to read its link and once to follow it.
            Intent audio = followLink(openPage(21, i), linkOn(openPage(21, i)));
            assertEquals(VideoViewActivity.class.getName(), audio.getComponent().getClassName());
            assertEquals("AUDIO", audio.getStringExtra("KEY_VIDEO_TYPE"));
            // The audio is passed as an int resource id, which must match the item's own sound.
            assertEquals(guided.get(i).getVideo(), audio.getIntExtra("KEY_VIDEO_URI", 0));
        }
        WebViewActivity start = openPage(35, 0);
        Intent video = followLink(start, linkOn(start));
        assertEquals("VIDEO", video.getStringExtra("KEY_VIDEO_TYPE"));
        assertEquals(ListMenuData.url1, video.getStringExtra("KEY_VIDEO_URL"));
    }

    @Test
    public void aJumpLinkOpensAPageOfAnotherListAndBackRestoresTheFirst() {
        WebViewActivity welcome = openPage(1019, 0);
        // "jumplink:21:2" opens index 2 of list 21, shown as "3/9". A forward fling there gives
        // index 3, so the jumped page turns within list 21.
        Intent jump = followLink(welcome, "jumplink:21:2");
        assertEquals("experience/203.Mindfulness of the Breath (10 mins).html", jump.getStringExtra("KEY_INTENT_HTML_FILE"));
        assertEquals(R.raw.mindfulness_of_the_breath, jump.getIntExtra("KEY_VIDEO_URI", 0));
        WebViewActivity jumped = follow(jump);
        assertEquals("3/9", text(jumped, R.id.txt_pageNum));
        assertEquals(3, fling(jumped, 500, 100).getIntExtra("KEY_PAGE_INDEX", -1));

        // Back finishes the jumped page and restores the current submenu to the list the jump
        // started from, 1019.
        tap(jumped, R.id.back_button);
        assertTrue(jumped.isFinishing());
        assertEquals(1019, ListMenuData.g_SubMenuId);
    }
}
