/*
 * Accessor interface that hands out a FilestorageFileViewer and a FilestorageService; the
 * FilestorageManager comes from getFilestorageConfig.
 */
package group.infotech.mp.config.screen.filestorage;

import group.infotech.android.filestorage.FilestorageService;
import group.infotech.mp.filestorage.FilestorageManager;

public interface _Component {

    FilestorageFileViewer getFilestorageFileViewer();

    FilestorageService getFilestorageService();

    FilestorageManager getFilestorageConfig();
}
