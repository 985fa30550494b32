/*
 * Holds a repeater's name, start and end controllers, offset transform and hidden flag. It also
 * acts as a factory: createAnimation turns this model into a RepeaterAnimationContent for a given
 * drawable and layer.
 */
package com.bratavio.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RepeaterData implements AnimatableLayerFactory {
  private final String name;
  private final Controller start;
  private final Controller end;
  private final TransformModel offset;
  private final boolean hidden;

  public RepeaterData(String name, Controller start, Controller end,
                      TransformModel offset, boolean hidden) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }
  public TransformModel getOffset() {
    return offset;
  }
  public String getName() {
    return name;
  }
  public boolean isHidden() {
    return hidden;
  }
  @Override public AnimationContent createAnimation(
      LottieDrawable drawable, ParseContext parseContext, BaseLayer layer) {
    // Each call creates a new content object and hands it this model by reference. The
    // parseContext argument is not used.
    return new RepeaterAnimationContent(drawable, layer, this);
  }
  public Controller getStart() {
    return start;
  }
  public Controller getEnd() {
    return end;
  }
}
