/*
 * Lets a queue keep a state word in the inherited AtomicInteger, as QueueSubscription does; the
 * final offer stops subclasses from accepting values through offer.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AtomicIntegerを継承し、offerを禁止したキューの基底クラス.
 * @param <T> 要素の型.
 */
public abstract class AtomicCounterQueue<T> extends AtomicInteger implements oa.e_2<T> {

    /**
     * offerはできない.
     */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
