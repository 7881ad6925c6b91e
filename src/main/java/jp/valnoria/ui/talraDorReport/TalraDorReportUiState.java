package jp.valnoria.ui.talraDorReport;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.collections.LiveDataUtilsKt;

/**
 * Both fields are final and created once per instance. The getters always return the same objects,
 * so every caller shares one state.
 */
public final class TalraDorReportUiState {
    /**
     * Built from Boolean.FALSE.
     */
    private final MutableStateFlow enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private final MutableStateFlow events = LiveDataUtilsKt.createNullStateFlow();

    public final MutableStateFlow getEnabled() {
        return enabled;
    }

    public final MutableStateFlow getEvents() {
        return events;
    }
}
