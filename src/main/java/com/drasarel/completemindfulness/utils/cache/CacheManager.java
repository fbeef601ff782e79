package com.drasarel.completemindfulness.utils.cache;

/**
 * A cache manager for caching objects
 *
 * @param <K> The key type
 * @param <V> The value type
 */
public interface CacheManager <K,V> {

    /**
     * Special ttl values: NEVER skips caching, FOREVER never expires in practice, DEFAULT uses the
     * manager's default; any value below NEVER is rejected.
     */
    final class TTL {
        public static final Integer NEVER = -2;
        public static final Integer FOREVER = 0;
        public static final Integer DEFAULT = -1;

        private TTL() { }
    }

    void put(K key, V value, long creationTime);

    void put(K key, V value, long creationTime, Integer ttl);

    V get(K key);

    V remove(K key);

    boolean contains (K key);

    boolean isValid (K key);

    long getCreationTime (K key);

    void clear();

    void update(K key, long startTime, Integer ttl);
}
