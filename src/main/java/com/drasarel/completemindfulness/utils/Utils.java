package com.drasarel.completemindfulness.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drasarel.completemindfulness.datalayer.DatabaseHandler;
import com.drasarel.completemindfulness.datalayer.MenuBO;
import com.drasarel.completemindfulness.datalayer.MenuOptionBO;

/**
 * Helpers shared by the screens: preferences, drawables, the network state and the menu data.
 */
public class Utils {

	/**
	 * The More menu's pages, in the list positions that GlobalMenuActivity.getHtmlFile maps.
	 */
	private static final String[] moreHtmlFile = {"more/501.Getting to the heart of it (video).html", "more/502.Tap me!.html",
			"more/503.Quotes in this App.html", "more/504.Further Links.html", "more/505.Like this app - Tap to review.html",
			"more/506.Sign up section.html", "more/507.Thank you.html", "more/503.Privacy Policy and Terms & Conditions.html"};

	/**
	 * The More menu's link options, which GlobalMenuActivity.navigate handles by id from 122 on.
	 */
	private static final String[] moreLinks = {"Share with friends", "Visit our website", "Sign up", "Our apps", "News",
			"Mindful Change Network"};

	/**
	 * First id of the link options. The six links take 122 to 127, apart from the page options
	 * numbered up from 1.
	 */
	private static final int OPTION_SHARE = 122;

	public static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(AppGlobal.APP_PREF_NAME, Context.MODE_PRIVATE);
	}

	public static Drawable getDrawable(int id, Context context) {
		return context.getResources().getDrawable(id);
	}

	public static boolean hasInternetConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Fills tblMenu with the five menus and tblContent with the Welcome and More options that
	 * GlobalMenuActivity lists.
	 */
	public static void LoadAppData(Context context) {
		DatabaseHandler dbHandler = new DatabaseHandler(context, AppGlobal.TABLE_MENU);
		dbHandler.addMenu(new MenuBO(AppGlobal.MENU_WELCOME, AppGlobal.MENU_WELCOME_TITLE));
		dbHandler.addMenu(new MenuBO(AppGlobal.MENU_EXPERIENCE, AppGlobal.MENU_EXPERIENCE_TITLE));
		dbHandler.addMenu(new MenuBO(AppGlobal.MENU_KNOWLEDGE, AppGlobal.MENU_KNOWLEDGE_TITLE));
		dbHandler.addMenu(new MenuBO(AppGlobal.MENU_CHALLENGE, AppGlobal.MENU_CHALLENGE_TITLE));
		dbHandler.addMenu(new MenuBO(AppGlobal.MENU_MORE, AppGlobal.MENU_MORE_TITLE));

		// Page options share one running id across both menus: Welcome's come first and More's
		// continue after them.
		int optionId = 0;
		for (String htmlFile : AppGlobal.welcomeHtmlFile) {
			dbHandler.addMenuOption(new MenuOptionBO(++optionId, AppGlobal.MENU_WELCOME, getPageTitle(htmlFile), null));
		}
		for (String htmlFile : moreHtmlFile) {
			dbHandler.addMenuOption(new MenuOptionBO(++optionId, AppGlobal.MENU_MORE, getPageTitle(htmlFile), null));
		}
		// Link ids are fixed, not running, so GlobalMenuActivity can tell them apart by value
		// whatever the page count.
		for (int i = 0; i < moreLinks.length; i++) {
			dbHandler.addMenuOption(new MenuOptionBO(OPTION_SHARE + i, AppGlobal.MENU_MORE, moreLinks[i], null));
		}
	}

	/**
	 * "welcome/101.How to use this app.html" gives "How to use this app".
	 */
	private static String getPageTitle(String htmlFile) {
		// Drops the folder and the .html ending. A path without '/' keeps its whole name, because
		// lastIndexOf gives -1.
		String name = htmlFile.substring(htmlFile.lastIndexOf('/') + 1, htmlFile.length() - ".html".length());
		// Drops the number before the first dot. A name without a dot stays whole, because indexOf
		// gives -1.
		return name.substring(name.indexOf('.') + 1);
	}
}
