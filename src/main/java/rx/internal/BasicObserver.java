/*
 * Base for operators placed between an upstream subscription and a downstream q_2 observer. c
 * records the upstream, keeps it as a queue when it is one, and then announces this object
 * downstream. a and onError send each terminal signal down once, guarded by done. Disposal and
 * disposed checks go straight to upstream, and requestFusion lets subclasses negotiate fusion with
 * the upstream queue.
 */
package rx.internal;

import fa.q_2;

/**
 * キュー融合に対応したオブザーバの基底クラス.
 * @param <T> 入力値の型.
 * @param <R> 出力値の型.
 *
 */
public abstract class BasicObserver<T, R> implements q_2<T>, oa.e_2<R> {

    /**
     * 下流のオブザーバ.
     */
    protected final q_2<? super R> downstream;

    /**
     * 上流がキューでもある場合のキュー.
     */
    protected oa.e_2<T> queue;

    /**
     * 上流側での購読.
     */
    protected ia.b_2 upstream;

    /**
     * 上流と確定した融合モード.
     */
    protected int sourceMode;

    /**
     * 終了してたらtrue.
     */
    protected boolean done;

    /**
     * コンストラクタ.
     * @param actual 下流のオブザーバ.
     */
    public BasicObserver(q_2<? super R> actual) {
        this.downstream = actual;
    }

    /**
     * 完了の通知.
     * @see fa.q_2#a()
     */
    @Override
    public void a() {
        if (done) {
            return;
        }
        done = true;
        downstream.a();
    }

    /**
     * 購読した際の開始.<br>
     * @see fa.q_2#c(ia.b_2)
     */
    @Override
    public final void c(ia.b_2 d) {
        // Nothing is recorded unless ma.b_2.m accepts the new upstream; if isFusionEnabled returns
        // false, neither downstream.c nor onStart runs.
        if (ma.b_2.m(this.upstream, d)) {
            this.upstream = d;

            if (d instanceof oa.e_2) {
                @SuppressWarnings("unchecked")
                oa.e_2<T> qd = (oa.e_2<T>) d;

                this.queue = qd;
            }

            if (isFusionEnabled()) {
                downstream.c(this);

                onStart();
            }
        }
    }

    /**
     * キューをクリアする.
     * @see oa.f_2#clear()
     */
    @Override
    public void clear() {
        // queue is set only when the upstream given to c was an oa.e_2, so clear and isEmpty need
        // such an upstream, and e and g need c to have run first.
        queue.clear();
    }

    /**
     * 下流へ購読を通知する前に呼ばれる.
     * @return falseなら下流へ通知しない. デフォルトではtrue.
     */
    protected boolean isFusionEnabled() {
        return true;
    }

    /**
     * 下流へ購読を通知した後に呼ばれる. デフォルトではなにもしない.
     */
    protected void onStart() {
    }

    /**
     * 上流を破棄する.
     * @see fa.q_2#e()
     */
    @Override
    public void e() {
        upstream.e();
    }

    /**
     * 上流を破棄してエラーを通知する.
     */
    protected final void fail(Throwable t) {
        // The upstream is disposed before onError runs, so an overriding onError already sees it
        // disposed.
        ja.a_2.b(t);
        upstream.e();

        onError(t);
    }

    /**
     * Disposeされたかをチェック.
     * @see ia.b_2#g()
     */
    @Override
    public boolean g() {
        return upstream.g();
    }

    /**
     * 上流のキューへ融合を要求し、確定したモードを返す. ビット4が立っている要求は受け付けない.
     */
    protected final int requestFusion(int mode) {
        oa.f_2<T> qs = queue;
        // With a QueueSubscription upstream, mode 2 passes the bit check, its j returns 2 and
        // sourceMode becomes 2; mode 6 has bit 4 set and returns 0 without asking.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.j(mode);
    		if (m != 0) {
    			sourceMode = m;
    		}
    		return m;
        }
        return 0;
    }

    /**
     * 空かどうかを.
     * @see oa.f_2#isEmpty()
     */
    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * やってはいけない.
     */
    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * エラーが出た時.
     */
    @Override
    public void onError(Throwable t) {
        // After a or an earlier onError, a later error goes to Aa.a_2.q instead of downstream.
        if (done) {
            Aa.a_2.q(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }
}
