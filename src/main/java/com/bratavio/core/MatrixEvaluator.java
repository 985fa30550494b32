/*
 * Blends two matrices for animations by interpolating each of their nine values linearly.
 */
package com.bratavio.core;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] endValues = new float[9];
    private final Matrix resultMatrix = new Matrix();
    private final float[] startValues = new float[9];

    public Matrix evaluate(float f, Matrix startMatrix, Matrix endMatrix) {
        startMatrix.getValues(startValues);
        endMatrix.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            // Example: start 2, end 4 and fraction 0.25 give 2.5; the result is written over
            // endValues, and the single resultMatrix is reused by every call.
            endValues[i] = startValues[i] + ((endValues[i] - startValues[i]) * f);
        }
        resultMatrix.setValues(endValues);
        return resultMatrix;
    }
}
