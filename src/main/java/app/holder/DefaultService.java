/*
 * Single shared service, reached through getDefault, whose passThrough returns its argument
 * unchanged and whose getRxClient returns null.
 */
package app.holder;

import com.zoyi.rx.i_2;

import task.Task;

public class DefaultService {
    private static final DefaultService INSTANCE = new DefaultService();

    public static DefaultService getDefault() {
        return INSTANCE;
    }

    public Task passThrough(Task clientProvider) {
        return clientProvider;
    }

    public i_2 getRxClient() {
        return null;
    }
}
