/*
 * Reads and writes the favorite table through a MyDbHelper created for each DAO instance. Each
 * public method opens a database, runs one or two statements, and closes the cursor and the
 * database in finally, so no connection outlives the call. Failures are caught and then logged or
 * printed, and become false, null or a silent no-op rather than being thrown. insertItem and
 * queryAllDate convert between table rows and RetListBean objects, the latter through parseOrder.
 */
package info.jalnoria.taurus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.entity.organizationstructure.OrgaData;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteDAO
{

	private MyDbHelper mDBHelper;// DBHelper对象
	private static final String TAG = "MyFavoriteDAO";
	private Context context;


	public MyFavoriteDAO(Context context)
	{
		this.context = context;
		mDBHelper = new MyDbHelper(context);
	}

	/**
	* 判断数据库中是否存在记录（只要一条记录）
	* @return true表示数据存在
	*/
	public boolean isDataExist(){

		int result = 0;
		SQLiteDatabase db=null;
		Cursor cursor = null;
		try{
			db = mDBHelper.getReadableDatabase();
			// count(_id) yields one row whose first column is the number of rows; for example, 3
			// rows gives 3 and returns true, while an empty table gives 0 and falls through to
			// false.
			cursor = db.query(DbConstants.TABLE_FAVORITE, new String[]{"count(" + DbConstants._id + ")"},null,null,null,null,null);
			if(cursor.moveToFirst()){
				result = cursor.getInt(0);
			}
			if(result > 0){
				return true;
			}
		}catch (Exception e){
			Log.e(TAG, "isDataExist: "+e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if(db!=null){
				db.close();
			}
		}

		return false;
	}


	/**
	 * 查询所有的数据 table
	 */
	public List<OrgaData.ObjBean.RetListBean> queryAllDate()
	{
        SQLiteDatabase db=null;
        Cursor cursor = null;
		try
		{
			db = mDBHelper.getReadableDatabase();
			cursor = db.rawQuery("select * from favorite", null);
			// On an empty table or on an error the method returns null rather than an empty list,
			// so callers must check for null.
			if (cursor.getCount() > 0)
			{
				List<OrgaData.ObjBean.RetListBean> list = new ArrayList<OrgaData.ObjBean.RetListBean>(cursor.getCount());
				// The cursor starts before the first row, so moveToNext visits each row exactly
				// once.
				while (cursor.moveToNext())
				{
					OrgaData.ObjBean.RetListBean order = parseOrder(cursor);
					list.add(order);
				}
				return list;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(db!=null){
				db.close();
			}
		}
		return null;
	}



	// 将cursor对象转换为RetListBean对象
	private OrgaData.ObjBean.RetListBean parseOrder(Cursor cursor)
	{
		OrgaData.ObjBean.RetListBean dbitem = null;
			dbitem = new OrgaData.ObjBean.RetListBean();
			// Columns are found by name, so their order in the table does not matter.
			String name = cursor.getString(cursor.getColumnIndex(DbConstants.name));
			String portraitPath = cursor.getString(cursor.getColumnIndex(DbConstants.portraitPath));
			String officeName = cursor.getString(cursor.getColumnIndex(DbConstants.officeName));
			String id = cursor.getString(cursor.getColumnIndex(DbConstants.id));
			String companyName = cursor.getString(cursor.getColumnIndex(DbConstants.companyName));

			dbitem.setId(id);
			dbitem.setName(name);
			dbitem.setCompanyName(companyName);
			dbitem.setOfficeName(officeName);
			dbitem.setPortraitPath(portraitPath);


		return dbitem;
	}
	/**
	 * 根据id删除对应的记录item
	 */
	public void deleteItem(String id){

		SQLiteDatabase db = null;
		try {
			db = mDBHelper.getReadableDatabase();
			// The id is bound as a parameter; an id with no matching row deletes nothing and
			// raises no error.
			db.execSQL("delete from " + DbConstants.TABLE_FAVORITE + " where " + DbConstants.id + " = ?", new Object[] {id});

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 插入一条记录,存emp_id
	 * 相同的id只能存一条记录
	 */
	public boolean insertItem(OrgaData.ObjBean.RetListBean entity){

		SQLiteDatabase db=null;
		Cursor cursor=null;
		try
		{
			db = mDBHelper.getReadableDatabase();
			String id = entity.getId();

			String companyName = entity.getCompanyName();
			String name = entity.getName();
			String officeName = entity.getOfficeName();
			String portraitPath = entity.getPortraitPath();

		    cursor = db.query(DbConstants.TABLE_FAVORITE, new String[] { DbConstants.name + "," + DbConstants.id }, "id=?",
					new String[] {id}, null, null, null);
			// Inserts only when no row has this id; for a duplicate it returns false without
			// writing and leaves the existing row unchanged.
			if (cursor.getCount() <= 0)
			{
				db.execSQL("insert into "+DbConstants.TABLE_FAVORITE+"('"+ DbConstants.name +"','"+ DbConstants.id +"','"+ DbConstants.companyName
						+"','"+ DbConstants.officeName +"','"+ DbConstants.portraitPath
						+"')values(?,?,?,?,?)",
						new Object[] {name, id, companyName, officeName, portraitPath});
			}else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception, such as the one a null entity causes at getId or a failed insert, also
			// yields false.
			return false;
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if(db!=null){
				db.close();
			}
		}
		return true;
	}

	/**
	 * 删除表所有数据
	 */
	public void deleteString() {
		SQLiteDatabase db = null;
		try {
			db = mDBHelper.getReadableDatabase();
			db.execSQL("delete from " + DbConstants.TABLE_FAVORITE);
			LogUtils.w("删除了表TABLE_FAVORITE数据");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}


}
