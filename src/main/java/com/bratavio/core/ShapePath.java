/*
 * Records a shape outline as two parallel lists built from one cursor. Path segments are replayed
 * into an android Path by addToPath, and draw ops through a Renderer by the op that toDrawOp
 * returns. addLine and addArc move the cursor, a current point plus a heading angle. Before each
 * op, rotateTo may insert a zero-size arc so the heading turns at the corner. moveTo and reset
 * clear both lists and place the cursor; the constructor starts it at (0,0) heading 270°.
 */
package com.bratavio.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {
    private final List<PathSegment> segments = new ArrayList<>();
    /**
     * Also holds the corner turns that rotateTo inserts, so it can have more entries than
     * segments.
     */
    private final List<DrawOp> drawOps = new ArrayList<>();
    private boolean closed;
    @Deprecated
    public float endAngle;
    @Deprecated
    public float currentAngle;
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;

    public ShapePath() {
        moveTo(0, 0);
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcSegment arcObj = new ArcSegment(left, top, right, bottom);
        arcObj.setStartAngle(startAngle);
        arcObj.setSweepAngle(sweepAngle);
        segments.add(arcObj);
        ArcDrawOp arcDrawOp = new ArcDrawOp(arcObj);
        float arcEndAngle = startAngle + sweepAngle;
        // A negative sweep flips the op's heading by 180°: start 90 with sweep -90 first turns the
        // cursor to 270 and leaves it at 180.
        boolean reversed = sweepAngle < 0.f;
        float opEndAngle = arcEndAngle;
        if (reversed) {
            opEndAngle = (180.f + arcEndAngle) % 360.f;
        }
        addOp(arcDrawOp, reversed ? (startAngle + 180.f) % 360.f : startAngle, opEndAngle);
        // The end point lies on the ellipse of the bounds; e.g. bounds 0,0,10,10 with start 0 and
        // sweep 90 end at 90°, so the cursor moves to (5 + 5·cos 90°, 5 + 5·sin 90°) = (5, 10).
        setCurrentX(((left + right) * 0.5f) + ((right - left) / 2.0f * (float) Math.cos(Math.toRadians(arcEndAngle))));
        setCurrentY(((top + bottom) * 0.5f) + ((bottom - top) / 2.0f * (float) Math.sin(Math.toRadians(arcEndAngle))));
    }

    private void addOp(DrawOp op, float fromAngle, float toAngle) {
        // The turn must be appended before the op so the corner is drawn ahead of it; the heading
        // then becomes toAngle.
        rotateTo(fromAngle);
        drawOps.add(op);
        setCurrentAngle(toAngle);
    }

    // Adds a zero-size arc op that turns the current angle towards the given one.
    private void rotateTo(float angle) {
        if (getCurrentAngle() == angle) {
            return;
        }
        // Positive turn from the current heading: from 270 to 0 gives 90, from 0 to 270 gives 270.
        float sweep = (((angle - getCurrentAngle()) + 360.f) % 360.f);
        // A turn over 180° adds no op and leaves the heading as it was.
        if (sweep > 180.f) {
            return;
        }
        // The bounds collapse to the current point, so the turn arc has no size and sits at the
        // corner.
        ArcSegment arcObj = new ArcSegment(getCurrentX(), getCurrentY(), getCurrentX(), getCurrentY());
        arcObj.setStartAngle(getCurrentAngle());
        arcObj.setSweepAngle(sweep);
        drawOps.add(new ArcDrawOp(arcObj));
        setCurrentAngle(angle);
    }

    public void addToPath(Matrix matrix, Path path) {
        // Replays segments in insertion order; each maps the path into local space and back around
        // its own append, so the path ends in matrix space.
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).addToPath(matrix, path);
        }
    }

    public void addLine(float x, float y) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.targetX = x;
        lineSegment.targetY = y;
        segments.add(lineSegment);
        // The op captures the cursor before it moves, as the line's start point.
        LineDrawOp lineDrawOp = new LineDrawOp(lineSegment, getCurrentX(), getCurrentY());
        // The heading is the line's angle plus 270°; from (0,0) to (10,10) atan gives 45°, so both
        // the turn target and the new heading are 315°.
        addOp(lineDrawOp, 270.f + lineDrawOp.getAngle(), lineDrawOp.getAngle() + 270.f);
        setCurrentX(x);
        setCurrentY(y);
    }

    DrawOp toDrawOp(Matrix matrix) {
        // Turns to the end angle that reset set; this appends to drawOps, so the copy below
        // includes it.
        rotateTo(getEndAngle());
        // Copying the matrix and list freezes them, so later edits to this ShapePath leave the
        // returned op unchanged.
        Matrix transform = new Matrix(matrix);
        List<DrawOp> list = new ArrayList<>(this.drawOps);
        return new DrawOp() {
            @Override
            public void drawWith(Matrix drawMatrix, Renderer renderer, int i, Canvas canvas) {
                for (DrawOp drawOp : list) {
                    drawOp.drawWith(transform, renderer, i, canvas);
                }
            }
        };
    }

    public void reset(float startX, float startY, float startAngle, float sweepAngle) {
        setStartX(startX);
        setStartY(startY);
        setCurrentX(startX);
        setCurrentY(startY);
        setCurrentAngle(startAngle);
        // e.g. start 270 with sweep 180 gives an end angle of 90; moveTo passes sweep 0, so its
        // end angle stays 270.
        setEndAngle((startAngle + sweepAngle) % 360.f);
        segments.clear();
        drawOps.clear();
        closed = false;
    }

    public void moveTo(float x, float y) {
        reset(x, y, 270.0f, 0.0f);
    }

    public abstract static class PathSegment {
        protected final Matrix scratchMatrix = new Matrix();

        public abstract void addToPath(Matrix matrix, Path path);
    }

    public static class LineSegment extends PathSegment {
        private float targetX;
        private float targetY;

        @Override
        public void addToPath(Matrix matrix, Path path) {
            // Maps the path back into local space with the inverse, appends the line in local
            // coordinates, then restores matrix space; the matrix must be invertible, since invert
            // otherwise leaves scratchMatrix unchanged.
            matrix.invert(this.scratchMatrix);
            path.transform(this.scratchMatrix);
            path.lineTo(this.targetX, this.targetY);
            path.transform(matrix);
        }
    }

    static class ArcDrawOp extends DrawOp {
        private final ArcSegment segment;

        public ArcDrawOp(ArcSegment arcSegment) {
            this.segment = arcSegment;
        }

        @Override
        public void drawWith(Matrix matrix, Renderer renderer, int i, Canvas canvas) {
            float startAngle = segment.getStartAngle();
            renderer.drawArc(canvas, matrix, new RectF(segment.getLeft(), segment.getTop(), segment.getRight(), segment.getBottom()), i, startAngle, segment.getSweepAngle());
        }
    }

    static class LineDrawOp extends DrawOp {
        private final LineSegment segment;
        private final float startX;
        private final float startY;

        public LineDrawOp(LineSegment lineSegment, float startX, float startY) {
            this.segment = lineSegment;
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public void drawWith(Matrix matrix, Renderer renderer, int i, Canvas canvas) {
            float dy = this.segment.targetY - this.startY;
            float dx = this.segment.targetX - this.startX;
            // Lays the line out from the origin along the x axis at its full length, then the
            // matrix moves it to the start point and turns it by getAngle; (0,0) to (3,4) gives
            // length 5 at about 53.13°.
            RectF rectF = new RectF(0.f, 0.f, (float) Math.hypot(dy, dx), 0.f);
            this.scratchMatrix.set(matrix);
            this.scratchMatrix.preTranslate(this.startX, this.startY);
            this.scratchMatrix.preRotate(getAngle());
            renderer.drawLine(canvas, this.scratchMatrix, rectF, i);
        }

        float getAngle() {
            // atan of the slope returns -90° to 90°; for a vertical line the division by zero
            // gives an infinity, which atan maps to ±90°.
            return (float) Math.toDegrees(Math.atan((this.segment.targetY - this.startY) / (this.segment.targetX - this.startX)));
        }
    }

    public static class ArcSegment extends PathSegment {
        @Deprecated
        public float sweepAngle;
        /**
         * Shared by every ArcSegment, so its contents are valid only between the set call and
         * arcTo.
         */
        private static final RectF scratchRect = new RectF();
        @Deprecated
        public float top;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float right;
        @Deprecated
        public float left;
        @Deprecated
        public float bottom;

        public ArcSegment(float left, float top, float right, float bottom) {
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        @Override
        public void addToPath(Matrix matrix, Path path) {
            matrix.invert(this.scratchMatrix);
            path.transform(this.scratchMatrix);
            scratchRect.set(getLeft(), getTop(), getRight(), getBottom());
            // With forceMoveTo false, the arc is joined by a line to the path's last point when
            // the two differ.
            path.arcTo(scratchRect, getStartAngle(), getSweepAngle(), false);
            path.transform(matrix);
        }

        private void setRight(float value) {
            this.right = value;
        }

        private void setTop(float value) {
            this.top = value;
        }

        private float getBottom() {
            return this.bottom;
        }

        private void setLeft(float value) {
            this.left = value;
        }

        private void setBottom(float value) {
            this.bottom = value;
        }

        private float getStartAngle() {
            return this.startAngle;
        }

        private float getTop() {
            return this.top;
        }

        private float getSweepAngle() {
            return this.sweepAngle;
        }

        private float getLeft() {
            return this.left;
        }

        private float getRight() {
            return this.right;
        }

        private void setStartAngle(float value) {
            this.startAngle = value;
        }

        private void setSweepAngle(float value) {
            this.sweepAngle = value;
        }
    }

    boolean isClosed() {
        return this.closed;
    }

    private float getEndAngle() {
        return this.endAngle;
    }

    float getCurrentX() {
        return this.currentX;
    }

    private float getCurrentAngle() {
        return this.currentAngle;
    }

    private void setCurrentAngle(float value) {
        this.currentAngle = value;
    }

    float getCurrentY() {
        return this.currentY;
    }

    private void setCurrentX(float value) {
        this.currentX = value;
    }

    private void setCurrentY(float value) {
        this.currentY = value;
    }

    float getStartX() {
        return this.startX;
    }

    private void setStartX(float value) {
        this.startX = value;
    }

    float getStartY() {
        return this.startY;
    }

    private void setStartY(float value) {
        this.startY = value;
    }

    private void setEndAngle(float value) {
        this.endAngle = value;
    }

    abstract static class DrawOp {
        final Matrix scratchMatrix = new Matrix();
        static final Matrix identityMatrix = new Matrix();

        public abstract void drawWith(Matrix matrix, Renderer shapeAppearanceRenderer, int i, Canvas canvas);

        /**
         * Draws in the op's own coordinates by passing the shared identity matrix.
         */
        public final void draw(Renderer renderer, int i, Canvas canvas) {
            drawWith(identityMatrix, renderer, i, canvas);
        }
    }
}
