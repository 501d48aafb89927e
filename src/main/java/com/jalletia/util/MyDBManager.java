/*
 * Owns one app-wide SQLite connection and the startup routine that creates or upgrades the
 * database file, plus helpers that build SQL text and read cursor columns. initDatabase imports an
 * asset copy when no database file exists. It then compares the version stored in tbl_version with
 * the app's version string. On a mismatch it imports a fresh copy beside the old file, attaches
 * it, and copies rows of the listed tables into it in one transaction, then closes the connection,
 * swaps the files and reopens. Every query helper goes through getDatabase, which opens
 * DbConnection.database lazily and reuses it until closeDatabase clears it.
 */
package com.jalletia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalletia.base.AppHelper;
import com.jalletia.topic.TopicDao;
import com.jalletia.video.LocalVideoDao;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class MyDBManager {
    
    /**
     * Holds the shared handle. It is opened on the first getDatabase call and reused until
     * closeDatabase sets it to null, so the next call opens the file again.
     */
    static class DbConnection {
        static SQLiteDatabase database;

        static SQLiteDatabase getDatabase() {
            // The path is rebuilt on every call but is used only when no handle is open.
            final String dbFilePath = AppHelper.getActivity().getFilesDir().getAbsolutePath().replace("files", "...") + File.separator + "...";
            if (database == null) {
                database = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READWRITE);
            }
            return database;
        }
        
        static void closeDatabase() {
            if (database != null) {
                database.close();
                // Clearing the field is what makes the next getDatabase reopen the file, which
                // initDatabase relies on after it moves the new file into place.
                database = null;
            }
        }
    }
    
    private static String dataDirPath;
    
    private static String getDataDirPath() {
        // Computed once from the activity's files directory and then cached, so
        // AppHelper.getActivity() must return an activity on the first call.
        if (dataDirPath == null) {
            dataDirPath = AppHelper.getActivity().getFilesDir().getAbsolutePath().replace("files", "...") + File.separator;
        }
        return dataDirPath;
    }
    
    /**
     * 在assets目录复制备份用到的文件名
     */
    private static final String backupFileName = "Master+of+dogs.png";
    
    /**
     * Evaluated when the class is first loaded, so an activity must already be available by then.
     */
    static String dbFilePath = AppHelper.getActivity().getFilesDir().getAbsolutePath().replace("files", "...") + File.separator + "...";
    
    private static String backupDir;
    
    private static final String VERSION_TABLE_NAME = "tbl_version";
    private static final String VERSION_COLUMN     = "version";
    private static boolean dirty = false;
    
    /**
     * backupDir is stored first because importBackup builds the asset path from it.
     * tableAutoIncColums holds pairs of table name and an optional clause appended to the copy
     * query; this method adds tbl_topic and local_video entries to the caller's list.
     */
    public static void initDatabase(Context context, String backupDir, ArrayList<AppUtil.StringPair> tableAutoIncColums) {
        MyDBManager.backupDir = backupDir;
        
        final File dbFile = new File(dbFilePath);
        if (!dbFile.exists()) {
            AppUtil.logWarn("数据库不存在，尝试导入...");
            
            File dataDir = new File(getDataDirPath());
            if (!dataDir.exists()) {
                // mkdir creates only the last directory level.
                dataDir.mkdir();
            }
            
            // importBackup also writes the current version into the copy, so the version check
            // below passes for a fresh import.
            final boolean imported = importBackup(context, dbFilePath);
            if (!imported) {
                AppUtil.logWarn("数据库导入失败");
                return;
            }
            AppUtil.logWarn("数据库成功导入");
        } else {
            AppUtil.logWarn("数据库已存在");
        }
        
        SQLiteDatabase sdb = getDatabase();
        // If tbl_version cannot be read, the returned value differs from the app version, and the
        // upgrade path runs.
        final String dbVersion = MyDBManager.getDatabaseVersion(sdb);
        if (!dbVersion.equals(AppUtil.getString2(R.string.some_no))) {
            AppUtil.logWarn("数据库版本不一致");
            
            String newDbFile = getDataDirPath() + "new_db";
            final boolean imported = importBackup(context, newDbFile);
            if (!imported) {
                AppUtil.logError("数据库更新失败，无法导入新版本数据库");
                return;
            }
            
            final String attachedDbName = "new_db";
            // Attaching exposes the new file's tables under the "new_db." prefix on the same
            // connection, so one insert-select statement can read an old table and write the new
            // one.
            sdb.execSQL("attach '" + newDbFile + "' as " + attachedDbName);

            tableAutoIncColums.add(new AppUtil.StringPair("tbl_topic", null));
            tableAutoIncColums.add(new AppUtil.StringPair("local_video", "where type = " + sqlQuote(AppUtil.getString2(R.string.my_saved))));

            beginTransaction2();
            boolean copyFailed = false;
            for (AppUtil.StringPair tableInfo : tableAutoIncColums) {
                try {
                    // Old rows are inserted into the attached new database. If any table fails,
                    // nothing is committed and the old database is kept.
                    copyTableData(tableInfo.first, attachedDbName + "." + tableInfo.first, tableInfo.second);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The loop still tries the remaining tables; the flag is checked once all
                    // tables have been attempted.
                    copyFailed = true;
                }
            }
            if (copyFailed) {
                // Ending without setTransactionSuccessful rolls back every insert made into the
                // attached database.
                sdb.endTransaction();
                sdb.execSQL("detach " + attachedDbName);
                AppUtil.logError("数据库更新失败，无法拷贝表数据");
                return;
            }
            // Commits, because the endTransaction helper marks the transaction successful before
            // ending it.
            endTransaction();
            
            // Detaching happens after the commit because SQLite refuses to detach a database
            // inside an open transaction.
            sdb.execSQL("detach " + attachedDbName);
            
            closeDatabase();// 关闭后，记得刷新DB操作链接
            
            // The connection is already closed here, so the old file can be deleted and replaced
            // by the new one.
            FileUtils.deleteFile(dbFilePath);
            if (!FileUtils.moveFile(newDbFile, dbFilePath)) {
                AppUtil.logError("数据库更新失败，无法重命名新版本数据库");
                return;
            }
            AppUtil.logWarn("数据库更新成功");
            
            getDatabase();// 刷新DB操作链接
        } else {
            AppUtil.logWarn("数据库版本一致是" + getDatabaseVersion(sdb));
        }
    }
    
    public static void resetDataDirIfDirty() {
        // 数据目录标记为脏时删除整个目录
        if (dirty) {
            FileUtils.deleteFile(getDataDirPath());
        }
    }
    
    /**
     * 拷贝表数据到新表
     * 
     * @param srcTable 源表
     * @param dstTable 新表
     * @param conditional 拷贝的条件，如where语句
     */
    private static void copyTableData(String srcTable, String dstTable, String conditional) {
        // Copies only columns present in both tables, skipping "id" so the destination assigns its
        // own ids. For example, source columns (id,name,url) and destination columns
        // (id,name,size) give "insert into new_db.X(name) select name from X". If no column is
        // shared, nothing is run.
        String[] srcTableColumns = getColumnNames(srcTable);
        String[] dstTableColumns = getColumnNames(dstTable);

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < srcTableColumns.length; ++i) {
            if (srcTableColumns[i].equals("id")) {
                continue;
            }

            int k = 0;
            // After the loop, k equals dstTableColumns.length only when no match was found.
            for (k = 0; k < dstTableColumns.length; ++k) {
                if (dstTableColumns[k].equals(srcTableColumns[i])) {
                    break;
                }
            }
            
            if (k != dstTableColumns.length) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(srcTableColumns[i]);
                first = false;
            }
        }
        
        if (sb.length() == 0) {
            return;
        }
        
        String sqlStr = "insert into " + dstTable + "(";
        StringBuilder sb2 = new StringBuilder();
        sb2.append(sqlStr);
        sb2.append(sb);
        sb2.append(") ");
        sb2.append("select ");
        sb2.append(sb);
        sb2.append(" from " + srcTable);
        if (conditional != null) {
            sb2.append(" " + conditional);
        }

        MyDBManager.getDatabase().execSQL(sb2.toString());
    }
    
    /**
     * 获取表的所有列名
     * 
     * @param tableName 表格名
     * @return 列名数组
     */
    private static String[] getColumnNames(String tableName) {
        // "where 0" returns no rows, but the cursor still reports column names, so the schema is
        // read without loading any data.
        final Cursor cursor = rawQuery2("select * from " + tableName + " where 0");
        final String[] result = cursor.getColumnNames();
        cursor.close();
        return result;
    }
    
    /**
     * 将备份目录的数据库文件拷贝到手机
     * 
     * @param dbFile 要拷贝到的目标数据库文件
     * @return 是否成功
     */
    private static boolean importBackup(Context context, String dbFile) {
        // Copies the asset at backupDir/backupFileName to dbFile, then stamps it with the version.
        // On a failed copy the version step is skipped and false is returned.
        final boolean ok = FileUtils.copyAssetFile(context, backupDir + File.separator + backupFileName, dbFile);
        if (ok) {
            AppUtil.logWarn("成功导入数据库");
            createVersionedDatabase(dbFile, AppUtil.getString2(R.string.some_no));
            return true;
        } else {
            AppUtil.logError("无法导入数据库");
            return false;
        }
    }
    
    public static void backupDatabase(String dstFile) {
        FileUtils.copyFile(MyDBManager.dbFilePath, dstFile);
    }
    
    /**
     * Opens dbFile on its own handle, separate from the shared connection. In one transaction it
     * creates the version, topic and local video tables if they are missing, then adds a version
     * row. It closes the handle afterwards.
     */
    private static void createVersionedDatabase(String dbFile, String version) {
        SQLiteDatabase sdb = SQLiteDatabase.openDatabase(dbFile, null, SQLiteDatabase.OPEN_READWRITE);
        sdb.beginTransaction();
        
        final String sql = "CREATE TABLE IF NOT EXISTS " + VERSION_TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + VERSION_COLUMN + " TEXT" + ")";
        sdb.execSQL(sql);
        
        sdb.execSQL(TopicDao.createTableSql());
        sdb.execSQL(LocalVideoDao.createTableSql());
        
        ContentValues values = new ContentValues();
        values.put(VERSION_COLUMN, AppUtil.getString2(R.string.some_no));
        sdb.insert(VERSION_TABLE_NAME, null, values);
        
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        sdb.close();
    };
    
    private static String getDatabaseVersion(SQLiteDatabase sdb) {
        String version = "";
        try {
            // Reads the first row's version. A missing or empty table ends in the catch, and the
            // initial value is returned.
            final Cursor cursor = sdb.rawQuery("select " + VERSION_COLUMN + " from " + VERSION_TABLE_NAME, null);
            cursor.moveToNext();
            version = getStringColumn(cursor, VERSION_COLUMN);
            cursor.close();
        } catch (Exception e) {
            AppUtil.logWarn("无法获取到数据库版本号");
            return version;
        }
        return version;
    }
    
    //=================================================db operations====================================================
    public static void closeDatabase() {
        DbConnection.closeDatabase();
        // Runs after the handle is closed, so a dirty data directory is deleted only once no
        // connection uses it.
        resetDataDirIfDirty();
    }
    
    /**
     * Synchronized on the class and logs every statement; the caller must close the returned
     * cursor.
     */
    public static synchronized Cursor rawQuery2(String sqlStr) {
        AppUtil.logWarn("sql = " + sqlStr);
        return getDatabase().rawQuery(sqlStr, null);
    }
    
    public interface RowCallback {
        void onRow(Cursor cursor);
    }   
    
    public static synchronized void queryForEach(String sqlStr, RowCallback callback) {
        // A null callback returns before any query is run.
        if (callback == null) {
            return;
        }
        
        AppUtil.logWarn("sql = " + sqlStr);
        final Cursor cursor = getDatabase().rawQuery(sqlStr, null);
        // The cursor is closed once the loop ends, so callbacks must read values during onRow and
        // must not keep the cursor.
        while (cursor.moveToNext()) {
            callback.onRow(cursor);
        }
        cursor.close();
    }
    
    /**
     * Counts by stepping through every result row, so the cost grows with the result size; unlike
     * rawQuery2, this method is not synchronized.
     */
    public static int countRows(String sqlStr) {
        int result = 0;
        AppUtil.logWarn("sql = " + sqlStr);
        final Cursor cur = getDatabase().rawQuery(sqlStr, null);
        while (cur.moveToNext()) {
            ++result;
        }
        cur.close();
        return result;
    }
    
    public static synchronized SQLiteDatabase getDatabase() {
        return DbConnection.getDatabase();
    }
    
    public static void beginTransaction2() {
        getDatabase().beginTransaction();
    }
    
    /**
     * Always commits. To roll back, end the transaction on the database without marking it
     * successful, as initDatabase does.
     */
    public static void endTransaction() {
        SQLiteDatabase sdb = getDatabase();
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
    }
    
    public static int queryMax(String tableName, String column) {
        Cursor cursor = rawQuery2("select max(" + column + ") as " + column + " from " + tableName);
        int autoId = 0;
        // Returns 0 when the query yields no row.
        if (cursor.moveToNext()) {
            autoId = getIntColumn(cursor, column);
        }
        cursor.close();
        
        return autoId;
    }
    
    /**
     * Returns an empty string for a null cursor, a null name, an unknown column or a NULL value,
     * so callers never receive null.
     */
    public static String getStringColumn(Cursor cursor, String columnName) {
        if ((cursor != null) && (null != columnName)) {
            int index = cursor.getColumnIndex(columnName);
            if (index == -1) {
                AppUtil.logError("failed to find column " + columnName);
                return "";
            } else {
                final String value = cursor.getString(index);
                if (value == null) {
                    return "";
                }
                return value;
            }
        }
        return "";
    }
    
    public static int getIntFromString(Cursor cursor, String columnName) {
        final String text = getStringColumn(cursor, columnName);
        return AppUtil.getDrawableId(text);
    }
    
    public static long getLongColumn(Cursor cursor, String columnName) {
        // Long.valueOf throws NumberFormatException when the text is not a number, including the
        // empty result for missing or NULL values.
        return Long.valueOf(getStringColumn(cursor, columnName));
    }
    
    public static String getStringColumn(Cursor cursor, int columnId) {
        // The int is a string resource id whose text is used as the column name.
        return getStringColumn(cursor, AppUtil.getString2(columnId));
    }
    
    public static int getIntColumn(Cursor cursor, String columnName) {
        // Returns -1 for a null cursor, a null name or an unknown column.
        if ((cursor != null) && (null != columnName)) {
            int index = cursor.getColumnIndex(columnName);
            if (index == -1) {
                AppUtil.logError("failed to find column " + columnName);
                return -1;
            } else { return cursor.getInt(index); }
        }
        return -1;
    }
    
    public static int getIntFromString(Cursor cursor, int columnId) {
        // Resolves the string resource to a column name, then reads it as an int through
        // getIntColumn.
        return getIntColumn(cursor, AppUtil.getString2(columnId));
    }
    
    public static String sqlQuote(String str) {
        // Doubles embedded quotes; for example, O'Brien becomes 'O''Brien' and null becomes ''.
        return (str == null) ? "''" : ("'" + str.replace("'", "''") + "'");
    }

    /**
     * Quotes each value and joins them with commas; for example, ["a", "b'c"] gives 'a','b''c'. A
     * null or empty list gives an empty string.
     */
    public static String joinQuoted(ArrayList<String> valueList) {
        if (valueList != null) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            
            for (String value : valueList) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(MyDBManager.sqlQuote(value));
                first = false;
            }
            
            return sb.toString();
        } else {
            return "";
        }
    }
    
    public static String quoteList(String str) {
        // Turns comma-separated text into a quoted list; for example, "a,b" gives 'a','b'.
        return (str == null) ? "" : String.format("'%s'", str.replace(",", "','"));
    }
    
    /**
     * One column name and value; fieldValue is kept as text, and the builders write TYPE_INT
     * values unquoted and every other type quoted.
     */
    public static class DBField implements Serializable {
        private static final long serialVersionUID = 1L;
        
        DBFieldType  dbFieldType;
        String       fieldName;
        String       fieldValue;
        
        public DBField(DBFieldType dbFieldType, String fieldName, String fieldValue) {
            this.dbFieldType = dbFieldType;
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
        }
    }
    
    public enum DBFieldType {
        TYPE_STRING, TYPE_INT
    }
    
    /**
     * Fields name (STRING "x") and age (INT "3") on table t give "update t set name='x',age=3 ",
     * whose trailing space lets a where clause be appended. An empty list gives "update t set ".
     */
    public static String buildUpdateSql(String tableName, ArrayList<DBField> dbFields) {
        StringBuilder sb = new StringBuilder();
        sb.append("update ").append(tableName).append(" set ");
        
        final int size = dbFields.size();
        for (int i = 0; i < size; ++i) {
            final DBField dbField = dbFields.get(i);
            sb.append(dbField.fieldName).append("=");
            
            final String sep = (i == (size - 1)) ? " " : ",";
            if (dbField.dbFieldType == DBFieldType.TYPE_INT) {
                sb.append(dbField.fieldValue);
            } else {
                sb.append(sqlQuote(dbField.fieldValue));
            }
            sb.append(sep);
        }
        
        return sb.toString();
    }
    
    /**
     * The same fields give "insert into t(name,age) values ('x',3);"; column names and values are
     * built in parallel and keep the list order.
     */
    public static String buildInsertSql(String tableName, ArrayList<DBField> dbFields) {
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        
        sb1.append("insert into ").append(tableName).append("(");
        
        final int size = dbFields.size();
        for (int i = 0; i < size; ++i) {
            final DBField dbField = dbFields.get(i);
            sb1.append(dbField.fieldName);
            final String sep1 = (i == (size - 1)) ? "" : ",";
            sb1.append(sep1);
            
            final String sep2 = (i == (size - 1)) ? "" : ",";
            if (dbField.dbFieldType == DBFieldType.TYPE_INT) {
                sb2.append(dbField.fieldValue);
            } else {
                sb2.append(sqlQuote(dbField.fieldValue));
            }
            sb2.append(sep2);
        }
        
        sb1.append(") ").append("values");
        sb1.append(" (").append(sb2).append(");");
        return sb1.toString();
    }
    
    /**
     * Uses only field names and ignores values; for example, "select name,age  from t".
     */
    public static String buildSelectSql(String tableName, ArrayList<DBField> dbFields) {
        StringBuilder sb = new StringBuilder();
        sb.append("select ");
        
        final int size = dbFields.size();
        for (int i = 0; i < size; ++i) {
            final DBField dbField = dbFields.get(i);
            sb.append(dbField.fieldName);
            final String sep = (i == (size - 1)) ? " " : ",";
            sb.append(sep);
        }
        
        sb.append(" from ").append(tableName);
        return sb.toString();
    }
    
    /**
     * True when the query yields at least one row; only the first row is read.
     */
    public static boolean hasRows(String sql) {
        final Cursor cursor = rawQuery2(sql);
        boolean hasRows = false;
        if (cursor.moveToNext()) {
            hasRows = true;
        }
        cursor.close();
        return hasRows;
    }

    public static String getDatabaseDirPath() {
        // String.replace changes every occurrence of "files" in the path. MyCacheManager scans
        // this directory for webview entries.
        return AppHelper.getActivity().getFilesDir().getAbsolutePath().replace("files", "databases") + File.separator;
    }
}
