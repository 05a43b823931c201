/*
 * Declares resource bundle persistence: fetch one bundle by id, list bundles by bundle type or by
 * flow type, and register a set of bundles under a flow type, each call able to throw
 * ResourceBundlePersistenceException.
 */
package com.pb.spectrum.platform.server.transaction.persist.common.bundle;

import com.pb.spectrum.platform.server.transaction.api.bundle.ResourceBundle;

import java.util.Collection;
import java.util.Set;

public interface ResourceBundlePersistenceTransactionManager {
    ResourceBundle getResourceBundle(String bundleId) throws ResourceBundlePersistenceException;
    /**
     * Types arrive as varargs, so a call with no arguments passes a zero-length array.
     */
    Collection<ResourceBundle> listResourceBundlesWithType(String... types) throws ResourceBundlePersistenceException;
    void registerResourceBundles(String flowType, Set<ResourceBundle> bundles) throws ResourceBundlePersistenceException;
    Collection<ResourceBundle> listResourceBundles(String flowType) throws ResourceBundlePersistenceException;
}
