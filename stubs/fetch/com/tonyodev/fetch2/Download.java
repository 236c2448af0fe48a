// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
package com.tonyodev.fetch2;

/** One download and where it stands. */
public class Download {

    enum Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED }

    final Request request;
    private Status status = Status.QUEUED;
    private volatile int progress;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public String getFile() {
        return request.file;
    }

    /** Percent of the file received, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    void setProgress(int progress) {
        this.progress = progress;
    }

    synchronized Status getStatus() {
        return status;
    }

    /** Moves to the status only from one of the given ones; tells whether it moved. */
    synchronized boolean move(Status to, Status... from) {
        for (Status status : from) {
            if (this.status == status) {
                this.status = to;
                return true;
            }
        }
        return false;
    }
}
