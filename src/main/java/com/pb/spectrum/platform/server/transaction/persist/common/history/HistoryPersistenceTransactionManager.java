/*
 * Declares history storage: count items through an aggregate select, list items through a select,
 * and remove one item or the resource bundles tied to a history id. It also cleans up items
 * between a start and an end string, returning a list of strings.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.history;

import com.pb.spectrum.api.persistence.query.AggregateSelect;
import com.pb.spectrum.api.persistence.query.Select;
import com.pb.spectrum.platform.server.transaction.api.history.ExecutionHistoryItem;

import java.util.List;

public interface HistoryPersistenceTransactionManager {
    long getTotal(AggregateSelect select) throws HistoryPersistenceException;
    void removeHistoryItem(String itemId) throws HistoryPersistenceException;
    List<ExecutionHistoryItem> listHistoryItems(Select select) throws HistoryPersistenceException;
    List<String> cleanupHistoryItems(String start, String end) throws HistoryPersistenceException;
    void removeResourceBundles(String historyId) throws HistoryPersistenceException;
}
