/*
 * Shows one top-level menu screen chosen by the "_menu_id_" extra. It highlights that menu's tab,
 * sets the header title and fills a list with that menu's options, read from the database. Tapping
 * a row calls navigate, which opens a share chooser, opens a fixed web address, or asks
 * getHtmlFile for a bundled HTML page by row position; the last two open WebViewActivity with the
 * current menu id. Tab taps replace this screen: Guide and More restart this activity with another
 * menu id, while Experience, Knowledge and Challenge start ListMenuActivity with a sub-menu list
 * from ListMenuData. The launching intent's menu id is read again in navigateToHTMLPages,
 * launchBrowser and getHtmlFile, so every intent that starts this activity must carry that extra.
 */
package com.drasarel.completemindfulness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.datalayer.DatabaseHandler;
import com.drasarel.completemindfulness.datalayer.MenuOptionBO;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.ListMenuData;

import java.util.List;

/**
 * The same class serves every menu id handled in onCreate, and the _menu_id_ extra alone decides
 * which menu it shows.
 */
public class GlobalMenuActivity extends Activity {
    /**
     * Created on the tblContent table in onCreate and used once, to load the options of the
     * current menu.
     */
    DatabaseHandler dbHandler;
    ListView guideMenuListView;
    ImageView backButton;
    LinearLayout navbar_back;
    MyAdapter myAdapter;
    /**
     * Rows shown in the list, in the order the database returns them. navigate indexes this list
     * by the tapped position, so it must stay the same list the adapter displays.
     */
    List<MenuOptionBO> guideMenuOptionsBOList;
    TextView text_menu_title;
    Typeface typeFaceMuseoSans300;

    ImageView tabGuide;
    ImageView tabExperience;
    ImageView tabKnowledge;
    ImageView tabMore;
    ImageView tabChallenge;
    /**
     * Label of the tab for the current menu, found in the switch below only so it can be
     * recoloured.
     */
    TextView txtTabBar;

    /**
     * Reads the menu id, styles the header and tab bar for it, and wires the five tab buttons and
     * two back controls. It then loads the menu options into the list. The tab image views must be
     * found before the switch runs, because changeTabImage sets their backgrounds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.every_menu_activity);
        // The second argument names the table this handler reads.
        dbHandler = new DatabaseHandler(GlobalMenuActivity.this.getApplicationContext(), "tblContent");

        backButton = findViewById(R.id.back_button);
        navbar_back = findViewById(R.id.top_bar_back);
        guideMenuListView = findViewById(R.id.guide_menu_activity_listview);

        // getExtras() returns null when the launching intent carries no extras, so this line needs
        // the _menu_id_ extra. If the bundle exists but lacks the key, getInt returns 0.
        int menuId = getIntent().getExtras().getInt("_menu_id_");

        text_menu_title = findViewById(R.id.txt_menu_title);
        Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/MuseoSansRounded-300.ttf");
        text_menu_title.setTypeface(typeFace);
        // The second call asks for the bold style of the same face; TextView fakes bold when the
        // face has no bold variant.
        text_menu_title.setTypeface(typeFace, Typeface.BOLD);

        tabGuide = findViewById(R.id.img_menu_guide);
        tabExperience = findViewById(R.id.img_menu_experience);
        tabKnowledge = findViewById(R.id.img_menu_knowledge);
        tabMore = findViewById(R.id.img_menu_more);
        tabChallenge = findViewById(R.id.img_menu_challenge);

        // Each case paints one tab label blue and swaps the tab images. The Experience and
        // Knowledge cases leave the header text as the layout sets it. An id outside these five
        // cases leaves the whole tab bar untouched.
        switch (menuId) {
            case AppGlobal.MENU_WELCOME:
                txtTabBar = findViewById(R.id.txt_menu_guide);
                txtTabBar.setTextColor(Color.parseColor("#0e7cf4"));
                text_menu_title.setText(getResources().getString(R.string.welcome));
                changeTabImage(AppGlobal.MENU_WELCOME);
                break;
            case AppGlobal.MENU_EXPERIENCE:
                txtTabBar = findViewById(R.id.txt_menu_experience);
                txtTabBar.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_EXPERIENCE);
                break;
            case AppGlobal.MENU_KNOWLEDGE:
                txtTabBar = findViewById(R.id.txt_menu_knowledge);
                txtTabBar.setTextColor(Color.parseColor("#0e7cf4"));
                changeTabImage(AppGlobal.MENU_KNOWLEDGE);
                break;
            case AppGlobal.MENU_CHALLENGE:
                txtTabBar = findViewById(R.id.txt_menu_challenge);
                txtTabBar.setTextColor(Color.parseColor("#0e7cf4"));
                text_menu_title.setText(getResources().getString(R.string.challenge));
                changeTabImage(AppGlobal.MENU_CHALLENGE);
                break;
            case AppGlobal.MENU_MORE:
                txtTabBar = findViewById(R.id.txt_menu_more);
                txtTabBar.setTextColor(Color.parseColor("#0e7cf4"));
                text_menu_title.setText(getResources().getString(R.string.more));
                changeTabImage(AppGlobal.MENU_MORE);
                break;
        }

        // The Guide tab reopens this same activity on the welcome menu. CLEAR_TOP removes any
        // activities above an existing instance in the task, and finish() closes the current one,
        // so tab switches replace this screen instead of piling new ones on the back stack.
        tabGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent welcomeMenuIntent = new Intent(GlobalMenuActivity.this, GlobalMenuActivity.class);
                welcomeMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                welcomeMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                welcomeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_WELCOME);
                // The sub-menu list and global menu id go along for the receiving screen; this
                // activity itself reads only _menu_id_ from its intent.
                welcomeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_WELCOME));
                welcomeMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", AppGlobal.MENU_WELCOME);
                startActivity(welcomeMenuIntent);
                finish();
                // Called after startActivity and finish so the fade replaces the default
                // transition for this switch.
                overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
            }
        });

        // The Knowledge and Experience tabs pass ListMenuActivity the same three extras as the
        // Guide tab, differing only in the menu id.
        tabKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent knowledgeMenuIntent = new Intent(GlobalMenuActivity.this, ListMenuActivity.class);
                knowledgeMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                knowledgeMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                knowledgeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_KNOWLEDGE);
                knowledgeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_KNOWLEDGE));
                knowledgeMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", AppGlobal.MENU_KNOWLEDGE);
                startActivity(knowledgeMenuIntent);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
            }
        });

        tabExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent experienceMenuIntent = new Intent(GlobalMenuActivity.this, ListMenuActivity.class);
                experienceMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                experienceMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                experienceMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_EXPERIENCE);
                experienceMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_EXPERIENCE));
                experienceMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", AppGlobal.MENU_EXPERIENCE);
                startActivity(experienceMenuIntent);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
            }
        });

        // The More tab reopens this activity on the more menu. Unlike the other tabs, it sends no
        // sub-menu list.
        tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moreMenuIntent = new Intent(GlobalMenuActivity.this, GlobalMenuActivity.class);
                moreMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                moreMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                moreMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_MORE);
                moreMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", AppGlobal.MENU_MORE);
                startActivity(moreMenuIntent);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
            }
        });
        tabChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the static sub-menu index kept in ListMenuData to 0 before the challenge
                // list opens. The other tabs leave that shared value as it was.
                ListMenuData.g_SubMenuId = 0;
                Intent challengeIntent = new Intent(GlobalMenuActivity.this, ListMenuActivity.class);
                challengeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                challengeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                challengeIntent.putExtra("_menu_id_", AppGlobal.MENU_CHALLENGE);
                challengeIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_CHALLENGE));
                challengeIntent.putExtra("KEY_GLOBAL_MENU_ID", AppGlobal.MENU_CHALLENGE);
                startActivity(challengeIntent);
                finish();
                overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
            }
        });

        // Rows are separated by a one-pixel divider drawn from the list_divider drawable.
        guideMenuListView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        guideMenuListView.setDividerHeight(1);

        // If the query returns no rows, the list shows nothing and no tap can reach navigate.
        guideMenuOptionsBOList = dbHandler.getMenuOptionsFromMenuId(menuId);
        myAdapter = new MyAdapter(GlobalMenuActivity.this, R.layout.menu_list_view_row, guideMenuOptionsBOList);

        // Attach the adapter to the list
        guideMenuListView.setAdapter(myAdapter);

        // set tap listener on each list item
        guideMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the row index in guideMenuOptionsBOList. navigate uses it to read the
            // option's id and, for HTML pages, to choose the file.
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                navigate(position);
            }
        });


        // The back arrow and the whole top bar both close the screen with the left slide
        // animation.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        navbar_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });


    }

    /**
     * Only logs the resume. No list or tab state is rebuilt here, so returning to this screen
     * shows what onCreate built.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.v("In Global", "Activity on resume");
    }

    /**
     * Dispatches on the database id of the tapped option, not on its position. Id 122 opens a
     * share chooser, ids 123 to 127 set a web address, and any other id falls through to a bundled
     * HTML page. For example, id 124 sets externalURL and reaches launchBrowser after the switch.
     * Id 130 takes the default branch instead and leaves externalURL blank.
     */
    private void navigate(int position) {
        int id = guideMenuOptionsBOList.get(position).getId();
        String strMenuTitle = guideMenuOptionsBOList.get(position).getMenuOptionTitle();
        // Stays empty in the share and HTML cases, and that is what skips the launchBrowser call
        // after the switch.
        String externalURL = "";

        switch (id) {
            case 122: {
                // ACTION_SEND with the text/plain type offers the text to any app that accepts
                // plain text. createChooser shows the picker titled "Share via" every time instead
                // of going to a default app.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                String extraText = "https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite";
                share.putExtra(Intent.EXTRA_TEXT, extraText);
                startActivity(Intent.createChooser(share, "Share via"));
                break;
            }
            // These three ids share one address.
            case 123:
            case 126:
            case 127:
                externalURL = "http://site.example";
                break;
            case 124:
                externalURL = "http://site.example/sign-up/";
                break;
            case 125:
                externalURL = "http://site.example/apps/";
                break;

            // The default branch passes the row position, not the id. The HTML file therefore
            // depends on where the option sits in the current menu's list.
            default:
                navigateToHTMLPages(position, strMenuTitle);
        }
        // Any id that set externalURL (123 to 127) opens that address in the in-app web view. A
        // blank externalURL means the option was already handled above.
        if (!externalURL.equalsIgnoreCase("")) {
            launchBrowser(externalURL);
        }
    }

    /**
     * Launches the app html pages in the web view within the app
     *
     * @param position      - position of the item on the list.
     * @param menuTitle     - Menu title to be displayed on the header
     */
    private void navigateToHTMLPages(int position, String menuTitle) {
        Intent intent = new Intent(GlobalMenuActivity.this, WebViewActivity.class);
        // getHtmlFile returns an empty string for menus or positions it has no page for, and that
        // value is sent to WebViewActivity as is.
        String htmlFile = getHtmlFile(position);
        intent.putExtra("KEY_INTENT_HTML_FILE", htmlFile);
        intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", menuTitle);
        intent.putExtra("KEY_PAGE_INDEX", position);
        // Reads the menu id again from the launching intent rather than from a field, so the same
        // _menu_id_ requirement as in onCreate applies.
        intent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    /**
     * Opens the given url in the in-app web view
     *
     * @param url
     */
    private void launchBrowser(String url) {
        // Sends only the address and the menu id; unlike navigateToHTMLPages, it passes no title
        // or page index.
        Intent intent = new Intent(GlobalMenuActivity.this, WebViewActivity.class);
        intent.putExtra("KEY_INTENT_URL", url);
        intent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    /**
     * Returns the html asset page for the given list position of the current menu
     *
     * @param position
     * @return asset path, or an empty string if there is none
     */
    protected String getHtmlFile(int position) {
        // Stays empty unless both the menu id and the position match a case below.
        String htmlPage = "";
        int menuId = getIntent().getExtras().getInt("_menu_id_");
        // Only the welcome and more menus map positions to pages; any other menu id returns an
        // empty string. For example, the welcome menu at position 3 gives
        // "welcome/103.Mindfulness.html".
        switch (menuId) {
            case AppGlobal.MENU_WELCOME:

                // Welcome positions 0 to 7 map to pages whose names start 100 to 107. Position 8
                // or higher leaves the result empty.
                switch (position) {
                    case 0:
                        htmlPage = "welcome/100.Introduction.html";
                        break;
                    case 1:
                        htmlPage = "welcome/101.How to use this app.html";
                        break;
                    case 2:
                        htmlPage = "welcome/102.The full version of this app.html";
                        break;
                    case 3:
                        htmlPage = "welcome/103.Mindfulness.html";
                        break;
                    case 4:
                        htmlPage = "welcome/104.Contextual psychology.html";
                        break;
                    case 5:
                        htmlPage = "welcome/105.About me.html";
                        break;
                    case 6:
                        htmlPage = "welcome/106.About Mindful Creation.html";
                        break;
                    case 7:
                        htmlPage = "welcome/107.Disclaimer.html";
                        break;
                }
                break;
            case AppGlobal.MENU_MORE:
                // Entries here are matched purely by position, and the numeric prefixes in the
                // file names do not follow it. Edits must therefore track the row order the
                // database returns for this menu.
                switch (position) {
                    case 0:
                        htmlPage = "more/501.Getting to the heart of it (video).html";
                        break;
                    case 1:
                        htmlPage = "more/502.Tap me!.html";
                        break;
                    case 2:
                        htmlPage = "more/503.Quotes in this App.html";
                        break;
                    case 3:
                        htmlPage = "more/504.Further Links.html";
                        break;
                    case 4:
                        htmlPage = "more/505.Like this app - Tap to review.html";
                        break;
                    case 5:
                        htmlPage = "more/506.Sign up section.html";
                        break;
                    case 6:
                        htmlPage = "more/507.Thank you.html";
                        break;
                    case 7:
                        htmlPage = "more/503.Privacy Policy and Terms & Conditions.html";
                        break;
                    case 8:
                        htmlPage = "more/503.Privacy Policy and Terms & Conditions.html";
                        break;
                    case 9:
                        htmlPage = "more/504.Thank you.html";
                        break;

                }
                break;

        }
        return htmlPage;
    }

    /**
     * Closes the screen with the same left slide used by the back arrow and top bar.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.enter, R.anim.exit);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Adapter showing the menu option titles of the current menu
     */
    public class MyAdapter extends ArrayAdapter<MenuOptionBO> {

        /**
         * Row layout inflated for every item; onCreate passes menu_list_view_row.
         */
        int layoutResourceId;
        Context context;
        /**
         * The same list object handed to the ArrayAdapter superclass, so getItem and the base
         * adapter read the same rows.
         */
        List<MenuOptionBO> menuOptionsBOAdapterLocalList = null;

        public MyAdapter(Context context, int layoutResourceId, List<MenuOptionBO> menuOptionsBOList) {
            super(context, layoutResourceId, menuOptionsBOList);
            // helper variables to create the row view
            this.context = context;
            this.layoutResourceId = layoutResourceId;

            // reference to menu list
            this.menuOptionsBOAdapterLocalList = menuOptionsBOList;
        }

        /**
         * Builds a row from the layout and binds its widgets through a ViewHolder. It then shows
         * the option title in the rounded font and hides the forward arrow.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // the row view which needs to carry a row layout
            View row = null;
            ViewHolder holder = null;

            // determine if no view exists yet so you create a new one
            if (row == null) {
                // The cast to Activity requires the adapter to be built with an Activity context,
                // which onCreate supplies as GlobalMenuActivity.this.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();

                // create a new row view with row layout
                row = inflater.inflate(layoutResourceId, parent, false);

                // create holder class and store references to widgets
                holder = new ViewHolder();
                // Tagging the row with its holder lets a later getTag() call recover the widget
                // references.
                row.setTag(holder);
            } else {
                // load existing holder object
                holder = (ViewHolder) row.getTag();
            }

            // initialize references

            holder.menuOptionsTextView = row.findViewById(R.id.every_menu_listview_textView_menuOption);
            // The font is loaded from the app's assets, so this path must match a file under
            // assets/fonts.
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/MuseoSansRounded-300.ttf");
            holder.menuOptionsTextView.setTypeface(typeFace);
            holder.menuOptionsImageViewForward = row.findViewById(R.id.every_menu_listview_imageView_forward);
            holder.parentRelativeLayout = row.findViewById(R.id.every_menu_listview_parent_linearlayout);
            holder.menuOptionsImageViewThumbnail = row.findViewById(R.id.every_menu_listview_imageView_thumbnail);
            holder.menuOptionsImageViewBorder = row.findViewById(R.id.img_border);


            // initialize rows values to row view views
            // Set the selected menu title
            holder.menuOptionsTextView.setText(menuOptionsBOAdapterLocalList.get(position).getMenuOptionTitle());
            holder.menuOptionsTextView.setTypeface(typeFace);
            // GONE also removes the arrow from layout, so it takes no space in the row.
            holder.menuOptionsImageViewForward.setVisibility(View.GONE);

            return row;
        }


        /* (non-Javadoc)
        * @see android.widget.ArrayAdapter#getItem(int)
        */
        @Override
        public MenuOptionBO getItem(int position) {

            // Reads the adapter's own list reference. An out-of-range position throws
            // IndexOutOfBoundsException, as the List contract specifies.
            return menuOptionsBOAdapterLocalList.get(position);
        }

        /**
         * Holds the widgets of a list row
         */
        class ViewHolder {
            /**
             * Widget references for one row. getView fills all five, but afterwards it changes
             * only the title text and the forward arrow.
             */
            TextView menuOptionsTextView;
            ImageView menuOptionsImageViewForward;
            ImageView menuOptionsImageViewThumbnail;
            ImageView menuOptionsImageViewBorder;
            LinearLayout parentRelativeLayout;
        }
    }

    /**
     * Sets all five tab backgrounds in every case: the blue drawable for the tab matching menuId
     * and the plain one for the rest, so an earlier highlight cannot remain. A menuId that matches
     * no case changes nothing.
     */
    public void changeTabImage(int menuId) {
        switch (menuId) {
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
        }
    }
}
