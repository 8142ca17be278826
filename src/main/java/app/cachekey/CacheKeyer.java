/*
 * Contract for turning a loaded data object and its request options into a string cache key.
 */
package app.cachekey;

import request.RequestOptions;

public interface CacheKeyer {
    String key(Object data, RequestOptions options);
}
