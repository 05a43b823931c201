/*
 * Converts a stored ExecutionHistoryItem into one of two status views, JobStatus or
 * ProcessFlowStatus, by copying fields across. Both methods are static and share no state. Each
 * returns null for a null item and skips any comment, report or activity collection that is null.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.history;

import com.pb.spectrum.platform.server.transaction.api.history.ExecutionHistoryItem;
import com.pb.spectrum.platform.server.transaction.api.job.JobStatus;
import com.pb.spectrum.platform.server.transaction.api.processflow.ProcessFlowStatus;

public class HistoryItemUtils {

    /**
     * Copies each scalar field unconditionally, so a null on the item stays null on the JobStatus;
     * the item's id becomes the id, its item ID becomes num, and its parent history item id
     * becomes parentId.
     */
    public static JobStatus convertToJob(ExecutionHistoryItem item) {
        if (item == null) {
            return null;
        }

        JobStatus js = new JobStatus();

        js.setId(item.getId());
        js.setNum(item.getItemID());
        js.setName(item.getName());
        js.setAgentRuntimeId(item.getAgentRuntimeId());
        js.setFinished(item.getFinished());
        js.setParentId(item.getParentHistoryItemId());
        js.setRecordsFailed(item.getRecordsFailed());
        js.setRecordsMalformed(item.getRecordsMalformed());
        js.setRecordsProcessed(item.getRecordsProcessed());
        js.setRecordsSucceeded(item.getRecordsSucceeded());
        js.setStarted(item.getStarted());
        js.setStatus(item.getStatus());
        js.setUser(item.getUser());

        // Comments and reports are appended one at a time through addComment and addReport, after
        // the scalar fields are set.
        if (item.getComments() != null) {
            item.getComments().forEach(js::addComment);
        }
        if (item.getReports() != null) {
            item.getReports().forEach(js::addReport);
        }
        return js;
    }

    /**
     * Unlike the job conversion, agent runtime id, user and status are set only when non-null, so
     * otherwise the ProcessFlowStatus keeps what its constructor gave it; the name becomes the
     * process flow id, and reports are not copied.
     */
    public static ProcessFlowStatus convertToProcessFlow(ExecutionHistoryItem item) {
        if (item == null) {
            return null;
        }

        // The item id goes in through the constructor rather than a setter.
        ProcessFlowStatus pf = new ProcessFlowStatus(item.getId());

        pf.setProcessFlowId(item.getName());
        pf.setProcessNum(item.getItemID());
        pf.setFinished(item.getFinished());
        pf.setStarted(item.getStarted());

        if (item.getAgentRuntimeId() != null) {
            pf.setAgentRuntimeId(item.getAgentRuntimeId());
        }
        if (item.getUser() != null) {
            pf.setStartedBy(item.getUser());
        }
        if (item.getStatus() != null) {
            pf.setState(item.getStatus());
        }

        if (item.getActivitiesStatus() != null) {
            item.getActivitiesStatus().forEach(pf::addActivityStatus);
        }
        if (item.getComments() != null) {
            item.getComments().forEach(pf::addComment);
        }
        return pf;
    }
}
