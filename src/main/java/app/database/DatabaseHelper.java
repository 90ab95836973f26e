/*
 * Creates and migrates the app's local SQLite database at schema version 5 through Android's
 * SQLiteOpenHelper. Most table and column names are read from string resources through the
 * DatabaseManager's context, so each CREATE statement is assembled at run time. The live-data
 * table and its index use fixed names instead. onCreate runs five CREATE statements on a fresh
 * database, while onUpgrade rebuilds only selected tables depending on the stored version. The
 * open methods are synchronized and close does nothing, so one opened database keeps being reused.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briderel.R;
import com.briderel.util.LogUtils;

public class DatabaseHelper extends SQLiteOpenHelper{

	/**
	 * Supplies the Context whose getString resolves table and column names; every builder method
	 * reads it, so it must hold a Context before onCreate or onUpgrade runs.
	 */
	private final DatabaseManager contextHolder;

	private static String tag="SqlLiteHelper";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, with the stored
	 * version as oldVersion; onUpgrade handles old versions 1 to 4.
	 */
	private static final int dbVersion = 5;
	public DatabaseHelper(DatabaseManager databaseManager, Context context) {
		// A null factory means SQLite's default cursor factory is used.
		super(context, "QMC", null, dbVersion);
		this.contextHolder = databaseManager;
	}
	
	/**
	 * Synchronized on this helper so two threads don't open the database at once; the superclass
	 * caches the opened instance and returns it on later calls.
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		return super.getReadableDatabase();
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}

	/**
	 * Does not call super.close(), so the cached database stays open for later get calls instead
	 * of being closed by whichever caller finishes first.
	 */
	@Override
	public synchronized void close() {
	}
	
	@Override
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		// Push messages are keyed by the message-id column, so inserting a second row with the
		// same id violates the primary key; mainId is an ordinary integer column.
		String sqlCreatePushMessageTable = "CREATE TABLE "	+ contextHolder.context.getString(R.string.PushMessageTable)
		+ "(mainId integer ," 
		+ contextHolder.context.getString(R.string.date) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.PushMessageTitle) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.PushMessageType) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.MSG_ID) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.PushMessageContent) + " nvarchar(50), primary key(" 
		+ contextHolder.context.getString(R.string.MSG_ID) + ") )";
		// onCreate runs only when the database has no schema yet; existing installs receive tables
		// only through onUpgrade.
		paramSQLiteDatabase.execSQL(buildAnalysisDataTable());
		paramSQLiteDatabase.execSQL(buildLotteryHistoryTable());
		paramSQLiteDatabase.execSQL(buildLqLiveDataTable());
		// Must follow buildLqLiveDataTable because the index refers to LqLiveData.
		paramSQLiteDatabase.execSQL(buildEventIndex());
		paramSQLiteDatabase.execSQL(sqlCreatePushMessageTable);
	}



	@Override
	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int oldVersion,
			int newVersion) {
		LogUtils.logInvocation(tag,"旧数据库版本-> "  + oldVersion +"  新数据库版本-> " + newVersion);
		// The first two branches form an if/else chain: from version 1 or 3 the history table is
		// rebuilt, and from 2 the analysis table is created. The live-data block below runs
		// separately for versions 1, 2, 3 and 4.
		if (oldVersion == 1 || oldVersion == 3) {
			// Dropping first lets the following CREATE TABLE, which has no IF NOT EXISTS, run
			// without an already-exists error; stored history rows are lost.
			String sqlDropLotteryHistoryTable = "drop TABLE if exists " + contextHolder.context.getString(R.string.LotteryHistoryTable);
			paramSQLiteDatabase.execSQL(sqlDropLotteryHistoryTable);
			paramSQLiteDatabase.execSQL(buildLotteryHistoryTable());
		}else if(oldVersion == 2){
			// Creates the analysis table without dropping anything first, so this statement fails
			// if that table already exists.
			paramSQLiteDatabase.execSQL(buildAnalysisDataTable());
		}
		if(oldVersion == 3 || oldVersion == 2 || oldVersion == 1 || oldVersion == 4){
			// Live-data rows are discarded for every old version from 1 to 4, and the table and
			// its eventId index are then rebuilt.
			String deleteLqLiveDataTable = "drop TABLE if exists " + contextHolder.context.getString(R.string.lq_live_table);
			paramSQLiteDatabase.execSQL(deleteLqLiveDataTable);
			paramSQLiteDatabase.execSQL(buildLqLiveDataTable());
			paramSQLiteDatabase.execSQL(buildEventIndex());
		}
	}

	/**
	 * The primary key is the pair (lottery id, issue), so one lottery can hold many issues but
	 * each issue only once.
	 */
	private String buildLotteryHistoryTable(){
		String sqlCreateLotteryHistoryTable = "CREATE TABLE " + contextHolder.context.getString(R.string.LotteryHistoryTable) 
		+ "(mainId integer ,"
		+ contextHolder.context.getString(R.string.LotteryId) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.LotteryHistoryIssue) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.LotteryHistoryNumber) + " nvarchar(50) ,"
		+ contextHolder.context.getString(R.string.LotteryHistoryOpenTime) + " nvarchar(50) ,"
		+ contextHolder.context.getString(R.string.LotteryTryCode)+ " nvarchar(50) ,"
		+ contextHolder.context.getString(R.string.LotteryMissValue) + " nvarchar(50) , primary key(" 
		+ contextHolder.context.getString(R.string.LotteryId) + "," 
		+ contextHolder.context.getString(R.string.LotteryHistoryIssue) + ") )";
		return sqlCreateLotteryHistoryTable;
	}
	
	/**
	 * Keyed on the analysis-key column alone, so two rows with the same key but different analysis
	 * ids conflict.
	 */
	private String buildAnalysisDataTable(){
		String sqlCreateAnalysisDataTable = "CREATE TABLE " + contextHolder.context.getString(R.string.AnalysisData) 
		+ "(mainId integer ,"
		+ contextHolder.context.getString(R.string.AnalysisId) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.AnalysisKey) + " nvarchar(50) , "
		+ contextHolder.context.getString(R.string.AnalysisContent) + " nvarchar(50) ,  primary key("
		+ contextHolder.context.getString(R.string.AnalysisKey) + "))";
		return sqlCreateAnalysisDataTable;
	}

	/**
	 * eventId is an integer primary key, which SQLite uses as the rowid; the other columns are
	 * short text.
	 */
	private String buildLqLiveDataTable(){
		String sqlDropLotteryHistoryTable = " CREATE TABLE LqLiveData("
				+ "eventId integer not null primary key ,"
				+ "quarter nvarchar(10) ,"
				+ "quarterLastTime nvarchar(50) ,"
				+ "homeScore nvarchar(10) ,"
				+ "awayScore nvarchar(10) ,"
				+ "team nvarchar(10) ,"
				+ "isHome nvarchar(10) ,"
				+ "content nvarchar(50) )";
		return sqlDropLotteryHistoryTable;
	}

	/**
	 * Has no IF NOT EXISTS, so executing it while eventIdIndex already exists throws; both callers
	 * run it right after creating LqLiveData.
	 */
	private String buildEventIndex(){
		String sqlCreateEventIdIndex = "CREATE INDEX eventIdIndex ON LqLiveData (eventId)";
		return sqlCreateEventIdIndex;
	}
}
