/*
 * Declares the Room database's DAO accessors and keeps its migration objects. By code, goalDao()
 * returns StatementHolder, memorizationDao() returns DhikrSessionDao, and dhikrDao() returns
 * GoalDao.
 */
package com.braverix.app.data.local;

import androidx.room.RoomDatabase;

import androidx.compose.runtime.internal.StabilityInferred;

import app.quran.QuranDatabaseMigration;

import app.data.query.DhikrSessionDao;
import app.data.query.GoalDao;
import app.data.query.PrayerTimesDao;
import app.data.query.SalaatEntryDao;
import app.data.query.StatementHolder;

@StabilityInferred(parameters = 1)
public abstract class BraverixDatabase extends RoomDatabase {

    public abstract PrayerTimesDao prayerTimesDao();

    public abstract StatementHolder goalDao();

    public abstract DhikrSessionDao memorizationDao();

    public abstract GoalDao dhikrDao();

    public abstract SalaatEntryDao dailyPrayerDao();

    /**
     * The three migrations take the consecutive pairs (2,3), (3,4) and (4,5), with a third
     * argument of 0, 1 and 2.
     */
    public static final QuranDatabaseMigration MIGRATION_2_3 = new QuranDatabaseMigration(2, 3, 0);

    public static final QuranDatabaseMigration MIGRATION_3_4 = new QuranDatabaseMigration(3, 4, 1);

    public static final QuranDatabaseMigration MIGRATION_4_5 = new QuranDatabaseMigration(4, 5, 2);
}
