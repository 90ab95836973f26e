/*
 * Process-wide singleton that writes, reads and clears rows of the key-value analysis table
 * through one lazily created AnalysisDbHelper. setContext must run before getHelper or any data
 * method, because the helper's SQL and every table and column lookup here read the context field.
 * getOrCreateHelper lets a caller supply the context used to open the database instead. Errors
 * raised inside the queries are printed and swallowed, so callers get default results rather than
 * exceptions.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util2.ResourceHelper;

public class AnalysisDbManager {

    private static AnalysisDbManager instance;

    private AnalysisDbHelper helper;

    /**
     * Package-private so AnalysisDbHelper, in the same package, can read it to resolve table and
     * column names.
     */
    Context context;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AnalysisDbManager getInstance() {
        if (instance == null) {
            instance = new AnalysisDbManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * AnalysisDbHelper.close is empty, so the old helper's connection is not closed here; the
     * replacement opens its own on its next database call, built with the current context field.
     */
    public void reopenHelper() {
        if (helper != null) {
            getHelper().close();
        }
        helper = new AnalysisDbHelper(this, context);
    }

    public AnalysisDbHelper getHelper() {
        if (helper == null) {
            helper = new AnalysisDbHelper(this, context);
        }
        return helper;
    }

    /**
     * 仅当 helper 尚未创建时，用传入的上下文创建
     */
    public AnalysisDbHelper getOrCreateHelper(Context context) {
        // The helper's SQL builders still read this manager's context field, not this argument, so
        // setContext is needed even when this method is used.
        if (helper == null) {
            helper = new AnalysisDbHelper(this, context);
        }
        return helper;
    }


    //保存分析内容
    public void saveAnalysis(String key, String value) {
        try {
            SQLiteDatabase db = getHelper().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisKey")), key);
            values.put(context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisContent")), value);
            // replace inserts the row or, when the key already exists as primary key, removes the
            // old row and inserts the new one; saving ("a", "x") then ("a", "y") leaves one row
            // holding "y".
            db.replace(context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisData")), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //清空所有
    public int clearAnalysis() {
        int _id = 0;
        try {
            SQLiteDatabase db = getHelper().getWritableDatabase();

            // A null where clause deletes every row; the return value is the number of rows
            // deleted, and stays 0 if the delete throws.
            _id = db.delete(context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisData")), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _id;
    }

    //加载内容
    public String loadAnalysis(String key) {

        String content = "";
        Cursor cursor = null;
        // Opened outside the try, so a failure opening the database reaches the caller instead of
        // being printed.
        SQLiteDatabase db = getHelper().getReadableDatabase();
        try {
            cursor = db.query(context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisData")),
                    null,
                    context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisKey")) + " = ? ",
                    new String[]{key},
                    null,
                    null,
                    null);

            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read; with the key as primary key there is at most one
                // match, and a missing key returns the empty string.
                cursor.moveToFirst();
                content = cursor.getString(cursor.getColumnIndex(
                        context.getString(ResourceHelper.getInstance(context).getStringResId("recommendAnalysisContent"))));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the normal and the exception path, so the cursor is always released.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return content;
    }
}
