/*
 * Checked exception for resource bundle persistence failures, built from a message, a message with
 * an underlying cause, or a cause alone.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.bundle;

public class ResourceBundlePersistenceException extends Exception {

    public ResourceBundlePersistenceException(String message) {
        super(message);
    }

    public ResourceBundlePersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceBundlePersistenceException(Throwable cause) {
        super(cause);
    }
}
