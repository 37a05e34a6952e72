/*
 * Turns text edits into a debounced coroutine Flow: afterTextChanged pushes each non-null Editable
 * into a one-slot shared flow, and getDebouncedFlow yields a value only after no new edit has
 * arrived for the debounce interval.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DebouncedTextWatcher implements TextWatcher {

    private final MutableSharedFlow inputFlow;
    private final Flow debouncedFlow;

    public DebouncedTextWatcher(long debounceMs) {
        // A replay of 1 with DROP_OLDEST means tryEmit never suspends or fails; a newer edit just
        // overwrites the pending one, and a new collector starts from the latest edit.
        this.inputFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.debouncedFlow = FlowKt.debounce(FlowKt.asSharedFlow(this.inputFlow), debounceMs);
    }

    // Falls back to a 1000 ms debounce when bit 0 of the mask is set
    public DebouncedTextWatcher(long debounceMs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1000L : debounceMs);
    }

    public final Flow getDebouncedFlow() {
        return debouncedFlow;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            inputFlow.tryEmit(editable);
        }
    }
}
