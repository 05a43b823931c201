/*
 * Writes transaction history items to an .xlsx spreadsheet in the archive directory and packs
 * files into zip archives. createReportXLS streams a header row, then one row per item, with that
 * item's children as grouped, hidden rows directly below it. Two row helpers fill the cells,
 * sharing one date style and one duration formatter built per report. The static zip helpers work
 * on plain files and use no instance state. Each instance keeps the target directory and a date
 * formatter that stamps report file names.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.archive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class TransactionHistoryExporter
{
    //report name
    private static final String REPORT_NAME = "TransactionHistory";

    private static final String REPORT_EXT_XLS = ".xlsx";
    private static final String SHEET_NAME = "Sheet1";
    /**
     * Used both as the SXSSF row window (rows kept in memory) and as the byte buffer size for
     * zipping.
     */
    private static final int BUFFER = 1024;

    /**
     * The order must match the column order written by printItemXLSRow and printChildItemXLSRow;
     * there are 14 columns, indices 0 to 13.
     */
    private static final String[] REPORT_HEADERS = { "ID", "Name", "User", "Flow Type",
            "Start Time", "End Time", "Duration", "Status", "Processed", "Succeeded", "Failed",
            "Malformed", "Comment", "Report" };

    /**
     * Excel number format put on start and end time cells so the stored dates show as date and
     * time.
     */
    private static final String CELL_DATE_FORMATTER = "m/d/yyyy h:mm AM/PM";

    /**
     * Comment text longer than this many characters is cut to this length in both row helpers.
     */
    private final static int MAX_COMMENT = 2000;

    /**
     * The pattern goes down to milliseconds, so reports made in quick succession get distinct file
     * names.
     */
    private final SimpleDateFormat fileNameDateFormatter = new SimpleDateFormat("ddMMyyyyHHmmssSSS");

    private String archiveDirectory;

    /**
     * The directory is not checked here; createReportXLS creates it when it writes a report.
     */
    public TransactionHistoryExporter(String archiveDirectory)
    {
        this.archiveDirectory = archiveDirectory;
    }

    /**
     * The file is named TransactionHistory_<typeName>_<timestamp>.xlsx. Rows follow the order of
     * items.
     */
    public void createReportXLS(List<TransactionHistoryItem> items, String typeName) throws Exception
    {
        String fileName = REPORT_NAME + "_" + typeName + "_" + fileNameDateFormatter.format(new Date());
        File xlsFile = new File( archiveDirectory + File.separator + fileName + REPORT_EXT_XLS );
        if( xlsFile.getParentFile() != null )
        	xlsFile.getParentFile().mkdirs();
        // Any leftover file with the same name is removed so the workbook is written to a fresh
        // file.
        if (xlsFile.exists())  xlsFile.delete();

        // SXSSF keeps only the last BUFFER rows (1024), or all the children of one parent, in
        // memory and flushes older rows to compressed temp files.
        try (SXSSFWorkbook wb = new SXSSFWorkbook(BUFFER))
        {
            wb.setCompressTempFiles(true);
            SXSSFSheet sheet = wb.createSheet(SHEET_NAME);
            sheet.setRandomAccessWindowSize(BUFFER);
            // Puts the outline control above each group, so it sits on the parent row rather than
            // below the hidden children.
            sheet.setRowSumsBelow(false);

            int i = 0;
            //create header style
            CellStyle headerStyle = wb.createCellStyle();
            headerStyle.setAlignment(HorizontalAlignment.CENTER);
            headerStyle.setBorderBottom(BorderStyle.THIN);
            headerStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
            headerStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.PALE_BLUE.getIndex());
            headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            //create date style Format
            CreationHelper createHelper = wb.getCreationHelper();
            CellStyle dateStyle = wb.createCellStyle();
            dateStyle.setDataFormat(
                    createHelper.createDataFormat().getFormat(CELL_DATE_FORMATTER));
            //create duration formatter
            PeriodFormatter durationFormatter = new PeriodFormatterBuilder()
                    .printZeroAlways().minimumPrintedDigits(2).appendHours()
                    .appendSeparator(":").appendMinutes().appendSeparator(":").appendSeconds()
                    .toFormatter();

            CellStyle hidden = wb.createCellStyle();
            hidden.setHidden(true);

            // The header takes row 0; after each createRow, i holds the index of the next free
            // row.
            Row row = sheet.createRow(i++);
            int c = 0;
            for (String header : REPORT_HEADERS)
            {
                Cell cell = row.createCell(c++);
                cell.setCellValue(header);
                cell.setCellStyle(headerStyle);
            }

            for (TransactionHistoryItem item : items)
            {
                //process parent row
                row = sheet.createRow(i++);
                printItemXLSRow(item, row, dateStyle, durationFormatter);
                //process children
                if (item.getChildren() != null && item.getChildren().size() > 0)
                {
                    // Worked example: a parent on row 5 leaves i at 6, so startGroup is 6; three
                    // children fill rows 6 to 8, and i ends at 9.
                    int startGroup = i;
                    // Keeps every child row in memory until the rows are grouped and hidden.
                    sheet.setRandomAccessWindowSize(-1);
                    for (TransactionHistoryItemChild childItem : item.getChildren())
                    {
                        row = sheet.createRow(i++);
                        printChildItemXLSRow(childItem, row, dateStyle, durationFormatter);
                    }
                    //group and hide process children rows
                    sheet.groupRow(startGroup, i);
                    for (int r = startGroup; r < i; r++)
                    {
                        // Rows flushed out of the SXSSF window can no longer be fetched by getRow,
                        // which is why the window is unlimited while this loop runs.
                        sheet.getRow(r).setZeroHeight(true);
                    }
                    // Restores the normal window so later rows are flushed to temp files again.
                    sheet.setRandomAccessWindowSize(BUFFER);
                }
            }

            // Writes the flushed rows and the rows still in memory to the target file.
            try (FileOutputStream fileOut = new FileOutputStream(xlsFile))
            {
                wb.write(fileOut);
                fileOut.flush();
            }

            // Dispose of temporary files backing this workbook on disk
            wb.dispose();
        }
    }

    /**
     * Creates all 14 cells even when a value is missing, leaving that cell blank so later columns
     * stay under the right header. Returns without creating any cells when item is null.
     */
    private void printItemXLSRow(TransactionHistoryItem item, Row row, CellStyle dateStyle,
            PeriodFormatter durationFormatter)
    {
        if (item == null) return;

        int c = 0;
        Cell cell = row.createCell(c++);
        cell.setCellValue(item.getFlowNum());

        cell = row.createCell(c++);
        if ( item.getName() != null ) cell.setCellValue(item.getName());

        cell = row.createCell(c++);
        if( item.getUser() != null ) cell.setCellValue(item.getUser());

        cell = row.createCell(c++);
        if( item.getFlowType() != null ) cell.setCellValue(item.getFlowType().name());

        cell = row.createCell(c++);
        // The style is set before the value so the date shows with the date format.
        cell.setCellStyle(dateStyle);
        if( item.getStartTime() != null ) cell.setCellValue(item.getStartTime());

        cell = row.createCell(c++);
        cell.setCellStyle(dateStyle);
        if( item.getEndTime() != null ) cell.setCellValue(item.getEndTime());

        cell = row.createCell(c++);
        if( ( item.getStartTime() != null ) && ( item.getEndTime() != null ) ) {
            // PeriodType.time has no days field, so hours can pass 24. Example: start 10:00:00,
            // end 11:05:07 gives 1h 5m 7s, printed as 01:05:07; milliseconds are not printed.
            Period period = new Period(item.getStartTime().getTime(), item.getEndTime().getTime(), PeriodType.time());
            cell.setCellValue(
                    durationFormatter.print(period));
        }

        cell = row.createCell(c++);
        if( item.getStatus() != null ) {
        	// A status equal to "succeeded" (case-sensitive) gets "**" appended when the item has
        	// at least one comment, e.g. "succeeded**". Any other non-null status is written as it
        	// is.
        	String cellValue = item.getStatus();
        	if( item.getStatus().equals( "succeeded" ) )
           	if( ( item.getComments() != null ) && ( item.getComments().size() > 0 ) )
           		cellValue = cellValue + "**";
       		cell.setCellValue( cellValue );
        }

        cell = row.createCell(c++);
        // A negative count, such as -1, leaves the cell blank rather than showing a number.
        if (item.getRecordsProcessed() >= 0)
            cell.setCellValue(item.getRecordsProcessed());

        cell = row.createCell(c++);
        if (item.getRecordsSucceeded() >= 0)
            cell.setCellValue(item.getRecordsSucceeded());

        cell = row.createCell(c++);
        if (item.getRecordsFailed() >= 0)
            cell.setCellValue(item.getRecordsFailed());

        cell = row.createCell(c++);
        if (item.getRecordsMalformed() >= 0)
            cell.setCellValue(item.getRecordsMalformed());

        cell = row.createCell(c++);
        // Each comment is followed by a newline. Once the total passes 2000 characters, the text
        // is cut to 2000 and the loop stops. Example: comments of 1500 and 800 characters give
        // 1501, then 2302, which is cut to 2000.
        StringBuffer comment = new StringBuffer();
        if( item.getComments() != null ) {
            for( String cmt : item.getComments() ) {
                comment.append(cmt).append('\n');
                if (comment.length() > MAX_COMMENT ) {
                    comment = comment.delete(MAX_COMMENT, comment.length());
                    break;
                }
            }
        }
       	// Always set, so a missing or empty comment list writes an empty string.
       	cell.setCellValue(comment.toString());

        // Last column (index 13), so c is not advanced.
        cell = row.createCell(c);
        if ( item.getReportCount() >= 0) {
            cell.setCellValue(item.getReportCount());
        }
    }

    /**
     * Child rows write empty strings in the ID, User, Flow Type, four count and Report columns.
     * Only name, times, duration, status and comment are filled. Returns without creating any
     * cells when item is null.
     */
    private void printChildItemXLSRow(TransactionHistoryItemChild item, Row row, CellStyle dateStyle,
            PeriodFormatter durationFormatter)
    {
        if (item == null)
            return;

        int c = 0;
        Cell cell = row.createCell(c++);
        cell.setCellValue("");

        cell = row.createCell(c++);
        if( item.getName() != null ) cell.setCellValue(item.getName());

        cell = row.createCell(c++);
        cell.setCellValue("");

        cell = row.createCell(c++);
        cell.setCellValue("");

        cell = row.createCell(c++);
        cell.setCellStyle(dateStyle);
        if( item.getStartTime() != null ) cell.setCellValue(item.getStartTime());

        cell = row.createCell(c++);
        cell.setCellStyle(dateStyle);
        if( item.getEndTime() != null ) cell.setCellValue(item.getEndTime());

        cell = row.createCell(c++);
        if( ( item.getStartTime() != null ) && ( item.getEndTime() != null ) ) {
            Period period = new Period(item.getStartTime().getTime(), item.getEndTime().getTime(), PeriodType.time());
            cell.setCellValue(
                    durationFormatter.print(period));
        }

        cell = row.createCell(c++);
        if( item.getStatus() != null ) {
            // Unlike the parent row, the child status never gets the "**" marker.
            cell.setCellValue(item.getStatus());
        }

        cell = row.createCell(c++);
        cell.setCellValue("");
        cell = row.createCell(c++);
        cell.setCellValue("");
        cell = row.createCell(c++);
        cell.setCellValue("");
        cell = row.createCell(c++);
        cell.setCellValue("");

        cell = row.createCell(c++);
        if( item.getComment() != null ) {
            StringBuffer comment = new StringBuffer( item.getComment() );
            // Example: a 2500-character comment keeps only its first 2000 characters.
            if( comment.length() > MAX_COMMENT ) {
                comment = comment.delete(MAX_COMMENT, comment.length());
            }
           	cell.setCellValue( comment.toString() );
        }

        cell = row.createCell(c);
        cell.setCellValue("");
    }

    /**
     * Returns quietly, without creating the zip file, when the directory does not exist or cannot
     * be listed (listFiles returns null, for example for a plain file).
     */
    public static void zipDir(String zipFileName, String dir) throws Exception
    {
        File dirFile = new File(dir);
        if (!dirFile.exists()) return;
        if (dirFile.listFiles() == null) return;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName)))
        {
            addDir(dirFile, out);
        }
    }

    /**
     * Walks the tree recursively, but each entry is named by the bare file name, so the zip is
     * flat and empty directories add nothing. ZipOutputStream rejects a second entry with the same
     * name by throwing a ZipException.
     */
    public static void addDir(File dirFile, ZipOutputStream out) throws IOException
    {
        File[] files = dirFile.listFiles();
        byte[] tmpBuf = new byte[ BUFFER ];

        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                addDir(files[i], out);
            } else
            {
                try (FileInputStream in = new FileInputStream(files[i].getAbsolutePath()))
                {
                    out.putNextEntry(new ZipEntry(files[i].getName()));
                    int len;
                    // read returns -1 at end of file; each pass copies up to BUFFER bytes.
                    while ((len = in.read(tmpBuf)) > 0)
                    {
                        out.write(tmpBuf, 0, len);
                        out.flush();
                    }
                    out.closeEntry();
                }
            }
        }
    }

    /**
     * Stores srcFile as a single entry named after the file. Returns false if any exception is
     * thrown once the zip stream is set up, such as a missing source file. Failing to open zipFile
     * throws IOException instead.
     */
    public static boolean zip(File srcFile, File zipFile) throws IOException
    {
        FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
        BufferedInputStream origin = null;
        try
        {

            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
            byte data[] = new byte[ BUFFER ];

            FileInputStream fi = new FileInputStream(srcFile);
            origin = new BufferedInputStream(fi, BUFFER);

            ZipEntry entry = new ZipEntry(srcFile.getName());
            out.putNextEntry(entry);
            int count;

            while ((count = origin.read(data, 0, BUFFER)) != -1)
            {
                out.write(data, 0, count);
                out.flush();
            }

            origin.close();
            out.flush();
            out.close();

        } catch (Exception e)
        {
            return false;
        } finally
        {
            // Also runs after the success path closed the streams, so the file handles are
            // released on both paths.
            if (origin != null) origin.close();
            fileOutputStream.close();
        }
        return true;
    }
}
