package com.drasarel.completemindfulness.utils;

import java.io.Serializable;
import java.util.List;

/**
 * Used to store list of HTML pages details such as page titles, audio, video...
 *
 */
public class HTMLPageList implements Serializable{

	private static final long serialVersionUID = 8577888145405440477L;

	private int currentItem;
	private List<HTMLItem> htmlList;

	/**
	 * Constructor
	 * 
	 * @param currentItem which item is selected as current one
	 * @param htmlPagesList contains list of items with title, page, icon etc
	 */
	public HTMLPageList(int currentItem, List<HTMLItem> htmlPagesList) {
		this.currentItem = currentItem;
		// Holds the caller's list itself, so later changes to that list show through here.
		htmlList = htmlPagesList;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 
	 * @return HTML page for current item/details
	 */
	public String getCurrentHtmlPage() {
		return htmlList.get(currentItem).getHtmlPage();
	}

	/**
	 * 
	 * @return HTML title for current item/details
	 */
	public String getCurrentHtmlTitle() {
		return htmlList.get(currentItem).getTitle();
	}

	/**
	 * 
	 * @return Video drawable resource associated with current item
	 */
	public int getCurrentVideo() {
		return htmlList.get(currentItem).getVideo();
	}

	/**
	 * 
	 * @return HTML item list 
	 */
	public List<HTMLItem> getHtmlList() {
		return htmlList;
	}
	
	/**
	 * 
	 * @return Video URL if exist, else null
	 */
	public String getCurrentVideoUrl() {
		return htmlList.get(currentItem).getVideoUrl();
	}

	/**
	 * One page entry; each fields left unset by a constructor stays null or 0.
	 */
	public static class HTMLItem implements Serializable{

		private static final long serialVersionUID = 4277846472501042705L;

		private String title;
		private String htmlPage;
		private int menuId;
		private String headerTitle;
		private int headerId;
		private int videoResource;
		private String videoUrl;
		private String audioFile;
		private String audioDuration;

		public HTMLItem(String title, String htmlPage) {
			this.title = title;
			this.htmlPage = htmlPage;
		}

		/**
		 * Expects index 0 to hold the audio file and index 1 its duration; a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public HTMLItem(String title, String htmlPage, String[] audioFile) {
			this.title = title;
			this.htmlPage = htmlPage;
			this.audioFile = audioFile[0];
			this.audioDuration = audioFile[1];
		}

		/**
		 * A videoResource of 0 means the item has no video drawable.
		 */
		public HTMLItem(String title, String htmlPage, String headerTitle, int headerId) {
			this.title = title;
			this.htmlPage = htmlPage;
			this.headerId = headerId;
			this.headerTitle = headerTitle;
			videoResource = 0;
		}

		public HTMLItem(String title, String htmlPage, String headerTitle, int headerId, int videoResource) {
			this.title = title;
			this.htmlPage = htmlPage;
			this.headerId = headerId;
			this.headerTitle = headerTitle;
			this.videoResource = videoResource;
		}
		
		public HTMLItem(String title, String htmlPage, String headerTitle, int headerId, String videoUrl) {
			this.title = title;
			this.htmlPage = htmlPage;
			this.headerId = headerId;
			this.headerTitle = headerTitle;
			this.videoUrl = videoUrl;
		}

		public int getMenuId() {
			return menuId;
		}

		public void setMenuId(int menuId) {
			this.menuId = menuId;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}

		public String getAudioDuration() {
			return audioDuration;
		}

		public String getAudioFile() {
			return audioFile;
		}

		public String getHeaderTitle() {
			return headerTitle;
		}

		public int getHeaderId() {
			return headerId;
		}

		public String getTitle() {
			return title;
		}

		public String getHtmlPage() {
			return htmlPage;
		}

		public int getVideo() {
			return videoResource;
		}
	}
}
