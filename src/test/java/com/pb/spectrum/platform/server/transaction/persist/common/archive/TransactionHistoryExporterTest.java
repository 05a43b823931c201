/*
 * Checks TransactionHistoryExporter against the files it writes into a temporary folder. Each
 * exported .xlsx is opened with POI, and its header, cell values, outline levels and hidden rows
 * are compared; zips are read back with ZipFile. The export helper builds one item with two
 * children and one item without any. Together the tests fix how over-long comments, negative
 * counts, null times and null child lists are written, the file name pattern, and the rule that
 * repeated exports each add a file.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.platform.server.transaction.api.history.types.FlowType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransactionHistoryExporterTest {

    /**
     * Gives each test a new empty folder, deleted afterwards; listFiles()[0] and the file counts
     * rely on the folder starting empty.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final Date START = new Date(1_700_000_000_000L);
    /**
     * END is START plus (25 × 3600 + 61) s = 90,061 s, which is 25 h 1 min 1 s. The expected
     * duration "25:01:01" shows hours are not wrapped at 24.
     */
    private static final Date END = new Date(START.getTime() + (25 * 3600 + 61) * 1000L);

    private static String repeat(char c, int n) {
        return String.valueOf(c).repeat(n);
    }

    /**
     * Writes one export of two items and returns the folder listing. jobA has failed = -1, two
     * comments, a 2001-character child comment, and a child with null times and comment. flowB has
     * a null end time, a 2100-character comment and null children.
     */
    private File[] export(File dir) throws Exception {
        TransactionHistoryItem withChildren = new TransactionHistoryItem("a", 7, "jobA", "admin", FlowType.JOB,
                START, END, "succeeded", 10, 9, -1, 0, Arrays.asList("c1", "c2"), 2,
                Arrays.asList(new TransactionHistoryItemChild("step1", START, END, "succeeded", repeat('x', 2001)),
                        new TransactionHistoryItemChild("step2", null, null, "failed", null)));
        TransactionHistoryItem alone = new TransactionHistoryItem("b", 8, "flowB", "admin", FlowType.PROCESS_FLOW,
                START, null, "failed", 1, 0, 1, 0, Collections.singletonList(repeat('c', 2100)), 0, null);
        new TransactionHistoryExporter(dir.getPath()).createReportXLS(Arrays.asList(withChildren, alone), "jobs");
        return dir.listFiles();
    }

    @Test
    public void exportsParentsWithTheirChildrenGroupedBeneath() throws Exception {
        File[] files = export(tmp.newFolder("out"));
        assertEquals(1, files.length);
        // The type name "jobs" sits in the name, followed by exactly 17 digits.
        assertTrue(files[0].getName().matches("TransactionHistory_jobs_\\d{17}\\.xlsx"));

        try (XSSFWorkbook wb = new XSSFWorkbook(files[0])) {
            XSSFSheet sheet = wb.getSheet("Sheet1");
            // The header row has 14 columns, checked by text in order.
            String[] header = new String[14];
            for (int c = 0; c < header.length; c++) {
                header[c] = sheet.getRow(0).getCell(c).getStringCellValue();
            }
            assertArrayEquals(new String[] { "ID", "Name", "User", "Flow Type", "Start Time", "End Time",
                    "Duration", "Status", "Processed", "Succeeded", "Failed", "Malformed", "Comment", "Report" }, header);

            XSSFRow parent = sheet.getRow(1);
            // Column 0 holds flowNum 7 as a number, not the id "a".
            assertEquals(7, parent.getCell(0).getNumericCellValue(), 0);
            assertEquals("jobA", parent.getCell(1).getStringCellValue());
            assertEquals("JOB", parent.getCell(3).getStringCellValue());
            assertEquals(START, parent.getCell(4).getDateCellValue());
            assertEquals("25:01:01", parent.getCell(6).getStringCellValue());
            // The status of the item with children is expected with "**" appended.
            assertEquals("succeeded**", parent.getCell(7).getStringCellValue());
            assertEquals(9, parent.getCell(9).getNumericCellValue(), 0);
            // A failed count of -1 is expected to leave the cell blank rather than hold a number.
            assertEquals(CellType.BLANK, parent.getCell(10).getCellType());
            // Each comment is followed by a newline, including the last, so c1 and c2 give
            // "c1\nc2\n".
            assertEquals("c1\nc2\n", parent.getCell(12).getStringCellValue());
            assertEquals(2, parent.getCell(13).getNumericCellValue(), 0);
            assertEquals(0, parent.getOutlineLevel());
            assertFalse(parent.getZeroHeight());

            XSSFRow child = sheet.getRow(2);
            assertEquals("step1", child.getCell(1).getStringCellValue());
            assertEquals("25:01:01", child.getCell(6).getStringCellValue());
            assertEquals(repeat('x', 2000), child.getCell(12).getStringCellValue());
            assertEquals("step2", sheet.getRow(3).getCell(1).getStringCellValue());
            // Rows 2 and 3 are the two children: outline level 1 and zero height, so they sit in a
            // collapsed group under the parent.
            for (int r = 2; r <= 3; r++) {
                assertEquals(1, sheet.getRow(r).getOutlineLevel());
                assertTrue(sheet.getRow(r).getZeroHeight());
            }

            XSSFRow alone = sheet.getRow(4);
            assertEquals("PROCESS_FLOW", alone.getCell(3).getStringCellValue());
            // A null end time gives an empty duration string.
            assertEquals("", alone.getCell(6).getStringCellValue());
            // The parent comment is cut to 2000 characters as well, here from 2100.
            assertEquals(repeat('c', 2000), alone.getCell(12).getStringCellValue());
            assertEquals(0, alone.getOutlineLevel());
            assertFalse(alone.getZeroHeight());
            // Row 0 is the header, row 1 jobA, rows 2–3 its children and row 4 flowB; null
            // children add no rows.
            assertEquals(4, sheet.getLastRowNum());
        }
    }

    @Test
    public void groupsAndHidesMoreChildrenThanTheRowWindowHolds() throws Exception {
        List<TransactionHistoryItemChild> children = new ArrayList<>();
        // 1100 children, so the loop below checks rows 2 to 1101.
        for (int n = 0; n < 1100; n++) {
            children.add(new TransactionHistoryItemChild("step" + n, START, END, "succeeded", null));
        }
        File dir = tmp.newFolder("out");
        new TransactionHistoryExporter(dir.getPath()).createReportXLS(Collections.singletonList(
                new TransactionHistoryItem("a", 7, "jobA", "admin", FlowType.JOB, START, END, "succeeded",
                        1, 1, 0, 0, null, 0, children)), "jobs");

        try (XSSFWorkbook wb = new XSSFWorkbook(dir.listFiles()[0])) {
            XSSFSheet sheet = wb.getSheet("Sheet1");
            // Last row index 1101 = header 0 + parent 1 + 1100 children.
            assertEquals(1101, sheet.getLastRowNum());
            for (int r = 2; r <= 1101; r++) {
                assertEquals(1, sheet.getRow(r).getOutlineLevel());
                assertTrue(sheet.getRow(r).getZeroHeight());
            }
        }
    }

    @Test
    public void exportsOfOneTypeInARowLeaveAFileEach() throws Exception {
        File dir = tmp.newFolder("out");
        export(dir);
        export(dir);
        // Three exports of the same type into one folder are expected to leave three files, not
        // one overwritten file.
        assertEquals(3, export(dir).length);
    }

    @Test
    public void zipDirPutsEveryFileAtTheRootAndSkipsAMissingFolder() throws Exception {
        File dir = tmp.newFolder("dir");
        Files.writeString(new File(dir, "a.txt").toPath(), "a");
        File sub = new File(dir, "sub");
        sub.mkdir();
        // One file sits at the folder root and one in a subfolder, to show how nesting is stored.
        Files.writeString(new File(sub, "b.txt").toPath(), "b");
        File zip = new File(tmp.getRoot(), "dir.zip");

        TransactionHistoryExporter.zipDir(zip.getPath(), dir.getPath());
        Set<String> names = new TreeSet<>();
        try (ZipFile zf = new ZipFile(zip)) {
            zf.stream().forEach(e -> names.add(e.getName()));
        }
        // b.txt appears without its sub/ prefix, and no entry is made for the subfolder itself.
        assertEquals(new TreeSet<>(Arrays.asList("a.txt", "b.txt")), names);

        File missingZip = new File(tmp.getRoot(), "missing.zip");
        // A missing source folder throws nothing and creates no zip file.
        TransactionHistoryExporter.zipDir(missingZip.getPath(), new File(tmp.getRoot(), "missing").getPath());
        assertFalse(missingZip.exists());
    }

    @Test
    public void zipHoldsTheFileAndAMissingSourceGivesFalse() throws Exception {
        File src = tmp.newFile("report.txt");
        Files.writeString(src.toPath(), "history");
        File zip = new File(tmp.getRoot(), "report.zip");

        // Unlike zipDir, zip takes the source first and the target second. It returns true on
        // success and names the entry after the source file.
        assertTrue(TransactionHistoryExporter.zip(src, zip));
        try (ZipFile zf = new ZipFile(zip)) {
            assertEquals("history", new String(zf.getInputStream(zf.getEntry("report.txt")).readAllBytes(),
                    StandardCharsets.UTF_8));
        }

        // A missing source file gives false instead of an exception.
        assertFalse(TransactionHistoryExporter.zip(new File(tmp.getRoot(), "missing.txt"), zip));
    }
}
