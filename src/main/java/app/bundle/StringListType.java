/*
 * Gives List<String> the same bundle handling as the array type. The bundle itself holds a String
 * array: a converts it to a list through Q5.i_2.e0, and putValue produces it with toArray.
 * Appending, equality, string mapping and the empty default all work on lists, and the Object
 * overrides cast to List and delegate.
 */
package app.bundle;

import android.os.Bundle;

import e6.s_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bundle.i_2;
import app.bundle.o0_2;

public final class StringListType extends i_2 {
    public StringListType() {
        super(true);
    }

    @Override
    public Object g(String key, Object value) {
        return appendValue(key, (List) value);
    }

    @Override
    public void h(Bundle bundle, String key, Object value) {
        putValue(bundle, key, (List) value);
    }

    @Override
    public boolean j(Object value, Object other) {
        return valuesEqual((List) value, (List) other);
    }

    @Override
    public List l(Object value) {
        return toList((List) value);
    }

    @Override
    public List k() {
        return Q5.p_2.j();
    }

    @Override
    public List a(Bundle bundle, String key) {
        // Null when either key check fails; otherwise the stored array converted to a list.
        s_2.h(bundle, "bundle");
        s_2.h(key, "key");
        Bundle bundleA = C0.c_2.a(bundle);
        if (C0.c_2.b(bundleA, key) && !C0.c_2.w(bundleA, key)) {
            return Q5.i_2.e0(C0.c_2.s(bundleA, key));
        }
        return null;
    }

    public List appendValue(String value, List list) {
        // A null list, or a null result from Q5.p_2.k0, falls back to the single-element list from
        // f, so appending to nothing gives a list of one.
        s_2.h(value, "value");
        if (list != null) {
            List combined = Q5.p_2.k0(list, f(value));
            if (combined != null) {
                return combined;
            }
        }
        return f(value);
    }

    public List toList(List list) {
        if (list != null) {
            // Each element is cast to String, so a list holding another type throws
            // ClassCastException here.
            List arrayList = new ArrayList(Q5.p_2.t(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(o0_2.c(o0_2.a, (String) it.next(), null, 2, null));
            }
            return arrayList;
        }
        return Q5.p_2.j();
    }

    public boolean valuesEqual(List list, List list2) {
        // Both lists become arrays first so the array comparison Q5.i_2.d serves both types; a
        // null list stays null instead of becoming an empty array.
        return Q5.i_2.d(list != null ? (String[]) list.toArray(new String[0]) : null, list2 != null ? (String[]) list2.toArray(new String[0]) : null);
    }

    @Override
    public List f(String str) {
        s_2.h(str, "value");
        return Q5.p_2.d(str);
    }

    public void putValue(Bundle bundle, String key, List list) {
        s_2.h(bundle, "bundle");
        s_2.h(key, "key");
        Bundle bundleA = C0.k_2.a(bundle);
        if (list != null) {
            // toArray with a String[] throws ArrayStoreException if the list holds a non-String
            // element.
            C0.k_2.q(bundleA, key, (String[]) list.toArray(new String[0]));
        } else {
            C0.k_2.k(bundleA, key);
        }
    }

    @Override
    public String b() {
        return "List<String>";
    }
}
