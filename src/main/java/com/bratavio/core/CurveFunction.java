package com.bratavio.core;

/**
 * Defines a parameterized curve.
 */
public abstract class CurveFunction {
    /**
     * Evaluates the curve at a particular position on the curve's parameterization.
     *
     * @param fraction The parameterization position.
     * @param idx The index of interest
     * @return The computed value at the given {@code fraction} for the {@code idx} datapoint.
     */
    public abstract double evaluate(double fraction, int idx);

    /**
     * Fills the output array with the values for the given {@code fraction}.
     *
     * @param fraction The parameterization position.
     * @param output The output array to fill.
     */
    public abstract void fillPositions(double fraction, double[] output);

    /**
     * Fills the output array with the derivative values for the given {@code fraction}.
     *
     * @param fraction The parameterization position.
     * @param output The output array to fill.
     */
    public abstract void fillVelocities(double fraction, double[] output);

    /**
     * Fills the output array with the values for the given {@code fraction} as floats.
     *
     * @param fraction The parameterization position.
     * @param output The output array to fill.
     */
    public abstract void fillFloats(double fraction, float[] output);
}
