package com.bratavio.mdrs;

/** The binding component the bindings take: the app's data-binding component. */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
