/*
 * Supplies a Lottie shape layer's path for drawing and caches it until the shape animation or a
 * simultaneous trim path reports a change. The constructor registers the shape animation on the
 * layer and listens to it. setContents hands simultaneous trim paths to PathMerger and passes the
 * other shape-modifier contents to the animation. getPath rebuilds the cached path from the
 * animation's current value, applies the merger and marks the path valid again.
 */
package com.bratavio.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimmedPathContent implements Content2, BaseKeyframeAnimation.AnimationListener {
    /**
     * Accumulates the simultaneous trim paths and applies them to every rebuilt path.
     */
    private final PathMerger pathMerger = new PathMerger();
    private final Path path = new Path();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final ShapeModifier shapeModifier;
    /**
     * When false, the next getPath call rebuilds the path; invalidatePath clears it on every
     * change.
     */
    private boolean pathValid;

    public TrimmedPathContent(LottieDrawable lottieDrawable, BaseLayer
            layer, ShapePath2 shapePath) {
        this.name = shapePath.getName();
        this.hidden = shapePath.isHidden();
        this.drawable = lottieDrawable;
        this.shapeModifier = shapePath.getShapeData().createAnimation();
        layer.addAnimation(this.shapeModifier);
        this.shapeModifier.addUpdateListener(this);
    }

    /**
     * Besides marking the cache stale, asks the drawable to redraw so the new path is shown.
     */
    private void invalidatePath() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        ArrayList<ShapeModifierContent> trimPaths = null;
        // Only contents before this shape are considered. Simultaneous trim paths go to the merger
        // and are listened to, so their changes invalidate the cache; other modifier contents are
        // collected for the animation.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof ShapeTrimPathContent && ((ShapeTrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                ShapeTrimPathContent trimPath = (ShapeTrimPathContent) content;
                this.pathMerger.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ShapeModifierContent) {
                if (trimPaths == null) {
                    trimPaths = new ArrayList<>();
                }
                trimPaths.add((ShapeModifierContent) content);
            }
        }
        // Receives null when no modifier content was found.
        this.shapeModifier.setShapeModifiers(trimPaths);
    }

    @Override
    public Path getPath() {

        if (this.pathValid) {
            return this.path;
        }

        this.path.reset();

        // A hidden shape yields an empty path, which is cached like any other.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }

        Path newPath = shapeModifier.getValue();
        // A null animation value returns the empty path without marking it valid, so the next call
        // tries again.
        if (newPath == null) {
            return path;
        }
        this.path.set(newPath);
        // EVEN_ODD makes regions where sub-paths overlap an odd number of times render as holes.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathMerger.apply(this.path);
        this.pathValid = true;

        return this.path;
    }
}
