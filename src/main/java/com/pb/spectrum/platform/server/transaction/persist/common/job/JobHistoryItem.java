/*
 * Holds one job history row. Every field is set once in the constructor and read through getters,
 * with no setters. The comments list is stored and returned as the same reference, so later
 * changes to that list show through the item.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.job;

import com.pb.spectrum.platform.server.transaction.api.history.types.FlowType;

import java.util.Date;
import java.util.List;

/**
 * Only silences an IDE inspection that suggests narrower visibility; it has no effect at run time.
 */
@SuppressWarnings("WeakerAccess")
public class JobHistoryItem {

    private String id;
    private int flowNum;
    private String name;
    private String user;
    private FlowType flowType;
    private Date startTime;
    private Date endTime;
    private String status;
    /**
     * The four record counters are independent longs; nothing here requires succeeded, failed and
     * malformed to add up to processed.
     */
    private long recordsProcessed;
    private long recordsSucceeded;
    private long recordsFailed;
    private long recordsMalformed;
    private List<String> comments;
    /**
     * Holds only a number of reports, not the reports themselves.
     */
    private int reportCount;


    /**
     * Stores every argument as given, with no null or range checks. Callers pass fourteen
     * positional values in field order, so swapping two arguments of the same type, such as the
     * two dates or the four counters, compiles but mislabels the data.
     */
    public JobHistoryItem(String id, int flowNum, String name, String user, FlowType flowType, Date startTime, Date endTime, String status, long recordsProcessed, long recordsSucceeded, long recordsFailed, long recordsMalformed, List<String> comments, int reportCount) {
        this.id = id;
        this.flowNum = flowNum;
        this.name = name;
        this.user = user;
        this.flowType = flowType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.recordsProcessed = recordsProcessed;
        this.recordsSucceeded = recordsSucceeded;
        this.recordsFailed = recordsFailed;
        this.recordsMalformed = recordsMalformed;
        this.comments = comments;
        this.reportCount = reportCount;
    }

    public String getId() {
        return id;
    }

    public int getFlowNum() {
        return flowNum;
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

    public FlowType getFlowType() {
        return flowType;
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

    public long getRecordsProcessed() {
        return recordsProcessed;
    }

    public long getRecordsSucceeded() {
        return recordsSucceeded;
    }

    public long getRecordsFailed() {
        return recordsFailed;
    }

    public long getRecordsMalformed() {
        return recordsMalformed;
    }

    public List<String> getComments() {
        return comments;
    }

    public int getReportCount() {
        return reportCount;
    }
}
