/*
 * Forwards each success value and error unchanged to the downstream t_2, and passes the incoming
 * subscription to ma.b_2.i together with a reference supplied by the caller, who can keep that
 * same reference.
 */
package rx.internal;

import fa.t_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 購読を共有の参照に設定し、結果とエラーを下流へ渡すオブザーバ.
 * @param <T> data type.
 */
public final class SingleObserverWrapper<T> implements t_2<T> {

    /** 購読の参照. */
    final AtomicReference<ia.b_2> ref;
    /** 下流のオブザーバ. */
    final t_2<? super T> downstream;

    /**
     * @param ref 購読を設定する参照.
     * @param downstream 下流のオブザーバ.
     */
    public SingleObserverWrapper(AtomicReference<ia.b_2> ref, t_2<? super T> downstream) {
        this.ref = ref;
        this.downstream = downstream;
    }

    /** 成功した時. */
    @Override
    public void b(T value) {
        downstream.b(value);
    }

    /**
     * 開始.
     */
    @Override
    public void c(ia.b_2 d) {
        // The only method that uses ref; b and onError never touch it.
        ma.b_2.i(this.ref, d);
    }

    /**
     * 例外が発生した時.
     */
    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
