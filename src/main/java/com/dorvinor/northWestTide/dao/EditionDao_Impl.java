/*
 * Maps Edition objects to and from rows of the Edition table for a Room database, implementing
 * EditionDao. The constructor builds reusable insert, delete and update adapters plus two shared
 * single-column UPDATE statements, all bound to the same RoomDatabase. The write methods run each
 * of these inside a begin, mark-successful, end transaction, so an exception thrown mid-write
 * rolls the change back. The three list queries return LiveData that re-runs its SQL whenever the
 * Edition table changes, while isFirst and getEditionByRequest query once on the calling thread.
 * Each path that builds Edition objects reads a cursor row the same way, turning 0/1 integers into
 * booleans and the state text back into its enum.
 */
package com.dorvinor.northWestTide.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvinor.northWestTide.entity.Edition;

import constant.Enums;

import entity.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps one instance of each adapter and shared statement for the life of the DAO, so their
 * compiled SQL is reused across calls rather than rebuilt on each call.
 */
public final class EditionDao_Impl implements EditionDao {
  /**
   * Database that every adapter, shared statement and query here runs against; the transactions
   * begun on it cover the adapters' writes because both use this same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 22 columns with INSERT OR IGNORE, so a row that would break a uniqueness constraint
   * on the table is skipped without an exception and the stored row stays as it was.
   */
  private final EntityInsertionAdapter<Edition> __insertionAdapterOfEdition;

  /**
   * Deletes by matching editionID only; the other fields of the passed Edition play no part in
   * choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Edition> __deletionAdapterOfEdition;

  /**
   * Rewrites every column of the row whose editionID matches the passed Edition; because of OR
   * ABORT, a constraint violation fails the statement instead of being skipped.
   */
  private final EntityDeletionOrUpdateAdapter<Edition> __updateAdapterOfEdition;

  /**
   * Single reusable statement that sets the progress column on all rows carrying a given
   * requestId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Single reusable statement that sets the editionState column on all rows carrying a given
   * requestId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  /**
   * Only builds the adapters and statements and keeps the database reference; no SQL runs here.
   */
  public EditionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEdition = new EntityInsertionAdapter<Edition>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers used in bind below: 1 is isSelected, 4 is
        // editionState, 5 is editionID and 22 is releaseDate. Adding or moving a column means
        // renumbering every bind call to match, here and in the update adapter.
        return "INSERT OR IGNORE INTO `Edition` (`isSelected`,`requestId`,`progress`,`editionState`,`editionID`,`editionName`,`editionType`,`publicationCode`,`publicationName`,`version`,`coverURL`,`description`,`isSpecialEdition`,`isSubscriptionContent`,`isFree`,`pageCount`,`fileSize`,`iapIosID`,`iapAndroidID`,`iapAmazonID`,`publicationDate`,`releaseDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Edition value) {
        // SQLite has no boolean type, so flags are stored as 1 or 0; the read paths turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // requestId and progress sit at positions 2 and 3. These are the columns updateProgress
        // and updateState later use to find and change rows without rewriting the whole Edition.
        stmt.bindLong(2, value.getRequestId());
        stmt.bindLong(3, value.getProgress());
        final String _tmp_1;
        // The state enum is stored as the text Converters.fromEnumToString returns; a null result
        // is written as SQL NULL instead of being passed to bindString.
        _tmp_1 = Converters.fromEnumToString(value.getEditionState());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // bindString rejects null, so each nullable text column is checked first and bound as SQL
        // NULL when empty.
        if (value.getEditionID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditionID());
        }
        if (value.getEditionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEditionName());
        }
        if (value.getEditionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEditionType());
        }
        if (value.getPublicationCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPublicationCode());
        }
        if (value.getPublicationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPublicationName());
        }
        // version, pageCount and fileSize go through bindLong like requestId and progress, so
        // these columns always receive a number, never NULL.
        stmt.bindLong(10, value.getVersion());
        if (value.getCoverURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverURL());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        // isSpecialEdition, isSubscriptionContent and isFree use the same 1/0 encoding as
        // isSelected, at positions 13 to 15.
        final int _tmp_2;
        _tmp_2 = value.isSpecialEdition() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSubscriptionContent() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFree() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        stmt.bindLong(16, value.getPageCount());
        stmt.bindLong(17, value.getFileSize());
        if (value.getIapIosID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIapIosID());
        }
        if (value.getIapAndroidID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIapAndroidID());
        }
        if (value.getIapAmazonID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIapAmazonID());
        }
        // Dates are written as the strings the Edition holds, with no parsing or reformatting,
        // which is why getRecentEditions orders them as text.
        if (value.getPublicationDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPublicationDate());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReleaseDate());
        }
      }
    };
    // Only editionID is bound. If it is null, the WHERE clause compares with NULL, which is never
    // true in SQL, so nothing is deleted.
    this.__deletionAdapterOfEdition = new EntityDeletionOrUpdateAdapter<Edition>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Edition` WHERE `editionID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Edition value) {
        if (value.getEditionID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEditionID());
        }
      }
    };
    // Parameters 1 to 22 set new values in the same order as the insert, and parameter 23 is the
    // WHERE key. An Edition whose editionID matches no stored row changes nothing and raises no
    // error.
    this.__updateAdapterOfEdition = new EntityDeletionOrUpdateAdapter<Edition>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Edition` SET `isSelected` = ?,`requestId` = ?,`progress` = ?,`editionState` = ?,`editionID` = ?,`editionName` = ?,`editionType` = ?,`publicationCode` = ?,`publicationName` = ?,`version` = ?,`coverURL` = ?,`description` = ?,`isSpecialEdition` = ?,`isSubscriptionContent` = ?,`isFree` = ?,`pageCount` = ?,`fileSize` = ?,`iapIosID` = ?,`iapAndroidID` = ?,`iapAmazonID` = ?,`publicationDate` = ?,`releaseDate` = ? WHERE `editionID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Edition value) {
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getRequestId());
        stmt.bindLong(3, value.getProgress());
        final String _tmp_1;
        _tmp_1 = Converters.fromEnumToString(value.getEditionState());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // editionID is bound both as a new value here and as the lookup key at 23, from the same
        // getter. This update therefore rewrites the key column with the value it already has and
        // cannot move a row to a different editionID.
        if (value.getEditionID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditionID());
        }
        if (value.getEditionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEditionName());
        }
        if (value.getEditionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEditionType());
        }
        if (value.getPublicationCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPublicationCode());
        }
        if (value.getPublicationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPublicationName());
        }
        stmt.bindLong(10, value.getVersion());
        if (value.getCoverURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverURL());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        final int _tmp_2;
        _tmp_2 = value.isSpecialEdition() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSubscriptionContent() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFree() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        stmt.bindLong(16, value.getPageCount());
        stmt.bindLong(17, value.getFileSize());
        if (value.getIapIosID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIapIosID());
        }
        if (value.getIapAndroidID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIapAndroidID());
        }
        if (value.getIapAmazonID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIapAmazonID());
        }
        if (value.getPublicationDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPublicationDate());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReleaseDate());
        }
        // Parameter 23 selects the row to rewrite and must stay last to match the placeholder in
        // the WHERE clause.
        if (value.getEditionID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEditionID());
        }
      }
    };
    // Table names are case-insensitive in SQLite, so EDITION here names the same table as
    // `Edition` in the adapters. Room's change tracking works on the table itself, so the LiveData
    // queries still refresh after this write.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE EDITION SET progress = ? WHERE requestId = ?";
        return _query;
      }
    };
    // Unlike the adapters, this statement receives the state text straight from the caller rather
    // than through Converters.fromEnumToString.
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE EDITION SET editionState = ? WHERE requestId = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the insert in its own transaction. If insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the change back; called inside an outer transaction, it joins that
   * one and commits only with it.
   */
  @Override
  public void insert(final Edition edition) {
    // Room's check that throws when this blocking call is made from within a suspending
    // transaction context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEdition.insert(edition);
      // Marks success only after insert returns; a row skipped by INSERT OR IGNORE still counts as
      // success here.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the stored row with the same editionID. Deleting an edition that is not stored
   * succeeds and changes nothing.
   */
  @Override
  public void delete(final Edition edition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which this method discards, so callers cannot
      // tell whether a row was removed.
      __deletionAdapterOfEdition.handle(edition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the stored row with the passed Edition's values. Fields the caller
   * left unchanged on the object are written back too, including requestId and progress.
   */
  @Override
  public void update(final Edition edition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation makes OR ABORT throw here, before setTransactionSuccessful, so
      // endTransaction rolls back.
      __updateAdapterOfEdition.handle(edition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets progress on every row whose requestId equals the argument, which may match none or
   * several rows. The shared statement is acquired and bound before the transaction begins, and
   * released in finally whether or not the update throws.
   */
  @Override
  public void updateProgress(final int requestId, final long progress) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; release in the finally block returns it so
    // the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL: 1 is the new progress, 2 is the requestId filter. Example:
    // updateProgress(7, 40) runs UPDATE EDITION SET progress = 40 WHERE requestId = 7.
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, requestId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows; it is not used, so a requestId
      // with no row passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  /**
   * Same flow as updateProgress but writes the editionState column. A null state writes SQL NULL,
   * which the read paths later hand to Converters.fromStringToEnum as null.
   */
  @Override
  public void updateState(final int requestId, final String state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, requestId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both cleanup steps sit in finally, so a failed update still ends the transaction and frees
      // the shared statement.
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  /**
   * Returns LiveData over every row in no stated order. Nothing is queried until the LiveData has
   * an active observer; from then on Room re-runs the query off the caller's thread whenever the
   * Edition table is written, and posts each fresh list.
   */
  @Override
  public LiveData<List<Edition>> getAllEditions() {
    final String _sql = "select * from Edition";
    // The query object is acquired once and reused for every re-run of call, so it cannot be
    // released after each query; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The table list tells the invalidation
    // tracker which table's writes should trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Edition"}, false, new Callable<List<Edition>>() {
      @Override
      public List<Edition> call() throws Exception {
        // Runs on Room's query executor each time the table changes; the cursor from each run is
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the column order of SELECT * does not matter.
          // A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfEditionState = CursorUtil.getColumnIndexOrThrow(_cursor, "editionState");
          final int _cursorIndexOfEditionID = CursorUtil.getColumnIndexOrThrow(_cursor, "editionID");
          final int _cursorIndexOfEditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "editionName");
          final int _cursorIndexOfEditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "editionType");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCoverURL = CursorUtil.getColumnIndexOrThrow(_cursor, "coverURL");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSpecialEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEdition");
          final int _cursorIndexOfIsSubscriptionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionContent");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfIapIosID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapIosID");
          final int _cursorIndexOfIapAndroidID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAndroidID");
          final int _cursorIndexOfIapAmazonID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAmazonID");
          final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationDate");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<Edition> _result = new ArrayList<Edition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Edition _item;
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any non-zero stored value reads as true, e.g. 1 or 2 both give true and 0 gives
            // false.
            _tmpIsSelected = _tmp != 0;
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final Enums.EditionStateEnum _tmpEditionState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEditionState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEditionState);
            }
            // The state text, or null when the column is NULL, is turned back into the enum by
            // Converters.fromStringToEnum, and its result goes into the Edition as is.
            _tmpEditionState = Converters.fromStringToEnum(_tmp_1);
            final String _tmpEditionID;
            // Text columns are checked with isNull first, so a stored NULL stays null in the
            // Edition instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfEditionID)) {
              _tmpEditionID = null;
            } else {
              _tmpEditionID = _cursor.getString(_cursorIndexOfEditionID);
            }
            final String _tmpEditionName;
            if (_cursor.isNull(_cursorIndexOfEditionName)) {
              _tmpEditionName = null;
            } else {
              _tmpEditionName = _cursor.getString(_cursorIndexOfEditionName);
            }
            final String _tmpEditionType;
            if (_cursor.isNull(_cursorIndexOfEditionType)) {
              _tmpEditionType = null;
            } else {
              _tmpEditionType = _cursor.getString(_cursorIndexOfEditionType);
            }
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpPublicationName;
            if (_cursor.isNull(_cursorIndexOfPublicationName)) {
              _tmpPublicationName = null;
            } else {
              _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpCoverURL;
            if (_cursor.isNull(_cursorIndexOfCoverURL)) {
              _tmpCoverURL = null;
            } else {
              _tmpCoverURL = _cursor.getString(_cursorIndexOfCoverURL);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsSpecialEdition;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialEdition);
            _tmpIsSpecialEdition = _tmp_2 != 0;
            final boolean _tmpIsSubscriptionContent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubscriptionContent);
            _tmpIsSubscriptionContent = _tmp_3 != 0;
            final boolean _tmpIsFree;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_4 != 0;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            final int _tmpFileSize;
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpIapIosID;
            if (_cursor.isNull(_cursorIndexOfIapIosID)) {
              _tmpIapIosID = null;
            } else {
              _tmpIapIosID = _cursor.getString(_cursorIndexOfIapIosID);
            }
            final String _tmpIapAndroidID;
            if (_cursor.isNull(_cursorIndexOfIapAndroidID)) {
              _tmpIapAndroidID = null;
            } else {
              _tmpIapAndroidID = _cursor.getString(_cursorIndexOfIapAndroidID);
            }
            final String _tmpIapAmazonID;
            if (_cursor.isNull(_cursorIndexOfIapAmazonID)) {
              _tmpIapAmazonID = null;
            } else {
              _tmpIapAmazonID = _cursor.getString(_cursorIndexOfIapAmazonID);
            }
            final String _tmpPublicationDate;
            if (_cursor.isNull(_cursorIndexOfPublicationDate)) {
              _tmpPublicationDate = null;
            } else {
              _tmpPublicationDate = _cursor.getString(_cursorIndexOfPublicationDate);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            // The constructor order differs from the column order: descriptive fields come first,
            // and isSelected, editionState, requestId and progress come last. A change to
            // Edition's constructor must be mirrored in each of the four places in this class that
            // build an Edition.
            _item = new Edition(_tmpEditionID,_tmpEditionName,_tmpEditionType,_tmpPublicationCode,_tmpPublicationName,_tmpVersion,_tmpCoverURL,_tmpDescription,_tmpIsSpecialEdition,_tmpIsSubscriptionContent,_tmpIsFree,_tmpPageCount,_tmpFileSize,_tmpIapIosID,_tmpIapAndroidID,_tmpIapAmazonID,_tmpPublicationDate,_tmpReleaseDate,_tmpIsSelected,_tmpEditionState,_tmpRequestId,_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or conversion throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // Called when the callable is garbage-collected; only then is the shared RoomSQLiteQuery
      // returned to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same row mapping and refresh behaviour as getAllEditions, but ordered by releaseDate from
   * highest to lowest.
   */
  @Override
  public LiveData<List<Edition>> getRecentEditions() {
    // releaseDate is text, so desc compares strings character by character: "2" sorts above "10"
    // because '2' > '1'. Only date text whose character order follows time order, such as
    // fixed-width year-month-day, comes out newest first. SQLite puts NULL dates last in
    // descending order.
    final String _sql = "select * from Edition order by releaseDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Edition"}, false, new Callable<List<Edition>>() {
      @Override
      public List<Edition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfEditionState = CursorUtil.getColumnIndexOrThrow(_cursor, "editionState");
          final int _cursorIndexOfEditionID = CursorUtil.getColumnIndexOrThrow(_cursor, "editionID");
          final int _cursorIndexOfEditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "editionName");
          final int _cursorIndexOfEditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "editionType");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCoverURL = CursorUtil.getColumnIndexOrThrow(_cursor, "coverURL");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSpecialEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEdition");
          final int _cursorIndexOfIsSubscriptionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionContent");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfIapIosID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapIosID");
          final int _cursorIndexOfIapAndroidID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAndroidID");
          final int _cursorIndexOfIapAmazonID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAmazonID");
          final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationDate");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final List<Edition> _result = new ArrayList<Edition>(_cursor.getCount());
          // Rows arrive already sorted by the query, and the list keeps that order because each
          // row is appended in turn.
          while (_cursor.moveToNext()) {
            final Edition _item;
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final Enums.EditionStateEnum _tmpEditionState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEditionState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEditionState);
            }
            _tmpEditionState = Converters.fromStringToEnum(_tmp_1);
            final String _tmpEditionID;
            if (_cursor.isNull(_cursorIndexOfEditionID)) {
              _tmpEditionID = null;
            } else {
              _tmpEditionID = _cursor.getString(_cursorIndexOfEditionID);
            }
            final String _tmpEditionName;
            if (_cursor.isNull(_cursorIndexOfEditionName)) {
              _tmpEditionName = null;
            } else {
              _tmpEditionName = _cursor.getString(_cursorIndexOfEditionName);
            }
            final String _tmpEditionType;
            if (_cursor.isNull(_cursorIndexOfEditionType)) {
              _tmpEditionType = null;
            } else {
              _tmpEditionType = _cursor.getString(_cursorIndexOfEditionType);
            }
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpPublicationName;
            if (_cursor.isNull(_cursorIndexOfPublicationName)) {
              _tmpPublicationName = null;
            } else {
              _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpCoverURL;
            if (_cursor.isNull(_cursorIndexOfCoverURL)) {
              _tmpCoverURL = null;
            } else {
              _tmpCoverURL = _cursor.getString(_cursorIndexOfCoverURL);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsSpecialEdition;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialEdition);
            _tmpIsSpecialEdition = _tmp_2 != 0;
            final boolean _tmpIsSubscriptionContent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubscriptionContent);
            _tmpIsSubscriptionContent = _tmp_3 != 0;
            final boolean _tmpIsFree;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_4 != 0;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            final int _tmpFileSize;
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpIapIosID;
            if (_cursor.isNull(_cursorIndexOfIapIosID)) {
              _tmpIapIosID = null;
            } else {
              _tmpIapIosID = _cursor.getString(_cursorIndexOfIapIosID);
            }
            final String _tmpIapAndroidID;
            if (_cursor.isNull(_cursorIndexOfIapAndroidID)) {
              _tmpIapAndroidID = null;
            } else {
              _tmpIapAndroidID = _cursor.getString(_cursorIndexOfIapAndroidID);
            }
            final String _tmpIapAmazonID;
            if (_cursor.isNull(_cursorIndexOfIapAmazonID)) {
              _tmpIapAmazonID = null;
            } else {
              _tmpIapAmazonID = _cursor.getString(_cursorIndexOfIapAmazonID);
            }
            final String _tmpPublicationDate;
            if (_cursor.isNull(_cursorIndexOfPublicationDate)) {
              _tmpPublicationDate = null;
            } else {
              _tmpPublicationDate = _cursor.getString(_cursorIndexOfPublicationDate);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            // Built with the same argument order as the other read paths, so the same constructor
            // rule applies.
            _item = new Edition(_tmpEditionID,_tmpEditionName,_tmpEditionType,_tmpPublicationCode,_tmpPublicationName,_tmpVersion,_tmpCoverURL,_tmpDescription,_tmpIsSpecialEdition,_tmpIsSubscriptionContent,_tmpIsFree,_tmpPageCount,_tmpFileSize,_tmpIapIosID,_tmpIapAndroidID,_tmpIapAmazonID,_tmpPublicationDate,_tmpReleaseDate,_tmpIsSelected,_tmpEditionState,_tmpRequestId,_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the editions whose publicationCode equals the argument, in no stated
   * order. The parameter is bound once here and reused on every re-run.
   */
  @Override
  public LiveData<List<Edition>> getBackEditions(final String publicationCode) {
    final String _sql = "select * from Edition WHERE publicationCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null publicationCode binds NULL, and publicationCode = NULL is never true in SQL, so the
    // LiveData then always holds an empty list.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    // Tracks the whole Edition table, so a write to any edition, even one of another publication,
    // re-runs this filtered query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Edition"}, false, new Callable<List<Edition>>() {
      @Override
      public List<Edition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfEditionState = CursorUtil.getColumnIndexOrThrow(_cursor, "editionState");
          final int _cursorIndexOfEditionID = CursorUtil.getColumnIndexOrThrow(_cursor, "editionID");
          final int _cursorIndexOfEditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "editionName");
          final int _cursorIndexOfEditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "editionType");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCoverURL = CursorUtil.getColumnIndexOrThrow(_cursor, "coverURL");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSpecialEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEdition");
          final int _cursorIndexOfIsSubscriptionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionContent");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfIapIosID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapIosID");
          final int _cursorIndexOfIapAndroidID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAndroidID");
          final int _cursorIndexOfIapAmazonID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAmazonID");
          final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationDate");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          // The list size follows the number of matching rows; no match gives an empty list, not
          // null.
          final List<Edition> _result = new ArrayList<Edition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Edition _item;
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmpRequestId;
            _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final Enums.EditionStateEnum _tmpEditionState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEditionState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEditionState);
            }
            _tmpEditionState = Converters.fromStringToEnum(_tmp_1);
            final String _tmpEditionID;
            if (_cursor.isNull(_cursorIndexOfEditionID)) {
              _tmpEditionID = null;
            } else {
              _tmpEditionID = _cursor.getString(_cursorIndexOfEditionID);
            }
            final String _tmpEditionName;
            if (_cursor.isNull(_cursorIndexOfEditionName)) {
              _tmpEditionName = null;
            } else {
              _tmpEditionName = _cursor.getString(_cursorIndexOfEditionName);
            }
            final String _tmpEditionType;
            if (_cursor.isNull(_cursorIndexOfEditionType)) {
              _tmpEditionType = null;
            } else {
              _tmpEditionType = _cursor.getString(_cursorIndexOfEditionType);
            }
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpPublicationName;
            if (_cursor.isNull(_cursorIndexOfPublicationName)) {
              _tmpPublicationName = null;
            } else {
              _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpCoverURL;
            if (_cursor.isNull(_cursorIndexOfCoverURL)) {
              _tmpCoverURL = null;
            } else {
              _tmpCoverURL = _cursor.getString(_cursorIndexOfCoverURL);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsSpecialEdition;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialEdition);
            _tmpIsSpecialEdition = _tmp_2 != 0;
            final boolean _tmpIsSubscriptionContent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubscriptionContent);
            _tmpIsSubscriptionContent = _tmp_3 != 0;
            final boolean _tmpIsFree;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_4 != 0;
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            final int _tmpFileSize;
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpIapIosID;
            if (_cursor.isNull(_cursorIndexOfIapIosID)) {
              _tmpIapIosID = null;
            } else {
              _tmpIapIosID = _cursor.getString(_cursorIndexOfIapIosID);
            }
            final String _tmpIapAndroidID;
            if (_cursor.isNull(_cursorIndexOfIapAndroidID)) {
              _tmpIapAndroidID = null;
            } else {
              _tmpIapAndroidID = _cursor.getString(_cursorIndexOfIapAndroidID);
            }
            final String _tmpIapAmazonID;
            if (_cursor.isNull(_cursorIndexOfIapAmazonID)) {
              _tmpIapAmazonID = null;
            } else {
              _tmpIapAmazonID = _cursor.getString(_cursorIndexOfIapAmazonID);
            }
            final String _tmpPublicationDate;
            if (_cursor.isNull(_cursorIndexOfPublicationDate)) {
              _tmpPublicationDate = null;
            } else {
              _tmpPublicationDate = _cursor.getString(_cursorIndexOfPublicationDate);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            _item = new Edition(_tmpEditionID,_tmpEditionName,_tmpEditionType,_tmpPublicationCode,_tmpPublicationName,_tmpVersion,_tmpCoverURL,_tmpDescription,_tmpIsSpecialEdition,_tmpIsSubscriptionContent,_tmpIsFree,_tmpPageCount,_tmpFileSize,_tmpIapIosID,_tmpIapAndroidID,_tmpIapAmazonID,_tmpPublicationDate,_tmpReleaseDate,_tmpIsSelected,_tmpEditionState,_tmpRequestId,_tmpProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts all rows of the Edition table on the calling thread, blocking it until done; 0 means
   * the table is empty. The ORDER BY does not change the single row that count(*) produces.
   */
  @Override
  public int isFirst() {
    final String _sql = "select count(*) from EDITION order by releaseDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the else branch returning 0 only covers a cursor with no
      // rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query object serves a single run, so it is released right after the cursor closes,
      // unlike the LiveData queries.
      _statement.release();
    }
  }

  /**
   * Looks up one edition by requestId on the calling thread and returns null when no row has that
   * requestId. If several rows match, LIMIT 1 returns one of them, and the query sets no rule for
   * which.
   */
  @Override
  public Edition getEditionByRequest(final int requestId) {
    final String _sql = "SELECT * FROM edition WHERE requestId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved even when no row matches, so a table lacking one of these
      // columns throws here rather than returning null.
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfEditionState = CursorUtil.getColumnIndexOrThrow(_cursor, "editionState");
      final int _cursorIndexOfEditionID = CursorUtil.getColumnIndexOrThrow(_cursor, "editionID");
      final int _cursorIndexOfEditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "editionName");
      final int _cursorIndexOfEditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "editionType");
      final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCoverURL = CursorUtil.getColumnIndexOrThrow(_cursor, "coverURL");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSpecialEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEdition");
      final int _cursorIndexOfIsSubscriptionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionContent");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfIapIosID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapIosID");
      final int _cursorIndexOfIapAndroidID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAndroidID");
      final int _cursorIndexOfIapAmazonID = CursorUtil.getColumnIndexOrThrow(_cursor, "iapAmazonID");
      final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationDate");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final Edition _result;
      // Only the first row is read; when moveToFirst is false, nothing matched and the result is
      // null.
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpRequestId;
        _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final Enums.EditionStateEnum _tmpEditionState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEditionState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEditionState);
        }
        _tmpEditionState = Converters.fromStringToEnum(_tmp_1);
        final String _tmpEditionID;
        if (_cursor.isNull(_cursorIndexOfEditionID)) {
          _tmpEditionID = null;
        } else {
          _tmpEditionID = _cursor.getString(_cursorIndexOfEditionID);
        }
        final String _tmpEditionName;
        if (_cursor.isNull(_cursorIndexOfEditionName)) {
          _tmpEditionName = null;
        } else {
          _tmpEditionName = _cursor.getString(_cursorIndexOfEditionName);
        }
        final String _tmpEditionType;
        if (_cursor.isNull(_cursorIndexOfEditionType)) {
          _tmpEditionType = null;
        } else {
          _tmpEditionType = _cursor.getString(_cursorIndexOfEditionType);
        }
        final String _tmpPublicationCode;
        if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
          _tmpPublicationCode = null;
        } else {
          _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpCoverURL;
        if (_cursor.isNull(_cursorIndexOfCoverURL)) {
          _tmpCoverURL = null;
        } else {
          _tmpCoverURL = _cursor.getString(_cursorIndexOfCoverURL);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsSpecialEdition;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSpecialEdition);
        _tmpIsSpecialEdition = _tmp_2 != 0;
        final boolean _tmpIsSubscriptionContent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubscriptionContent);
        _tmpIsSubscriptionContent = _tmp_3 != 0;
        final boolean _tmpIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_4 != 0;
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpIapIosID;
        if (_cursor.isNull(_cursorIndexOfIapIosID)) {
          _tmpIapIosID = null;
        } else {
          _tmpIapIosID = _cursor.getString(_cursorIndexOfIapIosID);
        }
        final String _tmpIapAndroidID;
        if (_cursor.isNull(_cursorIndexOfIapAndroidID)) {
          _tmpIapAndroidID = null;
        } else {
          _tmpIapAndroidID = _cursor.getString(_cursorIndexOfIapAndroidID);
        }
        final String _tmpIapAmazonID;
        if (_cursor.isNull(_cursorIndexOfIapAmazonID)) {
          _tmpIapAmazonID = null;
        } else {
          _tmpIapAmazonID = _cursor.getString(_cursorIndexOfIapAmazonID);
        }
        final String _tmpPublicationDate;
        if (_cursor.isNull(_cursorIndexOfPublicationDate)) {
          _tmpPublicationDate = null;
        } else {
          _tmpPublicationDate = _cursor.getString(_cursorIndexOfPublicationDate);
        }
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        // Same constructor order as the list queries; the single Edition is returned directly
        // rather than added to a list.
        _result = new Edition(_tmpEditionID,_tmpEditionName,_tmpEditionType,_tmpPublicationCode,_tmpPublicationName,_tmpVersion,_tmpCoverURL,_tmpDescription,_tmpIsSpecialEdition,_tmpIsSubscriptionContent,_tmpIsFree,_tmpPageCount,_tmpFileSize,_tmpIapIosID,_tmpIapAndroidID,_tmpIapAmazonID,_tmpPublicationDate,_tmpReleaseDate,_tmpIsSelected,_tmpEditionState,_tmpRequestId,_tmpProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no converter instance has to be supplied: the enum conversions
   * above call Converters' static methods directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
