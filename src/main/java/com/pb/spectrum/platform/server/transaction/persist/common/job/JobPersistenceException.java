package com.pb.spectrum.platform.server.transaction.persist.common.job;

/**
 * Checked exception for job storage failures, with a message, a cause or both.
 */
public class JobPersistenceException extends Exception {

    public JobPersistenceException(String message) {
        super(message);
    }

    public JobPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    public JobPersistenceException(Throwable cause) {
        super(cause);
    }
}
