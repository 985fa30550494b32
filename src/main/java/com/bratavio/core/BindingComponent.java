package com.bratavio.core;

/** The binding component the bindings take: the app's data-binding component. */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
