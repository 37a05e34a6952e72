/*
 * Runs a caller-supplied function against a Realm and returns whatever that function produces.
 */
package app.repository;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;

public interface Callback {
    <T> T execute(Function1<? super Realm, ? extends T> function1);
}
