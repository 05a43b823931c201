// Stand-in for the transaction server's API type of this name, which is not available here.
package com.pb.spectrum.platform.server.transaction.api.processflow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The status of a process flow run. Activity statuses and comments start empty and grow through
 * the add methods.
 */
public class ProcessFlowStatus {

    private String id;
    private String processFlowId;
    private int processNum;
    private Date started;
    private Date finished;
    private String agentRuntimeId;
    private String startedBy;
    private String state;
    private final List<String> activityStatuses = new ArrayList<>();
    private final List<String> comments = new ArrayList<>();

    public ProcessFlowStatus(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getProcessFlowId() {
        return processFlowId;
    }

    public void setProcessFlowId(String processFlowId) {
        this.processFlowId = processFlowId;
    }

    public int getProcessNum() {
        return processNum;
    }

    public void setProcessNum(int processNum) {
        this.processNum = processNum;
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

    public String getAgentRuntimeId() {
        return agentRuntimeId;
    }

    public void setAgentRuntimeId(String agentRuntimeId) {
        this.agentRuntimeId = agentRuntimeId;
    }

    public String getStartedBy() {
        return startedBy;
    }

    public void setStartedBy(String startedBy) {
        this.startedBy = startedBy;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getActivityStatuses() {
        return activityStatuses;
    }

    public void addActivityStatus(String activityStatus) {
        activityStatuses.add(activityStatus);
    }

    public List<String> getComments() {
        return comments;
    }

    public void addComment(String comment) {
        comments.add(comment);
    }
}
