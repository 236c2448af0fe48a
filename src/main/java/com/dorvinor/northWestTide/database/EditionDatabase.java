/*
 * Gives every caller the same lazily built Room database named edition_database. It is built from
 * the application context, so it holds no activity.
 */
package com.dorvinor.northWestTide.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorvinor.northWestTide.dao.EditionDao;
import com.dorvinor.northWestTide.entity.Edition;

/**
 * The app's one Room database, holding the Edition table. Room finds EditionDatabase_Impl by name.
 */
@Database(entities = {Edition.class}, version = 1, exportSchema = false)
public abstract class EditionDatabase extends RoomDatabase {

    private static EditionDatabase instance;

    public abstract EditionDao editionDao();

    // synchronized so that two threads calling this first cannot build two databases.
    public static synchronized EditionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), EditionDatabase.class,
                    "edition_database").build();
        }
        return instance;
    }
}
