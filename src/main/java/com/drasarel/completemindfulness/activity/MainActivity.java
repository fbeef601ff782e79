/*
 * Runs the app's launch screen: a timed intro on a first layer, followed by a bottom panel of menu
 * buttons that open list menus, a web page or a share chooser. onCreate loads fonts, animations
 * and views, picks a random quote, and posts the first delayed step. From there, onAnimationEnd
 * chains each stage by checking which Animation finished and starting the next, with mHandler
 * adding pauses between stages. The skip button jumps straight to the first-layer fade-out, and
 * onDestroy clears any runnables still pending on mHandler.
 */
package com.drasarel.completemindfulness.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.ListMenuData;
import com.drasarel.completemindfulness.utils.Utils;

import java.util.Random;

public class MainActivity extends Activity implements Animation.AnimationListener {
	CenteredIconButton btnWelcome;
	CenteredIconButton btnExperience;
	CenteredIconButton btnKnowledge;
	CenteredIconButton btnChallenge;
	CenteredIconButton btnMore;
	Button btnlink;
	Button skipLink;

	ImageView shareButton;
	ImageView imageViewLogo, launchAnimLogo;
	TextView textViewTitle, textViewDescription, textViewQuoteText,
			textViewQuoteAuthor;
	View viewLine;
	Typeface typeFaceMuseoSans300, typeFaceMuseoSans700,
			typeFaceMuseoSansRounded300, typeFaceMuseoSansRounded700,
			typeFaceLight, typeFaceBook;
	RelativeLayout relativeLayoutMain, relativeLayoutSecondLayerBottomPanel,
			relativeLayoutFirstLayer;
	Animation animWelcomeFadeIn, animExperienceFadeIn, animKnowledgeFadeIn,
			animChallengeFadeIn, animMoreFadeIn, animLogo, animLogoFadeOut,
			animTitle, animDescription, animView, animQuoteAuthorFadeIn;
	Animation animAuthorFadeIn;

	Animation firstLayerFadeOut;
	Animation secondLayerFadeIn;
	Handler handler;
	Handler mHandler;
	int ANIMATION_FLAG = 0;

	/**
	 * Parallel to quotesAuthorArray: a single random index reads both arrays, so a quote and its
	 * author must sit at the same position and both arrays must keep the same length.
	 */
	int quotesArray[] = { R.string.quote_1, R.string.quote_2, R.string.quote_3,
			R.string.quote_4, R.string.quote_5, R.string.quote_6,
			R.string.quote_7, R.string.quote_8, R.string.quote_9,
			R.string.quote_10, R.string.quote_11, R.string.quote_12,
			R.string.quote_13, R.string.quote_14, R.string.quote_15,
			R.string.quote_16, R.string.quote_17, R.string.quote_18,
			R.string.quote_19, R.string.quote_20 };

	int quotesAuthorArray[] = { R.string.author_quote_1,
			R.string.author_quote_2, R.string.author_quote_3,
			R.string.author_quote_4, R.string.author_quote_5,
			R.string.author_quote_6, R.string.author_quote_7,
			R.string.author_quote_8, R.string.author_quote_9,
			R.string.author_quote_10, R.string.author_quote_11,
			R.string.author_quote_12, R.string.author_quote_13,
			R.string.author_quote_14, R.string.author_quote_15,
			R.string.author_quote_16, R.string.author_quote_17,
			R.string.author_quote_18, R.string.author_quote_19,
			R.string.author_quote_20 };
	SharedPreferences pref;

	CountDownTimer cDT;

	Boolean isAnim = false;

	public MainActivity() {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// nextInt(length) returns 0 to length-1, so with 20 quotes the index is 0 to 19 and is
		// valid in both arrays.
		Random r = new Random();
		int randPhrase = r.nextInt(quotesArray.length);
		// The Typeface objects are built from assets before super.onCreate; they only need the
		// asset manager, and they are ready before any view is styled below.
		typeFaceLight = Typeface.createFromAsset(getAssets(),
				"fonts/Novecentosanswide-Light.otf");
		typeFaceBook = Typeface.createFromAsset(getAssets(),
				"fonts/Novecentosanswide-Book.otf");
		typeFaceMuseoSans300 = Typeface.createFromAsset(getAssets(),
				"fonts/MuseoSansRounded-300.ttf");
		typeFaceMuseoSans700 = Typeface.createFromAsset(getAssets(),
				"fonts/MuseoSans-700Italic.ttf");
		typeFaceMuseoSansRounded300 = Typeface.createFromAsset(getAssets(),
				"fonts/MuseoSansRounded-300.ttf");
		typeFaceMuseoSansRounded700 = Typeface.createFromAsset(getAssets(),
				"fonts/MuseoSansRounded-700.ttf");
		super.onCreate(savedInstanceState);
		mHandler = new Handler();
		setContentView(R.layout.main_activity);
		pref = Utils.getSharedPreferences(getApplicationContext());

		animQuoteAuthorFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.textview_quote_fade_in);
		animWelcomeFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.button_guide_fade_in);
		animExperienceFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.button_experience_fade_in);
		animKnowledgeFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.button_knowledge_fade_in);
		animChallengeFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.button_journal_fade_in);
		animMoreFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.button_more_fade_in);
		animLogo = AnimationUtils.loadAnimation(this,
				R.anim.imageview_logo_fade_in);
		animLogoFadeOut = AnimationUtils.loadAnimation(this,
				R.anim.imageview_logo_fadeout);
		animTitle = AnimationUtils.loadAnimation(this,
				R.anim.textview_title_fade_in);
		animDescription = AnimationUtils.loadAnimation(this,
				R.anim.textview_description_fade_in);
		animView = AnimationUtils.loadAnimation(this, R.anim.view_line_fade_in);

		firstLayerFadeOut = AnimationUtils.loadAnimation(this,
				R.anim.launch_first_layer_fade_out);
		secondLayerFadeIn = AnimationUtils.loadAnimation(this,
				R.anim.layer2_bottom_panel_fade_out);

		// Setup button
		btnlink = findViewById(R.id.site_link_button);
		skipLink = findViewById(R.id.skip_link_button);
		btnWelcome = findViewById(R.id.intro_activity_btnGuide);
		btnExperience = findViewById(R.id.intro_activity_btnExperience);
		btnKnowledge = findViewById(R.id.intro_activity_btnKnowledge);
		btnChallenge = findViewById(R.id.intro_activity_btnChallenge);
		btnMore = findViewById(R.id.intro_activity_btnMore);

		btnlink.setTypeface(typeFaceLight, Typeface.NORMAL);
		skipLink.setTypeface(typeFaceMuseoSans300, Typeface.NORMAL);
		btnWelcome.setTypeface(typeFaceMuseoSans300, Typeface.NORMAL);
		btnExperience.setTypeface(typeFaceMuseoSans300, Typeface.NORMAL);
		btnKnowledge.setTypeface(typeFaceMuseoSans300, Typeface.NORMAL);
		btnChallenge.setTypeface(typeFaceMuseoSans300, Typeface.NORMAL);
		btnMore.setTypeface(typeFaceMuseoSans300, Typeface.NORMAL);

		imageViewLogo = findViewById(R.id.intro_activity_imageView_logo);
		launchAnimLogo = findViewById(R.id.launch_anim_logo);

		viewLine = findViewById(R.id.intro_activity_view_belowTitle);

		relativeLayoutMain = findViewById(R.id.relativeLayout);
		relativeLayoutFirstLayer = findViewById(R.id.launch_first_layer);
		relativeLayoutSecondLayerBottomPanel = findViewById(R.id.layer2_bottom_container);
		shareButton = findViewById(R.id.share_button);

		textViewTitle = findViewById(R.id.intro_activity_textView_title);
		textViewDescription = findViewById(R.id.intro_activity_textView_description);
		textViewQuoteText = findViewById(R.id.intro_activity_textView_quoteText);
		textViewQuoteAuthor = findViewById(R.id.intro_activity_textView_quoteAuthor);
		textViewDescription.setTypeface(typeFaceLight);
		textViewTitle.setTypeface(typeFaceBook);
		textViewQuoteAuthor.setTypeface(typeFaceMuseoSansRounded300);
		textViewQuoteText.setTypeface(typeFaceMuseoSans700);
		textViewQuoteText.setTypeface(typeFaceMuseoSansRounded300,
				Typeface.ITALIC);

		// Every animation reports to this activity, so onAnimationEnd must compare the Animation
		// instance it receives to decide the next step; two stages sharing one instance would be
		// indistinguishable.
		animQuoteAuthorFadeIn.setAnimationListener(this);
		animWelcomeFadeIn.setAnimationListener(this);
		animExperienceFadeIn.setAnimationListener(this);
		animKnowledgeFadeIn.setAnimationListener(this);
		animChallengeFadeIn.setAnimationListener(this);
		animMoreFadeIn.setAnimationListener(this);
		animLogo.setAnimationListener(this);
		animLogoFadeOut.setAnimationListener(this);
		animTitle.setAnimationListener(this);
		animDescription.setAnimationListener(this);
		animView.setAnimationListener(this);
		firstLayerFadeOut.setAnimationListener(this);
		secondLayerFadeIn.setAnimationListener(this);
		// Removes the stored database on every launch, before Utils.LoadAppData runs with the
		// application context.
		deleteDatabase("CM_DB");
		Utils.LoadAppData(getApplicationContext());

		cDT = new CountDownTimer(2000, 1000) {
			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {

				textViewQuoteAuthor.setVisibility(View.VISIBLE);
				textViewQuoteText.startAnimation(animQuoteAuthorFadeIn);

			}
		};
		// Animation of logo at center
		textViewQuoteText.setText(getString(quotesArray[randPhrase]) + "\n\n");
		// The author text gets no trailing newlines; the two blank lines after the quote separate
		// it from the author.
		textViewQuoteAuthor.setText(getString(quotesAuthorArray[randPhrase]));
		// First step of the intro. After a one-second pause the centred launch logo is shown and
		// animLogo starts, and its end in onAnimationEnd drives the rest of the sequence.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				launchAnimLogo.setVisibility(View.VISIBLE);
				launchAnimLogo.startAnimation(animLogo);
			}
		}, 1000);

		// Action for button press
		btnlink.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				launchBrowser(getString(R.string.mindfulcreation_com));

			}
		});
		// Starting firstLayerFadeOut directly skips the logo and quote stages, while its end still
		// triggers the bottom panel and button cascade. Any runnable already posted for a later
		// stage may still fire afterwards.
		skipLink.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				relativeLayoutFirstLayer.startAnimation(firstLayerFadeOut);
			}
		});
		btnWelcome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent welcomeMenuIntent = new Intent(MainActivity.this,
						ListMenuActivity.class);
				// ListMenuActivity reads the menu id under "_menu_id_" and gets the matching
				// submenu list from ListMenuData under "KEY_INTENT_SUBMENU_LIST". The four other
				// menu buttons follow the same pattern with their own AppGlobal constant.
				welcomeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_WELCOME);
				welcomeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST",
						ListMenuData.getSubMenuList(AppGlobal.MENU_WELCOME));
				startActivity(welcomeMenuIntent);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

		btnKnowledge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent knowledgeMenuIntent = new Intent(MainActivity.this,
						ListMenuActivity.class);
				knowledgeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_KNOWLEDGE);
				knowledgeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST",
						ListMenuData
								.getSubMenuList(AppGlobal.MENU_KNOWLEDGE));
				startActivity(knowledgeMenuIntent);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		btnExperience.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent experienceMenuIntent = new Intent(MainActivity.this,
						ListMenuActivity.class);
				experienceMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_EXPERIENCE);
				experienceMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST",
						ListMenuData
								.getSubMenuList(AppGlobal.MENU_EXPERIENCE));
				startActivity(experienceMenuIntent);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}

		});
		btnChallenge.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Only this button resets the static ListMenuData.g_SubMenuId before opening its
				// menu, so the challenge list starts from submenu 0 whatever was selected earlier.
				ListMenuData.g_SubMenuId = 0;
				Intent challengeIntent = new Intent(MainActivity.this,
						ListMenuActivity.class);

				challengeIntent.putExtra("_menu_id_", AppGlobal.MENU_CHALLENGE);
				challengeIntent.putExtra("KEY_INTENT_SUBMENU_LIST",
						ListMenuData
								.getSubMenuList(AppGlobal.MENU_CHALLENGE));

				startActivity(challengeIntent);

				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		btnMore.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent moreMenuIntent = new Intent(MainActivity.this,
						ListMenuActivity.class);
				moreMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_MORE);
				moreMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST",
						ListMenuData.getSubMenuList(AppGlobal.MENU_MORE));
				startActivity(moreMenuIntent);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

		// Sends a plain-text store link through a system chooser titled "Share via", so the user
		// picks the receiving app.
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				String sharetext = "https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite";
				share.putExtra(Intent.EXTRA_TEXT, sharetext);
				startActivity(Intent.createChooser(share, "Share via"));
			}

		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every delayed runnable posted here touches views. Passing null removes all pending
		// callbacks and messages, so none of them runs after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This one instance is started on both quote views, so this branch can run once per view.
		// Each run makes both views visible and posts another 1.5-second delay before the first
		// layer fades out.
		if (animation == animQuoteAuthorFadeIn) {
			textViewQuoteText.setVisibility(View.VISIBLE);
			textViewQuoteAuthor.setVisibility(View.VISIBLE);
			mHandler.postDelayed(new Runnable() {
				public void run() {
					relativeLayoutFirstLayer
							.startAnimation(firstLayerFadeOut);

				}
			}, 1500);
		}
		// Hiding the first layer with GONE once its fade-out ends stops it covering the panel. The
		// bottom panel then starts secondLayerFadeIn, so the panel appears only after the intro is
		// gone.
		if (animation == firstLayerFadeOut) {
			relativeLayoutFirstLayer.setVisibility(View.GONE);

			relativeLayoutSecondLayerBottomPanel
					.startAnimation(secondLayerFadeIn);

		}
		// The panel is made visible only when its animation ends. The welcome button then starts
		// the button cascade.
		if (animation == secondLayerFadeIn) {

			relativeLayoutSecondLayerBottomPanel.setVisibility(View.VISIBLE);
			btnWelcome.setVisibility(View.VISIBLE);
			btnWelcome.startAnimation(animWelcomeFadeIn);

		}
		// The title, line and description form their own chain: title end shows the line, line end
		// shows the description, and description end starts imageViewLogo with animLogo.
		if (animation == animTitle) {

			viewLine.setVisibility(View.VISIBLE);
			viewLine.startAnimation(animView);

		}
		if (animation == animView) {

			textViewDescription.setVisibility(View.VISIBLE);
			textViewDescription.startAnimation(animDescription);

		}
		// animLogo is also used for the launch logo, so when this run ends the animLogo branch
		// below also posts the quote step again.
		if (animation == animDescription) {

			imageViewLogo.setVisibility(View.VISIBLE);
			imageViewLogo.startAnimation(animLogo);
		}
		// Handles the end of animLogo for either logo view. After a two-second hold, the launch
		// logo fades out and both quote views fade in with the same animation, whose end is
		// handled by the first branch above.
		if (animation == animLogo) {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					launchAnimLogo.startAnimation(animLogoFadeOut);
					textViewQuoteText.startAnimation(animQuoteAuthorFadeIn);
					textViewQuoteAuthor.startAnimation(animQuoteAuthorFadeIn);
				}
			}, 2000);

		}
		// GONE takes the launch logo out of the layout once it has faded, so it does not stay
		// drawn under the quote.
		if (animation == animLogoFadeOut) {
			launchAnimLogo.setVisibility(View.GONE);

		}
		// Menu buttons appear one after another in the order welcome, experience, knowledge,
		// challenge, more. Each branch starts the next button when the previous button's animation
		// ends; the branches are not in that order in the code, but the chain is.
		if (animation == animWelcomeFadeIn) {

			btnExperience.setVisibility(View.VISIBLE);
			btnExperience.startAnimation(animExperienceFadeIn);

		}
		// Reached after the knowledge branch below, which follows experience. Nothing listens for
		// the end of animMoreFadeIn, so the cascade stops at the more button.
		if (animation == animKnowledgeFadeIn) {
			btnChallenge.setVisibility(View.VISIBLE);
			btnChallenge.startAnimation(animChallengeFadeIn);

		}
		if (animation == animExperienceFadeIn) {
			btnKnowledge.setVisibility(View.VISIBLE);
			btnKnowledge.startAnimation(animKnowledgeFadeIn);

		}
		if (animation == animChallengeFadeIn) {
			btnMore.setVisibility(View.VISIBLE);
			btnMore.startAnimation(animMoreFadeIn);

		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Launch the intent for the given web page.
	 * 
	 */
	private void launchBrowser(String url) {
		// Opens the in-app WebViewActivity, which reads the page under "KEY_INTENT_URL", instead
		// of an external browser, and uses the same enter and exit transition as the menu buttons.
		Intent webViewIntent = new Intent(this, WebViewActivity.class);
		webViewIntent.putExtra("KEY_INTENT_URL", url);
		startActivity(webViewIntent);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	public void setButtonAttribute(Button btn, Drawable d, String buttonString) {
		// The text gets one leading space so the image span has a character to replace. For
		// example, "Guide" becomes " Guide" and the icon is drawn over index 0.
		SpannableString ss = new SpannableString(" " + buttonString); // " " is
		// ImageSpan
		// spacer
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// ImageSpan draws the drawable inside its bounds, so bounds are set to its intrinsic width
		// and height first; with unset bounds the icon could draw at zero size.
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
		// The span covers only character 0, the spacer. INCLUSIVE_EXCLUSIVE extends it to text
		// inserted at its start but not to text inserted after it.
		ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		btn.setText(ss);
	}

}
