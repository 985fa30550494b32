/*
 * Fluent builder: set a name and an Android context, then build a ContextComponent.
 */
package com.bratavio.core;

import android.content.Context;

public interface ContextBuilder
{
    ContextBuilder setName(String name);

    ContextBuilder setContext(Context context);

    ContextComponent build();
};
