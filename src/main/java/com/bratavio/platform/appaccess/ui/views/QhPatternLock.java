package com.bratavio.platform.appaccess.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bratavio.platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom view that can capture and display a pattern. Also
 * provide code for the pattern entered by user
 */
public class QhPatternLock extends ViewGroup {
    /** holds the pattern code */
    private StringBuilder patternCode;
    /** the current selected {@link PatternNode} */
    private PatternNode currentNode;
    /**
     * a list holding all selected paths.<br>
     * An item in this list is a {@link Pair} holding two {@link PatternNode}s.<br>
     * The first node in the pair is a start node, second is the second node connected by the start node
     */
    private List<Pair<PatternNode, PatternNode>> segments;
    /**
     * An interface to notify about pattern completion event
     */
    public interface PatternListener {
        /**
         * Notify that the pattern has been completed, and that its code is
         * available
         * @param patternCode a String representing the code of the pattern that the user just completed
         */
        void onPatternComplete(String patternCode);
    }

    private Paint linePaint;
    private Drawable nodeDrawable, nodeOnDrawable;
    private PatternListener listener;
    private Bitmap bitmap;
    private Canvas lineCanvas;

    /**
     * {@inheritDoc}
     */
    public QhPatternLock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * {@inheritDoc}
     */
    public QhPatternLock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }
    /**
     * {@inheritDoc}
     */
    public QhPatternLock(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * method to do initiation work
     */
    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.QhPatternLock,
                defStyle,
                0);
        nodeDrawable = a.getDrawable(R.styleable.QhPatternLock_srcNode);
        nodeOnDrawable = a.getDrawable(R.styleable.QhPatternLock_srcNodeOn);
        // Without a selected drawable, selected nodes look the same as unselected ones.
        if (nodeOnDrawable == null) {
            nodeOnDrawable = nodeDrawable;
        }

        int transparent = Color.argb(0, 0, 0, 0);

        // The line colour defaults to fully transparent, so lines stay invisible unless lineColor
        // is set.
        int lineColor = a.getColor(R.styleable.QhPatternLock_lineColor, transparent);
        // getDimension returns pixels, so the fallback width is 20 pixels whatever the screen
        // density.
        float strokeSize = a.getDimension(R.styleable.QhPatternLock_lineWidth, 20f);
        a.recycle();

        linePaint = new Paint(Paint.DITHER_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeSize);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The bitmap is square and as wide as the screen, matching the square size set in
        // onMeasure; lines outside it are not drawn.
        bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.widthPixels, Bitmap.Config.ARGB_8888);

        lineCanvas = new Canvas();
        lineCanvas.setBitmap(bitmap);

        // Children are added in order 1 to 9, so child index i holds number i + 1 and maps to row
        // i / 3, column i % 3.
        for (int i = 0; i < 9; i++) {
            this.addView(new PatternNode(getContext(), i + 1, nodeDrawable));
        }

        segments = new ArrayList<>();
        patternCode = new StringBuilder();

        // A ViewGroup skips onDraw by default; without this call the line bitmap would never be
        // shown.
        setWillNotDraw(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the width so the 3x3 grid fills a square.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are only set on a changed layout, so a node keeps row and column -1 until the
        // first layout.
        if (!changed) {
            return;
        }
        // For a 900 px wide view, each cell is 300 px and the margin is 75, so node 1 spans 75 to
        // 225 on both axes.
        final int width = (r - l) / 3;
        final int margin = width / 4;
        for (int i = 0; i < 9; i++) {
            final PatternNode child = (PatternNode) getChildAt(i);
            int row = i / 3;
            int column = i % 3;
            final int childLeft = width * column;
            final int childTop = width * row;
            child.layout(childLeft + margin, childTop + margin, childLeft + width - margin, childTop + width - margin);
            child.setPosition(row, column);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatternNode node;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                if (lineCanvas == null) {
                    return super.onTouchEvent(event);
                }

                node = findChildAt(event.getX(), event.getY());
                // redrawPath clears the bitmap and redraws committed segments only, which erases
                // the line that followed the finger on the last event.
                if (node != null || currentNode != null) {
                    redrawPath();

                    if (currentNode == null && node != null) {
                        currentNode = node;
                        currentNode.setSelectedBackground(true, nodeOnDrawable);
                        // The first node is paired with itself, a zero-length segment, so the last
                        // segment's second node is always the current node.
                        segments.add(new Pair<>(currentNode, currentNode));
                        patternCode.append(currentNode.getNumber());
                    } else if (node != null && !node.isNodeSelected()) {
                        if (segments.size() > 0) {
                            Pair<PatternNode, PatternNode> segment = segments.get(segments.size() - 1);
                            PatternNode secondeNode = segment.second;
                            if (secondeNode != null) {
                                int deltaRow = node.row - secondeNode.row;
                                int deltaCol = node.column - secondeNode.column;
                                int row = secondeNode.row;
                                int col = secondeNode.column;

                                // Skips over the middle node of a straight or diagonal two-step
                                // jump. From 1 (0,0) to 9 (2,2) both deltas are 2, giving (1,1),
                                // node 5. From 1 to 6 (1,2) the column delta is 2 but the row
                                // delta is 1, so nothing changes.
                                if (Math.abs(deltaRow) == 2 && Math.abs(deltaCol) != 1)
                                    row = secondeNode.row + (deltaRow > 0 ? 1 : -1);

                                if (Math.abs(deltaCol) == 2 && Math.abs(deltaRow) != 1)
                                    col = secondeNode.column + (deltaCol > 0? 1 : -1);

                                PatternNode mid = findNode(row, col);
                                // When no middle node was found, row and column still point at the
                                // last node, and the number check rejects it.
                                if (mid != null && secondeNode.number != mid.number && !mid.isNodeSelected()) {
                                    lineCanvas.drawLine(currentNode.getCenterX(), currentNode.getCenterY(), mid.getCenterX(), mid.getCenterY(),
                                            linePaint);
                                    mid.setSelectedBackground(true, nodeOnDrawable);
                                    segments.add(new Pair<>(currentNode, mid));
                                    currentNode = mid;
                                    patternCode.append(currentNode.getNumber());

                                }
                            }
                        }
                        lineCanvas.drawLine(currentNode.getCenterX(), currentNode.getCenterY(), node.getCenterX(), node.getCenterY(),
                                linePaint);
                        node.setSelectedBackground(true, nodeOnDrawable);
                        segments.add(new Pair<>(currentNode, node));
                        currentNode = node;
                        patternCode.append(currentNode.getNumber());
                    } else {
                        // Reached when the finger is over no node or over one already selected:
                        // draws a line from the current node to the finger, erased on the next
                        // event.
                        lineCanvas.drawLine(currentNode.getCenterX(), currentNode.getCenterY(), event.getX(), event.getY(), linePaint);
                    }
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                patternCode.setLength(0);
                currentNode = null;
                if (segments != null) {
                    segments.clear();
                }
                redrawPath();
                for (int i = 0; i < getChildCount(); i++) {
                    ((PatternNode) getChildAt(i)).setSelectedBackground(false, nodeDrawable);
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (lineCanvas == null) {
                    return super.onTouchEvent(event);
                }

                // A gesture that never touched a node produces no code and is not reported.
                if (patternCode.length() <= 0) {
                    return super.onTouchEvent(event);
                }

                if (listener != null) {
                    listener.onPatternComplete(patternCode.toString());
                    // The code is reset only after delivery; without a listener it keeps growing
                    // across gestures.
                    patternCode.setLength(0);
                }

                currentNode = null;
                if (segments != null) {
                    segments.clear();
                }
                redrawPath();

                // Every node is reset to the normal drawable, not only the selected ones.
                for (int i = 0; i < getChildCount(); i++) {
                    ((PatternNode) getChildAt(i)).setSelectedBackground(false, nodeDrawable);

                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * call this function to release resources of this instance<br>
     * failiure to call this might cause resource leakage
     */
    public void release() {
        // After release, touches fall through to the superclass and onDraw draws nothing, since
        // both check for null.
        nodeOnDrawable = nodeDrawable = null;
        lineCanvas = null;
        linePaint = null;
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        if (segments != null) {
            segments.clear();
        }
        segments = null;
        currentNode = null;
        listener = null;
    }
    /**
     * Method responsible of redrawing the path
     */
    private void redrawPath() {
        if (lineCanvas != null && segments != null && linePaint != null) {
            // Clears every pixel to transparent before the segments are drawn again.
            lineCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            for (Pair<PatternNode, PatternNode> segment : segments) {
                PatternNode n1 = segment.first;
                PatternNode n2 = segment.second;
                lineCanvas.drawLine(n1.getCenterX(), n1.getCenterY(), n2.getCenterX(), n2.getCenterY(), linePaint);
            }
        }
    }
    /**
     * find the node at a given coordinate
     */
    private PatternNode findChildAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            PatternNode child = (PatternNode) getChildAt(i);
            // The hit test uses the node bounds inside the margins, so touches in the gaps between
            // nodes select nothing.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
    /**
     * find the node at a given row and column
     */
    private PatternNode findNode(int row, int col) {
        // Rows and columns outside 0 to 2 have no node.
        if (row < 0 || row > 2 || col < 0 || col > 2) return null;
        for (int i = 0; i < getChildCount(); i++) {
            PatternNode child = (PatternNode) getChildAt(i);
            if (child.row == row && child.column == col) {
                return child;
            }
        }
        return null;
    }
    /**
     * listener for receiving pattern complete events
     * @param listener an implementation of {@link PatternListener} interface
     */
    public void setListener(PatternListener listener) {
        this.listener = listener;
    }

    /**
     * A view with a pattern node used in QhPatternLock
     * This class represent a {@link View}, so it can has its {@link Drawable} for normal and when it is selected.
     * it also provide info about its row and column in a QhPatternLock
     */
    static class PatternNode extends View {
        /** a number representing this instance */
        private int number;
        /** indicate whether this instance is selected */
        private boolean selected;
        /** row of this instance in a QhPatternLock */
        private int row = -1;
        /** column of this instance in a QhPatternLock */
        private int column = -1;

        private PatternNode(Context context) {
            super(context);
        }
        /**
         * {@inheritDoc}
         */
        public PatternNode(Context context, int number, Drawable drawable) {
            this(context);
            this.number = number;
            this.selected = false;
            if (drawable == null) {
                // A resource id of 0 removes the background.
                setBackgroundResource(0);
            } else {
                setBackgroundDrawable(drawable);
            }
        }

        /**
         * set the row and column for this instance
         */
        public void setPosition(int row, int column) {
            // Out-of-range values are ignored, and the node keeps its previous position.
            if (row < 0 || row > 2 || column < 0 || column > 2) return;
            this.row = row;
            this.column = column;
        }
        /**
         * get the flag indicating whether this instance is selected
         * @return true if selected, else false
         */
        public boolean isNodeSelected() {
            return selected;
        }
        /**
         * set the flag indicating whether this instance is selected,
         * and also indicating the background drawable to set to this instance
         * @param selected a boolean indicates selection state
         * @param selectedDrawable {@link Drawable} for selection state
         */
        public void setSelectedBackground(boolean selected, Drawable selectedDrawable) {
            this.selected = selected;
            if (selectedDrawable == null) {
                setBackgroundResource(0);
            } else {
                setBackgroundDrawable(selectedDrawable);
            }
        }
        /**
         * get center X coordinate of this instance
         */
        public int getCenterX() {
            // Integer division: a node spanning 75 to 225 has its centre at 150.
            return (getLeft() + getRight()) / 2;
        }

        /**
         * get center Y coordinate of this instance
         */
        public int getCenterY() {
            return (getTop() + getBottom()) / 2;
        }
        /**
         * indicates the number of this instance
         */
        public int getNumber() {
            return number;
        }
    }
}
