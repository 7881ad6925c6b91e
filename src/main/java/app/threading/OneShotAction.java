package app.threading;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import dispatch.TaskDispatcher;
import disposable.Disposable;

public abstract class OneShotAction implements Disposable {
	private final AtomicBoolean started = new AtomicBoolean();

	protected abstract void execute();

	// Runs execute() only once, always on the main thread.
	@Override
	public final void start() {
		// Only the first caller gets past the flag, even across threads. Later calls return at
		// once, possibly before a posted execute() has run.
		if (started.compareAndSet(false, true)) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				execute();
			} else {
				TaskDispatcher.getInstance().post(this::execute);
			}
		}
	}

	@Override
	public final boolean isStarted() {
		return started.get();
	}
}
