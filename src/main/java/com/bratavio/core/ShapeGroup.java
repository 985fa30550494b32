/*
 * Describes a named group of child shape factories with a hidden flag. Creating its animation
 * wraps this group in a PathGroup for the given drawable and layer, which can reach the children
 * through getShapes.
 */
package com.bratavio.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.ijijijljiijijliil;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements AnimatableLayerFactory {
  private final String name;
  private final List<AnimatableLayerFactory> shapes;
  private final boolean hidden;

  public ShapeGroup(String name, List<AnimatableLayerFactory> shapes, boolean hidden) {
    this.name = name;
    this.shapes = shapes;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  @Override
  public Content createAnimation(LottieDrawable drawable, ParseContext parseContext, ijijijljiijijliil layer) {
    return new PathGroup(drawable, layer, this, parseContext);
  }

  public List<AnimatableLayerFactory> getShapes() {
    return shapes;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public String toString() {
    // Lists the children through their own toString; a null shapes list would throw here.
    return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(shapes.toArray())
        + '}';
  }
}
