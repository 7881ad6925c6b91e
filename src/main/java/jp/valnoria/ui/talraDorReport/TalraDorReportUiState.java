package jp.valnoria.ui.talraDorReport;

import Ve.N_2;
import Ve.x_2;

import app.collections.LiveDataUtilsKt;

/**
 * Both fields are final and created once per instance. The getters always return the same objects,
 * so every caller shares one state.
 */
public final class TalraDorReportUiState {
    /**
     * Built from Boolean.FALSE.
     */
    private final x_2 enabled = N_2.a(Boolean.FALSE);
    private final x_2 events = LiveDataUtilsKt.createNullStateFlow();

    public final x_2 getEnabled() {
        return enabled;
    }

    public final x_2 getEvents() {
        return events;
    }
}
