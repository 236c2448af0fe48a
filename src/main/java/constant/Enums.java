/*
 * Enumerations for an edition's lock, entitlement, download and read state, and for the network
 * connection type.
 */
package constant;

public class Enums {

    public static enum EditionStateEnum {
        LOCK,
        NOT_ENTITLED,
        ENTITLED,
        QUEUED,
        START,
        PAUSE,
        RESUME,
        DOWNLOADING,
        DOWNLOADED,
        PROCESSING,
        READ,
        ERROR,
    }

    public static enum NetworkStateEnum {
        NOT_CONNECTED, WIFI, MOBILE
    }
}
