/*
 * Converts a matrix between a view's local coordinates and global coordinates by calling View's
 * own transform methods. After the first NoSuchMethodError from either method, that method is no
 * longer called for the rest of the process, and the matrix is left unchanged.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

class MatrixHelper extends MatrixHelperBase {

    /**
     * These static flags are shared by all instances. Each one flips to false at most once and is
     * never reset.
     */
    private static boolean sTransformToLocalAvailable = true;
    private static boolean sTransformToGlobalAvailable = true;

    @SuppressLint("NewApi")
    @Override
    public void transformToLocal(View view, Matrix matrix) {
        if (sTransformToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                // Later calls return at once without touching the matrix.
                sTransformToLocalAvailable = false;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        if (sTransformToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                sTransformToGlobalAvailable = false;
            }
        }
    }
}
