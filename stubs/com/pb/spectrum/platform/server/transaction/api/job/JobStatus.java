// Stand-in for the transaction server's API type of this name, which is not available here.
package com.pb.spectrum.platform.server.transaction.api.job;

import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The status of a job run. Comments and reports start empty and grow through the add methods.
 */
public class JobStatus {

    private String id;
    private int num;
    private String name;
    private String agentRuntimeId;
    private Date started;
    private Date finished;
    private String parentId;
    private long recordsProcessed;
    private long recordsSucceeded;
    private long recordsFailed;
    private long recordsMalformed;
    private String status;
    private String user;
    private final List<String> comments = new ArrayList<>();
    private final List<ReportDescriptor> reports = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public void addComment(String comment) {
        comments.add(comment);
    }

    public List<ReportDescriptor> getReports() {
        return reports;
    }

    public void addReport(ReportDescriptor report) {
        reports.add(report);
    }
}
