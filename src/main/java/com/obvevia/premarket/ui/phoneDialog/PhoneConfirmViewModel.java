/*
 * Carries a phone-code request from the confirm dialog to whoever observes getResult: requestCode
 * rejects a null phone and sets it on the event channel, which getResult exposes as LiveData.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import event.EventChannel;

public final class PhoneConfirmViewModel extends ViewModel {
    private final EventChannel request = new EventChannel();

    public final void requestCode(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.request.setValue(phone);
    }

    public final LiveData getResult() {
        return this.request;
    }
}
