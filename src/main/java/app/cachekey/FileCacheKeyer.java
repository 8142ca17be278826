/*
 * Keys a File by its path, optionally followed by its last-modified time, so that an edited file
 * gets a new key.
 */
package app.cachekey;

import java.io.File;

import request.RequestOptions;

public final class FileCacheKeyer implements CacheKeyer {
    public final boolean includeModified;

    public FileCacheKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String key(Object data, RequestOptions options) {
        File file = (File) data;
        // For a path /a.png last modified at 1000, the key is /a.png:1000. A missing file gives
        // lastModified() of 0, so its key ends in :0.
        if (includeModified) return file.getPath() + ":" + file.lastModified();
        return file.getPath();
    }
}
