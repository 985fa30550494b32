/*
 * Declares one operation mapping a websec Result to another Result.
 */
package com.bratavio.core;

import com.bratavio.websec.Result;

public interface ResultTransformer {

  Result transform(Result result);

}
