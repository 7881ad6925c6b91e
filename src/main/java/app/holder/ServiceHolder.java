/*
 * Lazily supplies one shared DefaultService through a process-wide singleton holder.
 */
package app.holder;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceHolder {
    private static final ServiceHolder INSTANCE = new ServiceHolder();

    private final AtomicReference<DefaultService> service = new AtomicReference<>();

    ServiceHolder() {
    }

    public static ServiceHolder getInstance() {
        return INSTANCE;
    }

    public DefaultService getService() {
        if (this.service.get() == null) {
            // compareAndSet stores only while the slot is still null, so callers racing here all
            // read the same instance afterwards.
            this.service.compareAndSet(null, DefaultService.getDefault());
        }
        return this.service.get();
    }
}
