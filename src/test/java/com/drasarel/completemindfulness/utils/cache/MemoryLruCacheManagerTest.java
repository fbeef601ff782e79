/*
 * Plain JUnit tests of MemoryLruCacheManager. An entry's TTL is measured from the creation time
 * passed to put, and the special TTL constants are checked alongside a rejected negative TTL. The
 * size budget must evict the least recently used entries first.
 */
package com.drasarel.completemindfulness.utils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MemoryLruCacheManagerTest {

    private static final long NOW = System.currentTimeMillis();
    /**
     * 301 seconds old: stale under the one-argument constructor's default TTL but fresh under the
     * 600-second default of the two-argument one.
     */
    private static final long SECONDS_AGO_301 = NOW - 301000;

    @Test
    public void ttlsDecideHowLongAnEntryLives() {
        MemoryLruCacheManager<String, String> cache = new MemoryLruCacheManager<>(100);
        cache.put("fresh", "a", NOW);
        cache.put("stale", "b", SECONDS_AGO_301);
        assertEquals("a", cache.get("fresh"));
        // Expiry only hides the value: contains stays true and the creation time is kept.
        assertNull(cache.get("stale"));
        assertTrue(cache.contains("stale"));
        assertEquals(SECONDS_AGO_301, cache.getCreationTime("stale"));

        MemoryLruCacheManager<String, String> longLived = new MemoryLruCacheManager<>(100, 600);
        longLived.put("default", "c", SECONDS_AGO_301, CacheManager.TTL.DEFAULT);
        // A 4-second TTL on an entry made 5 seconds ago has already expired.
        longLived.put("custom", "d", NOW - 5000, 4);
        longLived.put("forever", "e", NOW - 10L * 365 * 24 * 3600 * 1000, CacheManager.TTL.FOREVER);
        assertEquals("c", longLived.get("default"));
        assertNull(longLived.get("custom"));
        assertEquals("e", longLived.get("forever"));

        // A put with NEVER neither replaces the existing value nor adds a new key.
        longLived.put("forever", "f", NOW, CacheManager.TTL.NEVER);
        longLived.put("never", "g", NOW, CacheManager.TTL.NEVER);
        assertEquals("e", longLived.get("forever"));
        assertFalse(longLived.contains("never"));

        // After update with 0 and 60, the expired entry is readable again.
        longLived.update("custom", 0, 60);
        assertEquals("d", longLived.get("custom"));
        assertEquals("d", longLived.remove("custom"));
        assertFalse(longLived.contains("custom"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTtlBelowNeverIsRefused() {
        new MemoryLruCacheManager<String, String>(100).put("key", "value", NOW, -3);
    }

    @Test
    public void sizeIsCountedInKilobytesAndTheLeastRecentlyUsedGoes() {
        // A budget of 2 holds two one-character entries. Reading "a" makes "b" the least recently
        // used, so adding "c" evicts "b".
        MemoryLruCacheManager<String, String> cache = new MemoryLruCacheManager<>(2);
        cache.put("a", "1", NOW);
        cache.put("b", "2", NOW);
        cache.get("a");
        cache.put("c", "3", NOW);
        assertTrue(cache.contains("a"));
        assertFalse(cache.contains("b"));
        assertTrue(cache.contains("c"));

        // The 1500-character value is kept but needs enough of the budget that both older entries
        // are evicted.
        cache.put("big", "x".repeat(1500), NOW);
        assertTrue(cache.contains("big"));
        assertFalse(cache.contains("a"));
        assertFalse(cache.contains("c"));

        cache.clear();
        assertFalse(cache.contains("big"));
    }
}
