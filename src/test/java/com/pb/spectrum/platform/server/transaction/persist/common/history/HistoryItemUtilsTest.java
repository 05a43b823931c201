/*
 * Checks the two HistoryItemUtils conversions from ExecutionHistoryItem. filledItem sets every
 * field to a distinct value, so any crossed mapping shows up. One test fixes that each field
 * reaches JobStatus, and another fixes that ProcessFlowStatus takes its id, processFlowId, number,
 * user and status from the id, name, itemID, user and status. Null input is expected to give null,
 * and null lists are expected to give empty lists.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.platform.server.transaction.api.history.ExecutionHistoryItem;
import com.pb.spectrum.platform.server.transaction.api.job.JobStatus;
import com.pb.spectrum.platform.server.transaction.api.processflow.ProcessFlowStatus;
import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class HistoryItemUtilsTest {

    private static final Date STARTED = new Date(1_000L);
    private static final Date FINISHED = new Date(2_000L);
    /**
     * One shared instance, so assertSame can check that the job gets the same report object rather
     * than a copy.
     */
    private static final ReportDescriptor REPORT = new ReportDescriptor();

    /**
     * Builds a new item on each call, so a test can null fields without affecting the others.
     */
    private static ExecutionHistoryItem filledItem() {
        ExecutionHistoryItem item = new ExecutionHistoryItem();
        item.setId("h1");
        item.setItemID(42);
        item.setName("flow");
        item.setAgentRuntimeId("agent");
        item.setStarted(STARTED);
        item.setFinished(FINISHED);
        item.setParentHistoryItemId("parent");
        item.setRecordsProcessed(10);
        item.setRecordsSucceeded(7);
        item.setRecordsFailed(2);
        item.setRecordsMalformed(1);
        item.setStatus("succeeded");
        item.setUser("admin");
        item.setComments(Arrays.asList("c1", "c2"));
        item.setReports(Collections.singletonList(REPORT));
        item.setActivitiesStatus(Arrays.asList("a1 ok", "a2 ok"));
        return item;
    }

    @Test
    public void nullGivesNull() {
        assertNull(HistoryItemUtils.convertToJob(null));
        assertNull(HistoryItemUtils.convertToProcessFlow(null));
    }

    @Test
    public void convertToJobCopiesEveryField() {
        JobStatus js = HistoryItemUtils.convertToJob(filledItem());
        assertEquals("h1", js.getId());
        assertEquals(42, js.getNum());
        assertEquals("flow", js.getName());
        assertEquals("agent", js.getAgentRuntimeId());
        assertEquals(STARTED, js.getStarted());
        assertEquals(FINISHED, js.getFinished());
        // parentHistoryItemId is expected in parentId.
        assertEquals("parent", js.getParentId());
        assertEquals(10, js.getRecordsProcessed());
        assertEquals(7, js.getRecordsSucceeded());
        assertEquals(2, js.getRecordsFailed());
        assertEquals(1, js.getRecordsMalformed());
        assertEquals("succeeded", js.getStatus());
        assertEquals("admin", js.getUser());
        assertEquals(Arrays.asList("c1", "c2"), js.getComments());
        assertEquals(1, js.getReports().size());
        assertSame(REPORT, js.getReports().get(0));
    }

    @Test
    public void convertToProcessFlowTakesTheNameAsItsId() {
        // Expected mapping: name becomes processFlowId, itemID becomes processNum, user becomes
        // startedBy, status becomes state, and activitiesStatus becomes activityStatuses.
        ProcessFlowStatus pf = HistoryItemUtils.convertToProcessFlow(filledItem());
        assertEquals("h1", pf.getId());
        assertEquals("flow", pf.getProcessFlowId());
        assertEquals(42, pf.getProcessNum());
        assertEquals(STARTED, pf.getStarted());
        assertEquals(FINISHED, pf.getFinished());
        assertEquals("agent", pf.getAgentRuntimeId());
        assertEquals("admin", pf.getStartedBy());
        assertEquals("succeeded", pf.getState());
        assertEquals(Arrays.asList("a1 ok", "a2 ok"), pf.getActivityStatuses());
        assertEquals(Arrays.asList("c1", "c2"), pf.getComments());
    }

    @Test
    public void missingListsLeaveNoEntries() {
        ExecutionHistoryItem item = filledItem();
        // With all three lists null, each output list is expected to be empty rather than null.
        item.setComments(null);
        item.setReports(null);
        item.setActivitiesStatus(null);
        // List.equals compares elements, so this empty list equals any other empty List.
        List<String> none = Collections.emptyList();

        JobStatus js = HistoryItemUtils.convertToJob(item);
        assertEquals(none, js.getComments());
        assertTrue(js.getReports().isEmpty());

        ProcessFlowStatus pf = HistoryItemUtils.convertToProcessFlow(item);
        assertEquals(none, pf.getActivityStatuses());
        assertEquals(none, pf.getComments());
    }
}
