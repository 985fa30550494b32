package com.bratavio.core;

// Marker interface without members.
public interface Marker11 {
}
