/*
 * Implements Callback5 and declares no members of its own.
 */
package com.bratavio.core;

final class NoOpCallback2 implements Callback5 {
}
