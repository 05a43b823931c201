/*
 * Holds one step's name, times, status and comment exactly as given to the constructor; there are
 * no setters, only getters.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.archive;

import java.util.Date;

/**
 * One step of a transaction history item, written as a row beneath its parent. Has no setters.
 */
public class TransactionHistoryItemChild {

    private String name;
    /**
     * Either time may be null; the exporter test passes a step with both times null.
     */
    private Date startTime;
    private Date endTime;
    private String status;
    /**
     * May be null. The exporter test expects a 2001-character comment to be cut to 2000 characters
     * in its cell.
     */
    private String comment;

    public TransactionHistoryItemChild(String name, Date startTime, Date endTime, String status, String comment) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }
}
