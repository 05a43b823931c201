package com.pb.spectrum.platform.server.transaction.persist.common.history;

/**
 * Checked exception for history storage failures, with a message, a cause or both.
 */
public class HistoryPersistenceException extends Exception {

    public HistoryPersistenceException(String message) {
        super(message);
    }

    public HistoryPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    public HistoryPersistenceException(Throwable cause) {
        super(cause);
    }
}
