/*
 * Holds the local storage and lets callers clear the stored disclaimer acceptance by writing false
 * to it.
 */
package com.obvevia.premarket.ui.disclaimer;

import e6.s_2;

import h0.H_2;

import premarket.repository.LocalStorage;

public final class h extends H_2 {

    private final LocalStorage storage;

    public h(LocalStorage storage) {
        s_2.h(storage, "storage");
        this.storage = storage;
    }

    public final void resetAcceptance() {
        this.storage.setDisclaimerAccepted(false);
    }
}
