/*
 * Checked exception for process flow persistence failures, built from a message, a message with a
 * cause, or a cause alone.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.processflow;

public class ProcessFlowPersistenceException extends Exception {

    public ProcessFlowPersistenceException(String message) {
        super(message);
    }

    public ProcessFlowPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessFlowPersistenceException(Throwable cause) {
        super(cause);
    }
}
