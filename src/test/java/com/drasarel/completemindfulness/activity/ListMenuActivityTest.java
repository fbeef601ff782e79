/*
 * Walks the Knowledge menu (id 3) as ListMenuActivity shows it. It covers the top-level submenu
 * buttons, two nested submenus opened from them, and the sticky list, single page and page with
 * video that other buttons start. Each screen is started through follow, so its extras pass
 * through a Parcel as they would between real activities. Buttons are found by title among
 * btn_container's children, each of which holds a submenu_btn.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.intent;
import static com.drasarel.completemindfulness.activity.Screens.tap;
import static com.drasarel.completemindfulness.activity.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListMenuActivityTest {

    private static List<String> buttonTitles(ListMenuActivity menu) {
        LinearLayout container = (LinearLayout) menu.findViewById(R.id.btn_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // The titles come in layout order, which is the order the assertion below expects.
            titles.add(((Button) container.getChildAt(i).findViewById(R.id.submenu_btn)).getText().toString());
        }
        return titles;
    }

    private static Intent tapButton(ListMenuActivity menu, String title) {
        LinearLayout container = (LinearLayout) menu.findViewById(R.id.btn_container);
        // A title that is not shown gives indexOf -1. getChildAt(-1) returns null, so the test
        // fails at findViewById instead of tapping some other button.
        return tap(menu, container.getChildAt(buttonTitles(menu).indexOf(title)).findViewById(R.id.submenu_btn));
    }

    @Test
    public void knowledgeSubmenusOpenTheirButtonsListsAndPages() throws Exception {
        // The screen gets its buttons from KEY_INTENT_SUBMENU_LIST, here ListMenuData's submenus
        // for menu 3.
        ListMenuActivity knowledge = follow(intent(ListMenuActivity.class).putExtra("_menu_id_", 3)
                .putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(3)));
        assertEquals(Arrays.asList("Introduction", "Mindfulness", "Mind and emotions", "Patterns of behaviour",
                "The art of allowing", "Final words"), buttonTitles(knowledge));

        Intent mindIntent = tapButton(knowledge, "Mind and emotions");
        // A nested submenu keeps the global menu id 3, so its screens still know they belong to
        // Knowledge.
        assertEquals(3, mindIntent.getIntExtra("KEY_GLOBAL_MENU_ID", 0));
        ListMenuActivity mind = follow(mindIntent);
        assertEquals("Mind and emotions", text(mind, R.id.txt_menu_title));
        assertEquals(Arrays.asList("Your mind", "Thoughts as thoughts", "Feelings as feelings"), buttonTitles(mind));

        ListMenuActivity patterns = follow(tapButton(knowledge, "Patterns of behaviour"));
        assertEquals("Patterns of behaviour", text(patterns, R.id.txt_menu_title));
        assertEquals(Arrays.asList("Inner resistance", "Resistance traps", "The little patterns"), buttonTitles(patterns));

        // A leaf with several pages opens StickyHeaderListActivity and passes its pages as an
        // HTMLPageList. Here the first page is that section's Start page.
        Intent yourMind = tapButton(mind, "Your mind");
        assertEquals(StickyHeaderListActivity.class.getName(), yourMind.getComponent().getClassName());
        assertEquals(3, yourMind.getIntExtra("KEY_GLOBAL_MENU_ID", 0));
        List<HTMLPageList.HTMLItem> pages = ((HTMLPageList) yourMind.getSerializableExtra("KEY_STICKY_LIST")).getHtmlList();
        assertEquals("knowledge/3.mind and emotions/1.Your mind/312.Start.html", pages.get(0).getHtmlPage());

        // A submenu with a single page opens WebViewActivity directly, and the button's title
        // becomes the page title.
        Intent introduction = tapButton(knowledge, "Introduction");
        assertEquals(WebViewActivity.class.getName(), introduction.getComponent().getClassName());
        assertEquals("knowledge/1.Intro to the book/300.Introduction to this book.html",
                introduction.getStringExtra("KEY_INTENT_HTML_FILE"));
        assertEquals("Introduction", introduction.getStringExtra("KEY_INTENT_HTML_FILE_TTILE"));

        Intent finalWords = tapButton(knowledge, "Final words");
        assertEquals("knowledge/6.Final words/356.Final words.html", finalWords.getStringExtra("KEY_INTENT_HTML_FILE"));
        // Parsing with URL fails the test if the video extra is not a well-formed address. Only
        // the path is compared.
        URL video = new URL(finalWords.getStringExtra("KEY_VIDEO_URL"));
        assertEquals("/wp-content/uploads/2016/04/Knowledge-FinalWords.m4v", video.getPath());
    }
}
