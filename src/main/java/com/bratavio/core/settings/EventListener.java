package com.bratavio.core.settings;

import com.bratavio.core.EventListener3;

/** A screen that hears app events (the event id and its data) through an EventDispatcher. */
public interface EventListener extends EventListener3 {
}
