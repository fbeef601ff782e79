package com.drasarel.completemindfulness.datalayer;

/**
 * One row of tblMenu: a top-level menu and its title.
 */
public class MenuBO {

	private int id;
	private String menuTitle;

	/**
	 * The id is one of the AppGlobal.MENU_ values that LoadAppData stores.
	 */
	public MenuBO(int id, String menuTitle) {
		this.id = id;
		this.menuTitle = menuTitle;
	}

	public int getId() {
		return id;
	}

	public String getMenuTitle() {
		return menuTitle;
	}
}
