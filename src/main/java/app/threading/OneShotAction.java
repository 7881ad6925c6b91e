/*
 * Disposable whose dispose runs a subclass action once on the main thread, using an atomic flag to
 * stop repeated or concurrent calls.
 */
package app.threading;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class OneShotAction implements Disposable {
	private final AtomicBoolean started = new AtomicBoolean();

	protected abstract void execute();

	// Runs execute() only once, always on the main thread.
	@Override
	public final void dispose() {
		// compareAndSet lets exactly one caller win even when threads race; later calls do
		// nothing.
		if (started.compareAndSet(false, true)) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				execute();
			} else {
				AndroidSchedulers.mainThread().scheduleDirect(this::execute);
			}
		}
	}

	@Override
	public final boolean isDisposed() {
		// Returns true as soon as dispose has been called, even while execute is still queued on
		// the main thread.
		return started.get();
	}
}
