// Stand-in for the transaction server's API type of this name, which is not available here.
package com.pb.spectrum.platform.server.transaction.api.history.types;

/**
 * The kinds of flow whose history is kept.
 */
public enum FlowType {
    JOB,
    PROCESS_FLOW
}
