package com.bratavio.core

/** The string of the given resource id, in the app's current configuration. */
fun getString(id: Int): String = AppController.getAppContext().getString(id)

/** The colour of the given resource id. */
fun getColor2(id: Int): Int = ResourceUtils2.getColor(id)

/** The drawable of the given resource id. */
fun getDrawable2(id: Int): android.graphics.drawable.Drawable? = ResourceUtils2.getDrawable(id)
