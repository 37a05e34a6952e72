package app.repository;

import d6.l_2;

/**
 * One abstract method, so a lambda can supply execute.
 */
public interface Callback {
    Object execute(l_2 function1);
}
