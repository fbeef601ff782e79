/*
 * Opens the screen for each of the five top-level menus and checks the tab bar. The current menu's
 * tab must show its highlighted drawable and its label must use the highlight colour, while every
 * other tab stays plain. Tapping any tab must start an intent that carries that tab's 1-based menu
 * id and FLAG_ACTIVITY_CLEAR_TOP. Screens are launched through the Screens helpers, and each tap's
 * started intent is what the assertions read.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.intent;
import static com.drasarel.completemindfulness.activity.Screens.stickyList;
import static com.drasarel.completemindfulness.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.ListMenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabBarTest {

    /**
     * The four arrays are parallel: entry i of each belongs to the tab for menu id i + 1, so
     * reordering one without the others breaks every check.
     */
    private static final int[] TABS = {R.id.img_menu_guide, R.id.img_menu_experience, R.id.img_menu_knowledge,
            R.id.img_menu_challenge, R.id.img_menu_more};
    private static final int[] LABELS = {R.id.txt_menu_guide, R.id.txt_menu_experience, R.id.txt_menu_knowledge,
            R.id.txt_menu_challenge, R.id.txt_menu_more};
    private static final int[] PLAIN = {R.drawable.tab_guide, R.drawable.tab_experience, R.drawable.tab_knowledge,
            R.drawable.tab_challenge, R.drawable.tab_more};
    private static final int[] HIGHLIGHTED = {R.drawable.guideblue, R.drawable.expblue, R.drawable.knowledgeblue,
            R.drawable.challblue, R.drawable.moreblue};

    /** Checks that only the current menu's tab is highlighted, then that each tab opens its menu. */
    private static void assertTabBar(Activity screen, int currentMenu, Class<?> guideAndMoreScreen) {
        for (int i = 0; i < TABS.length; i++) {
            // Menu ids are 1-based, so tab index 0 is current when currentMenu is 1.
            boolean current = i + 1 == currentMenu;
            assertEquals(current ? HIGHLIGHTED[i] : PLAIN[i],
                    shadowOf(screen.findViewById(TABS[i]).getBackground()).getCreatedFromResId());
            // Non-current labels must not use the highlight colour, and the current label must.
            assertEquals(current, ((TextView) screen.findViewById(LABELS[i])).getCurrentTextColor() == Color.parseColor("#0e7cf4"));
        }
        for (int i = 0; i < TABS.length; i++) {
            Intent opened = tap(screen, TABS[i]);
            // The default of 0 can never pass, since expected ids run from 1 to 5, so a missing
            // extra fails.
            assertEquals(i + 1, opened.getIntExtra("_menu_id_", 0));
            // Masking with the flag checks that CLEAR_TOP is set whatever other flags the intent
            // carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Only the first and last tabs (menus 1 and 5) depend on the caller's screen; tabs for
            // menus 2 to 4 always open ListMenuActivity. For example, from the menu-1 screen the
            // first tab opens GlobalMenuActivity.
            Class<?> expected = i == 0 || i == 4 ? guideAndMoreScreen : ListMenuActivity.class;
            assertEquals(expected.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void eachScreenHighlightsItsMenuAndEachTabOpensItsMenu() {
        assertTabBar(follow(intent(GlobalMenuActivity.class).putExtra("_menu_id_", 1)), 1, GlobalMenuActivity.class);
        assertTabBar(stickyList(21, 2), 2, ListMenuActivity.class);
        assertTabBar(follow(intent(ListMenuActivity.class).putExtra("_menu_id_", 3)
                .putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(3))), 3, ListMenuActivity.class);
        // Menu 4's list screen starts another activity as soon as it is created, so the tab bar
        // checked is on that next started screen, not on this one.
        ListMenuActivity challenge = follow(intent(ListMenuActivity.class).putExtra("_menu_id_", 4)
                .putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(4)));
        assertTabBar(follow(shadowOf(challenge).getNextStartedActivity()), 4, ListMenuActivity.class);
        assertTabBar(follow(intent(GlobalMenuActivity.class).putExtra("_menu_id_", 5)), 5, GlobalMenuActivity.class);
    }
}
