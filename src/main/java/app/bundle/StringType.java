/*
 * Handles single nullable strings in a Bundle, with the text "null" standing for a missing value.
 * normalize turns null into "null" and f turns "null" back into null, so a null value survives the
 * round trip. Reads return null when the key checks fail, and a null write goes to C0.k_2.k.
 */
package app.bundle;

import android.os.Bundle;

import e6.s_2;

import app.bundle.l0_2;
import app.bundle.o0_2;

public final class StringType extends l0_2 {
    public StringType() {
        super(true);
    }

    @Override
    public void h(Bundle bundle, String key, Object value) {
        putValue(bundle, key, (String) value);
    }

    @Override
    public String i(Object value) {
        return normalize((String) value);
    }

    @Override
    public String a(Bundle bundle, String key) {
        s_2.h(bundle, "bundle");
        s_2.h(key, "key");
        Bundle bundleA = C0.c_2.a(bundle);
        if (C0.c_2.b(bundleA, key) && !C0.c_2.w(bundleA, key)) {
            return C0.c_2.r(bundleA, key);
        }
        return null;
    }

    @Override
    public String b() {
        return "string";
    }

    @Override
    public String f(String value) {
        s_2.h(value, "value");
        // Input equal to "null" by s_2.c becomes null; anything else is returned as given.
        return s_2.c(value, "null") ? null : value;
    }

    public String normalize(String str) {
        String encoded;
        // Also yields "null" if o0_2.c returns null for a non-null input.
        return (str == null || (encoded = o0_2.c(o0_2.a, str, null, 2, null)) == null) ? "null" : encoded;
    }

    public void putValue(Bundle bundle, String key, String str) {
        s_2.h(bundle, "bundle");
        s_2.h(key, "key");
        Bundle bundleA = C0.k_2.a(bundle);
        if (str != null) {
            C0.k_2.p(bundleA, key, str);
        } else {
            C0.k_2.k(bundleA, key);
        }
    }
}
