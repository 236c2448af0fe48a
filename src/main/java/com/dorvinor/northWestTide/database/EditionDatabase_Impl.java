/*
 * Supplies Room with the open helper, invalidation tracker and DAO for EditionDatabase.
 * createOpenHelper wraps a delegate that creates or drops the single Edition table and attaches
 * the invalidation tracker on open. Both identity hashes are the same constant, so the stored and
 * expected identities match. The DAO is built once, on first request.
 */
package com.dorvinor.northWestTide.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorvinor.northWestTide.dao.EditionDao;
import com.dorvinor.northWestTide.dao.EditionDao_Impl;

import java.util.HashMap;

/**
 * Room's implementation of EditionDatabase: creates the Edition table, with its 22 columns keyed
 * by editionID, and hands out the DAO.
 */
public final class EditionDatabase_Impl extends EditionDatabase {
  private static final String IDENTITY_HASH = "edition-v1";

  private volatile EditionDao _editionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version declared on EditionDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primitive fields become NOT NULL columns; strings and the converted state become
        // nullable TEXT; editionID is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Edition` (`isSelected` INTEGER NOT NULL, `requestId` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `editionState` TEXT, `editionID` TEXT NOT NULL, `editionName` TEXT, `editionType` TEXT, `publicationCode` TEXT, `publicationName` TEXT, `version` INTEGER NOT NULL, `coverURL` TEXT, `description` TEXT, `isSpecialEdition` INTEGER NOT NULL, `isSubscriptionContent` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `iapIosID` TEXT, `iapAndroidID` TEXT, `iapAmazonID` TEXT, `publicationDate` TEXT, `releaseDate` TEXT, PRIMARY KEY(`editionID`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Edition`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Without this the invalidation tracker never sees writes, and LiveData never refreshes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches only the Edition table, with no shadow tables or views, so LiveData queries on it
    // run again after each write to it.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Edition");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because Room forbids this write there.
    super.assertNotMainThread();
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Edition`");
  }

  @Override
  public EditionDao editionDao() {
    // Double-checked locking: the volatile field makes the DAO, once built, visible to other
    // threads without locking.
    if (_editionDao == null) {
      synchronized (this) {
        if (_editionDao == null) {
          _editionDao = new EditionDao_Impl(this);
        }
      }
    }
    return _editionDao;
  }
}
