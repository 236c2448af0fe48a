/*
 * Holds one edition's descriptive data as a read-only value: the constructor assigns all eighteen
 * fields once, and every accessor returns its field unchanged. There is no setter, check or
 * derived value. Other code keys on the edition ID: the tests find rows by it and build file paths
 * from it.
 */
package entity;

import androidx.annotation.NonNull;

/**
 * An edition as the publisher's server lists it, before the app adds its own download state.
 */
public class BaseEdition {

    /**
     * This is the only field marked non-null, and the annotation is read by tooling, not at run
     * time. A null passed to the constructor is stored as it is.
     */
    @NonNull
    private String editionID;
    private String editionName;
    private String editionType;
    private String publicationCode;
    private String publicationName;
    /**
     * Held as an int, so a server version with a fraction has no exact form here.
     */
    private int version;
    private String coverURL;
    private String description;
    private boolean isSpecialEdition;
    private boolean isSubscriptionContent;
    private boolean isFree;
    private int pageCount;
    /**
     * This class does not fix a unit, and as an int the value cannot exceed Integer.MAX_VALUE.
     */
    private int fileSize;
    private String iapIosID;
    private String iapAndroidID;
    private String iapAmazonID;
    /**
     * Both dates are kept as the server's text and nothing here parses them, so any ordering by
     * them is string ordering.
     */
    private String publicationDate;
    private String releaseDate;

    /**
     * Takes the fields in declared order with no check. Runs of adjacent String and boolean
     * parameters mean a swapped pair still compiles, so every caller must follow this order
     * exactly.
     */
    public BaseEdition(@NonNull String editionID, String editionName, String editionType, String publicationCode,
                       String publicationName, int version, String coverURL, String description,
                       boolean isSpecialEdition, boolean isSubscriptionContent, boolean isFree, int pageCount,
                       int fileSize, String iapIosID, String iapAndroidID, String iapAmazonID,
                       String publicationDate, String releaseDate) {
        this.editionID = editionID;
        this.editionName = editionName;
        this.editionType = editionType;
        this.publicationCode = publicationCode;
        this.publicationName = publicationName;
        this.version = version;
        this.coverURL = coverURL;
        this.description = description;
        this.isSpecialEdition = isSpecialEdition;
        this.isSubscriptionContent = isSubscriptionContent;
        this.isFree = isFree;
        this.pageCount = pageCount;
        this.fileSize = fileSize;
        this.iapIosID = iapIosID;
        this.iapAndroidID = iapAndroidID;
        this.iapAmazonID = iapAmazonID;
        this.publicationDate = publicationDate;
        this.releaseDate = releaseDate;
    }

    @NonNull
    public String getEditionID() {
        return editionID;
    }

    public String getEditionName() {
        return editionName;
    }

    public String getEditionType() {
        return editionType;
    }

    public String getPublicationCode() {
        return publicationCode;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public int getVersion() {
        return version;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSpecialEdition() {
        return isSpecialEdition;
    }

    public boolean isSubscriptionContent() {
        return isSubscriptionContent;
    }

    public boolean isFree() {
        return isFree;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getIapIosID() {
        return iapIosID;
    }

    public String getIapAndroidID() {
        return iapAndroidID;
    }

    public String getIapAmazonID() {
        return iapAmazonID;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
