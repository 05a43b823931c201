package com.pb.spectrum.platform.server.transaction.persist.common.archive;

import com.pb.spectrum.platform.server.config.api.archive.ArchiveConfiguration;

/** Archive Persistence - manages the archival purge of transaction history entries.
 */
public interface ArchivePersistenceTransactionManager
{
	
	/** Purges transaction history according to the given archive configuration.
	 *  
	 * @param archiveConf archive configuration to apply
	 * @throws ArchivePersistenceException
	 */
	public void purge(ArchiveConfiguration  archiveConf) throws ArchivePersistenceException;
	
}
