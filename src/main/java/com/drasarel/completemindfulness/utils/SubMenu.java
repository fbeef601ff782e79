/*
 * Describes one submenu entry: a title, a pageType code, and either a submenu id or an HTML page
 * with an optional video resource or URL, depending on the constructor. Fields a constructor
 * leaves unset keep Java defaults (null or 0). pageIndex is set only through setPageIndex.
 */
package com.drasarel.completemindfulness.utils;

import java.io.Serializable;

public class SubMenu implements Serializable {

	private static final long serialVersionUID = -8916118858586423451L;

	private String title;
	private int pageType;
	/**
	 * The four page-type codes. Constructors store any int without checking it against them.
	 */
	public final static int HTML_PAGE=1;
	public final static int LISTING_PAGE=2;
	public final static int STICKY_LIST_PAGE=3;
	public final static int MENU_LIST_PAGE=4;

	private String videoURl;
	public String getVideoUrl() {
		return videoURl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoURl = videoUrl;
	}

	private int subMenuId;

	public int getSubMenuId() {
		return subMenuId;
	}

	private String htmlPage;
	private int pageIndex;

	public String getHtmlPage() {
		return htmlPage;
	}

	public void setHtmlPage(String htmlPage) {
		this.htmlPage = htmlPage;
	}

	public SubMenu(String title, int pageType, int subMenuId) {
		this.title = title;
		this.pageType = pageType;
		this.subMenuId = subMenuId;
	}
	
	public SubMenu(String title, int pageType, String htmlPage) {
		this.title = title;
		this.pageType = pageType;
		this.htmlPage = htmlPage;
		nVideo = 0;
	}
	
	private int nVideo;
	public SubMenu(String title, int pageType, String htmlPage, int nVideo) {
		this.title = title;
		this.pageType = pageType;
		this.htmlPage = htmlPage;
		this.nVideo = nVideo;
	}
	
	/**
	 * nVideo is assigned to itself here, so it keeps its default 0, and only the URL is stored.
	 */
	public SubMenu(String title, int pageType, String htmlPage, String videoUrl) {
		this.title = title;
		this.pageType = pageType;
		this.htmlPage = htmlPage;
		this.nVideo = nVideo;
		this.videoURl = videoUrl;
	}

	public String getTitle() {
		return title;
	}

	public int getPageType() {
		return pageType;
	}

	public int getVideo(){
		return nVideo;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
