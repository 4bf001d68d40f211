/*
 * An empty interface that declares no methods; DownloadStoreImpl implements it.
 */
package app.data.local.dao;

public interface DownloadStore {
}
