/*
 * Table and column names shared by the schema in MyDbHelper and by the queries in both DAO
 * classes, each spelled exactly as the SQL name it stands for.
 */
package info.jalnoria.taurus.db;

public class DbConstants {

    public static final String TABLE_FAVORITE = "favorite";
    //数据组织架构的表
    public static final String TABLE_ORGADATA = "orgadata";

    public static final String _id = "_id";
    public static final String name = "name";
    public static final String id = "id";  // 员工的id
    public static final String companyName = "companyName";
    public static final String officeName = "officeName";
    public static final String portraitPath = "portraitPath";
    public static final String orgaDataList = "orgaDataList";
}
