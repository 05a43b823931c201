/*
 * Checked exception for report persistence failures, built from a message, a message with a cause,
 * or a cause alone.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.report;

public class ReportPersistenceException extends Exception {

    public ReportPersistenceException(String message) {
        super(message);
    }

    public ReportPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReportPersistenceException(Throwable cause) {
        super(cause);
    }
}
