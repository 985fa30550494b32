package com.bratavio.core;

/**
 * Registered with IntruderRepository.setCallback by the intruder screen's view model.
 */
public interface IntruderCallback {
}
