/*
 * Shows one level of a menu hierarchy. onCreate reads the menu id and a serialized SubMenu list
 * from the launching Intent, then styles the header and the bottom tabs for that id.
 * prepareMenuList then either forwards straight to a sticky list or a web page and finishes, or
 * inflates one button per SubMenu. A button tap goes through navigateToPage, which picks the next
 * screen from the SubMenu's page type and reopens this activity for nested menus. Each forward
 * step carries KEY_GLOBAL_MENU_ID so deeper screens keep the id of the menu they started from,
 * while the five bottom tabs restart this activity on a top-level menu.
 */
package com.drasarel.completemindfulness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;
import com.drasarel.completemindfulness.utils.SubMenu;
import com.drasarel.completemindfulness.utils.Utils;

import java.util.ArrayList;

public class ListMenuActivity extends Activity {

	private Button btnLink;
	LinearLayout subMenuContainer;
	/**
	 * Menu being shown, read from the "_menu_id_" extra; it stays 0 when the Intent has no extras.
	 */
	int menuId;

	ImageView backButton;
	ImageView tabGuide;
	ImageView tabExperience;
	ImageView tabKnowledge;
	ImageView tabMore;
	ImageView tabChallenge;

	/**
	 * Number of submenu buttons inflated so far; prepareMenuList compares it with 2 to find the
	 * third button.
	 */
	int count = 0;

	@Override
	protected void onCreate(Bundle onSavedInstanceState) {
		super.onCreate(onSavedInstanceState);

		setContentView(R.layout.menu_second_level);
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			menuId = extras.getInt("_menu_id_");
		}

		subMenuContainer = findViewById(R.id.btn_container);
		tabGuide = findViewById(R.id.img_menu_guide);
		tabExperience = findViewById(R.id.img_menu_experience);
		tabKnowledge = findViewById(R.id.img_menu_knowledge);
		tabMore = findViewById(R.id.img_menu_more);
		tabChallenge = findViewById(R.id.img_menu_challenge);
		backButton = findViewById(R.id.back_button);

		// Runs before prepareMenuList, so the header and tabs are styled even when prepareMenuList
		// forwards at once and finishes.
		setTitleAndBackground(menuId);

		prepareMenuList();

		// Each tab opens a fresh ListMenuActivity for its top-level menu with CLEAR_TOP and
		// NEW_TASK and hands over that menu's SubMenu list from ListMenuData. It records the
		// current "_menu_id_" as KEY_GLOBAL_MENU_ID and finishes this screen, so switching tabs
		// replaces the screen rather than stacking a new one on it.
		tabGuide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent welcomeMenuIntent = new Intent(ListMenuActivity.this, ListMenuActivity.class);
				welcomeMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				welcomeMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				welcomeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_WELCOME);
				welcomeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_WELCOME));
				welcomeMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));

				startActivity(welcomeMenuIntent);
				finish();
				overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}

		});

		tabKnowledge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent knowledgeMenuIntent = new Intent(ListMenuActivity.this, ListMenuActivity.class);
				knowledgeMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				knowledgeMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				knowledgeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_KNOWLEDGE);
				knowledgeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_KNOWLEDGE));
				knowledgeMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));

				startActivity(knowledgeMenuIntent);
				finish();
				overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}

		});

		tabExperience.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent experienceMenuIntent = new Intent(ListMenuActivity.this, ListMenuActivity.class);
				experienceMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				experienceMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				experienceMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_EXPERIENCE);
				experienceMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_EXPERIENCE));
				experienceMenuIntent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));

				startActivity(experienceMenuIntent);
				finish();
				overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}

		});

		tabMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent moreMenuIntent = new Intent(ListMenuActivity.this, ListMenuActivity.class);
				moreMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				moreMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// The More tab passes no KEY_GLOBAL_MENU_ID, so the opened screen reads it as 0.
				moreMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_MORE);
				moreMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_MORE));

				startActivity(moreMenuIntent);
				finish();
				overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}

		});

		tabChallenge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent challengeIntent = new Intent(ListMenuActivity.this, ListMenuActivity.class);
				challengeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				challengeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Clears the shared submenu index in ListMenuData before the Challenge list is
				// fetched and sent.
				ListMenuData.g_SubMenuId = 0;

				challengeIntent.putExtra("_menu_id_", AppGlobal.MENU_CHALLENGE);
				challengeIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_CHALLENGE));
				challengeIntent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));

				startActivity(challengeIntent);
				finish();
				overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}

		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// The back arrow finishes with the left slide pair, not the enter/exit pair used
				// by onBackPressed.
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
	}

	/**
	 * Sets the header title and, depending on the menu id, the page background, the blue label of
	 * the owning tab and, for top-level menus, the highlighted tab icon. Ids with no case keep the
	 * layout defaults.
	 */
	private void setTitleAndBackground(int id) {

		LinearLayout mainContainer = findViewById(R.id.main_submenu_container);
		TextView text_menu_title = findViewById(R.id.txt_menu_title);

		Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/MuseoSansRounded-300.ttf");

		text_menu_title.setTypeface(typeFace);
		// The second call replaces the first, leaving the asset font in bold style.
		text_menu_title.setTypeface(typeFace, Typeface.BOLD);

		switch (id) {
		case AppGlobal.MENU_WELCOME:
			text_menu_title.setText(getResources().getString(R.string.welcome));

			TextView txtMenu = findViewById(R.id.txt_menu_guide);
			txtMenu.setTextColor(Color.parseColor("#0e7cf4"));
			changeTabImage(AppGlobal.MENU_WELCOME);

			break;

		// Knowledge submenus recolour the Knowledge label but do not call changeTabImage, so the
		// tab icons keep their layout defaults.
		case AppGlobal.MENU_KNOWLEDGE_MIND_AND_EMOTIONS:
			mainContainer.setBackground(Utils.getDrawable(R.drawable.minds_motion_menu_bg, this));

			TextView txtMenu1 = findViewById(R.id.txt_menu_knowledge);
			txtMenu1.setTextColor(Color.parseColor("#0e7cf4"));

			text_menu_title.setText(getResources().getString(R.string.mind_and_emotions));
			break;

		case AppGlobal.MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR:
			mainContainer.setBackground(Utils.getDrawable(R.drawable.patterns_of_behaviour_menu_bg, this));

			TextView txtMenu2 = findViewById(R.id.txt_menu_knowledge);
			txtMenu2.setTextColor(Color.parseColor("#0e7cf4"));

			text_menu_title.setText(getResources().getString(R.string.patterns_of_behavious));
			break;

		case AppGlobal.MENU_EXPERIENCE:
			mainContainer.setBackground(Utils.getDrawable(R.drawable.experience_menu_bg, this));
			TextView txtMenu3 = findViewById(R.id.txt_menu_experience);
			txtMenu3.setTextColor(Color.parseColor("#0e7cf4"));

			text_menu_title.setText("Experience");
			changeTabImage(AppGlobal.MENU_EXPERIENCE);
			break;

		case AppGlobal.MENU_KNOWLEDGE:
			mainContainer.setBackground(Utils.getDrawable(R.drawable.knowledge_menu_bg, this));
			TextView txtMenu4 = findViewById(R.id.txt_menu_knowledge);
			txtMenu4.setTextColor(Color.parseColor("#0e7cf4"));

			text_menu_title.setText("Knowledge");
			changeTabImage(AppGlobal.MENU_KNOWLEDGE);

			break;

		case AppGlobal.MENU_CHALLENGE:
			text_menu_title.setText("Challenge");
			mainContainer.setBackground(Utils.getDrawable(R.drawable.imgpsh_fullsize, this));
			TextView txtMenu5 = findViewById(R.id.txt_menu_challenge);
			txtMenu5.setTextColor(Color.parseColor("#0e7cf4"));
			changeTabImage(AppGlobal.MENU_CHALLENGE);
			break;

		case AppGlobal.MENU_MORE:
			TextView txtMenu6 = findViewById(R.id.txt_menu_more);
			txtMenu6.setTextColor(Color.parseColor("#0e7cf4"));
			text_menu_title.setText(getResources().getString(R.string.more));
			changeTabImage(AppGlobal.MENU_MORE);
			break;

		default:
			break;

		}

	}

	@Override
	public void onBackPressed() {
		// The transition is set before super.onBackPressed finishes the activity.
		overridePendingTransition(R.anim.enter, R.anim.exit);
		super.onBackPressed();
	}

	private void prepareMenuList() {
		// The extra must hold an ArrayList of SubMenu. The forwarding branches below index element
		// 0, so they need a non-empty list.
		ArrayList<SubMenu> subMenuList = (ArrayList<SubMenu>) getIntent().getSerializableExtra("KEY_INTENT_SUBMENU_LIST");

		// Welcome, More and Experience open their first submenu directly as a sticky list
		if (menuId == AppGlobal.MENU_WELCOME) {

			int global_menu_id = getIntent().getExtras().getInt("_menu_id_");
			Intent intent = new Intent(ListMenuActivity.this, StickyHeaderListActivity.class);
			intent.putExtra("KEY_GLOBAL_MENU_ID", global_menu_id);
			// The sticky list is built from the entries ListMenuData holds for the first submenu's
			// id, starting at page index 0.
			intent.putExtra("KEY_STICKY_LIST", new HTMLPageList(0, ListMenuData.getList(subMenuList.get(0).getSubMenuId())));
			startActivity(intent);
			finish();

		}
		if (menuId == AppGlobal.MENU_MORE) {
			int global_menu_id = getIntent().getExtras().getInt("_menu_id_");
			Intent intent = new Intent(ListMenuActivity.this, StickyHeaderListActivity.class);
			intent.putExtra("KEY_GLOBAL_MENU_ID", global_menu_id);
			intent.putExtra("KEY_STICKY_LIST", new HTMLPageList(0, ListMenuData.getList(subMenuList.get(0).getSubMenuId())));
			startActivity(intent);
			finish();

		}
		// Only this test is chained by else to the Challenge and button-building branches below.
		if (menuId == AppGlobal.MENU_EXPERIENCE) {
			int global_menu_id = getIntent().getExtras().getInt("_menu_id_");

			Intent intent = new Intent(ListMenuActivity.this, StickyHeaderListActivity.class);
			intent.putExtra("KEY_GLOBAL_MENU_ID", global_menu_id);
			intent.putExtra("KEY_STICKY_LIST", new HTMLPageList(0, ListMenuData.getList(subMenuList.get(0).getSubMenuId())));
			startActivity(intent);
			finish();

		}

		else if (menuId == AppGlobal.MENU_CHALLENGE) {
			// Challenge shows no menu: it opens the first submenu's HTML page, title and video in
			// WebViewActivity, then finishes.
			Intent intent = new Intent(ListMenuActivity.this, WebViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			intent.putExtra("KEY_INTENT_HTML_FILE", subMenuList.get(0).getHtmlPage());
			intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", subMenuList.get(0).getTitle());
			intent.putExtra("KEY_VIDEO_URI", subMenuList.get(0).getVideo());
			ListMenuData.g_SubMenuId = 0;

			int global_menu_id = getIntent().getExtras().getInt("_menu_id_");
			if (global_menu_id != 0) {
				intent.putExtra("KEY_GLOBAL_MENU_ID", global_menu_id);
			} else {
				intent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));
			}
			startActivity(intent);
			finish();

		} else {

			if (subMenuList != null) {
				// One inflated menu_btn_view per SubMenu, in list order. The SubMenu is stored as
				// the button's tag so the shared click handler can recover it.
				for (final SubMenu subMenu : subMenuList) {

					View view = getLayoutInflater().inflate(R.layout.menu_btn_view, null);
					Button button = view.findViewById(R.id.submenu_btn);
					button.setText(subMenu.getTitle());

					// Extra spacing below the third button of the patterns-of-behaviour menu
					if (menuId == AppGlobal.MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR & count == 2) {
						// The button's existing params are changed in place, so its parent in
						// menu_btn_view must be a LinearLayout. Margins are in pixels: with count
						// 2, the third button gets 20 above it and 150 below.
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
						params.setMargins(0, 20, 0, 150);
					}
					// count is a field and is never reset here, so it numbers the buttons across
					// the whole activity.
					count++;

					Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/MuseoSansRounded-300.ttf");
					button.setTypeface(typeFace);
					button.setTag(subMenu);
					button.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							navigateToPage((SubMenu) v.getTag());
						}
					});

					subMenuContainer.addView(view);
				}

			}

		}

	}

	/**
	 * Opens the screen for a tapped SubMenu according to its page type. Nested menus reopen this
	 * activity with ListMenuData's second-level list, listing pages go to GlobalMenuActivity,
	 * sticky lists go to StickyHeaderListActivity, and HTML pages are handed to
	 * navigateToHTMLPages. This activity is not finished, so Back returns to it.
	 */
	protected void navigateToPage(SubMenu tag) {

		Intent intent = null;

		switch (tag.getPageType()) {
		case SubMenu.MENU_LIST_PAGE:

			intent = new Intent(ListMenuActivity.this, ListMenuActivity.class);
			intent.putExtra("_menu_id_", tag.getSubMenuId());
			intent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSecondLevelMenuList(tag.getSubMenuId(), getResources()));

			break;
		case SubMenu.LISTING_PAGE:
			intent = new Intent(ListMenuActivity.this, GlobalMenuActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			intent.putExtra("_menu_id_", tag.getSubMenuId());
			break;

		case SubMenu.STICKY_LIST_PAGE:
			intent = new Intent(ListMenuActivity.this, StickyHeaderListActivity.class);
			intent.putExtra("KEY_STICKY_LIST", new HTMLPageList(0, ListMenuData.getList(tag.getSubMenuId())));
			break;

		// HTML pages leave intent null, so the shared extras and startActivity below are skipped;
		// navigateToHTMLPages starts its own activity.
		case SubMenu.HTML_PAGE:

			navigateToHTMLPages(tag.getHtmlPage(), tag.getTitle(), tag.getVideo(), tag.getSubMenuId(), this.menuId, tag.getVideoUrl());
			break;

		default:
			break;
		}
		if (intent != null) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				int global_menu_id = extras.getInt("KEY_GLOBAL_MENU_ID");

				if (global_menu_id != 0) {
					intent.putExtra("KEY_GLOBAL_MENU_ID", extras.getInt("KEY_GLOBAL_MENU_ID"));
				} else {
					intent.putExtra("KEY_GLOBAL_MENU_ID", extras.getInt("_menu_id_"));
				}

			}

			startActivity(intent);
			overridePendingTransition(R.anim.enter, R.anim.exit);

		}

	}

	/**
	 * Opens WebViewActivity for an HTML submenu. The menuId parameter, which callers pass the
	 * field's value, shadows the field.
	 */
	private void navigateToHTMLPages(String htmlFile, String menuTitle, int nVideo, int subMenuId, int menuId, String url) {
		Intent intent = new Intent(ListMenuActivity.this, WebViewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Under the Knowledge menu, the page index is the submenu id and the shared
		// ListMenuData.g_SubMenuId is cleared. Under any other menu, the parent menu id is used as
		// the index.
		if (menuId == AppGlobal.MENU_KNOWLEDGE) {
			ListMenuData.g_SubMenuId = 0;
			intent.putExtra("KEY_PAGE_INDEX", subMenuId);
		} else {
			intent.putExtra("KEY_PAGE_INDEX", menuId);
		}

		intent.putExtra("KEY_INTENT_HTML_FILE", htmlFile);
		intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", menuTitle);
		intent.putExtra("KEY_VIDEO_URI", nVideo);
		intent.putExtra("KEY_VIDEO_URL", url);

		// Uses the same root-id rule as navigateToPage: a nonzero inherited id wins, else this
		// screen's _menu_id_. The launching Intent must have extras.
		int global_menu_id = getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID");

		if (global_menu_id != 0) {
			intent.putExtra("KEY_GLOBAL_MENU_ID", global_menu_id);
		} else {
			intent.putExtra("KEY_GLOBAL_MENU_ID", getIntent().getExtras().getInt("_menu_id_"));
		}
		startActivity(intent);

		// Challenge pages fade in like tab switches; all others use the enter/exit slide.
		if (menuId == AppGlobal.MENU_CHALLENGE) {
			overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
		} else {
			overridePendingTransition(R.anim.enter, R.anim.exit);
		}
	}

	/**
	 * Highlights the tab for a top-level menu id with its blue icon and resets the other four to
	 * their plain icons. Any other id changes nothing.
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

		case AppGlobal.MENU_CHALLENGE:

			tabGuide.setBackgroundResource(R.drawable.tab_guide);
			tabChallenge.setBackgroundResource(R.drawable.challblue);
			tabExperience.setBackgroundResource(R.drawable.tab_experience);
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

		case AppGlobal.MENU_MORE:
			tabGuide.setBackgroundResource(R.drawable.tab_guide);
			tabChallenge.setBackgroundResource(R.drawable.tab_challenge);
			tabExperience.setBackgroundResource(R.drawable.tab_experience);
			tabKnowledge.setBackgroundResource(R.drawable.tab_knowledge);
			tabMore.setBackgroundResource(R.drawable.moreblue);
			break;

		case AppGlobal.MENU_EXPERIENCE:
			tabGuide.setBackgroundResource(R.drawable.tab_guide);
			tabChallenge.setBackgroundResource(R.drawable.tab_challenge);
			tabExperience.setBackgroundResource(R.drawable.expblue);
			tabKnowledge.setBackgroundResource(R.drawable.tab_knowledge);
			tabMore.setBackgroundResource(R.drawable.tab_more);
			break;

		default:
			break;
		}
	}

}
