/*
 * AutoCompleteTextView that reports the result count of each finished filter pass to an optional
 * Kotlin callback.
 */
package com.obvevia.premarket.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import kotlin.jvm.functions.Function1;

public final class AutoCompleteTextViewCustom extends AppCompatAutoCompleteTextView {
    private Function1 filterCompleteListener;

    public AutoCompleteTextViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFilterComplete(int i) {
        // The dropdown is updated by super first, so the listener sees it already showing or
        // hidden.
        super.onFilterComplete(i);
        Function1 listener = this.filterCompleteListener;
        if (listener != null) {
            listener.invoke(Integer.valueOf(i));
        }
    }

    /**
     * Passing null removes the listener.
     */
    public final void setFilterCompleteListener(Function1 listener) {
        this.filterCompleteListener = listener;
    }
}
