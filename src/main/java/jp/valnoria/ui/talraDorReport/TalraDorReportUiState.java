/*
 * Holds two state flows: enabled, a Boolean flow that starts at false, and events, a flow of
 * Event-wrapped Booleans whose initial state comes from LiveDataUtilsKt.createNullStateFlow. The
 * getters return the mutable flows themselves, so callers can both emit values and collect them.
 */
package jp.valnoria.ui.talraDorReport;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.collections.Event;
import app.collections.LiveDataUtilsKt;

public final class TalraDorReportUiState {
    private final MutableStateFlow<Boolean> enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private final MutableStateFlow<Event<Boolean>> events = LiveDataUtilsKt.createNullStateFlow();

    public final MutableStateFlow<Boolean> getEnabled() {
        return enabled;
    }

    public final MutableStateFlow<Event<Boolean>> getEvents() {
        return events;
    }
}
