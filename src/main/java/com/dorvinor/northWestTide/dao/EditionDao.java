/*
 * Room DAO for the Edition table. It provides whole-row insert, delete and update, progress and
 * state updates keyed by Fetch request id, and observable queries for all editions, recent
 * editions and one publication's editions.
 */
package com.dorvinor.northWestTide.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorvinor.northWestTide.entity.Edition;

import java.util.List;

@Dao
public interface EditionDao {

    /**
     * IGNORE keeps an existing row with the same editionID, so inserting the same edition again
     * leaves its stored state and selection unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Edition edition);

    @Delete
    void delete(Edition edition);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Edition edition);

    @Query("UPDATE EDITION SET progress = :progress WHERE requestId = :requestId")
    void updateProgress(int requestId, long progress);

    /**
     * The state is passed as a string to match the TEXT column that holds it.
     */
    @Query("UPDATE EDITION SET editionState = :state WHERE requestId = :requestId")
    void updateState(int requestId, String state);

    @Query("select * from Edition")
    LiveData<List<Edition>> getAllEditions();

    @Query("select * from Edition order by releaseDate desc")
    LiveData<List<Edition>> getRecentEditions();

    @Query("select * from Edition WHERE publicationCode =:publicationCode")
    LiveData<List<Edition>> getBackEditions(String publicationCode);

    @Query("select count(*) from EDITION order by releaseDate")
    int isFirst();

    @Query("SELECT * FROM edition WHERE requestId = :requestId LIMIT 1")
    Edition getEditionByRequest(int requestId);
}
