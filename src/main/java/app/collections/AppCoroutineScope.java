package app.collections;

import app.coroutines.CoroutineScope;
import app.coroutines.Dispatchers;

import coroutinecore.CoroutineContext;
import coroutinecore.EmptyCoroutineContext;

public final class AppCoroutineScope implements CoroutineScope {
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        // Builds a fresh context on every call from the main dispatcher's immediate form.
        return EmptyCoroutineContext.INSTANCE.plus(Dispatchers.getMain().getImmediate());
    }

    private AppCoroutineScope() {
    }
}
