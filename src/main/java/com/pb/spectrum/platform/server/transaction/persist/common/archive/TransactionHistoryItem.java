/*
 * Holds one job history item together with the child steps the exporter writes beneath it. The
 * constructor passes all fourteen job values to JobHistoryItem and keeps only the child list
 * itself.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.archive;

import com.pb.spectrum.platform.server.transaction.api.history.types.FlowType;
import com.pb.spectrum.platform.server.transaction.persist.common.job.JobHistoryItem;

import java.util.Date;
import java.util.List;

/**
 * A job history item with the children that the exporter writes beneath it. Has no setters.
 */
public class TransactionHistoryItem extends JobHistoryItem {

    /**
     * May be null. The example and the exporter test pass null for items without steps, and the
     * test expects no rows beneath such an item.
     */
    private List<TransactionHistoryItemChild> children;

    public TransactionHistoryItem(String id, int flowNum, String name, String user, FlowType flowType, Date startTime, Date endTime, String status, long recordsProcessed, long recordsSucceeded, long recordsFailed, long recordsMalformed, List<String> comments, int reportCount, List<TransactionHistoryItemChild> children) {
        super(id, flowNum, name, user, flowType, startTime, endTime, status, recordsProcessed, recordsSucceeded, recordsFailed, recordsMalformed, comments, reportCount);
        // Stores the caller's list itself, not a copy, so later changes to that list show in the
        // item.
        this.children = children;
    }

    public List<TransactionHistoryItemChild> getChildren() {
        return children;
    }
}
