/*
 * Cache contract whose reads take an optional maximum age in milliseconds; getDataAndAge returns
 * the value paired with a Long. The two static bridges serve callers that leave out maxAgeMillis
 * by passing null in its place.
 */
package app.cache;

import kotlin.Pair;

public interface TimedCache2<K, V> {

    // Default-argument bridge: bit 2 of the mask means maxAgeMillis was omitted.
    static Object getWithDefaults(TimedCache2 cache, Object key, Long maxAgeMillis, int defaultsMask, Object superCallMarker) {
        // A non-null marker means a super call, which these bridges cannot serve, so they throw.
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
        }
        // Example: with mask 2, null is forwarded even if maxAgeMillis is 60000; with mask 0,
        // 60000 is forwarded unchanged.
        return cache.get(key, (defaultsMask & 2) != 0 ? null : maxAgeMillis);
    }

    // Default-argument bridge: bit 2 of the mask means maxAgeMillis was omitted.
    static Pair getDataAndAgeWithDefaults(TimedCache2 cache, Object key, Long maxAgeMillis, int defaultsMask, Object superCallMarker) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDataAndAge");
        }
        return cache.getDataAndAge(key, (defaultsMask & 2) != 0 ? null : maxAgeMillis);
    }

    V get(K key, Long maxAgeMillis);

    Pair<V, Long> getDataAndAge(K key, Long maxAgeMillis);

    void put(K key, V value);

    void remove(K key);

    void clear();
}
