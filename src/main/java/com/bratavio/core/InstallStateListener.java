/*
 * Narrows StateConsumer to Play Core InstallState values and adds no members of its own.
 */
package com.bratavio.core;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener extends StateConsumer<InstallState> {
}
