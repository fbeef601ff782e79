/*
 * Shows one page of the current submenu in a WebView under a five-tab bar, with a page counter,
 * swipe paging and custom link handling. onCreate reads the launching Intent's extras and builds
 * listLite from ListMenuData for the static ListMenuData.g_SubMenuId. It then loads either an
 * external URL or a page file and wires the listeners. The WebViewClient sends media links to
 * VideoViewActivity and "jumplink:" links to a new instance of this activity. Before a jump it
 * adds the current submenu id to AppGlobal.submenuIdSet so the back button can restore it.
 * Horizontal flings go through GestureListener to onSwipeLeft/onSwipeRight, which start a new
 * instance for the next or previous page of the same submenu.
 */
package com.drasarel.completemindfulness.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.HTMLPageList;
import com.drasarel.completemindfulness.utils.ListMenuData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Implements OnTouchListener only so that the WebView's touch stream (registered near the end of
 * onCreate) can be passed to gestureDetector.
 */
public class WebViewActivity extends Activity implements View.OnTouchListener{ 
	
	WebView htmlViewer;
	TextView txt_pageNum;
	/**
	 * Full item list for the current submenu; the jumplink handler also reassigns it to the target
	 * submenu's list.
	 */
	List<HTMLPageList.HTMLItem> list;
	/**
	 * Only the items whose page string is non-empty; KEY_PAGE_INDEX and the page counter are
	 * positions in this list, not in list.
	 */
	List<HTMLPageList.HTMLItem> listLite;
	ImageView tabGuide,tabExperience,tabKnowledge,tabMore,tabChallenge;
	ImageView backButton;
	/**
	 * Read from KEY_VIDEO_URI (0 when absent) and forwarded unchanged to VideoViewActivity.
	 */
	private int nVideoKey = 0;
	private String nVideoUrl = "";
	private Bundle bundle;
	private int id;
	/**
	 * Receives its frames in setAnimation when the loading dialog is first built.
	 */
	private AnimationDrawable animationDrawable;
	private GestureDetector gestureDetector;
	LinearLayout webview_top_back;
	/**
	 * Stays null until the first onPageStarted call creates it.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.web_view);
		animationDrawable = new AnimationDrawable();
		backButton=findViewById(R.id.back_button);
		txt_pageNum = findViewById(R.id.txt_pageNum);
		// A missing KEY_PAGE_INDEX reads as 0, so the page counter then shows page 1.
		int page_index = getIntent().getExtras().getInt("KEY_PAGE_INDEX");
		
		int subMenuId = ListMenuData.g_SubMenuId;
		list = ListMenuData.getList(subMenuId);
		listLite = new ArrayList<HTMLPageList.HTMLItem>();
		for(int i=0; i<list.size(); i++){
			if(list.get(i).getHtmlPage().length() != 0){
				listLite.add(list.get(i));
			}
		}
		
		// With no non-empty pages the total shows as 1. Otherwise, for example, index 2 in a
		// five-page submenu shows "3/5".
		if(listLite.size() == 0){
			txt_pageNum.setText((page_index+1)+"/ 1");
		}else{
			txt_pageNum.setText((page_index+1)+"/"+listLite.size());
		}
			
		webview_top_back = findViewById(R.id.webviewtop_back);
			
		// Gets events only through onTouch below; no fling is seen unless the WebView forwards its
		// touches.
		gestureDetector = new GestureDetector(new GestureListener());
		

		
		String htmlFile = this.getIntent().getExtras().getString("KEY_INTENT_HTML_FILE");
		final String menuTitle = this.getIntent().getExtras().getString("KEY_INTENT_HTML_FILE_TTILE");
		String externalURL = this.getIntent().getExtras().getString("KEY_INTENT_URL");
	 
		nVideoKey = this.getIntent().getExtras().getInt("KEY_VIDEO_URI");
		
		// May be null; it is passed on as-is to the media screen.
		nVideoUrl = this.getIntent().getExtras().getString("KEY_VIDEO_URL");
			
		
		htmlViewer = this.findViewById(R.id.webview_html);
		
		// Colour 0 is fully transparent, so the layout behind the WebView shows through pages
		// without their own background.
		htmlViewer.setBackgroundColor(0);
		
		htmlViewer.setWebChromeClient(new WebChromeClient());
		// JavaScript is needed for page scripts, and the link schemes handled below arrive as
		// ordinary navigations.
		htmlViewer.getSettings().setJavaScriptEnabled(true);
		
		TextView txtMenuTitle = findViewById(R.id.articleTitle);
		
		Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/MuseoSansRounded-300.ttf");
		txtMenuTitle.setTypeface(typeFace);
		txtMenuTitle.setTypeface(typeFace, Typeface.BOLD);
		
		// A non-empty KEY_INTENT_URL takes priority and hides the title. In the other branch
		// htmlFile must be non-null, because startsWith is called on it.
		if (externalURL != null && externalURL.compareToIgnoreCase("") != 0) 
		{
			txtMenuTitle.setVisibility(View.INVISIBLE);
			htmlViewer.loadUrl(externalURL);
		}
		else
		{
			// Relative page names are bundled in the app's assets
			if (!htmlFile.startsWith("http://") && !htmlFile.startsWith("https://"))
				htmlFile = "file:///android_asset/" + htmlFile;
			
			// The title is only filled in for page files, never for external URLs.
			txtMenuTitle.setText(menuTitle);
			
			htmlViewer.loadUrl(htmlFile);
		}
		
		// Consuming every long press, together with setLongClickable(false), keeps the WebView's
		// text-selection and context actions from appearing.
		htmlViewer.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		
		htmlViewer.setLongClickable(false);
		
		htmlViewer.setWebViewClient(new WebViewClient(){
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
					
				// The try also covers onPageFinished arriving while progressDialog is still null.
				try{
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
						Log.v("in finish page", "on page finish");
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
				
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				
				// The dialog stays non-null after it is dismissed. Later page starts in this
				// activity, such as redirects or in-page navigation, therefore never show the
				// spinner again. requestWindowFeature has to come before the dialog gets its
				// content.
				if(progressDialog == null){
					progressDialog = new ProgressDialog(WebViewActivity.this);					
					progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					progressDialog.setCancelable(false);
					progressDialog.show();
					progressDialog.setContentView(R.layout.dialog_loading);
							
					ImageView imageView_loading = progressDialog.findViewById(R.id.imageView_loading);
					setAnimation(animationDrawable, imageView_loading);
					
				}
				Log.v("in start page", "on page start");
				
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{		
				// Returning true tells the WebView not to load the URL itself; only the
				// fall-through branch lets it navigate.
				boolean ret = true;
				 Intent video_intent = new Intent(getApplicationContext(), VideoViewActivity.class);
				 // Media is recognised either by a "video:"/"audio:" prefix or by a .m4v/.mp3
				 // suffix. Audio is chosen by the "audio:" prefix or the .mp3 suffix; everything
				 // else is tagged VIDEO.
				 if (url.startsWith("video:") || url.startsWith("audio:") || url.endsWith(".m4v") || url.endsWith(".mp3")) {
					 
					 if (url.startsWith("audio:") || url.endsWith(".mp3")) {
						 video_intent.putExtra("KEY_VIDEO_TYPE", "AUDIO");
					 }
					 else {
						 video_intent.putExtra("KEY_VIDEO_TYPE", "VIDEO");
					 }
					 
					String[] video_name = url.split(":");
					
					video_intent.putExtra("KEY_VIDEO_URI", nVideoKey);
					video_intent.putExtra("KEY_VIDEO_URL", nVideoUrl);
				    video_intent.putExtra("KEY_VIDEO_NAME", video_name[1]);
					startActivity(video_intent);
					// Only audio gets the fade transition; video opens with the default animation.
					if (url.startsWith("audio:") || url.endsWith(".mp3")) 
						WebViewActivity.this.overridePendingTransition(R.anim.radio_activity_fade_in, R.anim.radio_activity_fade_out);
				 } else if (url.startsWith("jumplink:")) {
					 
					 Log.v("in on jumplink","on jumplink"+ ListMenuData.g_SubMenuId);
					 AppGlobal.isJumpLink = true;
					 // The submenu being left must be recorded before g_SubMenuId is overwritten
					 // further down, or the back button could not return to it.
					 AppGlobal.submenuIdSet.add(ListMenuData.g_SubMenuId);
					 // For example "jumplink:3:1" selects submenu 3 and item 1 of that submenu's
					 // full list.
					 String[] jump_item = url.split(":");//"jumplink":submenu_id:page_id
					 list = ListMenuData.getList(Integer.parseInt(jump_item[1]));
					 HTMLPageList.HTMLItem menu_item = list.get(Integer.parseInt(jump_item[2]));
					 Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
					 intent.putExtra("KEY_INTENT_HTML_FILE", menu_item.getHtmlPage());
						intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", menu_item.getTitle());
				 		intent.putExtra("KEY_VIDEO_URI", menu_item.getVideo());
				 		intent.putExtra("KEY_PAGE_INDEX",Integer.parseInt(jump_item[2]));
				 		
				 		// Set before startActivity, so the new instance's onCreate and swipes read
				 		// the target submenu.
				 		ListMenuData.g_SubMenuId = Integer.parseInt(jump_item[1]);
				 		int global_menu_id = WebViewActivity.this.getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID");
				 		if(global_menu_id != 0){
				 			intent.putExtra("KEY_GLOBAL_MENU_ID",global_menu_id);
				 		}
				 		else{
				 			intent.putExtra("KEY_GLOBAL_MENU_ID",WebViewActivity.this.getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID"));
				 		}
						
						startActivity(intent);
						WebViewActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
				 }
				 else
					 ret = super.shouldOverrideUrlLoading(view, url);
				return ret;
			}
	     });	
		
		tabGuide = findViewById(R.id.img_menu_guide);
		tabExperience = findViewById(R.id.img_menu_experience);
		tabKnowledge = findViewById(R.id.img_menu_knowledge);
		tabMore = findViewById(R.id.img_menu_more);
		tabChallenge = findViewById(R.id.img_menu_challenge);
		// Decides which tab label turns blue and which icon is highlighted; an id matching no case
		// leaves the tab bar as laid out.
		int menuId = getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID");
		
		switch(menuId) {
	
			case AppGlobal.MENU_WELCOME:
				TextView textTabBar = findViewById(R.id.txt_menu_guide);
				textTabBar.setTextColor(Color.parseColor("#0e7cf4"));
				changeTabImage(AppGlobal.MENU_WELCOME);
				break;
				
			case AppGlobal.MENU_EXPERIENCE:
				 textTabBar = findViewById(R.id.txt_menu_experience);
				textTabBar.setTextColor(Color.parseColor("#0e7cf4"));
				changeTabImage(AppGlobal.MENU_EXPERIENCE);
				break;
				
			case AppGlobal.MENU_KNOWLEDGE:
				 textTabBar = findViewById(R.id.txt_menu_knowledge);
				textTabBar.setTextColor(Color.parseColor("#0e7cf4"));
				changeTabImage(AppGlobal.MENU_KNOWLEDGE);
				break;
				
			case AppGlobal.MENU_CHALLENGE:
				 textTabBar = findViewById(R.id.txt_menu_challenge);
				textTabBar.setTextColor(Color.parseColor("#0e7cf4"));
				changeTabImage(AppGlobal.MENU_CHALLENGE);
				break;
				
			case AppGlobal.MENU_MORE:
				 textTabBar = findViewById(R.id.txt_menu_more);
				textTabBar.setTextColor(Color.parseColor("#0e7cf4"));
				changeTabImage(AppGlobal.MENU_MORE);
				break;
		}
		
		// Each tab's click handler clears back to a ListMenuActivity with CLEAR_TOP, passes that
		// tab's menu id and submenu list, and finishes this page.
		tabGuide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
					Intent welcomeMenuIntent = new Intent(WebViewActivity.this, ListMenuActivity.class);
					welcomeMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					welcomeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_WELCOME);
					welcomeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_WELCOME));
					
					startActivity(welcomeMenuIntent);
					WebViewActivity.this.finish();
						
					WebViewActivity.this.overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}
		});
         
		
		tabKnowledge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					Intent knowledgeMenuIntent = new Intent(WebViewActivity.this, ListMenuActivity.class);
		            knowledgeMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            knowledgeMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_KNOWLEDGE);
		            knowledgeMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_KNOWLEDGE));
		            startActivity(knowledgeMenuIntent);
		            WebViewActivity.this.finish();
						
		           WebViewActivity.this.overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}
		});
         

		
		tabExperience.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					Intent experienceMenuIntent = new Intent(WebViewActivity.this, ListMenuActivity.class);
					
					experienceMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					experienceMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_EXPERIENCE);
					experienceMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_EXPERIENCE));
					startActivity(experienceMenuIntent);
					WebViewActivity.this.finish();
					
		WebViewActivity.this.overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}
		});
         
				
		tabMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					Intent moreMenuIntent = new Intent(WebViewActivity.this, ListMenuActivity.class);
	                moreMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            moreMenuIntent.putExtra("_menu_id_", AppGlobal.MENU_MORE);
		            moreMenuIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_MORE));
		            startActivity(moreMenuIntent);
		            WebViewActivity.this.finish();
		            WebViewActivity.this.overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}
		});
         

		
		tabChallenge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
						// Only the Challenge tab resets the shared submenu id to 0 before leaving.
						ListMenuData.g_SubMenuId = 0;
						Intent challengeIntent = new Intent(WebViewActivity.this, ListMenuActivity.class);
						challengeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						challengeIntent.putExtra("_menu_id_", AppGlobal.MENU_CHALLENGE);
						challengeIntent.putExtra("KEY_INTENT_SUBMENU_LIST", ListMenuData.getSubMenuList(AppGlobal.MENU_CHALLENGE));
						startActivity(challengeIntent);
						WebViewActivity.this.finish();
					
					  WebViewActivity.this.overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
			}
		});
         


		// After a jump, the submenu id the iterator of AppGlobal.submenuIdSet returns last is
		// restored into g_SubMenuId and then removed. The size check keeps getLastElement from
		// running on an empty set. isJumpLink is not cleared here.
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Log.v("size",""+AppGlobal.submenuIdSet.size());
				if(AppGlobal.submenuIdSet.size() > 0 && AppGlobal.isJumpLink){
					
					ListMenuData.g_SubMenuId = (Integer) getLastElement(AppGlobal.submenuIdSet);
					AppGlobal.submenuIdSet.remove(getLastElement(AppGlobal.submenuIdSet));
					
				}
				
				WebViewActivity.this.finish();
				WebViewActivity.this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		
		
		htmlViewer.setOnTouchListener(this);
		
		
		// Unlike the back button, the top bar only finishes and leaves g_SubMenuId as it is.
		webview_top_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				WebViewActivity.this.finish();
				WebViewActivity.this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
			
		});
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.v("in ","on resume method");
		Log.v("submenu id","static value"+ListMenuData.g_SubMenuId);
	
	}



	/**
	 * Gives the selected tab its blue drawable and the other four their default drawables; an
	 * unmatched id changes nothing.
	 */
	public void changeTabImage(int menuId){
		 switch(menuId){
		 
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
	
	@Override
	public void onBackPressed() {
		// The hardware back key, like the top bar, does not restore the submenu id saved by a
		// jumplink.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
		
	}
	
	
	/**
	 * Classifies a fling by its dominant axis and requires both more than 100 px of travel and
	 * more than 100 px/s along that axis. For example dx = -150, dy = 40 and vx = -800 is
	 * horizontal and leftward, so it calls onSwipeLeft.
	 */
	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
	    
		 private static final int SWIPE_THRESHOLD = 100;
	     private static final int SWIPE_VELOCITY_THRESHOLD = 100;
	     
		@Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	        boolean result = false;
	        try {
	        		float diffY = e2.getY() - e1.getY();
	        		float diffX = e2.getX() - e1.getX();
	        		if (Math.abs(diffX) > Math.abs(diffY)) {
	        			if (Math.abs(diffX) > SWIPE_THRESHOLD 
	        					&& Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) 
	        			{
	        				if (diffX > 0) 
	        					result = onSwipeRight();
	        				else
	        					result = onSwipeLeft();
	        			}
	        		}
	        		else {
	        			if (Math.abs(diffY) > SWIPE_THRESHOLD 
	        					&& Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
	        				if (diffY > 0) 
	        					result = onSwipeBottom();
	        				else
	        					result = onSwipeTop();
	        			} 
	        		}
	            }
	            catch (Exception exception) {
	                exception.printStackTrace();
	            }
	            return result;
	        }
	    }
	
	/**
	 * Opens the previous page. listLite is rebuilt from the current g_SubMenuId, because a
	 * jumplink may have changed it since onCreate. Only non-empty pages are kept, so the backward
	 * search stops at page_index - 1 at once. From index 0 the target is -1; the loop does not run
	 * and nothing happens. It returns false, so a fling never consumes the touch.
	 */
	public boolean onSwipeRight() {
		int page_index = this.getIntent().getExtras().getInt("KEY_PAGE_INDEX");	
		int subMenuId = ListMenuData.g_SubMenuId;
		list = ListMenuData.getList(subMenuId);
		listLite = new ArrayList<HTMLPageList.HTMLItem>();
		for(int i=0; i<list.size(); i++){
			if(list.get(i).getHtmlPage().length() !=0){
				listLite.add(list.get(i));
			}
		}
		page_index--;
		for (int i = page_index; i >= 0; i--) {
			if (!listLite.get(i).getHtmlPage().equals("")) {
				page_index = i;
				break;
			}
		}
		
		if (page_index >= 0) {
			Intent intent = new Intent(this, WebViewActivity.class);
			String menuTitle = listLite.get(page_index).getTitle();
			String htmlFile = listLite.get(page_index).getHtmlPage();
			int nMediaID = listLite.get(page_index).getVideo();
			
	 		 
			// A page value of exactly "ShareAPP" opens a text-share chooser with a fixed store
			// link instead of a new page.
			if(htmlFile.compareTo("ShareAPP") == 0) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				String extraText = "https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite";
				share.putExtra(Intent.EXTRA_TEXT, extraText);
				startActivity(Intent.createChooser(share, "Share via"));
				
			}
			else{
				intent.putExtra("KEY_INTENT_HTML_FILE", htmlFile);
				intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", menuTitle);
				intent.putExtra("KEY_VIDEO_URI", nMediaID);
		 		intent.putExtra("KEY_PAGE_INDEX", page_index);
		 		intent.putExtra("KEY_GLOBAL_MENU_ID",this.getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID"));
				// CLEAR_TOP means that an existing WebViewActivity instance in the task is reached
				// by clearing the activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent); 
				overridePendingTransition(R.anim.right_to_left,R.anim.left_to_right);
			}
		}
		return false;
	}
	
	/**
	 * Opens the next page by the same listLite rebuild. From the last index, for example 4 of 5,
	 * the target 5 is not less than the size, so nothing is started.
	 */
	public boolean onSwipeLeft() {
		
		int page_index = this.getIntent().getExtras().getInt("KEY_PAGE_INDEX");
		Log.v("swipeRight", page_index+"");
		page_index++;
		int subMenuId = ListMenuData.g_SubMenuId;
		list = ListMenuData.getList(subMenuId);
		listLite = new ArrayList<HTMLPageList.HTMLItem>();
		for(int i=0; i<list.size(); i++){
			if(list.get(i).getHtmlPage().length() != 0){
				listLite.add(list.get(i));
			}
			
		}
		for (int i = page_index; i < listLite.size(); i++) {
			if (!listLite.get(i).getHtmlPage().equals("")) {
				page_index = i;
				break;
			}
		}
	
		if (page_index < listLite.size()) {
			Intent intent = new Intent(this, WebViewActivity.class);
			String menuTitle = listLite.get(page_index).getTitle();
			String htmlFile = listLite.get(page_index).getHtmlPage();
			int nMediaID = listLite.get(page_index).getVideo();
			
			if(htmlFile.compareTo("ShareAPP") == 0) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				String extraText = "https://play.google.com/store/apps/details?id=com.drasarel.completemindfulness.lite";
				share.putExtra(Intent.EXTRA_TEXT, extraText);
				startActivity(Intent.createChooser(share, "Share via"));
				
			}
			else{
				intent.putExtra("KEY_INTENT_HTML_FILE", htmlFile);
				intent.putExtra("KEY_INTENT_HTML_FILE_TTILE", menuTitle);
				intent.putExtra("KEY_VIDEO_URI", nMediaID);
		 		intent.putExtra("KEY_PAGE_INDEX", page_index);
		 		intent.putExtra("KEY_GLOBAL_MENU_ID",this.getIntent().getExtras().getInt("KEY_GLOBAL_MENU_ID"));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent); 
				overridePendingTransition(R.anim.enter,R.anim.exit);
			}
		}
		return false;
	}
	/**
	 * Vertical flings are detected but ignored; both return false.
	 */
	public boolean onSwipeTop() {
		return false;
	}
	
	public boolean onSwipeBottom() {
		return false;
	}
	
	/**
	 * The detector's result is returned. Since the swipe handlers return false, the WebView still
	 * receives and scrolls with the same touches.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Walks the iterator to its end, so the "last" element follows the collection's own iteration
	 * order. It throws NoSuchElementException on an empty collection, so callers must check size
	 * first.
	 */
	public Object getLastElement(final Collection c) {
	    final Iterator itr = c.iterator();
	    Object lastElement = itr.next();
	 
	    while(itr.hasNext()) {
	        lastElement=itr.next();
	    }	
	    return lastElement;
	}
	
	  /**
	   * Adds one 100 ms frame for each id in AppGlobal.img_id and loops forever. It runs once per
	   * activity because the dialog is built once. Calling it again would append duplicate frames
	   * to the same drawable. Each drawable must be a BitmapDrawable, or the cast throws.
	   */
	  public void setAnimation(AnimationDrawable animationDrawable, ImageView imageView) 
	    {
	        for (int i = 0; i < AppGlobal.img_id.length; i++) 
	        {	
	            BitmapDrawable frame = (BitmapDrawable) getResources().getDrawable(
	            		AppGlobal.img_id[i]);
	            animationDrawable.addFrame(frame, 100);          
	        }	              
	        animationDrawable.setOneShot(false);
	        imageView.setImageDrawable(animationDrawable);        
	        animationDrawable.start();
	    }

}
