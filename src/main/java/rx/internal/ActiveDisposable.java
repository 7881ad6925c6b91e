/*
 * Holds its subscription in the inherited AtomicReference; after a() or onError the reference is
 * DISPOSED, so g() then returns true.
 */
package rx.internal;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 購読を保持し、完了またはエラーで破棄済みになるオブザーバ.<br>
 * エラーはOnErrorNotImplementedExceptionで包んで報告する.<br>
 *
 */
public final class ActiveDisposable extends AtomicReference<ia.b_2> implements fa.c_2, ia.b_2 {

    /**
     * 終了の通知.
     */
    @Override
    public void a() {
        lazySet(ma.b_2.DISPOSED);
    }

    @Override
    public void c(ia.b_2 d) {
        ma.b_2.l(this, d);
    }

    @Override
    public void e() {
        ma.b_2.a(this);
    }

    @Override
    public boolean g() {
        return get() == ma.b_2.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        // The state is set before Aa.a_2.q is called, so g() already reports true at that point.
        lazySet(ma.b_2.DISPOSED);
        Aa.a_2.q(new OnErrorNotImplementedException(t));
    }

}
