/*
 * Declares an interface that exposes keyframes, an animation flag and a BaseKeyframeAnimation.
 */
package com.bratavio.core;

import java.util.List;

public interface KeyframeProvider<K, A> {
   List<Keyframe<K>> getKeyframes();

   boolean hasAnimation();

   BaseKeyframeAnimation<K, A> getValue();
}
