// Stand-in for the transaction server's API type of this name, which is not available here.
package com.pb.spectrum.platform.server.transaction.api.report;

/**
 * Used only in signatures here; it has no members.
 */
public class Report {
}
