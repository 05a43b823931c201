/*
 * Declares job persistence: read, store and remove a byte-array snapshot keyed by job id, and
 * purge a whole job given its JobStatus.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.job;

import com.pb.spectrum.platform.server.transaction.api.job.JobStatus;

public interface JobPersistenceTransactionManager {
    byte[] getSnapshot(String jobId) throws JobPersistenceException;
    void persistSnapshot(String jobId, byte[] snapshot) throws JobPersistenceException;
    void removeSnapshot(String jobId) throws JobPersistenceException;
    void purgeJob(JobStatus job) throws JobPersistenceException;
}
