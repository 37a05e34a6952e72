/*
 * Adapts String arrays to the bundle value contract of i_2. It reads arrays from a Bundle and
 * writes them back, builds or grows an array from a single string, compares arrays, and maps them
 * to lists of strings passed through o0_2.c. The Object-typed overrides g, h, j and l only cast
 * and delegate to the typed helpers, so callers must pass String[] values or a ClassCastException
 * follows.
 */
package app.bundle;

import android.os.Bundle;

import e6.s_2;

import java.util.ArrayList;
import java.util.List;

import app.bundle.i_2;
import app.bundle.o0_2;

public final class StringArrayType extends i_2 {
    public StringArrayType() {
        super(true);
    }

    @Override
    public Object g(String key, Object value) {
        return appendValue(key, (String[]) value);
    }

    @Override
    public void h(Bundle bundle, String key, Object value) {
        putValue(bundle, key, (String[]) value);
    }

    @Override
    public boolean j(Object value, Object other) {
        return valuesEqual((String[]) value, (String[]) other);
    }

    @Override
    public List l(Object value) {
        return toList((String[]) value);
    }

    @Override
    public String[] k() {
        return new String[0];
    }

    @Override
    public String[] a(Bundle bundle, String key) {
        s_2.h(bundle, "bundle");
        s_2.h(key, "key");
        Bundle bundleA = C0.c_2.a(bundle);
        if (C0.c_2.b(bundleA, key) && !C0.c_2.w(bundleA, key)) {
            return C0.c_2.s(bundleA, key);
        }
        return null;
    }

    /**
     * Called from g with g's key argument as the new string. A null array, or a null result from
     * Q5.i_2.x, falls back to the one-element array from f.
     */
    public String[] appendValue(String value, String[] values) {
        s_2.h(value, "value");
        if (values != null) {
            String[] combined = (String[]) Q5.i_2.x(values, f(value));
            if (combined != null) {
                return combined;
            }
        }
        return f(value);
    }

    /**
     * A null array yields the list from Q5.p_2.j; otherwise the result keeps the array's order and
     * length, one mapped string per element.
     */
    public List toList(String[] values) {
        if (values != null) {
            ArrayList arrayList = new ArrayList(values.length);
            for (String value : values) {
                arrayList.add(o0_2.c(o0_2.a, value, null, 2, null));
            }
            return arrayList;
        }
        return Q5.p_2.j();
    }

    public boolean valuesEqual(String[] values, String[] otherValues) {
        return Q5.i_2.d(values, otherValues);
    }

    @Override
    public String[] f(String str) {
        s_2.h(str, "value");
        return new String[]{str};
    }

    /**
     * A null array is handed to C0.k_2.k rather than being stored through q.
     */
    public void putValue(Bundle bundle, String key, String[] values) {
        s_2.h(bundle, "bundle");
        s_2.h(key, "key");
        Bundle bundleA = C0.k_2.a(bundle);
        if (values != null) {
            C0.k_2.q(bundleA, key, values);
        } else {
            C0.k_2.k(bundleA, key);
        }
    }

    @Override
    public String b() {
        return "string[]";
    }
}
