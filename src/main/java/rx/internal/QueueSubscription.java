/*
 * Delivers a single value or terminal signal to a downstream q_2 and keeps its state code in the
 * inherited AtomicInteger. Unfused, emit passes the value straight through onNext; once j has
 * accepted fusion, emit parks it in value and calls onNext(null), and the downstream then takes it
 * with poll.
 */
package rx.internal;

import fa.q_2;

/**
 * 値をひとつだけ下流へ渡す、融合対応のキュー.<br>
 * 状態: 2 終了, 4 破棄, 8 融合して値待ち, 16 値あり, 32 値を取り出し済み.
 * @param <T> 値の型.
 */
public abstract class QueueSubscription<T> extends AtomicCounterQueue<T> {

    /** 融合時に保持する値. */
    protected Object value;
    /** 下流のオブザーバ. */
    protected final q_2<? super T> downstream;

    public QueueSubscription(q_2<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T poll() {
        if (get() == 16) {
            Object v = value;
            value = null;
            lazySet(32);
            return (T) v;
        }
        return null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final int j(int fusionMode) {
        // Any mode with bit 2 set, such as 2 or 3, returns 2; mode 1 returns 0 and leaves the
        // state alone.
        if ((fusionMode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    /** 値を下流へ渡して完了させる. */
    public final void emit(T value) {
        int s = get();
    	// 0x36 covers bits 2, 4, 16 and 32, so only state 0 or the fused 8 gets past: 8 & 0x36 is
    	// 0, while 16 & 0x36 is 16 and returns.
    	if ((s & 0x36) != 0) {
    		return;
    	}
    	q_2<? super T> observer = downstream;
    	if (s == 8) {
    		this.value = value;
    		lazySet(16);
    		observer.onNext(null);
    	} else {
	    	lazySet(2);
    		observer.onNext(value);
    	}
    	// Completion is skipped when the downstream disposed during onNext, leaving state 4.
    	if (get() != 4) {
    		observer.a();
    	}
    }

    /** エラーを下流へ渡す. 終了済みならグローバルに報告する. */
    public final void error(Throwable error) {
        int s = get();
        if ((s & 0x36) != 0) {
            Aa.a_2.q(error);
            return;
        }
        lazySet(2);
        downstream.onError(error);
    }

    /** 値なしで完了させる. */
    public final void complete() {
        int s = get();
        if ((s & 0x36) != 0) {
            return;
        }
        lazySet(2);
        downstream.a();
    }

    @Override
    public final boolean g() {
        return get() == 4;
    }

    @Override
    public void e() {
        set(4);
        value = null;
    }
}
