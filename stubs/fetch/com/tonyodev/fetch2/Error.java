// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
package com.tonyodev.fetch2;

/** Why a download failed or a request was refused. */
public enum Error {
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** The connection or the file failed. */
    CONNECTION_FAILED,
    /** The request was given to a closed Fetch instance. */
    FETCH_CLOSED
}
