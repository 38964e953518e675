/*
 * Wraps an xUtils DbManager over translate.db in the app's database directory, saving and reading
 * Record and Language rows. Each operation that fails logs its DbException instead of throwing.
 * Reads then return null, so callers must handle null as well as an empty list, as initLanguage in
 * TranslateUtils does before seeding.
 */
package com.obravo.xchtpfy.utils;

import android.util.Log;

import com.leon.base.base.BaseApp;
import com.obravo.xchtpfy.model.Language;
import com.obravo.xchtpfy.model.Record;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.List;

/**
 * The translation records and the language list, in the app's xUtils database.
 */
public class TranslateDBUtils {

    private static final String TAG = "translate_db_utils";

    private final DbManager db;

    private TranslateDBUtils() {
        try {
            // Opening the database is the only failure not swallowed: the constructor rethrows it
            // unchecked, since a wrapper without a manager has nothing to work with.
            db = x.getDb(new DbManager.DaoConfig().setDbName("translate.db")
                    .setDbDir(BaseApp.app.getDatabasePath("translate.db").getParentFile()));
        } catch (DbException e) {
            throw new IllegalStateException("translate.db", e);
        }
    }

    /**
     * xUtils keeps one manager per database file, so a new wrapper each call costs nothing.
     */
    public static TranslateDBUtils getInstance() {
        return new TranslateDBUtils();
    }

    public void addRecord(Record record) {
        try {
            db.save(record);
        } catch (DbException e) {
            Log.e(TAG, "addRecord", e);
        }
    }

    /**
     * Every record, newest first.
     */
    public List<Record> recordList() {
        try {
            // Passing true to orderBy makes the date_time sort descending.
            return db.selector(Record.class).orderBy("date_time", true).findAll();
        } catch (DbException e) {
            Log.e(TAG, "recordList", e);
            return null;
        }
    }

    public List<Language> languageList() {
        try {
            return db.selector(Language.class).findAll();
        } catch (DbException e) {
            Log.e(TAG, "languageList", e);
            return null;
        }
    }

    public void addLanguages(List<Language> list) {
        try {
            // The whole list is saved in one call. TranslateUtils calls this only after the
            // language read came back null or empty.
            db.save(list);
        } catch (DbException e) {
            Log.e(TAG, "addLanguages", e);
        }
    }
}
