/*
 * Declares report storage: fetch a report by id, get the set of reports for an item id, and list
 * report descriptors for a history item. It also persists a report and removes one by id,
 * returning a Report from the removal.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.report;

import com.pb.spectrum.platform.server.transaction.api.report.Report;
import com.pb.spectrum.platform.server.transaction.api.report.ReportDescriptor;

import java.util.Collection;
import java.util.Set;

public interface ReportPersistenceTransactionManager {
    Report getReport(String reportId) throws ReportPersistenceException;
    /**
     * Returning a Set means duplicate reports, as judged by Report's equality, collapse to one
     * entry.
     */
    Set<Report> getReports(String itemId) throws ReportPersistenceException;
    Collection<ReportDescriptor> listReports(String historyItemId) throws ReportPersistenceException;
    void persistReport(Report report) throws ReportPersistenceException;
    Report removeReport(String reportId) throws ReportPersistenceException;
}
