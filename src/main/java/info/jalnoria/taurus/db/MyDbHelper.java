/*
 * Opens the app's SQLite file and creates two tables on first use. One is favorite, a row per
 * entry with a UNIQUE id column; the other is orgadata, with a single text column. On any version
 * change, onUpgrade drops both tables and then recreates them, so stored rows do not survive an
 * upgrade.
 */
package info.jalnoria.taurus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
* my datebase helper
* @隐患，android数据库升级增删表
*/
public class MyDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "yonglv.db";
	/**
	 * Raising this number makes the next open run onUpgrade, which wipes both tables.
	 */
	private static final int DB_VERSION = 1;

	private static final String SQL_CREATE =
			"create TABLE if not exists " + DbConstants.TABLE_FAVORITE+" ( "
			+ DbConstants._id + " integer primary key autoincrement, "
			+ DbConstants.name + " text, "
			+ DbConstants.id + " text UNIQUE,"
			+ DbConstants.companyName + " text, "
			+ DbConstants.officeName + " text, "
			+ DbConstants.portraitPath + " text "

			+ ")";

	private static final String SQL_DROP = "drop table if exists "+DbConstants.TABLE_FAVORITE;

	//只有一行数据
	private static final String SQL_CREATE_ORGA = "create TABLE if not exists " + DbConstants.TABLE_ORGADATA+" ( "
			+ DbConstants._id + " integer primary key autoincrement, "
			+ DbConstants.orgaDataList + " text "

			+ ")";

	private static final String SQL_DROP_ORGA = "drop table if exists "+DbConstants.TABLE_ORGADATA;
	public MyDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public MyDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                      int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE);
		db.execSQL(SQL_CREATE_ORGA);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DROP);
		db.execSQL(SQL_DROP_ORGA);
		onCreate(db);
	}
	
	
	
}
