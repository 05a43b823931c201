/*
 * Declares storing, reading and removing byte-array snapshots keyed by an id string; every method
 * declares JobPersistenceException, imported from the job package.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.processflow;

import com.pb.spectrum.platform.server.transaction.persist.common.job.JobPersistenceException;

public interface ProcessFlowPersistenceTransactionManager {
    byte[] getSnapshot(String jobId) throws JobPersistenceException;
    void persistSnapshot(String jobId, byte[] snapshot) throws JobPersistenceException;
    void removeSnapshot(String jobId) throws JobPersistenceException;
}
