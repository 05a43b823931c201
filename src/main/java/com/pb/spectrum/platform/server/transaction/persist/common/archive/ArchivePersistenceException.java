/*
 * Checked exception that carries a message, a cause or both when an archive persistence operation
 * fails.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.archive;

public class ArchivePersistenceException extends Exception{
	public ArchivePersistenceException( String msg ) {
		super( msg );
	}
	public ArchivePersistenceException( String msg, Throwable cause ) {
		super(msg, cause);
	}
	public ArchivePersistenceException( Throwable cause ) {
		super(cause);
	}
}
