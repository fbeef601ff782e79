/*
 * Gathers every .html path that the app's menu data can name, from four places: the welcome files,
 * each list from ListMenuData for ids 0 through MENU_MORE_LIST, that list's submenus at both
 * levels, and the pages GlobalMenuActivity maps for the Welcome and More menus. It then checks
 * that each path opens from the app's assets. The TreeSet drops repeats, so the fixed count is of
 * distinct paths.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.intent;
import static org.junit.Assert.assertEquals;

import android.content.res.AssetManager;

import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;
import com.drasarel.completemindfulness.utils.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class BundledPagesTest {

    private static void addPage(Set<String> pages, String page) {
        // Entries with no page, or with a target that is not an .html file, such as links, are
        // left out.
        if (page != null && page.endsWith(".html")) {
            pages.add(page);
        }
    }

    @Test
    public void everyPageThatTheMenusNameIsBundled() throws IOException {
        Set<String> pages = new TreeSet<>(Arrays.asList(AppGlobal.welcomeHtmlFile));
        for (int id = 0; id <= AppGlobal.MENU_MORE_LIST; id++) {
            for (HTMLPageList.HTMLItem item : ListMenuData.getList(id)) {
                addPage(pages, item.getHtmlPage());
            }
            ArrayList<SubMenu> subMenus = new ArrayList<>(ListMenuData.getSubMenuList(id));
            subMenus.addAll(ListMenuData.getSecondLevelMenuList(id, RuntimeEnvironment.getApplication().getResources()));
            for (SubMenu subMenu : subMenus) {
                addPage(pages, subMenu.getHtmlPage());
            }
        }
        for (int menuId : new int[] {AppGlobal.MENU_WELCOME, AppGlobal.MENU_MORE}) {
            GlobalMenuActivity menu = Robolectric.buildActivity(GlobalMenuActivity.class,
                    intent(GlobalMenuActivity.class).putExtra("_menu_id_", menuId)).get();
            // Positions 0 to 9 are probed, and only results that end in .html are kept.
            for (int position = 0; position < 10; position++) {
                addPage(pages, menu.getHtmlFile(position));
            }
        }
        // Pinning the count means a menu that gains or loses a page fails here, even when all its
        // files exist.
        assertEquals(96, pages.size());

        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String page : pages) {
            // AssetManager.open throws IOException for a missing asset, and that fails the test.
            assets.open(page).close();
        }
    }
}
