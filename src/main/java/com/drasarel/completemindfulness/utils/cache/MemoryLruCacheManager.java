package com.drasarel.completemindfulness.utils.cache;

import android.support.v4.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * A cache manager that wraps a Lru instance cache
 *
 * @param <K> The key type
 * @param <V> The value type
 */
public class MemoryLruCacheManager <K,V> implements CacheManager<K,V>{
    private final LruCache<K, CacheEntry<V>> cache;
    private final int defaultTtl;

    private static final int DEFAULT_CACHE_LIFE = 300; // Default expiration of objects 300 seconds
    private static final int ONE_KB = 1024; // Entry sizes are measured in kilobytes

    /**
     * Constructor that takes a cache size and the default time to live
     *
     * @param size Maximum size of cache
     */
    public MemoryLruCacheManager(int size){
        this(size, DEFAULT_CACHE_LIFE);
    }

    /**
     * Constructor that takes a cache size and a default time to live
     *
     * @param size Maximum size of cache
     * @param defaultTtl Seconds to live
     */
    public MemoryLruCacheManager(int size, int defaultTtl){
        // The LruCache size limit is counted in kilobytes, because sizeOf reports each entry's
        // serialized size in KB.
        cache = new LruCache<K, CacheEntry<V>>(size){
            @Override
            protected int sizeOf(K key, CacheEntry<V> VCacheEntry) {
                int sizeInKb = 0;
                if (VCacheEntry != null) {
                    try {
                        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                        ObjectOutputStream out = new ObjectOutputStream(byteOut);
                        out.writeObject(VCacheEntry);
                        out.flush();
                        out.close();
                        // Rounds up, so a 1-byte entry counts as 1 KB and 1025 bytes as 2 KB.
                        sizeInKb = (int) Math.ceil(byteOut.toByteArray().length / (double) ONE_KB);
                    } catch (IOException e) {
                        // Unserializable entries count as size 0
                    }
                }

                return sizeInKb;
            }
        };
        this.defaultTtl = defaultTtl;
    }

    /**
     * Puts an object in the cache with the default ttl
     *
     * @param key Object Key
     * @param value Object
     * @param startTime The time to start tracking this object. This would be used to override construction time of the value fields
     */
    @Override
    public void put(K key, V value, long startTime) {
        cache.put(key, new CacheEntry<>(value, startTime, defaultTtl));
    }

    /**
     * Puts an object in the cache with a custom ttl
     *
     * @param key Object Key
     * @param value Object
     * @param startTime The time to start tracking this object. This would be used to override construction time of the value fields
     * @param ttl Time in seconds to live
     */
    @Override
    public void put(K key, V value, long startTime, Integer ttl) {
        // Rejects anything below -2; -2, -1 and 0 are TTL markers and other values are seconds.
        if(ttl != null && TTL.NEVER.compareTo(ttl) > 0){
            // This is an unknown enum value
            throw new IllegalArgumentException("The provided ttl value must be positive or provided from the TTL enum");
        }

        // With NEVER nothing is stored and an existing entry under the key is left as it was.
        if(!TTL.NEVER.equals(ttl)){
            int cacheTTL = defaultTtl;
            if(ttl != null && !TTL.DEFAULT.equals(ttl)){
                if(TTL.FOREVER.equals(ttl)) {
                    // MAX_VALUE seconds is about 68 years, which CacheEntry turns into a long
                    // millisecond expiration without overflow.
                    cacheTTL = Integer.MAX_VALUE;
                } else {
                    cacheTTL = ttl;
                }
            }
            cache.put(key, new CacheEntry<>(value, startTime, cacheTTL));
        }
    }

    /**
     * Gets an object if it is valid. If not, it returns null
     *
     * @param key Object Key
     * @return V Object
     */
    @Override
    public V get(K key) {
        V value = null;
        // Expired entries stay in the cache and only read as null here; they leave through remove,
        // clear or LRU eviction.
        if(isValid(key)){
            // The entry is looked up twice, so this relies on it not being evicted between isValid
            // and this call.
            value = cache.get(key).getObject();
        }

        return value;
    }

    /**
     * Removes object from the cache. Note that if it is expired, it will still be returned.
     *
     * @param key Object Key
     * @return V Object
     */
    @Override
    public V remove(K key) {
        CacheEntry<V> entry = cache.remove(key);
        return (entry == null ? null : entry.getObject());
    }

    /**
     * Determines if an object is contained in the cache
     *
     * @param key Object Key
     * @return boolean is contained
     */
    @Override
    public boolean contains(K key) {
        // True for expired entries too; use isValid to check expiry.
        return cache.get(key) != null;
    }

    /**
     * Determines if an object is in the cache and still valid.
     *
     * @param key Object Key
     * @return boolean is valid
     */
    @Override
    public boolean isValid(K key) {
        CacheEntry<V> entry = cache.get(key);

        return (entry != null && System.currentTimeMillis() < entry.getExpiration());
    }

    /**
     * get the time object was started in the cache
     *
     * @param key Object Key
     * @return long time object was added
     */
    @Override
    public long getCreationTime(K key) {
        CacheEntry<V> entry = cache.get(key);

        // Zero means no entry for the key.
        return (entry == null ? 0 : entry.getCreationTime());
    }

    /**
     * Clears the cache
     */
    @Override
    public void clear() {
        cache.evictAll();
    }

    /**
     * Updates the ttl value of a cache
     * @param key Item to be updated
     * @param startTime NA
     * @param ttl New ttl value
     */
    @Override
    public void update(K key, long startTime, Integer ttl) {
        // startTime is ignored; the new ttl counts from now and is taken as raw seconds, not as a
        // TTL marker.
        CacheEntry<V> entry = cache.get(key);
        if (entry != null) {
            entry.updateTTL(ttl);
        }
    }
}
