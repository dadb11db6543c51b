/*
 * Implements the Room database: it creates the SQLite open helper, an invalidation tracker over
 * nine tables, and one lazily built instance of each DAO. The same nine table names appear in
 * createInvalidationTracker and clearAllTables, so adding or removing a table must change both
 * lists. onOpened and callbacks() let the separate open delegate set the open database and read
 * the registered callbacks.
 */
package com.braverix.app.data.local;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import storage.BraverixDatabaseOpenDelegate;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.query.DhikrSessionDao;
import app.data.query.GoalDao;
import app.data.query.PrayerTimesDao;
import app.data.query.SalaatEntryDao;
import app.data.query.StatementHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BraverixDatabase_Impl extends BraverixDatabase {
  // Volatile so that a DAO published inside the lock is seen by threads reading it without the
  // lock.
  public volatile PrayerTimesDao _prayerTimesDao;

  public volatile StatementHolder _goalDao;

  public volatile DhikrSessionDao _memorizationDao;

  public volatile GoalDao _dhikrDao;

  public volatile SalaatEntryDao _dailyPrayerDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares these strings with the hash saved in the database file when it
    // opens, so they have to match the schema the file was written with.
    final RoomOpenHelper storage = new RoomOpenHelper(configuration, new BraverixDatabaseOpenDelegate(this), "38731cca37b357b1a46aa77fa2571f13", "80759241e8c5ff90323ad6be024d2d3f");
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration sqLiteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, storage, false, false);
    final SupportSQLiteOpenHelper sqLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(sqLiteConfig);
    return sqLiteOpenHelper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Observers are told about writes to these nine tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prayer_times_cache","quran_verses","translations","reading_progress","memorization","dhikr_sessions","goals","daily_prayers","quran_notes");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Each of the five DAOs maps to an empty list, so none needs a type converter.
    _typeConvertersMap.put(PrayerTimesDao.class, Collections.emptyList());
    _typeConvertersMap.put(StatementHolder.class, Collections.emptyList());
    _typeConvertersMap.put(DhikrSessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(GoalDao.class, Collections.emptyList());
    _typeConvertersMap.put(SalaatEntryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Nothing is required here, and getAutoMigrations returns an empty list whatever map it gets,
    // so no auto-migration runs.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any delete throws, the transaction ends unmarked and is rolled back, yet the checkpoint
    // and VACUUM in finally still run.
    try {
      super.beginTransaction();
      for (String table : new String[] {"prayer_times_cache", "quran_verses", "translations", "reading_progress", "memorization", "dhikr_sessions", "goals", "daily_prayers", "quran_notes"}) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies the log into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /* The open delegate stands outside this class and reaches the database's open state here. */
  public void onOpened(SupportSQLiteDatabase db) {
    // mDatabase is set first so the tracker starts against the connection that just opened.
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  public List<? extends Callback> callbacks() {
    return mCallbacks;
  }

  @Override
  public final PrayerTimesDao prayerTimesDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one; the other accessors
    // follow the same pattern.
    if (_prayerTimesDao != null) {
      return _prayerTimesDao;
    } else {
      synchronized(this) {
        if(_prayerTimesDao == null) {
          _prayerTimesDao = new PrayerTimesDao(this);
        }
        return _prayerTimesDao;
      }
    }
  }

  @Override
  public final StatementHolder goalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new StatementHolder(this);
        }
        return _goalDao;
      }
    }
  }

  @Override
  public final DhikrSessionDao memorizationDao() {
    if (_memorizationDao != null) {
      return _memorizationDao;
    } else {
      synchronized(this) {
        if(_memorizationDao == null) {
          _memorizationDao = new DhikrSessionDao(this);
        }
        return _memorizationDao;
      }
    }
  }

  @Override
  public final GoalDao dhikrDao() {
    if (_dhikrDao != null) {
      return _dhikrDao;
    } else {
      synchronized(this) {
        if(_dhikrDao == null) {
          _dhikrDao = new GoalDao(this);
        }
        return _dhikrDao;
      }
    }
  }

  @Override
  public final SalaatEntryDao dailyPrayerDao() {
    if (_dailyPrayerDao != null) {
      return _dailyPrayerDao;
    } else {
      synchronized(this) {
        if(_dailyPrayerDao == null) {
          _dailyPrayerDao = new SalaatEntryDao(this);
        }
        return _dailyPrayerDao;
      }
    }
  }
}
