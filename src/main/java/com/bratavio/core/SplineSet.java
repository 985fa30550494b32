/*
 * Abstract holder for two parallel arrays sized for ten entries: int time points, and rows of
 * three floats. It also keeps a curve function and a type label; toString lists the first count
 * entries.
 */
package com.bratavio.core;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.Format;

public abstract class SplineSet {
    private static final String TAG = "SplineSet";
    protected CurveFunction curveFit;
    protected int count;
    protected long timestamp;
    protected boolean dirty = false;
    protected float[][] values;
    protected int index = 0;
    protected int[] timePoints;
    protected String type;
    protected float lastValue = Float.NaN;
    protected float[] tempValues;

    public SplineSet() {
        int i = 10;
        this.timePoints = new int[10];
        this.tempValues = new float[3];
        // Array.newInstance(Float.TYPE, {10, 3}) builds a float[10][3]; row k pairs with
        // timePoints[k].
        this.values = (float[][]) Array.newInstance(Float.TYPE, new int[]{i, 3});
    }

    @Override
    public String toString() {
        String result = this.type;
        Format format = new DecimalFormat("##.##");
        // count above 10 makes timePoints[i] throw ArrayIndexOutOfBoundsException. Example: type
        // "alpha", count 1, point 5, values 0.5, 1, 2.333 gives "alpha[5 , 0.5 , 1 , 2.33] ",
        // since "##.##" drops trailing zeros and keeps two decimals.
        for (int i = 0; i < this.count; i++) {
            result = (result + "[" + this.timePoints[i] + " , " + format.format(this.values[i][0]) + " , " + format.format(this.values[i][1]) + " , " + format.format(this.values[i][2])) + "] ";
        }
        return result;
    }
}
