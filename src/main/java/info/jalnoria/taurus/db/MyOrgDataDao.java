/*
 * Stores one text value in the orgadata table and reads it back, treating the table as a
 * single-row slot. addString updates every row when any exist and inserts otherwise, so after the
 * first call the table holds one row. queryListData returns that text, or an empty string when the
 * table is empty or the read fails, and deleteString clears the table. Each call opens and closes
 * its own database.
 */
package info.jalnoria.taurus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hui.util.log.LogUtils;

public class MyOrgDataDao

{

    private MyDbHelper mDbHelper = null;// DBHelper对象
    private static final String TAG = "MyOrgDataDao";
    private Context context;

    public MyOrgDataDao(Context context) {
        this.context = context;
        mDbHelper = new MyDbHelper(context);
    }

    /**
     * 得到存放在数据库中得数据
     */
    public String queryListData() {

        SQLiteDatabase db = null;
        Cursor cursor = null;
        String result = "";
        try {
            db = mDbHelper.getReadableDatabase();
            cursor = db.rawQuery("select * from " + DbConstants.TABLE_ORGADATA, null);
            if (cursor.getCount() > 0) {
                // If several rows exist, the loop keeps the value of the last one.
                while (cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex(DbConstants.orgaDataList));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // Logs the whole stored text, or an empty string when nothing was read.
        LogUtils.w("数据库得到的数据：result：==== "+result);
        return result;
    }


    /**
     * 存数据进去，如果该表存在数据，需要更新，否则插入
     */
    public boolean addString(String data) {

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = mDbHelper.getReadableDatabase();
            cursor = db.rawQuery("select * from " + DbConstants.TABLE_ORGADATA, null);
            if (cursor.getCount() > 0) {
                // The update has no where clause, so it rewrites the value in every row.
                db.execSQL("update " + DbConstants.TABLE_ORGADATA + " set " +
                        DbConstants.orgaDataList + " = ?", new Object[] {data});
            } else{
                db.execSQL("insert into "+DbConstants.TABLE_ORGADATA+"("+ DbConstants.orgaDataList

                        +")values (?)", new Object[] {data});
            }
            // Reached only when the statement succeeded; the finally block still closes the cursor
            // and database before the value is returned.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // Reached only after an exception.
        return false;
    }


    /**
     * 删除表所有数据
     */
    public void deleteString() {
        SQLiteDatabase db = null;
        try {
            db = mDbHelper.getReadableDatabase();
            db.execSQL("delete from " + DbConstants.TABLE_ORGADATA);
            LogUtils.w("删除了表TABLE_ORGADATA数据");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

}
