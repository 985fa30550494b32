package com.bratavio.core;

/**
 * Single-method callback that receives the whole ResultPayload in one call.
 */
public interface ResultCallback12 {

    void onResult(ResultPayload response);
}
