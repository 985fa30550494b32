package com.bratavio.core;

// A marker interface.
public interface MarkerInterface {}
