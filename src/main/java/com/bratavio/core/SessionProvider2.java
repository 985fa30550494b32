/*
 * Contract for supplying a Session and reporting whether it is ready.
 */
package com.bratavio.core;

public interface SessionProvider2 {
    Session getSession();

    boolean isReady();
}
