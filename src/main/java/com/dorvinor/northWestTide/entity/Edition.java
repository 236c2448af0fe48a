/*
 * A Room entity keyed by editionID that adds local fields to the server's base edition. It records
 * whether this is the selected hero edition, the Fetch request id that downloads it, that
 * download's progress and the edition's state. Converters turns the state into and out of stored
 * text. The single constructor takes all 22 values, with the base fields first.
 */
package com.dorvinor.northWestTide.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import constant.Enums;

import entity.BaseEdition;
import entity.Converters;

/**
 * A stored edition: the server's fields plus whether it is the hero, the Fetch request that
 * downloads it, that download's progress and the edition's state.
 */
@Entity(primaryKeys = "editionID")
@TypeConverters(Converters.class)
public class Edition extends BaseEdition {

    private boolean isSelected;
    /**
     * EditionDao's updateProgress and updateState match rows on this value, so it must hold the id
     * of the request that last started this edition's download.
     */
    private int requestId;
    private int progress;
    /**
     * Stored as TEXT through the Converters type converter.
     */
    private Enums.EditionStateEnum editionState;

    public Edition(@NonNull String editionID, String editionName, String editionType, String publicationCode,
                   String publicationName, int version, String coverURL, String description,
                   boolean isSpecialEdition, boolean isSubscriptionContent, boolean isFree, int pageCount,
                   int fileSize, String iapIosID, String iapAndroidID, String iapAmazonID,
                   String publicationDate, String releaseDate, boolean isSelected,
                   Enums.EditionStateEnum editionState, int requestId, int progress) {
        super(editionID, editionName, editionType, publicationCode, publicationName, version, coverURL,
                description, isSpecialEdition, isSubscriptionContent, isFree, pageCount, fileSize, iapIosID,
                iapAndroidID, iapAmazonID, publicationDate, releaseDate);
        this.isSelected = isSelected;
        this.editionState = editionState;
        this.requestId = requestId;
        this.progress = progress;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getProgress() {
        return progress;
    }

    public Enums.EditionStateEnum getEditionState() {
        return editionState;
    }

    public void setEditionState(Enums.EditionStateEnum editionState) {
        this.editionState = editionState;
    }
}
