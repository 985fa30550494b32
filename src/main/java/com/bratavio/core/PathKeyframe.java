/*
 * Point keyframe that also holds a Path between its start and end values, built by
 * PathUtils.buildPath from the source keyframe's startPoint and endPoint.
 */
package com.bratavio.core;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {
    private Path path;
    private final Keyframe<PointF> sourceKeyframe;

    public PathKeyframe(ParseContext parseContext, Keyframe<PointF> keyframe) {
        super(parseContext, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.sourceKeyframe = keyframe;
        createPath();
    }

    public void createPath() {
        // The path stays as it was (null after construction) when either value is null or both
        // points are equal; a later call in that case does not clear an earlier path.
        int endValueEqualsStartValue = (this.endValue == null || this.startValue == null || !((PointF) this.startValue).equals(((PointF) this.endValue).x, ((PointF) this.endValue).y)) ? 0 : 1;
        if (this.startValue == null || this.endValue == null || endValueEqualsStartValue != 0) {
            return;
        }
        this.path = PathUtils.buildPath((PointF) this.startValue, (PointF) this.endValue, this.sourceKeyframe.startPoint, this.sourceKeyframe.endPoint);
    }

    Path getPath() {
        return this.path;
    }
}
