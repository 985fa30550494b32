/*
 * Collects view model initializers, each keyed by the class resolved from its TypedMarker, and
 * turns them into a ViewModelProvider.Factory. Call addInitializer for each type before build.
 */
package com.bratavio.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelInitializers() {
    private val initializers: MutableList<ViewModelInitializer<*>> = arrayListOf();

    fun <T : ViewModel> addInitializer(clazz: TypedMarker<T>,
                                       initializer: CancelHandler<in InitializerViewModelFactoryDsl, out T>) {
        initializers.add(ViewModelInitializer(TypedMarkers.toClass(clazz), initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // The list is copied into a new array, so initializers added after build do not reach a
        // factory that has already been built.
        val initializerArray: Array<ViewModelInitializer<*>> = initializers.toTypedArray()
        return InitializerFactory(*initializerArray)
    }

}
