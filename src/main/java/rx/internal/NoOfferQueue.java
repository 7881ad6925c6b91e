/*
 * Same final offer rule as AtomicCounterQueue, for queues that need no inherited counter.
 */
package rx.internal;

/**
 * offerを禁止したキューの基底クラス.
 * @param <E> 要素の型.
 */
public abstract class NoOfferQueue<E> implements oa.e_2<E> {

    /**
     * offerはできない.
     */
    @Override
    public final boolean offer(E value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
