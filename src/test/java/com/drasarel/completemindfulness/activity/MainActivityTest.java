/*
 * Checks MainActivity's launch screen. A quote must be shown with its own author, and the menu
 * buttons must appear only once the intro has run, between 6 and 12 seconds of looper time. The
 * skip link must end the intro early, and the store must be filled with the five menus. A further
 * test follows each button into ListMenuActivity and checks where it leads: straight to a sticky
 * list, to a page, or to a screen of its own buttons. It also checks the site link and the share
 * chooser.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.tap;
import static com.drasarel.completemindfulness.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.datalayer.DatabaseHandler;
import com.drasarel.completemindfulness.datalayer.MenuBO;
import com.drasarel.completemindfulness.utils.HTMLPageList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The buttons are in the order of menu ids 1 to 5, which stickyListOpenedBy and the title
     * table below also use.
     */
    private static final int[] MENU_BUTTONS = {R.id.intro_activity_btnGuide, R.id.intro_activity_btnExperience,
            R.id.intro_activity_btnKnowledge, R.id.intro_activity_btnChallenge, R.id.intro_activity_btnMore};

    private MainActivity main;

    @Before
    public void launch() {
        // Each test gets a fresh activity. setup takes it through create, start and resume and
        // makes it visible.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertMenuButtonsShown(boolean shown) {
        for (int id : MENU_BUTTONS) {
            assertEquals(shown, main.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void launchShowsAQuoteWithItsAuthorThenTheMenuButtonsAndFillsTheMenuStore() {
        String quote = text(main, R.id.intro_activity_textView_quoteText).trim();
        String author = text(main, R.id.intro_activity_textView_quoteAuthor);
        int pairs = 0;
        // Quotes and authors are matched at the same index, so the shown author must belong to the
        // shown quote. Exactly one pair may match, so the same pair appearing twice in the arrays
        // also fails.
        for (int i = 0; i < main.quotesArray.length; i++) {
            if (quote.equals(main.getString(main.quotesArray[i])) && author.equals(main.getString(main.quotesAuthorArray[i]))) {
                pairs++;
            }
        }
        assertEquals(1, pairs);
        assertMenuButtonsShown(false);

        // At 6 seconds the buttons are still hidden. By 12 they are shown, and the first layer of
        // the intro is gone.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertMenuButtonsShown(false);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertMenuButtonsShown(true);
        assertEquals(View.GONE, main.findViewById(R.id.launch_first_layer).getVisibility());

        // The tblMenu table is read directly, so this checks what the launch itself stored.
        List<MenuBO> menus = new DatabaseHandler(main, "tblMenu").getAllMenu();
        assertEquals(5, menus.size());
        String[] titles = {"Welcome", "Experience", "Knowledge", "Challenge", "More"};
        for (MenuBO menu : menus) {
            // Ids run from 1, so id - 1 indexes the titles. For example, id 3 must be "Knowledge".
            assertEquals(titles[menu.getId() - 1], menu.getMenuTitle());
        }
    }

    @Test
    public void skipEndsTheIntroAtOnce() {
        tap(main, R.id.skip_link_button);
        // After a skip, 3 seconds are enough, well short of the 12 the full intro takes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertMenuButtonsShown(true);
    }

    /**
     * Taps a menu button, checks the menu id it sends and follows it into ListMenuActivity. A menu
     * like this finishes at once and starts a sticky list carrying the same menu id, and the
     * helper returns that list's pages.
     */
    private List<HTMLPageList.HTMLItem> stickyListOpenedBy(int button, int menuId) {
        Intent menu = tap(main, button);
        assertEquals(menuId, menu.getIntExtra("_menu_id_", 0));
        ListMenuActivity listMenu = follow(menu);
        assertTrue(listMenu.isFinishing());
        Intent sticky = shadowOf(listMenu).getNextStartedActivity();
        assertEquals(StickyHeaderListActivity.class.getName(), sticky.getComponent().getClassName());
        assertEquals(menuId, sticky.getIntExtra("KEY_GLOBAL_MENU_ID", 0));
        return ((HTMLPageList) sticky.getSerializableExtra("KEY_STICKY_LIST")).getHtmlList();
    }

    @Test
    public void launchScreenButtonsOpenTheMenusTheSiteAndTheShareChooser() {
        // Idling past the intro leaves the buttons shown, as after a real launch.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);

        List<HTMLPageList.HTMLItem> welcome = stickyListOpenedBy(R.id.intro_activity_btnGuide, 1);
        assertEquals(8, welcome.size());
        assertEquals("welcome/100.Introduction.html", welcome.get(0).getHtmlPage());
        List<HTMLPageList.HTMLItem> guided = stickyListOpenedBy(R.id.intro_activity_btnExperience, 2);
        assertEquals(9, guided.size());
        // Row 1 of Experience is a guided sound, so it carries the raw resource of the check-in.
        assertEquals(R.raw.mindful_self_check, guided.get(1).getVideo());
        List<HTMLPageList.HTMLItem> more = stickyListOpenedBy(R.id.intro_activity_btnMore, 5);
        assertEquals("Tap me", more.get(0).getTitle());

        // Knowledge does not forward anywhere; it shows its own six submenu buttons.
        ListMenuActivity knowledge = follow(tap(main, R.id.intro_activity_btnKnowledge));
        assertEquals("Knowledge", text(knowledge, R.id.txt_menu_title));
        assertEquals(6, ((LinearLayout) knowledge.findViewById(R.id.btn_container)).getChildCount());

        ListMenuActivity challenge = follow(tap(main, R.id.intro_activity_btnChallenge));
        // Challenge forwards straight to a single page.
        Intent page = shadowOf(challenge).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("challenge/401.The 8 Day Challenge.html", page.getStringExtra("KEY_INTENT_HTML_FILE"));

        Intent site = tap(main, R.id.site_link_button);
        assertEquals(WebViewActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("http://site.example", site.getStringExtra("KEY_INTENT_URL"));

        Intent chooser = tap(main, R.id.share_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text is the app's store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Each tap's intent was read as it happened, so null here means that no tap started
        // anything more.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
