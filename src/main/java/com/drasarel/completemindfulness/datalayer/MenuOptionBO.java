package com.drasarel.completemindfulness.datalayer;

/**
 * One row of tblContent, in its column order: option id, owning menu id, title and image name.
 */
public class MenuOptionBO {

	private int id;
	private int menuId;
	private String menuOptionTitle;
	private String imageName;

	/**
	 * The arguments follow the tblContent column order. LoadAppData always passes null for the
	 * image name.
	 */
	public MenuOptionBO(int id, int menuId, String menuOptionTitle, String imageName) {
		this.id = id;
		this.menuId = menuId;
		this.menuOptionTitle = menuOptionTitle;
		this.imageName = imageName;
	}

	public int getId() {
		return id;
	}

	public int getMenuId() {
		return menuId;
	}

	public String getMenuOptionTitle() {
		return menuOptionTitle;
	}

	public String getImageName() {
		return imageName;
	}
}
