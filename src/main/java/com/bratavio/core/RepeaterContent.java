/*
 * Draws a group of shape contents several times inside a Lottie layer, moving each copy by a
 * transform and fading it between a start opacity and an end opacity. The constructor creates
 * animations for the copy count, the offset and the transform, registers them on the layer, and
 * listens for their changes, which invalidate the drawable. apply must run first: it moves the
 * contents that come before this repeater in the list into contentGroup. draw, getPath, getBounds,
 * resolveKeyPath and setContents all use contentGroup. draw and getPath both walk the copies from
 * the highest index down to 0.
 */
package com.bratavio.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements PathContent, Content2, ListIteratorVisitor, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    /**
     * Copy count, created from repeater.getStart(); draw and getPath truncate its value to a whole
     * number of copies.
     */
    private final BaseKeyframeAnimation<Float, Float> copies;
    private PathGroup contentGroup;
    private final LottieDrawable drawable;
    private final boolean hidden;
    private final String name;
    /**
     * Added to each copy index before the transform is asked for that copy's matrix, so it shifts
     * every copy along the repeat.
     */
    private final BaseKeyframeAnimation<Float, Float> offset;
    private final com.airbnb.lottie.model.layer.BaseLayer layer;
    private final AnimatableTransform transform;

    public RepeaterContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer baseLayer, ShapeTrimModel repeater) {
        this.drawable = lottieDrawable;
        this.layer = baseLayer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();
        // Initialize copies animation
        this.copies = repeater.getStart().createAnimation();
        // Each animation is added to the layer with this object as its listener, so any change
        // reaches onValueChanged and triggers a redraw.
        baseLayer.addAnimation(copies);
        copies.addUpdateListener(this);

        // Initialize offset animation
        this.offset = repeater.getEnd().createAnimation();
        baseLayer.addAnimation(offset);
        offset.addUpdateListener(this);

        // Initialize the transform
        this.transform = repeater.getOffset().createAnimation();
        this.transform.addAnimationsToLayer(baseLayer);
        // The transform reports its changes to this same listener.
        this.transform.setListener(this);
    }


    @Override
    public void apply(ListIterator<Content> iterator) {
        // Only the first call builds the group; later calls return at once and leave the list
        // unchanged.
        if (contentGroup != null) {
            return;
        }
        // Rewind the iterator to the repeater content
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        // After the rewind the iterator sits just before this repeater, so the next loop takes
        // every earlier item; if the repeater was not found, the rewind ran to the start and
        // nothing is collected.
        List<Content> aboveContent = new ArrayList<>();
        // Take all content before the repeater content out of the list
        while (iterator.hasPrevious()) {
            // previous walks backward, so for a list A, B, repeater the items arrive as B then A,
            // and the later reverse restores A, B.
            aboveContent.add(iterator.previous());
            // remove deletes the item that previous last returned, so these contents leave the
            // original list and only contentGroup draws them.
            iterator.remove();
        }
        // Reverse the list to get correct order
        Collections.reverse(aboveContent);
        // Create a PathGroup to manage the repeated content
        contentGroup = new PathGroup(drawable, layer, "Repeater", hidden, aboveContent, null);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
        // The transform gets the first chance to take the callback; only properties it rejects are
        // compared against the copy and offset keys, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }
        // Compared by identity, so only the exact ViewConstants objects match.
        if (property == ViewConstants.fourFloat) {
            copies.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == ViewConstants.fiveFloat) {
            offset.setValueCallback((ValueCallback2<Float>) callback);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrixOutter, int alpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Opacities are percentages; dividing by 100 turns them into fractions, so 100 becomes 1.0
        // and 50 becomes 0.5.
        float startOpacity = transform.getStartOpacity().getValue() / 100.0f;
        float endOpacity = transform.getEndOpacity().getValue() / 100.0f;

        // A fractional count is truncated: 3.7 copies draws indices 2, 1, 0, and a count below 1
        // draws nothing. Higher indices are drawn first, so copy 0 ends up on top.
        for (int i = (int) copies - 1; i >= 0; --i) {
            // The shared matrix is reset to the parent matrix on each pass, so one copy's
            // transform does not carry over into the next.
            matrix.set(matrixOutter);
            Matrix matrix = this.matrix;
            AnimatableTransform animatableTransform = this.transform;
            float curOffset = i;
            matrix.preConcat(animatableTransform.getMatrixForRepeater(offset + curOffset));
            // The fraction is the index divided by the untruncated count, running from 0 for copy
            // 0 toward 1; with 4 copies, copy 2 gets 0.5.
            float opacity = alpha * MathUtil.lerp(startOpacity, endOpacity, curOffset / copies);
            contentGroup.draw(canvas, matrix, (int) opacity);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        // Unlike draw, each copy's matrix here is the repeater transform alone, with no parent
        // matrix. The reused path is cleared first so copies from an earlier call do not build up.
        Path path = this.contentGroup.getPath();
        this.path.reset();
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        for (int i = (int) copies - 1; i >= 0; i--) {
            this.matrix.set(this.transform.getMatrixForRepeater(i + offset));
            this.path.addPath(path, this.matrix);
        }
        return this.path;
    }

    @Override
    public void getBounds(RectF bounds, Matrix transformMatrix, boolean applyParentTransform) {
        // Delegates to the group, whose bounds come from its own contents and the matrix passed
        // in.
        this.contentGroup.getBounds(bounds, transformMatrix, applyParentTransform);
    }


    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Resolves this repeater first, then each group content that is a KeyPathElement, all at
        // the same depth and with the same partial path.
        MathUtil.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);

        for (int i = 0; i < contentGroup.getContents().size(); i++) {
            Content content = contentGroup.getContents().get(i);
            if (content instanceof KeyPathElement) {
                MathUtil.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathElement) content);
            }
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Forwarded to the group, which holds the repeated contents.
        contentGroup.setContents(contentsBefore, contentsAfter);
    }
}
