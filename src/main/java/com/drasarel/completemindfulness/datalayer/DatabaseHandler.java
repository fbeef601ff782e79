package com.drasarel.completemindfulness.datalayer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drasarel.completemindfulness.utils.AppGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the CM_DB database and builds the menu and content tables; each method opens its own
 * connection and closes it before returning.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Stored from the constructor but never read by any method here.
	 */
	String tblName = "";

	/**
	 * Constructor; create a new instance of this class, for the give Table Type
	 *
	 * @param context
	 *            application context
	 * @param tableName
	 *            table type
	 */
	public DatabaseHandler(Context context, String tableName) {
		// Raising DATABASE_VERSION triggers onUpgrade, which drops and rebuilds both tables.
		super(context, AppGlobal.DATABASE_NAME, null, AppGlobal.DATABASE_VERSION);
		this.tblName = tableName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_MENU_TABLE = "CREATE TABLE " + AppGlobal.TABLE_MENU + "(" + AppGlobal.MENU_ID + " INTEGER,"
				+ AppGlobal.MENU_TITLE + " TEXT" + ")";
		db.execSQL(CREATE_MENU_TABLE);

		String CREATE_MENU_OPTION_TABLE = "CREATE TABLE " + AppGlobal.TABLE_MENU_OPTION + "(" + AppGlobal.MENU_OPTION_ID + " INTEGER,"
				+ AppGlobal.MENU_OPTION_MENU_ID + " INTEGER," + AppGlobal.MENU_OPTION_TITLE + " TEXT," + AppGlobal.MENU_OPTION_IMAGE_NAME
				+ " TEXT" + ")";
		db.execSQL(CREATE_MENU_OPTION_TABLE);
	}

	/**
	 * All stored menu rows are lost on upgrade; callers must refill the tables afterwards.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + AppGlobal.TABLE_MENU);
		db.execSQL("DROP TABLE IF EXISTS " + AppGlobal.TABLE_MENU_OPTION);

		// Create tables again
		onCreate(db);
	}

	//	Adding new menu
	public long addMenu(MenuBO menuBO) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(AppGlobal.MENU_ID, menuBO.getId());
		values.put(AppGlobal.MENU_TITLE, menuBO.getMenuTitle());

		long contentId = db.insert(AppGlobal.TABLE_MENU, null, values);
		db.close(); // Closing database connection

		return contentId;
	}

	//	Getting all Menu Items
	public List<MenuBO> getAllMenu() {
		List<MenuBO> menuItemList = new ArrayList<MenuBO>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + AppGlobal.TABLE_MENU;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// Column 0 is the id, read as text and parsed, so a null or non-numeric id throws
				// NumberFormatException.
				MenuBO itemBO = new MenuBO(Integer.parseInt(cursor.getString(0)), cursor.getString(1));
				// Adding menu to list
				menuItemList.add(itemBO);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close(); // Closing database connection

		// return menu list
		return menuItemList;
	}


	//	return id of the last inserted menu items
	public int getLastInsertedMenuId() {
		int menuId = 0;

		// Takes the row with the highest id; with an empty table the result stays 0.
		String countQuery = "SELECT * FROM " + AppGlobal.TABLE_MENU + " ORDER BY " + AppGlobal.MENU_ID + " DESC LIMIT 1";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			menuId = Integer.parseInt(cursor.getString(0));
		}
		cursor.close();
		db.close();

		// return id
		return menuId;
	}


	//	Adding new item
	public long addMenuOption(MenuOptionBO menuOptionBO) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(AppGlobal.MENU_OPTION_ID, menuOptionBO.getId());
		values.put(AppGlobal.MENU_OPTION_MENU_ID, menuOptionBO.getMenuId());
		values.put(AppGlobal.MENU_OPTION_TITLE, menuOptionBO.getMenuOptionTitle());
		values.put(AppGlobal.MENU_OPTION_IMAGE_NAME, menuOptionBO.getImageName());


		// Inserting Row
		//	2nd argument is String containing nullColumnHack
		long contentId = db.insert(AppGlobal.TABLE_MENU_OPTION, null, values);
		db.close(); // Closing database connection

		return contentId;
	}


	//	Getting all Menu-Options from MenuId
	public List<MenuOptionBO> getMenuOptionsFromMenuId(int menuId) {
		List<MenuOptionBO> menuOptionsList = new ArrayList<MenuOptionBO>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + AppGlobal.TABLE_MENU_OPTION + " WHERE " + AppGlobal.MENU_OPTION_MENU_ID + " = " + menuId;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// Column order follows onCreate: id, menuId, menuOptionTitle, imageName.
				MenuOptionBO menuOptionsBO = new MenuOptionBO(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3));
				// Adding menu option to list
				menuOptionsList.add(menuOptionsBO);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close(); // Closing database connection

		// return menu option list
		return menuOptionsList;
	}


	public int getLastInsertedMenuOptionsId() {
		int itemId = 0;

		String countQuery = "SELECT * FROM " + AppGlobal.TABLE_MENU_OPTION + " ORDER BY " + AppGlobal.MENU_OPTION_ID + " DESC LIMIT 1";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			itemId = Integer.parseInt(cursor.getString(0));
		}
		cursor.close();
		db.close();

		// return id
		return itemId;
	}

	// Opens and closes the database; no row is removed
	public void deleteContent(int itemId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.close();
	}
}
