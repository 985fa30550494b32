/*
 * Draws the X-axis labels around a radar chart, with one label for each entry of the data set that
 * has the most entries. Each label sits at its slice angle, just outside the outer web. Pooled
 * points are taken for the anchor, the center and the output position, then recycled after the
 * loop. drawExtras draws nothing.
 */
package com.bratavio.core;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;

public class RadarChartRenderer extends XAxisLabelRenderer {

    private RadarChartView radarChart;

    public RadarChartRenderer(ChartViewPort viewPort, XAxis axis, RadarChartView radarChart) {
        super(viewPort, axis, null);
        this.radarChart = radarChart;
    }

    @Override
    public void drawLabels(Canvas c) {
        // Labels are drawn only when both of these axis checks return true; otherwise nothing,
        // including the pooled points, is touched.
        if (this.xAxis.ijiijjliiiliijiil() && this.xAxis.ilililililiilijij()) {
            float labelRotationAngle = this.xAxis.liji1lil1i1li1l1i();
            PooledPointF axisTrans = PooledPointF.obtain(0.5f, 0.25f);
            this.axisLabelPaint.setTypeface(this.xAxis.iillliljiijijljji());
            this.axisLabelPaint.setTextSize(this.xAxis.jiijijliillliliil());
            this.axisLabelPaint.setColor(this.xAxis.ijijijljiijijliil());
            float sliceangle = this.radarChart.getSliceAngle();
            float factor = this.radarChart.getFactor();
            PooledPointF center = this.radarChart.getCenterOffsets();
            PooledPointF pOut = PooledPointF.obtain(0.0f, 0.0f);
            // The entry count is read again on every iteration, with one label for each index of
            // the largest set.
            for (int i = 0; i < this.radarChart.getData().getMaxEntrySet().getEntryCount(); i++) {
                LabelFormatter formatter = this.xAxis.jijii1lllijlijl11();
                float f = (float) i;
                String label = formatter.getFormattedValue(f, this.xAxis);
                // The slice angle is offset by the chart rotation and wrapped into 0 to 360. For
                // example, slice 60, rotation 270 and index 2 give (120 + 270) % 360 = 30.
                float angle = ((f * sliceangle) + this.radarChart.getRotationAngle()) % 360.0f;
                // The radius is factor times the Y range, which is the outer web, plus half of
                // ijijijijjiillljij, so labels sit just past it.
                DensityUtils.getPosition(center, factor * this.radarChart.getYRange() + (this.xAxis.ijijijijjiillljij / 2.0f), angle, pOut);
                // The y position is shifted up by half of jijijijijijijilil before drawing with
                // the shared anchor and rotation.
                drawLabel(c, label, pOut.pointX, pOut.pointY - (this.xAxis.jijijijijijijilil / 2.0f), axisTrans, labelRotationAngle);
            }
            // The center returned by getCenterOffsets is pooled as well, so it is recycled along
            // with the two points obtained here.
            PooledPointF.recycle(center);
            PooledPointF.recycle(pOut);
            PooledPointF.recycle(axisTrans);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
