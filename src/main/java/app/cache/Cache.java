/*
 * Generic key-value cache contract; CacheFactory returns one of two implementations of it.
 */
package app.cache;

public interface Cache<K, V> {

    void clear();

    V get(K key);

    void remove(K key);

    void set(K key, V value);
}
