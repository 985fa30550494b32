package com.bratavio.core

/** The string of the given resource id, in the app's current configuration. */
fun getString(id: Int): String = AppController.getAppContext().getString(id)
