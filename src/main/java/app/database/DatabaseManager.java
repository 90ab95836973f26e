/*
 * Stores and reads app data in a local SQLite database through one lazily created DatabaseHelper:
 * lottery draw history per lottery id, push messages, analysis key/value text, and basketball live
 * rows. Each method gets a readable or writable database from getHelper(). Most table and column
 * names are looked up from string resources on the injected context, so that context must be set
 * before any call. Saves use replace, so a row that clashes on a unique key overwrites the old one
 * instead of adding a second. Exceptions raised inside the try blocks are printed, not thrown, and
 * the caller gets an empty list, an empty string, zero or false. The live-data methods close the
 * database when they finish, and the save and delete of live rows run in a transaction.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.QMCMessage;
import com.briderel.model.score.NBALiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 文件说明 ： sqlite操作类，读取数据
 */
@Singleton
public class DatabaseManager {
	/**
	 * Created lazily by getHelper or getHelperForContext and replaced by resetHelper; every query
	 * in this class goes through it.
	 */
	private DatabaseHelper helper;

	/**
	 * Table and column names come from this context's string resources, and getHelper and
	 * resetHelper hand it to DatabaseHelper.
	 */
	@Inject
	Context context;

	/**
	 * 初始化helper
	 */
	public void resetHelper() {
		// The old helper is closed before it is replaced, so its open database is released;
		// getHelper() here returns the existing non-null helper.
		if (helper != null) {
			getHelper().close();
		}
		helper = new DatabaseHelper(this, context);
	}

	public DatabaseHelper getHelper() {
		if (helper == null) {
			helper = new DatabaseHelper(this, context);
		}

		return helper;
	}

	/**
	 * The passed context is used only when no helper exists yet; otherwise the existing helper is
	 * returned unchanged. The string lookups elsewhere still use the injected field, not this
	 * parameter.
	 */
	public DatabaseHelper getHelperForContext(Context context) {
		if (helper == null) {
			helper = new DatabaseHelper(this, context);
		}

		return helper;
	}

	/**
	 * 保存彩种开奖数据
	 * 
	 * @param prizeList
	 * @param lotteryId
	 */
	public void saveLotteryHistory(List<PrizeInfoBean> prizeList, String lotteryId) {
		try {
			// All stored rows for this lottery id are deleted first, even when prizeList is null,
			// so the call replaces the whole history rather than merging; a null list just clears
			// it.
			deleteLotteryHistory(lotteryId);
			if (prizeList != null) {
				SQLiteDatabase db = getHelper().getWritableDatabase();
				// Rows are written one at a time without a transaction, so an exception ends the
				// loop at the outer catch and the rows written so far stay.
				for (PrizeInfoBean prizeInfoBean : prizeList) {
					ContentValues cv = new ContentValues();
					// Null fields are stored as empty strings so every column gets a value.
					String batchCode = prizeInfoBean.getBatchCode() == null ? "" : prizeInfoBean.getBatchCode();
					String winCode = prizeInfoBean.getWinCode() == null ? "" : prizeInfoBean.getWinCode();
					String tryCode = prizeInfoBean.getTryCode() == null ? "" : prizeInfoBean.getTryCode();
					String missValue = prizeInfoBean.getMissValue() == null ? "" : prizeInfoBean.getMissValue();
					cv.put(context.getString(R.string.LotteryId), lotteryId);
					cv.put(context.getString(R.string.LotteryHistoryIssue), batchCode);
					cv.put(context.getString(R.string.LotteryHistoryNumber), winCode);
					cv.put(context.getString(R.string.LotteryTryCode), tryCode);
					cv.put(context.getString(R.string.LotteryMissValue), missValue);
					// replace inserts the row, or overwrites an existing row that conflicts on a
					// unique or primary key of the table.
					db.replace(context.getString(R.string.LotteryHistoryTable), null, cv);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存推送消息数据
	 * 
	 * @param Title
	 * @param Content
	 * @param msgID
	 * @param type
	 * @param date
	 */
	public void savePushMessage(String Title, String Content, String msgID, String type, String date) {
		try {
			SQLiteDatabase db = getHelper().getWritableDatabase();
			ContentValues cv = new ContentValues();
			// Each null argument becomes an empty string before it is put.
			Title = Title == null ? "" : Title;
			Content = Content == null ? "" : Content;
			type = type == null ? "" : type;
			msgID = msgID == null ? "" : msgID;
			date = date == null ? "" : date;
			cv.put(context.getString(R.string.PushMessageTitle), Title);
			cv.put(context.getString(R.string.PushMessageContent), Content);
			cv.put(context.getString(R.string.PushMessageType), type);
			cv.put(context.getString(R.string.MSG_ID), msgID);
			cv.put(context.getString(R.string.date), date);
			db.replace(context.getString(R.string.PushMessageTable), null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the messages of one type, sorted descending on the date column; if reading a row
	 * throws, the rows already read are still returned.
	 */
	public List<QMCMessage> loadPushMessages(String type) {
		// The database is fetched outside the try, so an error while opening it goes to the caller
		// instead of the catch.
		SQLiteDatabase db = getHelper().getReadableDatabase();
		List<QMCMessage> qmcMessagesList = new ArrayList<QMCMessage>();
		Cursor cursor = null;
		try {
			cursor = db.query(context.getString(R.string.PushMessageTable), null, context.getString(R.string.PushMessageType) + " = ?", new String[] { type }, null, null,
					context.getString(R.string.date) + " desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					QMCMessage qmcMessage = new QMCMessage();
					qmcMessage.setTitle(cursor.getString(cursor.getColumnIndex(context.getString(R.string.PushMessageTitle))));
					qmcMessage.setContent(cursor.getString(cursor.getColumnIndex(context.getString(R.string.PushMessageContent))));
					qmcMessage.setType(cursor.getString(cursor.getColumnIndex(context.getString(R.string.PushMessageType))));
					qmcMessage.setMsgId(cursor.getString(cursor.getColumnIndex(context.getString(R.string.MSG_ID))));
					qmcMessage.setDate(cursor.getString(cursor.getColumnIndex(context.getString(R.string.date))));
					qmcMessagesList.add(qmcMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the cursor on both the normal and the exception path.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return qmcMessagesList;
	}

	/**
	 * Never returns null. Only the first matching row is read. When no row has this id,
	 * moveToFirst fails and the first getString throws. The exception is printed and a QMCMessage
	 * on which no setter was called is returned.
	 */
	public QMCMessage loadPushMessageById(String msgId) {
		SQLiteDatabase db = getHelper().getReadableDatabase();
		QMCMessage qmcMessage = new QMCMessage();
		Cursor cursor = null;
		try {
			cursor = db.query(context.getString(R.string.PushMessageTable), null, context.getString(R.string.MSG_ID) + " = ?", new String[] { msgId }, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				qmcMessage.setTitle(cursor.getString(cursor.getColumnIndex(context.getString(R.string.PushMessageTitle))));
				qmcMessage.setContent(cursor.getString(cursor.getColumnIndex(context.getString(R.string.PushMessageContent))));
				qmcMessage.setType(cursor.getString(cursor.getColumnIndex(context.getString(R.string.PushMessageType))));
				qmcMessage.setMsgId(cursor.getString(cursor.getColumnIndex(context.getString(R.string.MSG_ID))));
				qmcMessage.setDate(cursor.getString(cursor.getColumnIndex(context.getString(R.string.date))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return qmcMessage;
	}

	/**
	 * 删除彩种开奖数据
	 * 
	 * @param lotteryId
	 */
	public int deleteLotteryHistory(String lotteryId) {
		// Stays 0 when the delete throws, so a result of 0 covers both no matching rows and
		// failure.
		int result = 0;
		try {
			SQLiteDatabase db = getHelper().getWritableDatabase();
			result = db.delete(context.getString(R.string.LotteryHistoryTable), context.getString(R.string.LotteryId) + " = ?", new String[] { lotteryId });
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 清空彩种开奖数据
	 */
	public int clearLotteryHistory() {
		int result = 0;
		try {
			SQLiteDatabase db = getHelper().getWritableDatabase();
			// A null where clause deletes every row of the table.
			result = db.delete(context.getString(R.string.LotteryHistoryTable), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 读取彩种开奖数据
	 * 
	 * @param lotteryId
	 * @param limit
	 */
	public List<PrizeInfoBean> loadLotteryHistory(String lotteryId, String limit) {
		SQLiteDatabase db = getHelper().getReadableDatabase();
		List<PrizeInfoBean> prizeBean = new ArrayList<PrizeInfoBean>();
		Cursor cursor = null;
		try {
			// limit is used as the LIMIT clause text, so "30" keeps the first 30 rows under the
			// descending issue sort; null adds no limit.
			cursor = db.query(context.getString(R.string.LotteryHistoryTable), null, context.getString(R.string.LotteryId) + " = ?", new String[] { lotteryId }, null, null,
					context.getString(R.string.LotteryHistoryIssue) + " desc", limit);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					PrizeInfoBean bean = new PrizeInfoBean();
					bean.setBatchCode(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryHistoryIssue))));
					bean.setWinCode(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryHistoryNumber))));
					bean.setMissValue(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryMissValue))));
					bean.setTryCode(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryTryCode))));
					prizeBean.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return prizeBean;
	}

	/**
	 * 检查本地是否有缓存
	 */
	public boolean hasLotteryHistory(String lotteryNumber, String lotteryId) {

		Cursor cursor = null;
		SQLiteDatabase db = getHelper().getReadableDatabase();
		try {
			// Matches one issue within one lottery id and looks only at the row count; the finally
			// block still closes the cursor after the early return true.
			cursor = db.query(context.getString(R.string.LotteryHistoryTable), null, context.getString(R.string.LotteryHistoryIssue) + " = ? and " + context.getString(R.string.LotteryId)
					+ "= ?", new String[] { lotteryNumber, lotteryId }, null, null, null);

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Uses the same filter as hasLotteryHistory but returns the matching rows; tryCode is not
	 * copied into these beans, unlike in loadLotteryHistory.
	 */
	public List<PrizeInfoBean> loadLotteryHistoryForIssue(String lotteryNumber, String lotteryId) {
		SQLiteDatabase db = getHelper().getReadableDatabase();
		List<PrizeInfoBean> prizeBean = new ArrayList<PrizeInfoBean>();
		Cursor cursor = null;
		try {
			cursor = db.query(context.getString(R.string.LotteryHistoryTable), null, context.getString(R.string.LotteryHistoryIssue) + " = ? and " + context.getString(R.string.LotteryId)
					+ "= ? ", new String[] { lotteryNumber, lotteryId }, null, null, null);
			if (cursor != null) {
				// The count check keeps moveToFirst and the loop from running on an empty result,
				// which leaves the list empty.
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						PrizeInfoBean bean = new PrizeInfoBean();
						bean.setBatchCode(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryHistoryIssue))));
						bean.setWinCode(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryHistoryNumber))));
						bean.setMissValue(cursor.getString(cursor.getColumnIndex(context.getString(R.string.LotteryMissValue))));
						prizeBean.add(bean);
						cursor.moveToNext();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return prizeBean;
	}

	/**
	 * 存储分析数据
	 * 
	 * @param trendKey
	 * @param trendValue
	 */
	public void saveAnalysisData(String trendKey, String trendValue) {
		try {
			SQLiteDatabase db = getHelper().getWritableDatabase();
			ContentValues cv = new ContentValues();
			// Unlike the other save methods, a null key or value is put as it is, not swapped for
			// an empty string.
			cv.put(context.getString(R.string.AnalysisKey), trendKey);
			cv.put(context.getString(R.string.AnalysisContent), trendValue);
			db.replace(context.getString(R.string.AnalysisData), null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空分析数据
	 */
	public int clearAnalysisData() {
		int result = 0;
		try {
			SQLiteDatabase db = getHelper().getWritableDatabase();
			result = db.delete(context.getString(R.string.AnalysisData), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 读取分析数据
	 * 
	 * @return String
	 */
	public String loadAnalysisData(String key) {
		Cursor cursor = null;
		// Returned when no row matches the key or the query throws.
		String analysisData = "";
		SQLiteDatabase db = getHelper().getReadableDatabase();
		try {
			cursor = db.query(context.getString(R.string.AnalysisData), null, context.getString(R.string.AnalysisKey) + " = ? ", new String[] { key }, null, null, null);

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// Only the first matching row is used.
					cursor.moveToFirst();
					analysisData = cursor.getString(cursor.getColumnIndex(context.getString(R.string.AnalysisContent)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return analysisData;
	}

	public void saveLiveData(List<NBALiveBean> mlist) {
		SQLiteDatabase db = null;
		SQLiteStatement statement = null;
		if (mlist != null) {
			try {
				db = getHelper().getWritableDatabase();
				// The table name is written into the SQL here instead of read from
				// R.string.lq_live_table. One compiled statement is reused for every bean, and all
				// eight placeholders are bound again each time, so no value carries over from the
				// previous row.
				statement = db
						.compileStatement("replace into LqLiveData(eventId ,quarter ,quarterLastTime ,homeScore ,awayScore ,team ,isHome ,content )values(?,?,?,?,?,?,?,?)");

				// All rows go into one transaction, which commits only if setTransactionSuccessful
				// is reached.
				db.beginTransaction();
				for (NBALiveBean listBean : mlist) {
					// The per-row catch skips a failing bean while the rest of the list is still
					// written in the same transaction.
					try {
						// Beans with a null or empty eventId are skipped entirely.
						if (!TextUtils.isEmpty(listBean.getEventId())) {
							// bindString throws on a null value, so each null field is replaced
							// with an empty string first.
							statement.bindString(1, listBean.getEventId() == null ? "" : listBean.getEventId());
							statement.bindString(2, listBean.getQuarter() == null ? "" : listBean.getQuarter());
							statement.bindString(3, listBean.getQuarterLastTime() == null ? "" : listBean.getQuarterLastTime());
							statement.bindString(4, listBean.getHomeScore() == null ? "" : listBean.getHomeScore());
							statement.bindString(5, listBean.getAwayScore() == null ? "" : listBean.getAwayScore());
							statement.bindString(6, listBean.getTeam() == null ? "" : listBean.getTeam());
							statement.bindString(7, listBean.getIsHome() == null ? "" : listBean.getIsHome());
							statement.bindString(8, listBean.getContent() == null ? "" : listBean.getContent());
							statement.executeInsert();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != statement) {
					statement.close();
				}
				if (null != db) {
					// endTransaction commits if the transaction was marked successful and
					// otherwise rolls back; close then shuts the database obtained from the shared
					// helper.
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	public void deleteLiveData(List<NBALiveBean> mlist) {
		SQLiteDatabase db = null;
		SQLiteStatement statement = null;
		if (mlist != null) {
			try {
				db = getHelper().getWritableDatabase();
				// Builds one IN clause with a placeholder for each usable eventId, so the ids are
				// bound, not pasted into the SQL text.
				String ids = "DELETE FROM LqLiveData where eventId in ( ";
				// eventId 作为参数绑定，不直接拼进SQL
				List<String> eventIds = new ArrayList<String>();
				for (NBALiveBean listBean : mlist) {
					try {
						if (!TextUtils.isEmpty(listBean.getEventId())) {
							ids = ids + "?,";
							eventIds.add(listBean.getEventId());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Cuts off the last character. For two ids the text ends "( ?,?," and becomes "(
				// ?,? )". With no usable ids the cut removes the space after "(" and gives "( )".
				ids = ids.substring(0, ids.length() - 1) + " )";
				statement = db.compileStatement(ids);
				// Values bind in list order to placeholders 1 to n, which is the order the
				// question marks were appended.
				statement.bindAllArgsAsStrings(eventIds.toArray(new String[eventIds.size()]));
				// The single DELETE runs inside a transaction that setTransactionSuccessful
				// commits.
				db.beginTransaction();
				statement.execute();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != statement) {
					statement.close();
				}
				if (null != db) {
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	public void clearLiveData() {
		SQLiteDatabase db = null;
		try {
			db = getHelper().getWritableDatabase();
			// Removes every live row outside any transaction; finally closes the database whether
			// or not the delete threw.
			db.delete(context.getString(R.string.lq_live_table), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (null != db) {
				db.close();
			}

		}
	}

	public List<NBALiveBean> loadLiveData() {

		List<NBALiveBean> mlistNBALiveBean = new ArrayList<NBALiveBean>();
		SQLiteDatabase db = getHelper().getReadableDatabase();
		Cursor cursor = null;
		try {
			// Rows come back with eventId descending.
			cursor = db.query(context.getString(R.string.lq_live_table), null, null, null, null, null, context.getString(R.string.eventId) + " desc");
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NBALiveBean liveBean = new NBALiveBean();
				liveBean.setEventId(cursor.getString(cursor.getColumnIndex(context.getString(R.string.eventId))));
				liveBean.setQuarter(cursor.getString(cursor.getColumnIndex(context.getString(R.string.quarter))));
				liveBean.setHomeScore(cursor.getString(cursor.getColumnIndex(context.getString(R.string.homeScore))));
				liveBean.setAwayScore(cursor.getString(cursor.getColumnIndex(context.getString(R.string.awayScore))));
				liveBean.setTeam(cursor.getString(cursor.getColumnIndex(context.getString(R.string.team))));
				liveBean.setIsHome(cursor.getString(cursor.getColumnIndex(context.getString(R.string.isHome))));
				liveBean.setQuarterLastTime(cursor.getString(cursor.getColumnIndex(context.getString(R.string.quarterLastTime))));
				liveBean.setContent(cursor.getString(cursor.getColumnIndex(context.getString(R.string.content))));
				// Inserting at index 0 reverses the cursor order, so the list ends up ascending by
				// eventId: rows 3, 2, 1 give [3], then [2, 3], then [1, 2, 3].
				mlistNBALiveBean.add(0, liveBean);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (null != db) {
				// Closes the database from the shared helper after reading, also when the query
				// threw.
				db.close();
			}
		}
		return mlistNBALiveBean;
	}

}
