/*
 * Shows a list of HTML pages grouped under sticky section headers, with a bottom tab bar and back
 * controls. onCreate reads the menu id extra to highlight one tab, then takes the serialized
 * HTMLPageList passed under KEY_STICKY_LIST and hands its item list to StickyHeaderAdapter. The
 * same list, kept in htmlPageList, is indexed by the tapped row position, so adapter rows and list
 * items must line up one to one. A row tap opens the paid-app page, shares the app, or opens
 * WebViewActivity at that page. A tab tap replaces this screen with ListMenuActivity for that
 * menu.
 */
package com.drasarel.completemindfulness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.adapter.StickyHeaderAdapter;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StickyHeaderListActivity extends Activity {

    /**
     * Intent extra key under which callers must put the HTMLPageList. onCreate casts and
     * dereferences it directly, and navigateToHTMLPages reads it from the intent again to pass it
     * on.
     */
    public static final String KEY_STICKY_LIST = "KEY_STICKY_LIST";
    /**
     * Kept after onCreate so the row click handler indexes the same list the adapter displays.
     */
    HTMLPageList htmlPageList;
    ImageView back_up_button, tabGuide, tabExperience, tabKnowledge, tabMore, tabChallenge;
    LinearLayout sticky_top_bar_back;

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.sticky_list_layout);

        back_up_button = findViewById(R.id.back_button);
        sticky_top_bar_back = findViewById(R.id.sticky_top_bar_back);

        tabGuide = findViewById(R.id.img_menu_guide);
        tabExperience = findViewById(R.id.img_menu_experience);
        tabKnowledge = findViewById(R.id.img_menu_knowledge);
        tabMore = findViewById(R.id.img_menu_more);
        tabChallenge = findViewById(R.id.img_menu_challenge);

        // The KEY_GLOBAL_MENU_ID extra picks the tab to highlight: its label turns blue and
        // changeTabImage swaps in its blue icon. An id matching no case leaves every tab label and
        // icon as the layout defines them.
        switch (getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID")) {

            case AppGlobal.MENU_WELCOME:
                TextView textTabBar = findViewById(R.id.txt_menu_guide);
                textTabBar.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_WELCOME);
                break;

            case AppGlobal.MENU_EXPERIENCE:
                TextView textTabBar1 = findViewById(R.id.txt_menu_experience);
                textTabBar1.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_EXPERIENCE);

                break;

            case AppGlobal.MENU_KNOWLEDGE:
                TextView textTabBar2 = findViewById(R.id.txt_menu_knowledge);
                textTabBar2.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_KNOWLEDGE);

                break;

            case AppGlobal.MENU_CHALLENGE:
                TextView textTabBar3 = findViewById(R.id.txt_menu_challenge);
                textTabBar3.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_CHALLENGE);

                break;

            case AppGlobal.MENU_MORE:
                TextView textTabBar4 = findViewById(R.id.txt_menu_more);

                textTabBar4.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_MORE);

                break;

            default:
                break;
        }

        StickyListHeadersListView stickyList = findViewById(R.id.sticky_header_list);
        stickyList.setDivider(getResources().getDrawable(R.drawable.list_divider));

        // The list must already be in the intent when this screen starts. Its item list feeds the
        // adapter, and its positions are the ones the row click handler receives.
        htmlPageList = (HTMLPageList) getIntent().getSerializableExtra(
                KEY_STICKY_LIST);
        stickyList.setAdapter(new StickyHeaderAdapter(this, 0,
                htmlPageList.getHtmlList()));


        // Each tab handler builds the same kind of intent: CLEAR_TOP plus NEW_TASK, the tab's menu
        // id under "_menu_id_", and that menu's sub-menu list. It then finishes this screen so it
        // is not left under the new list, and plays a fade instead of the default transition.
        tabGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StickyHeaderListActivity.this, ListMenuActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("_menu_id_", AppGlobal.MENU_WELCOME);
                i.putExtra("KEY_INTENT_SUBMENU_LIST",
                        ListMenuData.getSubMenuList(AppGlobal.MENU_WELCOME));

                startActivity(i);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in,
                        R.anim.tabs_activity_fade_out);
            }
        });
        tabKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StickyHeaderListActivity.this, ListMenuActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("_menu_id_", AppGlobal.MENU_KNOWLEDGE);
                i.putExtra("KEY_INTENT_SUBMENU_LIST",
                        ListMenuData.getSubMenuList(AppGlobal.MENU_KNOWLEDGE));

                startActivity(i);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in,
                        R.anim.tabs_activity_fade_out);
            }
        });
        tabExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StickyHeaderListActivity.this, ListMenuActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("_menu_id_", AppGlobal.MENU_EXPERIENCE);
                i.putExtra("KEY_INTENT_SUBMENU_LIST",
                        ListMenuData.getSubMenuList(AppGlobal.MENU_EXPERIENCE));

                startActivity(i);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in,
                        R.anim.tabs_activity_fade_out);
            }
        });
        tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StickyHeaderListActivity.this, ListMenuActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("_menu_id_", AppGlobal.MENU_MORE);
                i.putExtra("KEY_INTENT_SUBMENU_LIST",
                        ListMenuData.getSubMenuList(AppGlobal.MENU_MORE));

                startActivity(i);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in,
                        R.anim.tabs_activity_fade_out);
            }
        });

        tabChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets the shared static sub-menu id before the challenge menu opens; the other
                // tab handlers leave it as it is.
                ListMenuData.g_SubMenuId = 0;

                Intent i = new Intent(StickyHeaderListActivity.this, ListMenuActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("_menu_id_", AppGlobal.MENU_CHALLENGE);
                i.putExtra("KEY_INTENT_SUBMENU_LIST",
                        ListMenuData.getSubMenuList(AppGlobal.MENU_CHALLENGE));

                // Only this tab also forwards a menu id, taken from this screen's own "_menu_id_"
                // extra; Bundle.getInt gives 0 when that extra is absent.
                i.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in,
                        R.anim.tabs_activity_fade_out);
            }
        });

        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // TextUtils.isEmpty treats both null and "" as empty, so rows whose item has no
                // page string ignore taps entirely.
                if (!TextUtils.isEmpty(htmlPageList.getHtmlList().get(position).getHtmlPage())) {
                    // Store links open the paid app page instead of a local HTML page
                    if(htmlPageList.getHtmlList().get(position).getHtmlPage().contains("play.google")){
                        launchBrowser(getString(R.string.paid_app_link));
                    }
                    else {
                        // The row position doubles as the page index passed on to WebViewActivity.
                        navigate(position, htmlPageList.getHtmlList());
                    }
                }
            }
        });

        // The back arrow and the top bar area both close this screen with the same left-slide
        // animation that onBackPressed uses.
        back_up_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
        sticky_top_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the left-slide animation, so hardware back matches the on-screen back controls.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Opens WebViewActivity on one page. The whole list, read again from this screen's intent,
     * goes under "HtmlpageList" together with the tapped index under KEY_PAGE_INDEX. The int
     * videoId goes under KEY_VIDEO_URI and the URL string under KEY_VIDEO_URL. The menu id is
     * forwarded unchanged so the next screen receives the same tab id this one got.
     */
    private void navigateToHTMLPages(String html, String title, int videoId,
                                     int currentPage, String videoUrl) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("HtmlpageList", getIntent().getSerializableExtra(KEY_STICKY_LIST));
        intent.putExtra("KEY_INTENT_HTML_FILE", html);
        intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", title);
        intent.putExtra("KEY_PAGE_INDEX", currentPage);
        intent.putExtra("KEY_VIDEO_URI", videoId);
        intent.putExtra("KEY_VIDEO_URL", videoUrl);
        intent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID"));
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Wraps the item list with the tapped position in a new HTMLPageList and reads the page,
     * title, video id and video URL through its current-page getters. The result then picks
     * between the share chooser and the page viewer.
     */
    protected void navigate(int pageId, List<HTMLPageList.HTMLItem> htmlPageList) {
        HTMLPageList pageList = new HTMLPageList(pageId,
                htmlPageList);
        String html = pageList.getCurrentHtmlPage();
        String title = pageList.getCurrentHtmlTitle();
        int videoId = pageList.getCurrentVideo();
        String videoUrl = pageList.getCurrentVideoUrl();

        // compareTo returning 0 means an exact, case-sensitive match. A page string of exactly
        // "ShareAPP" opens the system share chooser with the app's store link as plain text
        // instead of a web page; for example "shareapp" would go to navigateToHTMLPages as an
        // ordinary page name.
        if (html.compareTo("ShareAPP") == 0) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else {
            navigateToHTMLPages(html, title, videoId, pageId, videoUrl);
        }
    }

    /**
     * The URL opens inside WebViewActivity under KEY_INTENT_URL, not in an external browser, with
     * the slower enter and exit animations. The menu id is forwarded so the web view receives the
     * current tab id.
     */
    private void launchBrowser(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("KEY_INTENT_URL", url);
        intent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID"));
        startActivity(intent);
        overridePendingTransition(R.anim.enterslow, R.anim.exitslow);
    }

    /**
     * Sets the icon of all five tabs on every known id: the chosen tab gets its blue image and the
     * other four get their default images, so calling it again with a different id fully switches
     * the highlight. An unknown id changes nothing.
     */
    public void changeTabImage(int i) {
        switch (i) {
            case AppGlobal.MENU_WELCOME:
                tabGuide.setBackgroundResource(R.drawable.guideblue);
                tabChallenge.setBackgroundResource(R.drawable.tab_challenge);
                tabExperience.setBackgroundResource(R.drawable.tab_experience);
                tabKnowledge.setBackgroundResource(R.drawable.tab_knowledge);
                tabMore.setBackgroundResource(R.drawable.tab_more);
                break;
            case AppGlobal.MENU_EXPERIENCE:
                tabGuide.setBackgroundResource(R.drawable.tab_guide);
                tabChallenge.setBackgroundResource(R.drawable.tab_challenge);
                tabExperience.setBackgroundResource(R.drawable.expblue);
                tabKnowledge.setBackgroundResource(R.drawable.tab_knowledge);
                tabMore.setBackgroundResource(R.drawable.tab_more);
                break;
            case AppGlobal.MENU_KNOWLEDGE:
                tabGuide.setBackgroundResource(R.drawable.tab_guide);
                tabChallenge.setBackgroundResource(R.drawable.tab_challenge);
                tabExperience.setBackgroundResource(R.drawable.tab_experience);
                tabKnowledge.setBackgroundResource(R.drawable.knowledgeblue);
                tabMore.setBackgroundResource(R.drawable.tab_more);
                break;
            case AppGlobal.MENU_CHALLENGE:
                tabGuide.setBackgroundResource(R.drawable.tab_guide);
                tabChallenge.setBackgroundResource(R.drawable.challblue);
                tabExperience.setBackgroundResource(R.drawable.tab_experience);
                tabKnowledge.setBackgroundResource(R.drawable.tab_knowledge);
                tabMore.setBackgroundResource(R.drawable.tab_more);
                break;
            case AppGlobal.MENU_MORE:
                tabGuide.setBackgroundResource(R.drawable.tab_guide);
                tabChallenge.setBackgroundResource(R.drawable.tab_challenge);
                tabExperience.setBackgroundResource(R.drawable.tab_experience);
                tabKnowledge.setBackgroundResource(R.drawable.tab_knowledge);
                tabMore.setBackgroundResource(R.drawable.moreblue);

                break;


            default:
                break;
        }
    }

}
