/*
 * Draws horizontal bar charts: each entry's x value becomes a vertical band on screen and its y
 * value becomes the bar's horizontal extent. initBuffers sizes one buffer per data set,
 * drawDataSet fills it with four floats per rectangle (left, top, right, bottom) mapped to pixels
 * and paints the bars, and drawValues later reads those same pixel coordinates to place labels and
 * icons. That order matters: drawValues never feeds the buffers itself, so it relies on the
 * coordinates written by the last drawDataSet. Stacked sets use four floats per stack segment, and
 * both draw loops step through the buffer on that basis.
 */
package com.bratavio.core;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;

public class BarChartRenderer extends DataRenderer {

    /**
     * Reused for every shadow rectangle to avoid allocating during drawing.
     */
    private RectF barRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                            ActivityBase viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Left alignment makes a label's x its starting edge, which the px/py offsets in
        // drawValues assume.
        valuePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Values are drawn only when the entry count is below the visible limit scaled by zoom, e.g.
     * 50 entries, limit 20, scaleX 3 gives 50 < 60, so labels are shown.
     */
    @Override
    protected boolean isInBoundsX(HighlightConfig e) {
        float entryCount = e.getData()
                .getEntryCount();
        float maxVisibleCount = e.getMaxVisibleCount();
        float scaleX = viewPortHandler.getScaleX();
        return entryCount < maxVisibleCount * scaleX;
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void initBuffers() {
        ChartData2 barData = chart.getBarData();
        // One buffer per data set, holding 4 floats per bar, multiplied by the stack size for
        // stacked sets, e.g. 10 entries with 3-part stacks gives 120 floats.
        buffers = new StackedBarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < buffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            buffers[i] = new StackedBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, ViewMatrixHelper trans) {

        // Axes are swapped here: x sets the vertical band and y1/y2 set the horizontal extent,
        // e.g. x=2 with half width 0.4 gives top 1.6 and bottom 2.4 before mapping.
        float top = x - barWidthHalf;
        float bottom = x + barWidthHalf;
        float left = y1;
        float right = y2;
        highlightRect.set(left, top, right, bottom);
        trans.scaleAndMapRectHorizontal(highlightRect, animator.getPhaseY());
    }

    @Override
    protected void fillHighlight(Highlight h,
                                 RectF highlighted) {

        // mark where the highlight is drawn
        h.setDraw(highlighted.centerY(), highlighted.right);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        ViewMatrixHelper trans = chart.getTransformer(dataSet.getAxisDependency());
        borderPaint.setColor(dataSet.getBarBorderColor());
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // Tested on the raw width before dp conversion; a width of zero skips the second stroke
        // pass below.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = animator.getPhaseX();
        float phaseY = animator.getPhaseY();

        if (chart.isDrawBarShadowEnabled()) {
            shadowPaint.setColor(dataSet.getBarShadowColor());
            float barWidth = chart.getBarData().getBarWidth();
            float barWidthHalf = barWidth / 2;

            // The animation phase limits how many shadows are drawn, e.g. 10 entries at phaseX
            // 0.35 gives ceil(3.5) = 4.
            int entryCount = Math.min((int) Math.ceil(dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());
            for (int j = 0; j < entryCount; j++) {
                float x = dataSet.getEntryForIndex(j).getX();

                // Only the vertical extent comes from the entry; left and right are overwritten
                // with the content edges after mapping.
                barRect.top = x - barWidthHalf;
                barRect.bottom = x + barWidthHalf;

                trans.mapRect2(barRect);

                // Shadows whose bottom has not yet reached the bounds are skipped, and the first
                // one whose top is out of bounds ends the loop, so every later entry is treated as
                // out of bounds too.
                if (!viewPortHandler.isInBoundsBottom(barRect.bottom)) {
                    continue;
                }

                if (!viewPortHandler.isInBoundsY(barRect.top)) {
                    break;
                }

                barRect.left = viewPortHandler.getContentLeft();
                barRect.right = viewPortHandler.getContentRight();
                c.drawRect(barRect, shadowPaint);
            }
        }

        BarBuffer buffer = buffers[index];
        // Phases, index, inversion and width must be set before feed, which turns the entries into
        // value-space rectangles.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSetIndex(index);
        buffer.setInverted(chart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(chart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        // Converts the rectangles to pixels in place; the drawing loop below and drawValues read
        // these pixel values.
        trans.mapPoints2(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        // A single-color set sets the paint once; otherwise the color is chosen per rectangle
        // below, using dataSetIndex / 4, so stacked segments each take their own color index.
        if (isSingleColor) {
            renderPaint.setColor(dataSet.getColor());
        }

        int dataSetIndex = 0;
        // Steps four floats per rectangle: stops at the first rectangle whose bottom fails the
        // bottom check and skips one whose top fails the Y check.
        while (dataSetIndex < buffer.size()) {
            if (!viewPortHandler.isInBoundsBottom(buffer.buffer[dataSetIndex + 3])) {
                break;
            } else if (!viewPortHandler.isInBoundsY(buffer.buffer[dataSetIndex + 1])) {
                dataSetIndex += 4;
                continue;
            }

            if (!isSingleColor) {
                // Set the color for the currently drawn bar.
                renderPaint.setColor(dataSet.getColor(dataSetIndex / 4));
            }

            c.drawRect(buffer.buffer[dataSetIndex], buffer.buffer[dataSetIndex + 1], buffer.buffer[dataSetIndex + 2],
                    buffer.buffer[dataSetIndex + 3], renderPaint);

            if (drawBorder) {
                c.drawRect(buffer.buffer[dataSetIndex], buffer.buffer[dataSetIndex + 1], buffer.buffer[dataSetIndex + 2],
                        buffer.buffer[dataSetIndex + 3], borderPaint);
            }
            dataSetIndex += 4;
        }
    }

    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (isInBoundsX(chart)) {

            List<IBarDataSet> dataSets = chart.getBarData().getDataSets();
            // Gap of 5 dp between a bar's end and its label.
            float valueOffsetPlus = Utils.convertDpToPixel(5f);
            boolean drawValueAboveBar = chart.isDrawValueAboveBarEnabled();

            for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {

                IBarDataSet dataSet = dataSets.get(i);

                if (!isDataSetVisible(dataSet)) {
                    continue;
                }

                boolean isInverted = chart.isInverted(dataSet.getAxisDependency());

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                // calculate the correct offset depending on the draw position of the value
                float valueTextHeight = Utils.calcTextHeight(valuePaint, "10") / 2f;
                ValueFormatter formatter = dataSet.getValueFormatter();

                AbstractBuffer buffer = buffers[i];
                float phaseY = animator.getPhaseY();

                // Pooled copy converted to pixels; it is recycled at the end of this iteration,
                // and the earlier continue runs before it is obtained, so every obtained copy is
                // returned.
                PooledPointF iconsOffset = PooledPointF.copyOf(dataSet.getIconsOffset());
                iconsOffset.pointX = Utils.convertDpToPixel(iconsOffset.pointX);
                iconsOffset.pointY = Utils.convertDpToPixel(iconsOffset.pointY);

                if (!dataSet.isStacked()) {

                    // Bound scales with the animation phase, so only the revealed share of bars
                    // gets labels; j / 4 maps the float offset back to its entry.
                    for (int j = 0; j < buffer.buffer.length * animator.getPhaseX(); j += 4) {

                        float y = buffer.buffer[j + 1];
                        // Vertical midpoint of the bar, used as the label's centre line.
                        float val = (buffer.buffer[j + 3] + y) / 2f;

                        if (!viewPortHandler.isInBoundsBottom(y)) {
                            break;
                        }

                        if (!viewPortHandler.isInBoundsX(buffer.buffer[j])) {
                            continue;
                        }

                        if (!viewPortHandler.isInBoundsY(buffer.buffer[j + 1])) {
                            continue;
                        }

                        BarEntry entry = dataSet.getEntryForIndex(j / 4);
                        float valueY = entry.getY();
                        String formattedValue = formatter.getFormattedValue(entry);

                        float valueTextWidth = Utils.calcTextWidth(valuePaint, formattedValue);

                        // With text width 30 and offset 5, drawValueAboveBar gives px 5 and py
                        // -35, otherwise px -35 and py 5; px applies to non-negative values and py
                        // to negative ones.
                        float px = drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus);
                        float py = drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus;

                        // Inversion swaps the two offsets: px 5 and py -35 become px -35 and py 5.
                        if (isInverted) {
                            px = -px - valueTextWidth;
                            py = -py - valueTextWidth;
                        }

                        if (dataSet.isDrawValuesEnabled()) {
                            float drawPx = (valueY >= 0) ? px : py;
                            // The label is positioned relative to the rectangle's right edge in
                            // buffer slot j + 2.
                            float drawX = buffer.buffer[j + 2] + drawPx;
                            float drawY = val + valueTextHeight;
                            drawValue(c, formattedValue, drawX, drawY, dataSet.getValueTextColor(j / 4));
                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                            Drawable icon = entry.getIcon();

                            float drawPx = (valueY >= 0) ? px : py;

                            int offsetX = (int) (buffer.buffer[j + 2] + drawPx + iconsOffset.pointX);
                            int offsetY = (int) (val + iconsOffset.pointY);

                            Utils.drawImage(
                                    c,
                                    icon,
                                    offsetX,
                                    offsetY,
                                    icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight());
                        }
                    }

                } else {

                    ViewMatrixHelper trans = chart.getTransformer(dataSet.getAxisDependency());

                    // bufferIndex walks the float buffer while index walks entries; the step at
                    // the loop's end keeps them aligned, 4 floats per plain entry and 4 per
                    // segment for a stacked one.
                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.getEntryCount() * animator.getPhaseX()) {

                        BarEntry entry = dataSet.getEntryForIndex(index);

                        int color = dataSet.getValueTextColor(index);

                        float[] vals = entry.getYValues();

                        if (vals != null) {

                            // the entry is stacked: label every part of the stack
                            float[] transformed = new float[vals.length * 2];

                            // Positive parts stack upward from zero and negative parts start at
                            // minus the entry's negative sum, e.g. values {2, 3} place labels at 2
                            // and 5.
                            float negY = -entry.getNegativeSum();
                            float posY = 0f;

                            // fill the stack
                            for (int k = 0, l = 0; k < transformed.length; k += 2, l++) {

                                float value = vals[l];
                                float y;

                                // A zero value while either running sum is still zero sits at 0
                                // instead of on top of the stack.
                                if (value == 0.0f
                                        && (posY == 0.0f || negY == 0.0f)) {
                                    // Take care of the situation of a 0.0 value, which
                                    // overlaps
                                    // a non-zero bar
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY += value;
                                    y = posY;
                                } else {
                                    y = negY;
                                    // value is negative here, so negY moves toward zero after the
                                    // label position is taken.
                                    negY -= value;
                                }

                                // Only even slots are filled because only the horizontal
                                // coordinate is needed; odd slots stay 0 and are ignored after
                                // mapping.
                                transformed[k] = y * phaseY;
                            }

                            trans.mapPoints2(transformed);

                            // put the labels in
                            for (int k = 0; k < transformed.length; k += 2) {

                                float val = vals[k / 2];
                                String formattedValue = formatter.getFormattedValue(val, entry);
                                float valueTextWidth = Utils.calcTextWidth(valuePaint, formattedValue);

                                float px = drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus);
                                float py = drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus;

                                if (isInverted) {
                                    px = -px - valueTextWidth;
                                    py = -py - valueTextWidth;
                                }

                                // Evaluates as (zero value with no negatives and some positives)
                                // or (negative value), using the final running sums from the fill
                                // loop.
                                boolean isNegative = (val == 0.0f) && (negY == 0.0f && posY > 0.0f) || (val < 0.0f);
                                float x = transformed[k] + (isNegative ? py : px);
                                // bufferIndex does not move inside this loop, so every label of an
                                // entry uses the vertical midpoint of its first segment rectangle.
                                float y = (buffer.buffer[bufferIndex + 1] + buffer.buffer[bufferIndex + 3]) / 2f;

                                // This break leaves only the segment loop; the outer loop still
                                // goes on to later entries.
                                if (!viewPortHandler.isInBoundsBottom(y)) {
                                    break;
                                }

                                if (!viewPortHandler.isInBoundsX(x)) {
                                    continue;
                                }

                                if (!viewPortHandler.isInBoundsY(y)) {
                                    continue;
                                }

                                if (dataSet.isDrawValuesEnabled()) {
                                    drawValue(c, formattedValue, x, y + valueTextHeight, color);
                                }

                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                    Drawable icon = entry.getIcon();

                                    Utils.drawImage(
                                            c,
                                            icon,
                                            (int) (x + iconsOffset.pointX),
                                            (int) (y + iconsOffset.pointY),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }
                        } else {

                            // A plain entry in a stacked set checks its rectangle's top; this
                            // break ends the whole entry loop.
                            if (!viewPortHandler.isInBoundsBottom(buffer.buffer[bufferIndex + 1])) {
                                break;
                            }

                            if (!viewPortHandler.isInBoundsX(buffer.buffer[bufferIndex])) {
                                // These continues skip the shared step at the loop's end, so both
                                // counters are advanced here.
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            if (!viewPortHandler.isInBoundsY(buffer.buffer[bufferIndex + 1])) {
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            String formattedValue = formatter.getFormattedValue(entry);
                            float valueTextWidth = Utils.calcTextWidth(valuePaint, formattedValue);

                            float px = drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus);
                            float py = drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus;

                            if (isInverted) {
                                px = -px - valueTextWidth;
                                py = -py - valueTextWidth;
                            }

                            float x = buffer.buffer[bufferIndex + 2]
                                    + (entry.getY() >= 0 ? px : py);
                            // This path centres on the rectangle's top coordinate rather than on
                            // the midpoint used elsewhere.
                            float y = buffer.buffer[bufferIndex + 1];

                            if (dataSet.isDrawValuesEnabled()) {
                                drawValue(c, formattedValue, x, y + valueTextHeight, color);
                            }

                            if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                Drawable icon = entry.getIcon();

                                float px1 = (entry.getY() >= 0) ? px : py;

                                Utils.drawImage(
                                        c,
                                        icon,
                                        (int) (buffer.buffer[bufferIndex + 2] + px1 + iconsOffset.pointX),
                                        (int) (y + iconsOffset.pointY),
                                        icon.getIntrinsicWidth(),
                                        icon.getIntrinsicHeight());
                            }
                        }
                        if (vals == null) {
                            bufferIndex += 4;
                        } else {
                            bufferIndex += 4 * vals.length;
                        }
                        index++;
                    }
                }

                PooledPointF.recycle(iconsOffset);
            }
        }
    }
}
