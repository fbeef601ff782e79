/*
 * Holds a cached value with its start time and an absolute expiry in epoch milliseconds, computed
 * from a time-to-live in seconds.
 */
package com.drasarel.completemindfulness.utils.cache;

import java.io.Serializable;
import java.util.Date;

/**
 * The CacheEntry class is a generic cache entry for caches
 */
public class CacheEntry <T> implements Serializable {
    private final static int MS_IN_ONE_SECOND = 1000;
    /** The serialVersionUID. */
    private static final long serialVersionUID = 652376L;
    private final long creationTime;
    private final T object;
    private long expiration;

    public CacheEntry(T object, long creationTime, Integer ttl) {
        this.object = object;
        this.creationTime = creationTime;
        // Casting to long before multiplying keeps large ttl values from overflowing int; a ttl of
        // 300 gives creationTime plus 300000.
        this.expiration = creationTime + (ttl * (long) MS_IN_ONE_SECOND);
    }

    public long getCreationTime(){
        return creationTime;
    }

    public T getObject(){
        return object;
    }

    public long getExpiration() {
        return expiration;
    }

    public void updateTTL(Integer ttl) {
        // Counts the new ttl from the current clock, not from creationTime.
        this.expiration = new Date().getTime() + ttl * (long) MS_IN_ONE_SECOND;
    }
}
