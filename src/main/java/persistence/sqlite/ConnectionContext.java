/*
 * Wraps a ConnectionWrapper as a context element that callers find through the single static Key.
 * Every inherited operation is forwarded to the helpers on i_2.b_2.a_2, which receive this
 * element.
 */
package persistence.sqlite;

import T5.i_2;

import d6.p_2;

import e6.j_2;
import e6.s_2;

final class ConnectionContext implements i_2.b_2 {
    /**
     * One key is shared by all instances, so every ConnectionContext sits under the same key.
     */
    public static final Key key = new Key(null);
    private final ConnectionWrapper connectionWrapper;

    public ConnectionContext(ConnectionWrapper connectionWrapper2) {
        s_2.h(connectionWrapper2, "connectionWrapper");
        this.connectionWrapper = connectionWrapper2;
    }

    @Override
    public i_2 M(i_2.c_2 key2) {
        return i_2.b_2.a_2.c(this, key2);
    }

    public final ConnectionWrapper getConnectionWrapper() {
        return this.connectionWrapper;
    }

    @Override
    public i_2.b_2 f(i_2.c_2 key2) {
        return i_2.b_2.a_2.b(this, key2);
    }

    @Override
    public i_2.c_2 getKey() {
        return key;
    }

    @Override
    public Object h0(Object obj, p_2 function2) {
        return i_2.b_2.a_2.a(this, obj, function2);
    }

    @Override
    public i_2 u0(i_2 coroutineContext) {
        return i_2.b_2.a_2.d(this, coroutineContext);
    }

    public static final class Key implements i_2.c_2 {
        private Key() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor.
         */
        public Key(j_2 defaultConstructorMarker) {
            this();
        }
    }
}
