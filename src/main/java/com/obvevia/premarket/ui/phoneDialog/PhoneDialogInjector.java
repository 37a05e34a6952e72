/*
 * Hilt_PhoneDialogFragment casts its generated component to this interface to inject the fragment.
 */
package com.obvevia.premarket.ui.phoneDialog;

public interface PhoneDialogInjector {
    void inject(PhoneDialogFragment dialogFragment);
}
