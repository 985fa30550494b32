/*
 * Builds the outline of an animated star or regular polygon for a Lottie drawable and caches it
 * between frames. The constructor gathers the shape's keyframe animations, hands each to the layer
 * and listens to it. Any update then clears the cache and invalidates the drawable. getPath
 * rebuilds the path lazily: it draws the shape around the origin, shifts it to the animated
 * position, then passes it to the trim helper fed by setContents. addValueCallback lets callers
 * override single animated properties.
 */
package com.bratavio.core;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent implements Content2, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
  /**
   * Scales a star's control-handle length, multiplied by radius and roundedness, in
   * createStarPath.
   */
  private static final float POLYSTAR_MAGIC_NUMBER = .47829f;
  /**
   * The polygon counterpart, multiplied by radius times roundedness in createPolygonPath.
   */
  private static final float POLYGON_MAGIC_NUMBER = .25f;

  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<?, Float> rotationAnimation;
  private final String name;
  /**
   * Only the star path reads this: it negates the per-point angle, so vertices are laid out in the
   * opposite direction.
   */
  private final boolean reversed;
  /**
   * When set, getPath returns the reset, empty path.
   */
  private final boolean hidden;

  // Animations
  private final BaseKeyframeAnimation<?, Float> pointsAnimation;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
  private final PolystarShape.Type polystarType;
  /**
   * The inner radius and inner roundness animations are set only for STAR shapes and stay null for
   * polygons.
   */
  private final BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
  private final BaseKeyframeAnimation<?, Float> innerRoundnessAnimation;
  private final BaseKeyframeAnimation<?, Float> outerRoundnessAnimation;

  // Fixed fields
  private final Path path = new Path();
  /**
   * Receives the simultaneous trim paths from setContents and is given each rebuilt path.
   */
  private final PathMerger trimPathHelper = new PathMerger();

  /**
   * True means the cached path is current and getPath returns it as is; invalidatePath sets it to
   * false to force a rebuild.
   */
  private boolean isPathDirty;

  public PolystarContent(
          LottieDrawable lottieDrawable,
          com.airbnb.lottie.model.layer.ijijijljiijijliil layer,
          PolystarShape polystarShape) {
    this.lottieDrawable = lottieDrawable;
    this.name = polystarShape.jjiiijliillliliil();
    this.polystarType = polystarShape.jijijijijijijilil();
    this.hidden = polystarShape.liliilijijijijljl();
    this.reversed = polystarShape.ljljljililiililii();

    pointsAnimation = polystarShape.jjliiiijiijjjjiil().jiijijliillliliil();
    positionAnimation = polystarShape.jjiillljjliiiiiji().jiijijliillliliil();
    rotationAnimation = polystarShape.ijijijijjiillljij().jiijijliillliliil();
    outerRadiusAnimation = polystarShape.iiiliijjjiiijljij().jiijijliillliliil();
    outerRoundnessAnimation = polystarShape.ijiijjliiiliijiil().jiijijliillliliil();

    if (polystarType == PolystarShape.Type.STAR) {
      innerRadiusAnimation = polystarShape.jiijijliillliliil().jiijijliillliliil();
      innerRoundnessAnimation = polystarShape.iillliljiijijljji().jiijijliillliliil();
    } else {
      innerRadiusAnimation = null;
      innerRoundnessAnimation = null;
    }

    // Each animation is handed to the layer; the inner pair is handed over only for stars, because
    // it is null otherwise.
    layer.jijijijijijijilil(this.pointsAnimation);
    layer.jijijijijijijilil(this.positionAnimation);
    layer.jijijijijijijilil(this.rotationAnimation);
    layer.jijijijijijijilil(this.outerRadiusAnimation);
    layer.jijijijijijijilil(this.outerRoundnessAnimation);

    if (polystarType == PolystarShape.Type.STAR) {
      layer.jijijijijijijilil(this.innerRadiusAnimation);
      layer.jijijijijijijilil(this.innerRoundnessAnimation);
    }

    // Listening to every animation means any keyframe change reaches onValueChanged and drops the
    // cached path.
    pointsAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
    rotationAnimation.addUpdateListener(this);
    outerRadiusAnimation.addUpdateListener(this);
    outerRoundnessAnimation.addUpdateListener(this);

    if (polystarType == PolystarShape.Type.STAR) {
      this.innerRadiusAnimation.addUpdateListener(this);
      this.innerRoundnessAnimation.addUpdateListener(this);
    }
  }

  /**
   * Draws a star around the origin by alternating outer and inner vertices half a point-angle
   * apart; a fractional point count such as 5.5 adds one shrunken final point.
   */
  private void createStarPath() {
    double currentAngle;
    float numPoints = pointsAnimation.getValue().floatValue();

    // Start at the top.
    currentAngle =
            Math.toRadians((rotationAnimation == null ? 0.0 : rotationAnimation.getValue().floatValue()) - 90.0);
    // Each point has a "outer" vertex and an "inner" vertex. We tackle this by looping through all
    // the points, rotating around the circle at each point.
    float anglePerPoint = (float) (2.0 * Math.PI / numPoints);
    // With 5 points, anglePerPoint is 72 degrees, so outer vertices sit 72 degrees apart and inner
    // vertices lie midway at 36.
    if (reversed) {
      anglePerPoint *= -1;
    }
    float halfAnglePerPoint = anglePerPoint / 2.0f;

    // This is the fractional part of the point count: 5.5 gives 0.5, while 5.0 gives 0 and the
    // star is drawn whole.
    float partialPointAmount = (numPoints - (int) numPoints);
    boolean partialPointRadius = partialPointAmount != 0;
    if (partialPointRadius) {
      // Shifts the start by the unused share of a half step: with 5.5 points the half angle is
      // about 32.7 degrees and the shift is about 16.4.
      currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
    }

    float outerRadius =  outerRadiusAnimation.getValue();
    // Non-null here, because getPath calls this method only for STAR, the only type that sets this
    // animation.
    float innerRadius =  innerRadiusAnimation.getValue();
    float innerRoundedness =
            (innerRoundnessAnimation != null) ? innerRoundnessAnimation.getValue() / 100f : 0;
    float outerRoundedness =
            (outerRoundnessAnimation != null) ? outerRoundnessAnimation.getValue() / 100f : 0;
    float x;
    float y;
    float previousX;
    float previousY;
    float partialPointOuterRadius = 0;

    if (partialPointRadius) {
      // The partial point's radius lies between inner and outer in proportion to the fraction:
      // inner 10, outer 20 and a fraction of 0.5 give 15.
      partialPointOuterRadius = outerRadius - innerRadius;
      partialPointOuterRadius = partialPointOuterRadius * partialPointAmount;
      partialPointOuterRadius = innerRadius + partialPointOuterRadius;
      x = (float) (partialPointOuterRadius * Math.cos(currentAngle));
      y = (float) (partialPointOuterRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      // Only the fractional share of a half step is advanced, to match the narrower partial point.
      currentAngle += anglePerPoint * partialPointAmount / 2f;

    } else {
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
    }

    // True means the line will go to outer radius. False means inner radius.
    boolean longSegment = false;
    float radius;
    // There are two vertices per point, rounded up: 5 points give 10 segments and 5.5 give 12.
    // longSegment starts false because the path begins on an outer or partial vertex, so the first
    // segment heads inward.
    double numPointsCeil = Math.ceil(numPoints) * 2;

    for (int i = 0; i < numPointsCeil; i++) {
      radius = longSegment ? outerRadius : innerRadius;
      float dTheta = halfAnglePerPoint;
      // On the second-to-last segment, the step to the final vertex is shrunk by the fraction, so
      // the partial point sits at its narrower angle.
      if (partialPointOuterRadius != 0 && i == numPointsCeil - 2) {
        dTheta = anglePerPoint * partialPointAmount / 2f;
      }
      if (partialPointOuterRadius != 0 && i == numPointsCeil - 1) {
        // The last vertex is drawn at the partial point's radius instead of the inner or outer
        // one.
        radius = partialPointOuterRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      // Curved corners match the aesthetic of shape layers. There are different relationships
      // based on whether the curve will start at the edge of the current shape or if it will start
      // at the edge of the last shape
      if (innerRoundedness == 0 && outerRoundedness == 0) {
        // Fast shape without curved corners.
        path.lineTo(x, y);
      } else {
        // Handle directions are the vertex's polar angle minus 90 degrees, which is perpendicular
        // to its radius.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // When heading outward the previous vertex is inner, so each handle takes the roundedness
        // and radius of the vertex it is attached to.
        float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
        float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
        float cp1Radius = longSegment ? innerRadius : outerRadius;
        float cp2Radius = longSegment ? outerRadius : innerRadius;

        float cp1x = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dx;
        float cp1y = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dy;
        float cp2x = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dx;
        float cp2y = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dy;

        // Handles that touch the partial point, on the first and last segments, are shortened by
        // its fraction.
        if (partialPointAmount != 0) {
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPointsCeil - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }

        // cp1 is subtracted at the start vertex and cp2 is added at the end vertex, so the two
        // handles point in opposite perpendicular directions.
        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      }

      // The step is normally half a point-angle, and smaller on the segment before the partial
      // point.
      currentAngle += dTheta;

      longSegment = !longSegment;
    }

    // Finally, offset the path to the correct origin.
    PointF position = positionAnimation.getValue();
    // Vertices were computed around the origin; this shift places the shape at its animated
    // position.
    path.offset(position.x, position.y);
    path.close();
  }

  /**
   * Draws a regular polygon around the origin from the whole number of points: 5.7 points become a
   * pentagon with 72-degree steps.
   */
  private void createPolygonPath() {
    int numPoints = (int) Math.floor(pointsAnimation.getValue().floatValue());
    double currentAngle =
            Math.toRadians((rotationAnimation == null ? 0.0 : rotationAnimation.getValue().floatValue()) - 90.0);
    double theta = (float) (2.0 * Math.PI / (double) numPoints);
    float radius =  outerRadiusAnimation.getValue();
    float polygonRoundedness =  outerRoundnessAnimation.getValue() / 100f;
    // Roundness is a percentage of the radius: radius 100 at 50 gives 50, and the handles are a
    // quarter of that, 12.5.
    float roundedCornersRadius = radius * polygonRoundedness;

    float x;
    float y;
    float previousX;
    float previousY;

    // Move to the first point in the path
    x = (float) (radius * Math.cos(currentAngle));
    y = (float) (radius * Math.sin(currentAngle));
    path.moveTo(x, y);
    // currentAngle now points at vertex 1, and the numPoints passes below end on vertex 0 again
    // after a full turn, which closes the outline.
    currentAngle += theta;

    // Add the rest of the points and curve if rounded corners are present
    for (int i = 0; i < numPoints; i++) {
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      // Zero roundness draws straight edges; otherwise each edge is a cubic curve with
      // perpendicular handles at both ends.
      if (polygonRoundedness != 0) {
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        float cp1x = roundedCornersRadius * POLYGON_MAGIC_NUMBER * cp1Dx;
        float cp1y = roundedCornersRadius * POLYGON_MAGIC_NUMBER * cp1Dy;
        float cp2x = roundedCornersRadius * POLYGON_MAGIC_NUMBER * cp2Dx;
        float cp2y = roundedCornersRadius * POLYGON_MAGIC_NUMBER * cp2Dy;

        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      } else {
        path.lineTo(x, y);
      }
      currentAngle += theta;
    }
    // Finally, offset the path to the correct origin.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  @Override
  public void onValueChanged() {
    // Reached through the update listeners registered in the constructor and in setContents.
    invalidatePath();
  }

  private void invalidatePath() {
    // Marks the cache stale so the next getPath rebuilds it, and asks the drawable to redraw.
    isPathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // The cached path is still current, so it is returned without recomputing.
    if (isPathDirty) {
      return path;
    }
    path.reset();

    // A hidden shape is cached as the empty, reset path.
    if (hidden) {
      isPathDirty = true;
      return path;
    }

    // Any other type leaves the path empty.
    switch (polystarType) {
      case STAR:
        createStarPath();
        break;
      case POLYGON:
        createPolygonPath();
        break;
      default:
        break;
    }

    path.close();

    // The finished outline is passed to the helper that holds the simultaneous trims from
    // setContents.
    trimPathHelper.apply(path);

    isPathDirty = true;
    return path;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only contents before this one are scanned, and only simultaneous trims are taken; each one
    // also gets this object as a listener, so its changes invalidate the path.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPathHelper.addTrimPath(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
    // Properties are matched by identity against the ViewConstants keys; the unchecked casts
    // assume the callback's type fits the property.
    if (property == ViewConstants.POLYSTAR_POINTS) {
      pointsAnimation.setValueCallback((ValueCallback2<Float>) callback);
    } else if (property == ViewConstants.POLYSTAR_ROTATION) {
      rotationAnimation.setValueCallback((ValueCallback2<Float>) callback);
    } else if (property == ViewConstants.POSITION) {
      positionAnimation.setValueCallback((ValueCallback2<PointF>) callback);
    } else if (property == ViewConstants.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
      // This branch runs only when the inner radius animation exists, so polygons ignore this
      // property, and inner roundness likewise.
      innerRadiusAnimation.setValueCallback((ValueCallback2<Float>) callback);
    } else if (property == ViewConstants.POLYSTAR_OUTER_RADIUS) {
      outerRadiusAnimation.setValueCallback((ValueCallback2<Float>) callback);
    } else if (property == ViewConstants.POLYSTAR_INNER_ROUNDEDNESS && innerRoundnessAnimation != null) {
      innerRoundnessAnimation.setValueCallback((ValueCallback2<Float>) callback);
    } else if (property == ViewConstants.POLYSTAR_OUTER_ROUNDEDNESS) {
      outerRoundnessAnimation.setValueCallback((ValueCallback2<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(
          KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // Key-path matching is delegated to MathUtil, with this content as the element.
    MathUtil.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }
}
