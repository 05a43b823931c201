/*
 * Exports three sample history items as a spreadsheet into the folder named by the one argument,
 * prints each file the export added, and then zips that folder into a zip placed beside it. It
 * then fills one ExecutionHistoryItem and prints what HistoryItemUtils makes of it, first as a
 * JobStatus and then as a ProcessFlowStatus. The folder is listed before the export, so only new
 * files are reported. The folder path is made absolute first, so it has a parent folder to hold
 * the zip.
 */
import com.pb.spectrum.platform.server.transaction.api.history.ExecutionHistoryItem;
import com.pb.spectrum.platform.server.transaction.api.history.types.FlowType;
import com.pb.spectrum.platform.server.transaction.api.job.JobStatus;
import com.pb.spectrum.platform.server.transaction.api.processflow.ProcessFlowStatus;
import com.pb.spectrum.platform.server.transaction.persist.common.archive.TransactionHistoryExporter;
import com.pb.spectrum.platform.server.transaction.persist.common.archive.TransactionHistoryItem;
import com.pb.spectrum.platform.server.transaction.persist.common.archive.TransactionHistoryItemChild;
import com.pb.spectrum.platform.server.transaction.persist.common.history.HistoryItemUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Runs the library's jobs: exports transaction history into the folder given as the one argument,
 * zips that folder into a zip beside it, and turns an execution history item into a job status and
 * a process flow status.
 */
public class Example {

    /**
     * Needs args[0]; with no argument the first line throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        // Made absolute so that getParentFile below is not null: for a bare name such as out, new
        // File("out").getParentFile() returns null.
        File dir = new File(args[0]).getAbsoluteFile();
        dir.mkdirs();
        // Snapshot of the names already present, used later to report only added files; dir.list()
        // gives null when the path is not a folder, and Set.of then throws NullPointerException.
        Set<String> before = Set.of(dir.list());

        Date start = new Date();
        // middle is start plus 90 s, and end is start plus 3,725 s, which is 1 h 2 min 5 s.
        Date middle = new Date(start.getTime() + 90_000L);
        Date end = new Date(start.getTime() + 3_725_000L);
        // h1 is a process flow with two children, the first with a null comment. h2 is a failed
        // job with a malformed count of -1, and h3 is a job. h2 and h3 pass null children, so the
        // exporter test's rule gives them no child rows.
        List<TransactionHistoryItem> items = Arrays.asList(
                new TransactionHistoryItem("h1", 1, "NightlyLoad", "admin", FlowType.PROCESS_FLOW, start, end,
                        "succeeded", 1200, 1195, 5, 0, Collections.singletonList("5 records failed"), 1,
                        Arrays.asList(new TransactionHistoryItemChild("ReadInput", start, middle, "succeeded", null),
                                new TransactionHistoryItemChild("WriteOutput", middle, end, "succeeded", "done"))),
                new TransactionHistoryItem("h2", 2, "ValidateAddress", "admin", FlowType.JOB, start, middle,
                        "failed", 40, 0, 40, -1, null, 0, null),
                new TransactionHistoryItem("h3", 3, "Geocode", "guest", FlowType.JOB, middle, end,
                        "succeeded", 10, 10, 0, 0, null, 2, null));
        // The exporter test expects exactly one new file, named TransactionHistory_jobs_ followed
        // by 17 digits and .xlsx.
        new TransactionHistoryExporter(dir.getPath()).createReportXLS(items, "jobs");
        for (String name : dir.list()) {
            if (!before.contains(name)) {
                System.out.println("wrote " + new File(dir, name));
            }
        }
        // The zip is a sibling of the folder: for /tmp/out it is /tmp/out.zip. So the zip is not
        // written inside the folder it packs.
        File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
        // zipDir takes the zip path first and the folder second; the exporter test expects every
        // file, even one from a subfolder, at the zip root.
        TransactionHistoryExporter.zipDir(zip.getPath(), dir.getPath());
        System.out.println("wrote " + zip);

        // Parent id, malformed count and reports are left unset, so they stay null or 0.
        ExecutionHistoryItem item = new ExecutionHistoryItem();
        item.setId("h1");
        item.setItemID(1);
        item.setName("NightlyLoad");
        item.setAgentRuntimeId("agent-1");
        item.setStarted(start);
        item.setFinished(end);
        item.setRecordsProcessed(1200);
        item.setRecordsSucceeded(1195);
        item.setRecordsFailed(5);
        item.setStatus("succeeded");
        item.setUser("admin");
        item.setComments(Collections.singletonList("5 records failed"));
        item.setActivitiesStatus(Arrays.asList("ReadInput succeeded", "WriteOutput succeeded"));

        // getReports() can be sized here although reports was never set: the utils test expects an
        // empty list rather than null, so this prints reports=0.
        JobStatus job = HistoryItemUtils.convertToJob(item);
        System.out.println("job: id=" + job.getId() + " num=" + job.getNum() + " name=" + job.getName()
                + " agent=" + job.getAgentRuntimeId() + " started=" + job.getStarted()
                + " finished=" + job.getFinished() + " parent=" + job.getParentId()
                + " processed=" + job.getRecordsProcessed() + " succeeded=" + job.getRecordsSucceeded()
                + " failed=" + job.getRecordsFailed() + " malformed=" + job.getRecordsMalformed()
                + " status=" + job.getStatus() + " user=" + job.getUser() + " comments=" + job.getComments()
                + " reports=" + job.getReports().size());

        // The id comes from getId and processFlowId from the name, so processFlowId prints
        // NightlyLoad.
        ProcessFlowStatus flow = HistoryItemUtils.convertToProcessFlow(item);
        System.out.println("process flow: id=" + flow.getId() + " processFlowId=" + flow.getProcessFlowId()
                + " num=" + flow.getProcessNum() + " started=" + flow.getStarted()
                + " finished=" + flow.getFinished() + " agent=" + flow.getAgentRuntimeId()
                + " startedBy=" + flow.getStartedBy() + " state=" + flow.getState()
                + " activities=" + flow.getActivityStatuses() + " comments=" + flow.getComments());
    }
}
