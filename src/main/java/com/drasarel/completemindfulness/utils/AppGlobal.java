/*
 * Holds app-wide constants: intent extra keys, preference names, the database name and version,
 * the table and column names read by DatabaseHandler, numeric menu, option and header ids, display
 * strings, HTML asset paths and drawable ids. It also holds mutable static fields that act as
 * process-wide shared state. These are submenuIdSet (a LinkedHashSet, so it keeps insertion order
 * and ignores duplicates), isJumpLink, width and height. A write to any of them is seen by every
 * reader in the process.
 */
package com.drasarel.completemindfulness.utils;

import com.drasarel.completemindfulness.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Global Constants
 */
public class AppGlobal
{

	public static final boolean isDebugMode = false;

	/**
	 * Sender and receiver must use the same constant for an intent extra. If the strings differ,
	 * the lookup returns null or the default.
	 */
	public static final String INTENT_MENU_ID = "_menu_id_";

	public static final String INTENT_WEBVIEW_ACTIVITY = "_web_view_activity";
	public static final String INTENT_VIDEO_ACTIVITY = "_hey_activity_video_intent";
	public static final String INTENT_AUDIO_ACTIVITY = "AUDIO_ACTIVITY_FLAG";
	public static final String KEY_VIDEO_URI = "KEY_VIDEO_URI";
	public static final String KEY_VIDEO_NAME = "KEY_VIDEO_NAME";
	public static final String KEY_VIDEO_URL = "KEY_VIDEO_URL";
	public static final String KEY_VIDEO_TYPE = "KEY_VIDEO_TYPE";
	public static final String KEY_INTENT_URL = "KEY_INTENT_URL";

	public static final String KEY_INTENT_SUBMENU_LIST = "KEY_INTENT_SUBMENU_LIST";
	public static final String KEY_PAGE_INDEX = "KEY_PAGE_INDEX";

	//Application SetTings Preferences
	public static final String APP_PREF_NAME = "COMPLETE_MINDFULNESS_APP_PREF";
	/**
	 * These are keys inside the preference file named by APP_PREF_NAME. Renaming one leaves values
	 * saved under the old key unread.
	 */
	public static final String APP_PREF_FIRST_TIME_LAUNCH_FLAG = "FIRST_LAUNCH_FLAG";
	public static final String APP_PREF_ZIP_FILE_LOCATION = "_zip_file_location";
	public static final String APP_PREF_MAIN_FOLDER_LOCATION = "_folder_location";


	// Database Parameters
	public static final String DATABASE_NAME = "CM_DB";
	/**
	 * Raising this makes DatabaseHandler.onUpgrade drop both tables and recreate them empty, so
	 * stored menu rows are lost.
	 */
	public static final int DATABASE_VERSION = 7;


	/**
	 * Top-level menu ids don't follow declaration order (Experience is 2, Challenge is 4). Compare
	 * against the constants rather than assuming an order.
	 */
	public static final int MENU_WELCOME = 1;
	public static final int MENU_CHALLENGE = 4;
	public static final int MENU_EXPERIENCE = 2;
	public static final int MENU_KNOWLEDGE = 3;
	public static final int MENU_MORE = 5;

	// Menus Options
	public static final int MENU_WELCOME_LIST = 1019;
	public static final int MENU_MORE_LIST = 1020;

	/**
	 * Knowledge option ids lie in 31–46 and Experience ones in 21–25. All option, header and
	 * welcome ids in this class have distinct values.
	 */
	public static final int MENU_KNOWLEDGE_INTRO_MINDFULNESS = 31;
	public static final int MENU_KNOWLEDGE_MIND_AND_EMOTIONS = 32;
	public static final int MENU_KNOWLEDGE_MIND_AND_EMOTIONS_YOUR_MIND = 35;
	public static final int MENU_KNOWLEDGE_MIND_AND_EMOTIONS_THOUGHTS_AS_THOUGHTS = 36;
	public static final int MENU_KNOWLEDGE_MIND_AND_EMOTIONS_FEELINGS_AS_FEELINGS = 37;

	public static final int MENU_KNOWLEDGE_THE_ART_OF_ALLOWING = 34;
	public static final int MENU_KNOWLEDGE_THE_ART_OF_ALLOWING_THERE_YOU_ARE = 41;
	public static final int MENU_KNOWLEDGE_THE_ART_OF_ALLOWING_ALLOWING = 42;

	public static final int MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR = 33;
	public static final int MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR_INNER_RESISTANCE = 38;
	public static final int MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR_RESISTANCE_TRAPS = 39;
	public static final int MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR_LITTLE_PATTERNS = 40;

	public static final int MENU_KNOWLEDGE_FINAL_WORDS = 43;





	public static final int MENU_CHALLENGE_8_DAYS_MICRO_COURSE = 44;
	public static final int MENU_KNOWLEDGE_MIND_AND_EMOTIONS_AND = 45;
	public static final int MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR_AND = 46;

	public static final int MENU_EXPERIENCE_MINDFULNESS_TOOLS = 23;
	public static final int MENU_EXPERIENCE_MINDFULNESS_EXCERSISES = 24;
	public static final int MENU_EXPERIENCE_EXCERSISES_AND_TOOLS = 25;

	public static final int MENU_EXPERIENCE_GUIDED = 21;
	public static final int MENU_EXPERIENCE_MINDFULNESS = 22;

	// Menu Welcome Options
	public static final int WELCOME_HTML = 1017;
	public static final int WELCOME_HTMLL = 1018;


	public static final String SERVER_URL_ZIP_FILE = "http://www.content-host.example/files/complete-mindfulness/complete_mindfulness.zip";

	//	Temporary Data for Database
	public static final String TABLE_MENU = "tblMenu";
	/**
	 * onCreate runs only for a new database. If a table or column string is changed without
	 * raising DATABASE_VERSION, existing installs keep their tables under the old names.
	 */
	public static final String TABLE_MENU_OPTION = "tblContent";

	public static final String MENU_ID = "id";
	public static final String MENU_TITLE = "menuTitle";

	/**
	 * Both tables have a column named id, which doesn't clash because the tables are separate.
	 */
	public static final String MENU_OPTION_ID = "id";
	public static final String MENU_OPTION_MENU_ID = "menuId";
	public static final String MENU_OPTION_TITLE = "menuOptionTitle";
	public static final String MENU_OPTION_IMAGE_NAME = "imageName";





	// Headers ID for sticky headers
	public static final int HEADER_AND = 1014;
	/**
	 * HTMLItem.getHeaderId returns these, and StickyHeaderAdapter groups rows by them. Two
	 * sections given the same value would merge under one header.
	 */
	public static final int HEADER_ANDD = 1015;
	public static final int HEADER_DAY = 1016;
	public static final int HEADER_EXERCISES = 1001;
	public static final int HEADER_TOOLS = 1002;
	public static final int HEADER_YOUR_MIND = 1003;
	public static final int HEADER_THOUGHTS_AS_THOUGHTS = 1004;

	public static final int HEADER_FEELINGS_AS_FEELINGS = 1005;
	public static final int HEADER_INNER_RESISTANCE = 1006;
	public static final int HEADER_RESISTANCE_TRAP = 1007;
	public static final int HEADER_THE_LITTLE_PATTERNS = 1008;


	public static final int HEADER_THERE_YOU_ARE = 1009;
	public static final int HEADER_ALLOWING = 1010;
	public static final int HEADER_GUIDED_MEDITATIONS = 1011;
	public static final int HEADER_MINDFULNESS = 1012;
	public static final int HEADER_MORE = 1013;

	// Constants
	public static final String TOAST_PLEASE_WAIT = "Please wait...";
	/**
	 * These messages are Java literals rather than string resources, so they are not localised.
	 */
	public static final String TOAST_VIDEO_MESSAGE = "This video is not available in demo version";
	public static final String TOAST_AUDIO_MESSAGE = "This audio is not available in demo version";

	public static final String MENU_WELCOME_TITLE = "Welcome";
	public static final String MENU_KNOWLEDGE_TITLE = "Knowledge";
	public static final String MENU_EXPERIENCE_TITLE = "Experience";
	public static final String MENU_CHALLENGE_TITLE = "Challenge";
	public static final String MENU_MORE_TITLE = "More";

	public static final String KEY_INTENT_HTML_FILE = "KEY_INTENT_HTML_FILE";
	public static final String KEY_INTENT_HTML_FILE_TTILE = "KEY_INTENT_HTML_FILE_TTILE";

	public static final String KEY_GLOBAL_MENU_ID = "KEY_GLOBAL_MENU_ID";

	/**
	 * Eight welcome page paths, ordered by their numeric prefix 100 to 107. Index 8 or higher
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] welcomeHtmlFile = {"welcome/100.Introduction.html", "welcome/101.How to use this app.html",
			"welcome/102.The full version of this app.html", "welcome/103.Mindfulness.html", "welcome/104.Contextual psychology.html", 
			"welcome/105.About me.html","welcome/106.About Mindful Creation.html", "welcome/107.Disclaimer.html"};

	//Set for content hirarchy for prev next
	public static Set<Integer> submenuIdSet = new LinkedHashSet<Integer>();	//To give the hierarchy to the pager activity
	/**
	 * Boxed and process-wide. It starts false and stays so until assigned.
	 */
	public static Boolean isJumpLink = false;

	//Resources array for image view (Don't add R.id resources it will crash app please add integer with R.drawable resouces)
	public static final int[] img_id = {R.drawable.tmp0,R.drawable.tmp1,R.drawable.tmp2,R.drawable.tmp3,R.drawable.tmp4,R.drawable.tmp5,
		R.drawable.tmp6,R.drawable.tmp7,R.drawable.tmp8,R.drawable.tmp9,R.drawable.tmp10,R.drawable.tmp11,R.drawable.tmp12,R.drawable.tmp13,
		R.drawable.tmp14 ,R.drawable.tmp15,R.drawable.tmp16,R.drawable.tmp17,R.drawable.tmp18,R.drawable.tmp19,R.drawable.tmp20,
		R.drawable.tmp21,R.drawable.tmp22,R.drawable.tmp23
	};

	//Set width of Devoce in pixels...
	public static float width = 0;
	/**
	 * Like width, this reads 0 until some code assigns a measured value.
	 */
	public static float height = 0;
}
