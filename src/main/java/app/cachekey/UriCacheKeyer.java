/*
 * Builds a cache key from a Uri. Most schemes use the plain URI string. For android.resource URIs,
 * the key adds the current night-mode bits, read from the configuration of the request's context.
 */
package app.cachekey;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import bitmaps.BitmapConfigs;

import request.RequestOptions;

import support.Checks;

public final class UriCacheKeyer implements CacheKeyer {
    @Override
    public String key(Object data, RequestOptions options) {
        Uri uri = (Uri) data;
        // Only android.resource URIs get the mode suffix. Any other scheme returns uri.toString()
        // unchanged.
        if (!Checks.areEqual(uri.getScheme(), "android.resource")) return uri.toString();

        String string = String.valueOf(uri);
        Configuration configuration = options.context.getResources().getConfiguration();
        Bitmap.Config[] configs = BitmapConfigs.configs;
        // night-mode bits of the UI mode, so light and dark resources get separate keys
        int uiMode = configuration.uiMode & 48;
        // For a URI string s and masked mode m, the key is s-m, so one resource gets a separate
        // key for each mode.
        return string + "-" + uiMode;
    }
}
