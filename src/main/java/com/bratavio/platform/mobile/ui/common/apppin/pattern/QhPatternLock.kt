/*
 * A three-by-three pattern-lock view. Nine NodeView children are laid out in a square grid, and
 * touch handling turns the nodes a finger passes over into a string of their numbers from 1 to 9.
 * That string goes to a PatternCallback when the finger lifts. Lines between the chosen nodes are
 * drawn into an offscreen bitmap, which onDraw copies onto the view. The committed node pairs are
 * kept in segments so the bitmap can be cleared and repainted on every move. lastNode, segments,
 * pathBuilder and the nodes' highlighted flags together hold one gesture's state, and they are
 * reset together on up or cancel.
 */
package com.bratavio.platform.mobile.ui.common.apppin.pattern

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bratavio.core.Styleables
import kotlin.math.abs

/**
 * Every child must be a NodeView, because each lookup casts the result of getChildAt.
 * readAttributes adds exactly nine of them during construction.
 */
class QhPatternLock(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var nodeDrawable: Drawable? = null
    /**
     * Background for highlighted nodes. It is the same as nodeDrawable when the style sets no
     * separate selected drawable.
     */
    private var selectedDrawable: Drawable? = null
    private var linePaint: Paint? = null
    /**
     * A square as wide as the screen that holds all pattern lines, anchored at the view's top-left
     * corner.
     */
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var listener: PatternCallback? = null
    /**
     * The node joined most recently. When it is null no pattern is in progress, which is how the
     * touch handler tells a start from a continuation.
     */
    private var lastNode: NodeView? = null
    /**
     * The digits of the joined nodes in order. For example, a drag from the top-left corner to the
     * bottom-right corner gives "159".
     */
    private var pathBuilder: StringBuilder? = null
    /**
     * Committed lines stored as (from, to) node pairs. A pattern's first pair is a node paired
     * with itself, and the second node of the last pair is always lastNode.
     */
    private var segments: MutableList<Pair<NodeView, NodeView>>? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    init {
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * Finds a NodeView by row, col.
     */
    private fun findNodeAt(row: Int, col: Int): NodeView? {
        if (row < 0 || row > 2 || col < 0 || col > 2) {
            return null
        }
        // Matches on the row and col that onLayout sets. Before the first layout every node still
        // has -1, so this finds nothing.
        for (i in 0..<childCount) {
            val node = getChildAt(i) as NodeView
            if (node.row == row && node.col == col) {
                return node
            }
        }
        return null
    }

    /**
     * Redraws all line segments on canvas.
     */
    private fun redrawSegments() {
        val c = canvas
        val segs = segments
        val paint = linePaint
        if (c == null || segs == null || paint == null) return

        // Clears the whole bitmap first. This erases the previous event's line to the finger, so
        // only the committed segments are painted again.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        for (pair in segs) {
            val p1 = pair.first
            val p2 = pair.second
            // A node paired with itself makes a zero-length line, which the round cap draws as a
            // dot the width of the stroke.
            c.drawLine(
                p1.centerX.toFloat(),
                p1.centerY.toFloat(),
                p2.centerX.toFloat(),
                p2.centerY.toFloat(),
                paint
            )
        }
    }

    /**
     * Finds the node that the event hits if any.
     */
    private fun hitNode(x: Float, y: Float): NodeView? {
        for (i in 0..<childCount) {
            val node = getChildAt(i) as NodeView
            // Tests the node's inset box from onLayout, not its whole grid cell, so a touch in the
            // spacing between nodes hits nothing.
            if (x >= node.left && x < node.right && y >= node.top && y < node.bottom) {
                return node
            }
        }
        return null
    }

    /**
     * Reads attributes from XML, e.g., QhPatternLock_srcNode, QhPatternLock_lineColor, etc.,
     * and builds the paint, the drawing bitmap and the nine nodes.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(
            attrs,
            Styleables.QhPatternLock,
            defStyleAttr,
            0
        )
        nodeDrawable = ta.getDrawable(Styleables.QhPatternLock_srcNode)
        // If srcNodeOn is missing, fallback to srcNode.
        selectedDrawable = ta.getDrawable(Styleables.QhPatternLock_srcNodeOn) ?: nodeDrawable

        // The default is fully transparent, so no lines show unless lineColor is set.
        val defaultLineColor = Color.argb(0, 0, 0, 0)
        val lineColor = ta.getColor(Styleables.QhPatternLock_lineColor, defaultLineColor)

        val defaultLineWidth = 20f
        val lineWidth = ta.getDimension(Styleables.QhPatternLock_lineWidth, defaultLineWidth)
        ta.recycle()

        // Configure paint
        linePaint = Paint(Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = lineColor
            isAntiAlias = true
            isDither = true
        }

        // Create bitmap & canvas for drawing path lines
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        // Lines are kept only inside this screen-width square, measured from the view's origin.
        bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        canvas = Canvas().apply { setBitmap(bitmap) }

        // Create 9 NodeViews
        for (i in 0..8) {
            // Child index i gets number i+1, and onLayout places index i at row i/3, column i%3.
            // So num equals row*3+col+1: 1 to 3 across the top row and 7 to 9 across the bottom.
            addView(NodeView(context, i + 1, nodeDrawable))
        }

        segments = ArrayList()
        pathBuilder = StringBuilder()
        // A ViewGroup skips onDraw by default, and without this call the line bitmap would never
        // appear.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the bitmap containing the pattern lines
        val b = bitmap
        if (b != null) {
            // Children are drawn after onDraw, so the lines appear underneath the node
            // backgrounds.
            canvas.drawBitmap(b, 0f, 0f, null)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!changed) return
        // Each cell is a third of the width, and each node is inset by a quarter of a cell on
        // every side. For example, a width of 900 gives cells of 300 and a spacing of 75. Node 0
        // then sits at (75, 75, 225, 225), and the node centers fall at 150, 450 and 750.
        val offset = (r - l) / 3
        val spacing = offset / 4

        for (i in 0..8) {
            val node = getChildAt(i) as NodeView
            val row = i / 3
            val col = i % 3
            val left = col * offset
            val top = row * offset
            node.layout(
                left + spacing,
                top + spacing,
                left + offset - spacing,
                top + offset - spacing
            )
            // This is the only place row and col are set, and the jump check and findNodeAt depend
            // on them.
            node.setPosition(row, col)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                if (canvas == null) return super.onTouchEvent(event)
                val node = hitNode(event.x, event.y)
                // Returning true with nothing started keeps the gesture coming to this view. A
                // finger that lands between nodes can still start a pattern by sliding onto one.
                if (node == null && lastNode == null) return true

                // Redraw the committed segments, dropping the trailing line to the finger
                redrawSegments()

                if (lastNode == null && node != null) {
                    // Start of new pattern
                    lastNode = node
                    node.setHighlighted(true, selectedDrawable)
                    // The self pair marks the first node as a dot and gives the jump check below a
                    // previous node.
                    val dot = Pair(node, node)
                    segments?.add(dot)
                    pathBuilder?.append(node.num)  // Start building numeric path
                } else if (node != null && !node.isHighlighted) {
                    // Potential new node
                    val segs = segments
                    val pb = pathBuilder
                    if (segs == null || pb == null) return true

                    if (segs.isNotEmpty()) {
                        val lastSeg = segs[segs.size - 1]
                        // A coordinate moves to its midpoint only when it changes by two and the
                        // other coordinate changes by zero or two. For example, (0,0)→(0,2) gives
                        // middle (0,1), which is node 2, and (0,0)→(2,2) gives (1,1), node 5. For
                        // (0,0)→(2,1) the row stays at 0 because the column changes by one, so the
                        // middle is (0,0).
                        val deltaRow = node.row - lastSeg.second.row
                        val deltaCol = node.col - lastSeg.second.col
                        val midRow = if (abs(deltaRow) == 2 && abs(deltaCol) != 1) {
                            lastSeg.second.row + (if (deltaRow > 0) 1 else -1)
                        } else {
                            lastSeg.second.row
                        }
                        val midCol = if (abs(deltaCol) == 2 && abs(deltaRow) != 1) {
                            lastSeg.second.col + (if (deltaCol > 0) 1 else -1)
                        } else {
                            lastSeg.second.col
                        }

                        // Connect the node that was jumped over, if any
                        val midNode = findNodeAt(midRow, midCol)
                        // When there is no jump, the middle is the last node itself, and the num
                        // comparison rejects it. A middle node that is already joined is not
                        // reused, and the line then passes straight across it.
                        val canConnect =
                            midNode != null && lastSeg.second.num != midNode.num &&
                                !midNode.isHighlighted

                        if (canConnect) {
                            canvas?.drawLine(
                                lastNode!!.centerX.toFloat(),
                                lastNode!!.centerY.toFloat(),
                                midNode.centerX.toFloat(),
                                midNode.centerY.toFloat(),
                                linePaint!!
                            )
                            midNode.setHighlighted(true, selectedDrawable)
                            val midDot = Pair(lastNode!!, midNode)
                            segs.add(midDot)
                            // The middle node becomes lastNode, so the direct line starts from it
                            // and the path gains the skipped digit. For example, going from 1 to 3
                            // gives "123".
                            lastNode = midNode
                            pb.append(midNode.num)
                        }
                    }
                    // Then draw line directly to current node
                    canvas?.drawLine(
                        lastNode!!.centerX.toFloat(),
                        lastNode!!.centerY.toFloat(),
                        node.centerX.toFloat(),
                        node.centerY.toFloat(),
                        linePaint!!
                    )
                    node.setHighlighted(true, selectedDrawable)
                    val finalPair = Pair(lastNode!!, node)
                    segs.add(finalPair)
                    lastNode = node
                    pb.append(node.num)
                } else {
                    // No new node under finger, just draw to current point
                    canvas?.drawLine(
                        lastNode!!.centerX.toFloat(),
                        lastNode!!.centerY.toFloat(),
                        event.x,
                        event.y,
                        linePaint!!
                    )
                }
                // Asks onDraw to copy the updated bitmap. The line to the finger in the last
                // branch is never stored in segments, so the next event's redrawSegments erases
                // it. Nodes already joined, including lastNode, also fall into that branch, so no
                // node is added twice.
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (canvas == null) return super.onTouchEvent(event)
                val pb = pathBuilder
                // A gesture that never touched a node leaves the path empty, so it produces no
                // callback and no reset.
                if (pb == null || pb.isEmpty()) return super.onTouchEvent(event)

                // Complete pattern
                val callback = listener
                if (callback != null) {
                    // The callback runs before the reset, while the joined nodes are still
                    // highlighted.
                    callback.onPatternDetected(pb.toString())
                }
                pb.setLength(0)

                // Reset
                lastNode = null
                segments?.clear()
                // With segments now empty, this only clears the bitmap.
                redrawSegments()
                for (i in 0..<childCount) {
                    (getChildAt(i) as NodeView).setHighlighted(false, nodeDrawable)
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture is dropped, so the next touch starts a new pattern.
                pathBuilder?.setLength(0)
                lastNode = null
                segments?.clear()
                redrawSegments()
                for (i in 0..<childCount) {
                    (getChildAt(i) as NodeView).setHighlighted(false, nodeDrawable)
                }
                invalidate()
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    /**
     * Assigns a [PatternCallback].
     */
    fun setListener(callBack: PatternCallback) {
        // Only one listener is kept, and a later call replaces it. With no listener, completed
        // patterns are dropped when the finger lifts.
        listener = callBack
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Force a square layout
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Internal node view for pattern lock.
     */
    class NodeView(context: Context, num: Int, drawable: Drawable?) :
        View(context) {

        /**
         * Set from the constructor argument: 1 to 9 in child order.
         */
        var num = 0
        /**
         * Only setHighlighted changes this, so the flag and the node's background always change
         * together.
         */
        var isHighlighted = false
            private set
        /**
         * Stays at -1 until the parent's first layout calls setPosition.
         */
        var row = -1
        var col = -1

        init {
            this.num = num
            this.isHighlighted = false
            // A null drawable leaves the node with no background at all.
            if (drawable == null) {
                setBackgroundResource(0)
            } else {
                setBackgroundDrawable(drawable)
            }
        }

        /**
         * The caller passes the drawable that matches the new state: selectedDrawable to highlight
         * and nodeDrawable to clear.
         */
        fun setHighlighted(enabled: Boolean, drawable: Drawable?) {
            isHighlighted = enabled
            if (drawable == null) {
                setBackgroundResource(0)
            } else {
                setBackgroundDrawable(drawable)
            }
        }

        /**
         * Stores 3x3 grid row, col.
         */
        fun setPosition(r: Int, c: Int) {
            // Values outside 0 to 2 are ignored, and the previous row and col stay in place.
            if (r in 0..2 && c in 0..2) {
                row = r
                col = c
            }
        }

        /**
         * Center in the parent's coordinates, since left and right are relative to QhPatternLock.
         * The parent's bitmap lines use these values directly.
         */
        val centerX: Int
            get() = (left + right) / 2

        val centerY: Int
            get() = (top + bottom) / 2
    }

    /**
     * Callback interface for pattern detection events.
     */
    interface PatternCallback {
        /**
         * Receives the joined node numbers as one digit string of at least one digit, for example
         * "14789" for a path down the left column and then along the bottom row.
         */
        fun onPatternDetected(pattern: String)
    }
}
