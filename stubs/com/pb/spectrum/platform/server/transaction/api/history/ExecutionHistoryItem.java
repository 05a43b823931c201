// Stand-in for the transaction server's API type of this name, which is not available here.
package com.pb.spectrum.platform.server.transaction.api.history;

import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;

import java.util.Date;
import java.util.List;

/**
 * A stored execution history item, filled through its setters.
 */
public class ExecutionHistoryItem {

    private String id;
    private int itemID;
    private String name;
    private String agentRuntimeId;
    private Date started;
    private Date finished;
    private String parentHistoryItemId;
    private long recordsProcessed;
    private long recordsSucceeded;
    private long recordsFailed;
    private long recordsMalformed;
    private String status;
    private String user;
    private List<String> comments;
    private List<ReportDescriptor> reports;
    private List<String> activitiesStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgentRuntimeId() {
        return agentRuntimeId;
    }

    public void setAgentRuntimeId(String agentRuntimeId) {
        this.agentRuntimeId = agentRuntimeId;
    }

    public Date getStarted() {
        return started;
    }

    public void setStarted(Date started) {
        this.started = started;
    }

    public Date getFinished() {
        return finished;
    }

    public void setFinished(Date finished) {
        this.finished = finished;
    }

    public String getParentHistoryItemId() {
        return parentHistoryItemId;
    }

    public void setParentHistoryItemId(String parentHistoryItemId) {
        this.parentHistoryItemId = parentHistoryItemId;
    }

    public long getRecordsProcessed() {
        return recordsProcessed;
    }

    public void setRecordsProcessed(long recordsProcessed) {
        this.recordsProcessed = recordsProcessed;
    }

    public long getRecordsSucceeded() {
        return recordsSucceeded;
    }

    public void setRecordsSucceeded(long recordsSucceeded) {
        this.recordsSucceeded = recordsSucceeded;
    }

    public long getRecordsFailed() {
        return recordsFailed;
    }

    public void setRecordsFailed(long recordsFailed) {
        this.recordsFailed = recordsFailed;
    }

    public long getRecordsMalformed() {
        return recordsMalformed;
    }

    public void setRecordsMalformed(long recordsMalformed) {
        this.recordsMalformed = recordsMalformed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public List<String> getComments() {
        return comments;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public List<ReportDescriptor> getReports() {
        return reports;
    }

    public void setReports(List<ReportDescriptor> reports) {
        this.reports = reports;
    }

    public List<String> getActivitiesStatus() {
        return activitiesStatus;
    }

    public void setActivitiesStatus(List<String> activitiesStatus) {
        this.activitiesStatus = activitiesStatus;
    }
}
