/*
 * Builds the app's menu tables. Each method maps an integer menu id to a newly built list, using a
 * switch whose case labels mix the local submenu constants with AppGlobal menu ids. getSubMenuList
 * turns a top-level menu id into SubMenu entries. Entries of type MENU_LIST_PAGE carry an id that
 * getSecondLevelMenuList has a case for. Entries of type STICKY_LIST_PAGE carry an id that getList
 * has a case for, and getList turns it into HTMLPageList.HTMLItem rows. The only state shared
 * between calls is g_SubMenuId, which getList overwrites on every call, plus the public url fields
 * read while lists are built; unknown ids give empty lists rather than null.
 */
package com.drasarel.completemindfulness.utils;

import android.app.Activity;
import android.content.res.Resources;

import com.drasarel.completemindfulness.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Every member is static and is called on the class itself. None of the methods reads Activity
 * instance state, so the lists can be built without creating this activity.
 */
public class ListMenuData extends Activity {
	/**
	 * Holds the id passed to the most recent getList call, including ids that match no case and
	 * produce an empty list. It is public and static, so whoever reads it sees whichever getList
	 * call ran last in the process, not necessarily the list they are displaying.
	 */
	public static int g_SubMenuId;

	/**
	 * Video address passed as the fifth argument of the first row of the STUDY_INNERMIND_SUBMENU
	 * list. The field is public and not final; reassigning it changes rows built by later getList
	 * calls, while rows already built keep the string they were given.
	 */
	public static String url1 = "http://quietstudio.example/wp-content/uploads/2016/01/Your-Mind-1-Min.m4v";
	/**
	 * Read in two places: the FINAL_WORDS row in getList and the Final words HTML_PAGE entry in
	 * getSubMenuList. While the field is unchanged, both point at the same video.
	 */
	public static String url2 = "http://quietstudio.example/wp-content/uploads/2016/04/Knowledge-FinalWords.m4v";
	public static String url3 = "https://raw.githubusercontent.com/danikula/AndroidVideoCache/master/files/orange1.mp4";

	// SubMenu id
	static final int GUIDE_MEDITATION_SUBMENU = 21;
	/**
	 * Has a case only in getList. That list holds one row built with the two-argument constructor,
	 * so the row carries just a title and a page path, with no header title or header id.
	 */
	static final int CHALLENGE_SUBMENU = 4;

	/**
	 * Each of these values must differ from every other case label in any switch it shares with
	 * the AppGlobal menu ids. Java rejects duplicate constant case labels, so a clash appears as a
	 * compile error rather than as a wrong menu at run time.
	 */
	static final int STUDY_INTRODUCTION_SUBMENU = 31;
	/**
	 * Has no case in getList. getSubMenuList hands it out as a MENU_LIST_PAGE entry, and
	 * getSecondLevelMenuList expands it into the three mind-and-emotions section entries.
	 */
	static final int STUDY_MIND_EMOTIONS_SUMMARIES_SUBMENU = 32;
	/**
	 * Like the mind-and-emotions id, this has a case only in getSecondLevelMenuList, where it
	 * expands into three section entries. Each of those entries carries an id that getList turns
	 * into pages.
	 */
	static final int STUDY_PATTERN_BEHEVIOR_SUBMENU = 33;
	static final int STUDY_INNERMIND_SUBMENU = 35;
	static final int STUDY_THOUGHTS_SUBMENU = 36;
	static final int STUDY_FEELINGS_SUBMENU = 37;
	/**
	 * getList builds a one-row list for this id. The Knowledge menu in getSubMenuList opens the
	 * same page directly as an HTML_PAGE entry instead of passing this id.
	 */
	static final int FINAL_WORDS = 43;

	static final int STUDY_INNER_RESISTANCE = 38;
	static final int STUDY_RESISTANCE_TRAP = 39;
	static final int STUDY_LITTLE_PATTERNS = 40;
	/**
	 * Has a case in both getList and getSecondLevelMenuList. The same id therefore yields seven
	 * page rows from one method and two section entries from the other; which one runs depends on
	 * the caller.
	 */
	static final int STUDY_ART_ALLOWING = 34;
	static final int STUDY_THERE_YOU_ARE = 41;
	static final int STUDY_ALLOWING = 42;

	/**
	 * Used in three places: as a case in getList, as a case in getSecondLevelMenuList, and as the
	 * id of the first entry added by both fall-through chains.
	 */
	static final int WELCOME_SUBMENU = 1019;
	static final int SHARE_AND_MORE_SUBMENU = 1020;

	/**
	 * Builds the page rows for one submenu id by picking a switch case and appending items. Rows
	 * use three constructor shapes: title and path; title, path, header title and header id; or
	 * those four plus either an R.raw resource id or a video URL string. An id without a case
	 * returns an empty list, but g_SubMenuId is still updated.
	 */
	public static List<HTMLPageList.HTMLItem> getList(int id) {
		// A new ArrayList on every call, so callers may change the result without touching other
		// callers' lists. ArrayList keeps insertion order, so the order of the add calls below is
		// the order of the rows.
		List<HTMLPageList.HTMLItem> list = new ArrayList<HTMLPageList.HTMLItem>();
		// Assigned before the switch, so the field records every requested id, even one that falls
		// to the default case.
		g_SubMenuId = id;

		switch (id) {
		// Eight rows, each an html page under welcome/. All share the header title Welcome and the
		// AppGlobal.WELCOME_HTML header id.
		case WELCOME_SUBMENU:
			list.add(new HTMLPageList.HTMLItem("Introduction", "welcome/100.Introduction.html", "Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("How to use this app?", "welcome/101.How to use this app.html",
					"Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("This is version 3.5 - version 4 out soon",
					"welcome/102.This is version 3.5 - version 4 out soon.html", "Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("Mindfulness in a few words", "welcome/103.Mindfulness in a few words.html",
					"Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("Contextual psychology", "welcome/104.Contextual psychology.html",
					"Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("About me", "welcome/105.About me.html", "Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("About Quiet Studio", "welcome/106.About Mindful Creation.html",
					"Welcome", AppGlobal.WELCOME_HTML));
			list.add(new HTMLPageList.HTMLItem("Disclaimer", "welcome/107.Disclaimer.html", "Welcome", AppGlobal.WELCOME_HTML));
			break;
		case SHARE_AND_MORE_SUBMENU:
			list.add(new HTMLPageList.HTMLItem("Tap me", "more/502.Tap me!.html", "More", AppGlobal.HEADER_MORE));
			// In this section the path argument takes three forms: a relative html page, an
			// absolute web address, or the literal ShareAPP. This method passes them through
			// unchanged, and telling them apart is left to whatever reads the item.
			list.add(new HTMLPageList.HTMLItem("Share with friends", "ShareAPP", "More", AppGlobal.HEADER_MORE));
			list.add(new HTMLPageList.HTMLItem("Sign up", "http://quietstudio.example/sign-up/", "More", AppGlobal.HEADER_MORE));
			list.add(new HTMLPageList.HTMLItem("Our apps", "http://quietstudio.example/apps/", "More", AppGlobal.HEADER_MORE));
			list.add(new HTMLPageList.HTMLItem("News", "http://www.quietstudio.example/news", "More", AppGlobal.HEADER_MORE));
			list.add(new HTMLPageList.HTMLItem("Mindful Change Network", "http://www.quietstudio.example/mindful-change-network/", "More", AppGlobal.HEADER_MORE));
			list.add(new HTMLPageList.HTMLItem("Privacy Policy and Terms & Conditions",
					"more/503.Privacy Policy and Terms & Conditions.html", "More", AppGlobal.HEADER_MORE));

			list.add(new HTMLPageList.HTMLItem("Thank you", "more/504.Thank you.html", "More", AppGlobal.HEADER_MORE));
			break;

		// Nine rows under the guided meditations header. The first is a plain page; each of the
		// other eight adds an R.raw resource id as the fifth argument, so the page and a bundled
		// raw resource travel together in one item.
		case GUIDE_MEDITATION_SUBMENU:
			list.add(new HTMLPageList.HTMLItem("How to meditate", "experience/201.How to meditate.html",
					"Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS));

			list.add(new HTMLPageList.HTMLItem("Mindful Check-in (9 mins)", "experience/202.Mindful Check-in (9 mins).html",
					"Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS, R.raw.mindful_self_check));

			list.add(new HTMLPageList.HTMLItem("Mindfulness of the Breath (10 mins)",
					"experience/203.Mindfulness of the Breath (10 mins).html", "Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS,
					R.raw.mindfulness_of_the_breath));

			list.add(new HTMLPageList.HTMLItem("Mindfulness of the Breath (21 mins) ",
					"experience/204.Mindfulness of the Breath (21 mins).html", "Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS,
					R.raw.mindfulness_of_the_breath_21mins));

			list.add(new HTMLPageList.HTMLItem("Body-Mind-World (15 mins) ", "experience/205.Body-Mind-World (15 mins).html",
					"Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS, R.raw.body_mind_world_15mins));

			list.add(new HTMLPageList.HTMLItem("Body-Mind-World (23 mins) ", "experience/206.Body-Mind-World (23 mins).html",
					"Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS, R.raw.body_mind_world_23mins));

			list.add(new HTMLPageList.HTMLItem("Thought Screen (10 mins) ", "experience/207.Thought Screen (10 mins).html",
					"Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS, R.raw.thought_distancing_10mins));

			list.add(new HTMLPageList.HTMLItem("Mindfulness of the Body (18 mins)",
					"experience/208.Mindfulness of the Body (18 mins).html", "Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS,
					R.raw.mindfulness_of_the_body_18mins));

			list.add(new HTMLPageList.HTMLItem("Mindfulness of the Body (28 mins) ",
					"experience/209.Mindfulness of the Body (28 mins).html", "Guided meditations", AppGlobal.HEADER_GUIDED_MEDITATIONS,
					R.raw.mindfulness_of_the_body_28mins));
			break;

		// The single row here gives neither a header title nor a header id, unlike the other
		// cases.
		case CHALLENGE_SUBMENU:
			list.add(
					new HTMLPageList.HTMLItem("The 8 day challenge", "challenge/401.The 8 Day Challenge.html"));
			break;
		// AppGlobal menu ids share this switch with the local constants. The course list holds one
		// readable introduction page followed by nine rows that pass an empty path and whose
		// titles mark them as belonging to the paid version.
		case AppGlobal.MENU_CHALLENGE_8_DAYS_MICRO_COURSE:
			list.add(new HTMLPageList.HTMLItem("Introduction",
					"challenge/The 8 Day Micro Course/402.Introduction.html",
					"The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 1.0-Day 1- What is mindfulness? (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 1.1-Day 2- Meaningful connection (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 2.0-Day 3- Thoughts as thoughts (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 2.1-Day 4- Feeling as feelings (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 3.0-Day 5- The little patterns (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 3.1-Day 6- Resistance traps (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 4.0-Day 7- The observer (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("Mod 4.1-Day 8- Turning towards (Available inn the paid version)",
					"", "The 8 Day Micro Course", AppGlobal.HEADER_DAY));
			list.add(new HTMLPageList.HTMLItem("End of course (Available inn the paid version)", "", "The 8 Day Micro Course",
					AppGlobal.HEADER_DAY));
			break;
		// Fifteen rows, all under AppGlobal.HEADER_EXERCISES and all passing an empty path. Only
		// their titles differ.
		case AppGlobal.MENU_EXPERIENCE_EXCERSISES_AND_TOOLS:
			list.add(
					new HTMLPageList.HTMLItem("Start (Availavle in the paid version)", "", "Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("One minute BMW (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(
					new HTMLPageList.HTMLItem("The two minute stress release (Availavle in the paid version)", "",
							"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(
					new HTMLPageList.HTMLItem("Three minute stress release (Availavle in the paid version)", "",
							"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("Dont think about it (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("Thoughts as things (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem(
					"Be here now... and maybe with a friend (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("Random acts of mindfulness (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("The observer - part one (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("The observer - part two (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(
					new HTMLPageList.HTMLItem("Stepping back (Availavle in the paid version)", "", "Exercises and tools",
							AppGlobal.HEADER_EXERCISES));
			list.add(
					new HTMLPageList.HTMLItem("Anchoring (Availavle in the paid version)", "", "Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("Labelling (Availavle in the paid version)", "", "Exercise and tools",
					AppGlobal.HEADER_EXERCISES));
			list.add(new HTMLPageList.HTMLItem("The art of allowing (Availavle in the paid version)", "",
					"Exercises and tools", AppGlobal.HEADER_EXERCISES));
			list.add(
					new HTMLPageList.HTMLItem("End of section (Availavle in the paid version)", "", "Exercises and tools",
							AppGlobal.HEADER_EXERCISES));
			break;
		// Eleven rows, each a page under knowledge/2.Intro to mindfulness/. The numeric prefixes
		// 301 to 311 run in the same order as the add calls.
		case STUDY_INTRODUCTION_SUBMENU:
			list.add(
					new HTMLPageList.HTMLItem("Start", "knowledge/2.Intro to mindfulness/301.Start.html",
							"Mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("What is mindfulness? - part one",
					"knowledge/2.Intro to mindfulness/302.What is mindfulness - part one.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("What is mindfulness? - part two",
					"knowledge/2.Intro to mindfulness/303.What is mindfulness - part two.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("Meaningful connection - part one",
					"knowledge/2.Intro to mindfulness/304.Meaningful connection - part one.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("Meaningful connection - part two",
					"knowledge/2.Intro to mindfulness/305.Meaningful connection - part two.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("Meaningful connection - part three",
					"knowledge/2.Intro to mindfulness/306.Meaningful connection - part three.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("Overcoming boredom", "knowledge/2.Intro to mindfulness/307.Overcoming boredom.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("Distractions", "knowledge/2.Intro to mindfulness/308.Distractions.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("Being content with a discontented mind",
					"knowledge/2.Intro to mindfulness/309.Being content with a discontented mind.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("A new dimension to things",
					"knowledge/2.Intro to mindfulness/310.A new dimension to things.html", "Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));
			list.add(new HTMLPageList.HTMLItem("End of section", "knowledge/2.Intro to mindfulness/311.End of section.html",
					"Intro to mindfulness", AppGlobal.HEADER_MINDFULNESS));


			break;
		// Only the Start row uses the five-argument form with url1, which attaches the video to
		// the section's first page. The other four rows carry only a page, a header title and a
		// header id.
		case STUDY_INNERMIND_SUBMENU:
			list.add(new HTMLPageList.HTMLItem("Start", "knowledge/3.mind and emotions/1.Your mind/312.Start.html",
					"Your mind", AppGlobal.HEADER_YOUR_MIND,
					url1));
			list.add(new HTMLPageList.HTMLItem("What is my mind?", "knowledge/3.mind and emotions/1.Your mind/313.What is my mind.html",
					"Your Mind", AppGlobal.HEADER_YOUR_MIND));
			list.add(new HTMLPageList.HTMLItem("Thought upon thought", "knowledge/3.mind and emotions/1.Your mind/314.Thought upon thought.html",
					"Your Mind", AppGlobal.HEADER_YOUR_MIND));
			list.add(new HTMLPageList.HTMLItem("A problem with problem-solving", "knowledge/3.mind and emotions/1.Your mind/315.A problem with problem-solving.html",
					"Your Mind", AppGlobal.HEADER_YOUR_MIND));
			list.add(new HTMLPageList.HTMLItem("End of section", "knowledge/3.mind and emotions/1.Your mind/316.End of section.html",
					"Your Mind", AppGlobal.HEADER_YOUR_MIND));
			break;
		// Seven rows with pages numbered 317 to 323, all under
		// AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS.
		case STUDY_THOUGHTS_SUBMENU:
			list.add(new HTMLPageList.HTMLItem("Start", "knowledge/3.mind and emotions/2.Thoughts as thoughts/317.Start.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			list.add(new HTMLPageList.HTMLItem("Associations - part one", "knowledge/3.mind and emotions/2.Thoughts as thoughts/318.Associations - part one.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			list.add(new HTMLPageList.HTMLItem("Associations - part two", "knowledge/3.mind and emotions/2.Thoughts as thoughts/319.Associations - part two.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			list.add(new HTMLPageList.HTMLItem("'Solutions'", "knowledge/3.mind and emotions/2.Thoughts as thoughts/320.'Solutions'.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			list.add(new HTMLPageList.HTMLItem("Buying and battling", "knowledge/3.mind and emotions/2.Thoughts as thoughts/321.Buying and battling.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			list.add(new HTMLPageList.HTMLItem("Sounds on the outside", "knowledge/3.mind and emotions/2.Thoughts as thoughts/322.Sounds on the outside.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			list.add(new HTMLPageList.HTMLItem("End of section", "knowledge/3.mind and emotions/2.Thoughts as thoughts/323.End of section.html",
					"Thoughts as thoughts", AppGlobal.HEADER_THOUGHTS_AS_THOUGHTS));
			break;

		// Five rows with pages numbered 324 to 328, all under
		// AppGlobal.HEADER_FEELINGS_AS_FEELINGS.
		case STUDY_FEELINGS_SUBMENU:
			list.add(new HTMLPageList.HTMLItem("Start", "knowledge/3.mind and emotions/3.Feelings as feelings/324.Start.html",
					"Feelings as feelings", AppGlobal.HEADER_FEELINGS_AS_FEELINGS));
			list.add(new HTMLPageList.HTMLItem("Normal human emotions", "knowledge/3.mind and emotions/3.Feelings as feelings/325.Normal human emotions.html",
					"Feelings as feelings", AppGlobal.HEADER_FEELINGS_AS_FEELINGS));
			list.add(new HTMLPageList.HTMLItem("Good or bad", "knowledge/3.mind and emotions/3.Feelings as feelings/326.Good or bad.html",
					"Feelings as feelings", AppGlobal.HEADER_FEELINGS_AS_FEELINGS));
			list.add(new HTMLPageList.HTMLItem("A beautiful but uncomfortable sunrise", "knowledge/3.mind and emotions/3.Feelings as feelings/327.A beautiful but uncomfortable sunrise.html",
					"Feelings as feelings", AppGlobal.HEADER_FEELINGS_AS_FEELINGS));
			list.add(new HTMLPageList.HTMLItem("End of section", "knowledge/3.mind and emotions/3.Feelings as feelings/328.End of section.html",
					"Feelings as feelings", AppGlobal.HEADER_FEELINGS_AS_FEELINGS));
			break;

		// The header id is the literal 1009, the same value every STUDY_ART_ALLOWING row uses, and
		// url2 is attached as the fifth argument. The Final words SubMenu in getSubMenuList also
		// carries url2.
		case FINAL_WORDS:
			list.add(new HTMLPageList.HTMLItem("Final words", "knowledge/6.Final words/356.Final words.html",
					"Final Words", 1009, url2));
			break;
		// The three patterns-of-behaviour sections pass their header ids as the literals 1006,
		// 1007 and 1008, one per section, instead of AppGlobal constants. Changing a header id
		// here means editing each row of the section.
		case STUDY_LITTLE_PATTERNS:
			list.add(new HTMLPageList.HTMLItem("Start","knowledge/4.Patterns of behaviour/1.The little patterns/329.Start.html",
					"The little patterns", 1006));
			list.add(new HTMLPageList.HTMLItem("The little patterns - part one","knowledge/4.Patterns of behaviour/1.The little patterns/330.The little patterns - part one.html",
					"The little patterns", 1006));
			list.add(new HTMLPageList.HTMLItem("The little patterns - part two","knowledge/4.Patterns of behaviour/1.The little patterns/331.The Little patterns - part two.html",
					"The little patterns", 1006));
			list.add(new HTMLPageList.HTMLItem("More and more","knowledge/4.Patterns of behaviour/1.The little patterns/332.More and more.html",
					"The little patterns", 1006));
			list.add(new HTMLPageList.HTMLItem("End of section","knowledge/4.Patterns of behaviour/1.The little patterns/333.End of section.html",
					"The little patterns", 1006));
			break;
		// Eight rows with pages numbered 334 to 341, each with header id 1007.
		case STUDY_INNER_RESISTANCE:
			list.add(new HTMLPageList.HTMLItem("Start","knowledge/4.Patterns of behaviour/2.Inner resistance/334.Start.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("What a state!","knowledge/4.Patterns of behaviour/2.Inner resistance/335.What a state.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("Do you really want to?","knowledge/4.Patterns of behaviour/2.Inner resistance/336.Do you really want to.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("Arguing with reality","knowledge/4.Patterns of behaviour/2.Inner resistance/337.Arguing with reality.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("Chasing the good","knowledge/4.Patterns of behaviour/2.Inner resistance/338.Chasing the good.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("In (or out of) control","knowledge/4.Patterns of behaviour/2.Inner resistance/339.In (or out of) control.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("Neuro-what?","knowledge/4.Patterns of behaviour/2.Inner resistance/340.Neuro-what.html",
					"Inner Resistance", 1007));
			list.add(new HTMLPageList.HTMLItem("End of section","knowledge/4.Patterns of behaviour/2.Inner resistance/341.End of section.html",
					"Inner Resistance", 1007));

			break;
		// Seven rows with pages numbered 342 to 348 in the Resistance traps folder, each with
		// header id 1008.
		case STUDY_RESISTANCE_TRAP:
			list.add(new HTMLPageList.HTMLItem("Start","knowledge/4.Patterns of behaviour/3.Resistance traps/342.Start.html",
					"Resistance Traps", 1008));
			list.add(new HTMLPageList.HTMLItem("Catherine the chameleon","knowledge/4.Patterns of behaviour/3.Resistance traps/343.Catherine the chameleon.html",
					"Resistance Traps", 1008));
			list.add(new HTMLPageList.HTMLItem("Sarita the scratcher","knowledge/4.Patterns of behaviour/3.Resistance traps/344.Sarita the scratcher.html",
					"Resistance Traps", 1008));
			list.add(new HTMLPageList.HTMLItem("Suzie and solomon","knowledge/4.Patterns of behaviour/3.Resistance traps/345.Suzie and Soloman.html",
					"Resistance Traps", 1008));
			list.add(new HTMLPageList.HTMLItem("Joe the joker","knowledge/4.Patterns of behaviour/3.Resistance traps/346.Joe the joker.html",
					"Resistance Traps", 1008));
			list.add(new HTMLPageList.HTMLItem("Reuben the rebel","knowledge/4.Patterns of behaviour/3.Resistance traps/347.Reuben the rebel.html",
					"Resistance Traps", 1008));
			list.add(new HTMLPageList.HTMLItem("End of section","knowledge/4.Patterns of behaviour/3.Resistance traps/348.End of section.html",
					"Resistance Traps", 1008));

			break;
		// Seven rows with pages numbered 349 to 355, in order, all with the literal header id
		// 1009.
		case STUDY_ART_ALLOWING:
			list.add(new HTMLPageList.HTMLItem("Start","knowledge/5.The art of allowing/349.Start.html",
					"The art of allowing", 1009));
			list.add(new HTMLPageList.HTMLItem("What am I noticing?","knowledge/5.The art of allowing/350.What am i noticing.html",
					"The Art of Allowing", 1009));
			list.add(new HTMLPageList.HTMLItem("The observer within","knowledge/5.The art of allowing/351.The Observer Within.html",
					"There you are", 1009));
			list.add(new HTMLPageList.HTMLItem("An art to allowing","knowledge/5.The art of allowing/352.An art to allowing.html",
					"The Art of Allowing", 1009));
			list.add(new HTMLPageList.HTMLItem("Turning towards","knowledge/5.The art of allowing/353.Turning towards.html",
					"The Art of Allowing", 1009));
			list.add(new HTMLPageList.HTMLItem("Noticing the difference","knowledge/5.The art of allowing/354.Noticing the difference.html",
					"The Art of Allowing", 1009));
			list.add(new HTMLPageList.HTMLItem("End of section","knowledge/5.The art of allowing/355.End of section.html",
					"The Art of Allowing", 1009));
			break;
		// Six rows under AppGlobal.HEADER_THERE_YOU_ARE. The third row's path is the same file
		// that STUDY_ART_ALLOWING lists third, so both sections open one page.
		case STUDY_THERE_YOU_ARE:
			list.add(new HTMLPageList.HTMLItem("Introduction","knowledge/5.The art of allowing/345.Introduction.html",
					"There you are", AppGlobal.HEADER_THERE_YOU_ARE));
			list.add(new HTMLPageList.HTMLItem("Thoughts as things exercise","knowledge/5.The art of allowing/346.Thoughts as things exercise.html",
					"There you are", AppGlobal.HEADER_THERE_YOU_ARE));
			list.add(new HTMLPageList.HTMLItem("The observer within","knowledge/5.The art of allowing/351.The Observer Within.html",
					"There you are", AppGlobal.HEADER_THERE_YOU_ARE));
			list.add(new HTMLPageList.HTMLItem("What am I noticing","knowledge/5.The art of allowing/348.What am I noticing.html",
					"There you are", AppGlobal.HEADER_THERE_YOU_ARE));
			list.add(new HTMLPageList.HTMLItem("The 'I' that observes exercise","knowledge/5.The art of allowing/349.The 'I' that observes exercise.html",
					"There you are", AppGlobal.HEADER_THERE_YOU_ARE));
			list.add(new HTMLPageList.HTMLItem("Conclusion","knowledge/5.The art of allowing/350.Conclusion.html",
					"There you are", AppGlobal.HEADER_THERE_YOU_ARE));
			break;
		// Seven rows under AppGlobal.HEADER_ALLOWING. Several paths here, such as 352.An art to
		// allowing.html, also appear in the STUDY_ART_ALLOWING case, so editing one of those pages
		// changes both sections.
		case STUDY_ALLOWING:
			list.add(new HTMLPageList.HTMLItem("Introduction","knowledge/5.The art of allowing/351.Your paint and the canvas.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));
			list.add(new HTMLPageList.HTMLItem("An art to allowing","knowledge/5.The art of allowing/352.An art to allowing.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));
			list.add(new HTMLPageList.HTMLItem("I can't stop it","knowledge/5.The art of allowing/353.Turning towards.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));
			list.add(new HTMLPageList.HTMLItem("In (or out) of control","knowledge/5.The art of allowing/354.Noticing the difference.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));
			list.add(new HTMLPageList.HTMLItem("Turning towards","knowledge/5.The art of allowing/355.End of section.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));
			list.add(new HTMLPageList.HTMLItem("Aware and willing","knowledge/5.The art of allowing/356.Aware and willing.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));
			list.add(new HTMLPageList.HTMLItem("Conclusion","knowledge/5.The art of allowing/357.Conclusion.html",
					"Allowing", AppGlobal.HEADER_ALLOWING));

			break;
		// Two rows with empty paths. This case and the next differ only in the header constant,
		// HEADER_AND versus HEADER_ANDD.
		case AppGlobal.MENU_KNOWLEDGE_MIND_AND_EMOTIONS_AND:
			list.add(new HTMLPageList.HTMLItem("If you are willing (Available in the paid version)", "",
					"And...", AppGlobal.HEADER_AND));
			list.add(new HTMLPageList.HTMLItem("Summary", "", "And...", AppGlobal.HEADER_AND));
			break;
		case AppGlobal.MENU_KNOWLEDGE_PATTERN_OF_BEHAVIOUR_AND:
			list.add(new HTMLPageList.HTMLItem("If you are willing (Available in the paid version)", "",
					"And...", AppGlobal.HEADER_ANDD));
			list.add(new HTMLPageList.HTMLItem("Summary", "", "And...", AppGlobal.HEADER_ANDD));
			break;
		// Any other id leaves the list empty, and the return below hands back that empty list
		// rather than null.
		default:
			break;
		}
		return list;
	}

	/**
	 * Returns the entries for one top-level menu. Each call allocates a new LinkedList, and
	 * entries keep the order they are added in. HTML_PAGE entries carry a page path; list-type
	 * entries carry a submenu id that one of the other two methods expands.
	 */
	public static LinkedList<SubMenu> getSubMenuList(int id) {
		LinkedList<SubMenu> list = new LinkedList<SubMenu>();

		switch (id) {
		// Where the id enters the fall-through chain decides how many entries come back.
		// MENU_WELCOME gives three entries (Welcome 1019, More 1020, Guided meditations 21),
		// MENU_MORE gives two, and MENU_EXPERIENCE gives one.
		case AppGlobal.MENU_WELCOME:
			list.add(new SubMenu("Welcome", SubMenu.STICKY_LIST_PAGE, WELCOME_SUBMENU));
			// no break: falls through to the next case
		case AppGlobal.MENU_MORE:
			list.add(new SubMenu("More", SubMenu.STICKY_LIST_PAGE, SHARE_AND_MORE_SUBMENU));
			// no break: falls through to the next case
		case AppGlobal.MENU_EXPERIENCE:
			list.add(new SubMenu("Guided meditations", SubMenu.STICKY_LIST_PAGE, GUIDE_MEDITATION_SUBMENU));
			break;
		// Six entries that mix all three types: an HTML_PAGE introduction; STICKY_LIST_PAGE ids 31
		// and 34, which getList has cases for; and MENU_LIST_PAGE ids 32 and 33, which only
		// getSecondLevelMenuList expands. The final entry is a page with url2 attached.
		case AppGlobal.MENU_KNOWLEDGE:
			list.add(new SubMenu("Introduction", SubMenu.HTML_PAGE,
					"knowledge/1.Intro to the book/300.Introduction to this book.html"));
			list.add(new SubMenu("Mindfulness", SubMenu.STICKY_LIST_PAGE, STUDY_INTRODUCTION_SUBMENU));
			list.add(new SubMenu("Mind and emotions", SubMenu.MENU_LIST_PAGE, STUDY_MIND_EMOTIONS_SUMMARIES_SUBMENU));
			list.add(new SubMenu("Patterns of behaviour", SubMenu.MENU_LIST_PAGE, STUDY_PATTERN_BEHEVIOR_SUBMENU));

			list.add(new SubMenu("The art of allowing", SubMenu.STICKY_LIST_PAGE, STUDY_ART_ALLOWING));
			list.add(new SubMenu("Final words", SubMenu.HTML_PAGE,
					"knowledge/6.Final words/356.Final words.html", url2));
			break;
		// A single HTML_PAGE entry, so this menu opens one page directly instead of a list.
		case AppGlobal.MENU_CHALLENGE:
			list.add(new SubMenu("The 8 day challenge", SubMenu.HTML_PAGE, "challenge/401.The 8 Day Challenge.html"));
			break;
		default:
			break;
		}
		return list;

	}

	/**
	 * Expands a MENU_LIST_PAGE id into section entries and also answers some top-level ids. Only
	 * the STUDY_ART_ALLOWING branch reads resources, so callers passing any other id never have
	 * that argument touched. Unknown ids return an empty LinkedList.
	 */
	public static LinkedList<SubMenu> getSecondLevelMenuList(int id, Resources resources) {
		LinkedList<SubMenu> list = new LinkedList<SubMenu>();

		switch (id) {
		// The fall-through runs further than in getSubMenuList. MENU_WELCOME yields five entries
		// (Welcome, More, Your mind, Thoughts as thoughts, Feelings as feelings), MENU_MORE four,
		// and STUDY_MIND_EMOTIONS_SUMMARIES_SUBMENU three.
		case AppGlobal.MENU_WELCOME:
			list.add(new SubMenu("Welcome", SubMenu.STICKY_LIST_PAGE, WELCOME_SUBMENU));
			// no break: falls through to the next case
		case AppGlobal.MENU_MORE:
			list.add(new SubMenu("More", SubMenu.STICKY_LIST_PAGE, SHARE_AND_MORE_SUBMENU));
			// no break: falls through to the next case
		case STUDY_MIND_EMOTIONS_SUMMARIES_SUBMENU:
			// Each of these three ids has its own getList case holding that section's pages, so
			// the STICKY_LIST_PAGE type matches what getList can build.
			list.add(new SubMenu("Your mind", SubMenu.STICKY_LIST_PAGE, STUDY_INNERMIND_SUBMENU));
			list.add(new SubMenu("Thoughts as thoughts", SubMenu.STICKY_LIST_PAGE, STUDY_THOUGHTS_SUBMENU));
			list.add(new SubMenu("Feelings as feelings", SubMenu.STICKY_LIST_PAGE, STUDY_FEELINGS_SUBMENU));
			break;
		// A single HTML_PAGE entry, so this menu id opens one page instead of a list.
		case AppGlobal.MENU_CHALLENGE:
			list.add(new SubMenu("The 8 day challenge", SubMenu.HTML_PAGE, "challenge/The 8 Day Challenge/401.The 8 Day Challenge.html"));
			break;
		// Ids 38, 39 and 40 each have a getList case holding that section's pages with header ids
		// 1007, 1008 and 1006 respectively.
		case STUDY_PATTERN_BEHEVIOR_SUBMENU:
			list.add(new SubMenu("Inner resistance", SubMenu.STICKY_LIST_PAGE, STUDY_INNER_RESISTANCE));
			list.add(new SubMenu("Resistance traps", SubMenu.STICKY_LIST_PAGE, STUDY_RESISTANCE_TRAP));
			list.add(new SubMenu("The little patterns", SubMenu.STICKY_LIST_PAGE, STUDY_LITTLE_PATTERNS));
			break;

		// Titles come from Android string resources rather than literals, so they follow the
		// normal resource lookup for the device's configuration. A null resources argument fails
		// only on this branch.
		case STUDY_ART_ALLOWING:
			list.add(new SubMenu(resources.getString(R.string.there_you_are), SubMenu.STICKY_LIST_PAGE,
					STUDY_THERE_YOU_ARE));
			list.add(new SubMenu(resources.getString(R.string.allowing), SubMenu.STICKY_LIST_PAGE,
					STUDY_ALLOWING));

			break;
		default:
			break;
		}
		return list;
	}

}
