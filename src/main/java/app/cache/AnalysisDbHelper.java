/*
 * Creates and upgrades a SQLite database with two tables: a key-value analysis table, whose table
 * and column names are read from string resources through the owning AnalysisDbManager's context,
 * and a fixed-schema live data table keyed by event id. The manager builds this helper and passes
 * itself in, so the manager's context must be set before the first getReadableDatabase or
 * getWritableDatabase call, because onCreate and onUpgrade build their SQL from it. close does
 * nothing, so one open connection is reused across calls.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

public class AnalysisDbHelper extends SQLiteOpenHelper {

    private static String LOG_TAG = "JdSqlLiteHelper";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on an existing database with its
     * stored version; a new install runs onCreate instead.
     */
    private static final int DATABASE_VERSION = 5;

    /**
     * Used only to reach the manager's context field when resolving resource names for the
     * analysis table.
     */
    private final AnalysisDbManager owner;

    public AnalysisDbHelper(AnalysisDbManager owner, Context context) {
        super(context, "QMC", null, DATABASE_VERSION);
        this.owner = owner;
    }

    // 不关闭，连接保持复用
    @Override
    public synchronized void close() {

    }

    /**
     * Both getters are synchronized on this helper, so threads opening the database wait while
     * another creates or upgrades it.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    //数据库首次创建时回调
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createAnalysisTableSql());
        // 创建直播
        db.execSQL(createLiveDataTableSql());
    }

    //数据库版本升级时执行，此时onCreate不执行
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        RecommendUtil.logDebug(LOG_TAG, "旧数据库版本-> " + oldVersion + "  新数据库版本-> " + newVersion);

        // Branches are checked in order. Old versions 1 and 3 get no analysis table change, version 2
        // gets the analysis table, and versions 1 to 4 then get the live data table.
        if (oldVersion == 1 || oldVersion == 3) {
            // 版本 1、3 不做处理
        } else if (oldVersion == 2) {
            // CREATE TABLE has no IF NOT EXISTS, so the statement throws if the table already
            // exists, and the exception leaves onUpgrade.
            db.execSQL(createAnalysisTableSql());
        }
        // Example: an old version of 2 runs both statements, while 1, 3 and 4 run only this one;
        // an old version outside 1 to 4 runs no SQL at all.
        if (oldVersion == 3 || oldVersion == 2 || oldVersion == 1 || oldVersion == 4) {
            // 创建直播
            db.execSQL(createLiveDataTableSql());
        }
    }

    //创建推荐分析数据表
    private String createAnalysisTableSql() {
        // The key column is the primary key, which lets the manager's replace call overwrite the
        // row for an existing key; renaming one of these string resources changes the schema name
        // used here and in every manager query.
        return "CREATE TABLE " + owner.context.getString(ResourceHelper.getInstance(owner.context).getStringResId("recommendAnalysisData")) + "(mainId integer ,"
                + owner.context.getString(ResourceHelper.getInstance(owner.context).getStringResId("recommendAnalysisId")) + " nvarchar(50) , "
                + owner.context.getString(ResourceHelper.getInstance(owner.context).getStringResId("recommendAnalysisKey")) + " nvarchar(50) , "
                + owner.context.getString(ResourceHelper.getInstance(owner.context).getStringResId("recommendAnalysisContent")) + " nvarchar(50) ,  primary key("
                + owner.context.getString(ResourceHelper.getInstance(owner.context).getStringResId("recommendAnalysisKey")) + "))";
    }

    /**
     * 直播动画数据表 创建
     */
    private String createLiveDataTableSql() {
        // eventId is the primary key, so inserting a second row with the same eventId breaks the
        // constraint.
        return " CREATE TABLE LqLiveData(eventId integer not null primary key ,quarter nvarchar(10) ,quarterLastTime nvarchar(50) ,homeScore nvarchar(10) ,awayScore nvarchar(10) ,team nvarchar(10) ,isHome nvarchar(10) ,content nvarchar(50) )";
    }

    /**
     * 为直播动画数据 eventId 属性设置 索引
     */
    private String createEventIndexSql() {
        return "CREATE INDEX eventIdIndex ON LqLiveData (eventId)";
    }
}
