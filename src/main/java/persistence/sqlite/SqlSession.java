/*
 * A closable session that runs a given function as a transaction, with a flag and a continuation.
 */
package persistence.sqlite;

import T5.e_2;

import d6.p_2;

public interface SqlSession extends AutoCloseable {
    Object transact(boolean z, p_2 function2, e_2 continuation);

    @Override // java.lang.AutoCloseable
    void close();
}
