/*
 * Opens GlobalMenuActivity for the Welcome (1) and More (5) menus, reading options from the menu
 * store that launching MainActivity fills. A tap goes through the list's performItemClick with a
 * freshly built row view, and what the screen started is read back from its shadow. Options with
 * ids 122 to 127 are the More links. Every other option must open WebViewActivity on the page
 * named after its title, with its row position as the index.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.intent;
import static com.drasarel.completemindfulness.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.datalayer.MenuOptionBO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalMenuActivityTest {

    @Before
    public void launchTheApp() {
        // Launching MainActivity fills the menu tables that these lists are built from.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static GlobalMenuActivity menu(int menuId) {
        return follow(intent(GlobalMenuActivity.class).putExtra("_menu_id_", menuId));
    }

    private static Intent tapOption(GlobalMenuActivity menu, int position) {
        ListView list = (ListView) menu.findViewById(R.id.guide_menu_activity_listview);
        // getView builds the row for the position, and the position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // getNextStartedActivity removes the intent it returns, so each tap's result is read
        // exactly once.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Each page option sits where getHtmlFile maps its position, so a tap opens the page of its title. */
    private static void assertPageOptionsOpenTheirPages(GlobalMenuActivity menu) {
        for (int position = 0; position < menu.myAdapter.getCount(); position++) {
            MenuOptionBO option = menu.myAdapter.getItem(position);
            // Ids 122 to 127 are the six links, which open no page.
            if (option.getId() < 122 || option.getId() > 127) {
                Intent page = tapOption(menu, position);
                assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
                // For example, the title "How to use this app" must match a file ending ".How to
                // use this app.html", such as "welcome/101.How to use this app.html".
                assertTrue(page.getStringExtra("KEY_INTENT_HTML_FILE").endsWith("." + option.getMenuOptionTitle() + ".html"));
                assertEquals(option.getMenuOptionTitle(), page.getStringExtra("KEY_INTENT_HTML_FILE_TTILE"));
                assertEquals(position, page.getIntExtra("KEY_PAGE_INDEX", -1));
            }
        }
    }

    @Test
    public void welcomeListsItsEightPagesFromTheStore() {
        GlobalMenuActivity welcome = menu(1);
        assertEquals("Welcome", text(welcome, R.id.txt_menu_title));
        assertEquals(8, welcome.myAdapter.getCount());
        assertEquals("How to use this app", welcome.myAdapter.getItem(1).getMenuOptionTitle());
        assertPageOptionsOpenTheirPages(welcome);
        // The page opened from Welcome carries menu id 1, which tells it which menu it belongs to.
        assertEquals(1, tapOption(welcome, 0).getIntExtra("KEY_GLOBAL_MENU_ID", 0));
    }

    @Test
    public void moreListsItsPagesAndLinks() {
        GlobalMenuActivity more = menu(5);
        assertEquals("More", text(more, R.id.txt_menu_title));
        assertPageOptionsOpenTheirPages(more);
        // There is one flag for each link id from 122 to 127, indexed by id - 122. The final loop
        // needs every link to appear at least once.
        boolean[] seen = new boolean[6];
        for (int position = 0; position < more.myAdapter.getCount(); position++) {
            int id = more.myAdapter.getItem(position).getId();
            if (id >= 122 && id <= 127) {
                seen[id - 122] = true;
                Intent opened = tapOption(more, position);
                if (id == 122) {
                    // Id 122 shares through a chooser. Ids 124 and 125 open the site's sign-up and
                    // apps paths, and the other link ids open its root.
                    assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
                } else {
                    String page = id == 124 ? "/sign-up/" : id == 125 ? "/apps/" : "";
                    assertEquals("http://site.example" + page, opened.getStringExtra("KEY_INTENT_URL"));
                }
            }
        }
        for (boolean link : seen) {
            assertTrue(link);
        }
    }
}
