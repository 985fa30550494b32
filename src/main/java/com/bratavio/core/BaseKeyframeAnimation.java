/*
 * Turns an animation progress value into a value of type A by interpolating across a list of
 * keyframes. The constructor wraps the list in one of three stores, chosen by the keyframe count.
 * setProgress clamps the progress to the keyframes' range and lets the store move to the keyframe
 * that contains it. It notifies listeners when the value may have changed. getValue then computes
 * the value for the current keyframe through the subclass's getValueForKeyframe, or
 * getSplitDimensionValue when separate x and y interpolators exist. The result is cached unless a
 * value callback is set. The overall start and end progress are read from the store lazily, with
 * -1 meaning not yet read.
 */
package com.bratavio.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    private final KeyframeStore<K> keyframes;
    final List<AnimationListener> listeners = new ArrayList<>(1);
    private boolean isFrozen = false;
    protected float progress = 0f;
    @Nullable
    protected ValueCallback2<A> valueCallback;
    @Nullable private A cachedValue = null;
    /**
     * -1 is the "not yet read" marker. The store's start value is fetched on first use and kept
     * afterwards.
     */
    private float startProgress = -1f;
    private float endProgress = -1f;

    private float getStartProgress() {
        if (startProgress == -1f) {
            startProgress = keyframes.getStartProgress();
        }
        return startProgress;
    }

    /**
     * Example: an empty list gives EmptyKeyframeStore, one keyframe gives SingleKeyframeStore, and
     * three give MultiKeyframeStore.
     */
    private static <T> KeyframeStore<T> createKeyframeStore(List<? extends Keyframe<T>> keyframes) {
        if (keyframes.isEmpty()) {
            return new EmptyKeyframeStore<T>();
        } else if (keyframes.size() == 1) {
            return new SingleKeyframeStore<T>(keyframes);
        } else {
            return new MultiKeyframeStore<T>(keyframes);
        }
    }

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = createKeyframeStore(keyframes);
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Empty animations ignore progress entirely. Otherwise the value is clamped: with keyframes
     * spanning 0.2 to 0.8, setProgress(0.9) stores 0.8. Setting the same value twice returns
     * early, so listeners are not notified again.
     */
    public void setProgress(float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        if (progress == this.progress) {
            return;
        }
        this.progress = progress;

        // needsKeyframeUpdate may also switch the store's current keyframe as a side effect. This
        // must happen before getValue reads the keyframe.
        if (this.keyframes.needsKeyframeUpdate(progress)) {
            notifyListeners();
        }
    }

    float getEndProgress() {
        if (endProgress == -1f) {
            endProgress = keyframes.getEndProgress();
        }
        return endProgress;
    }

    /**
     * Fraction of the way through the current keyframe. For a keyframe from 0.2 to 0.6 at progress
     * 0.3, this is (0.3 - 0.2) / (0.6 - 0.2) = 0.25. It is 0 when frozen or when the keyframe has
     * no interpolators.
     */
    float getLinearProgress() {
        if (isFrozen) {
            return 0f;
        }

        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.hasNoInterpolators()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress()
                - keyframe.getStartProgress());
    }

    protected Keyframe<K> getCurrentKeyframe() {
        TraceSections.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
        Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
        TraceSections.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
        return keyframe;
    }


    protected float getInterpolatedKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.hasNoInterpolators()) {
            return 0f;
        }
        // The linear fraction is reshaped by the keyframe's own interpolator before it reaches
        // getValueForKeyframe.
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public A getValue() {
        float linearProgress = getLinearProgress();
        // isCacheValid records the progress it is given, so it is called only once per getValue.
        // With a value callback set, the cache is bypassed and the value is always recomputed.
        if (valueCallback == null && keyframes.isCacheValid(linearProgress)) {
            return cachedValue;
        }

        A value;
        Keyframe<K> keyframe = getCurrentKeyframe();
        // Both axis interpolators must be present to take the split path. Otherwise the single
        // shared interpolator drives the value.
        if (keyframe.xInterpolator != null && keyframe.yInterpolator != null) {
            float x = keyframe.xInterpolator.getInterpolation(linearProgress);
            float y = keyframe.yInterpolator.getInterpolation(linearProgress);
            value = getSplitDimensionValue(keyframe, linearProgress, x, y);
        } else {
            value = getValueForKeyframe(keyframe, getInterpolatedKeyframeProgress());
        }
        cachedValue = value;
        return value;
    }

    protected A getSplitDimensionValue(Keyframe<K> keyframe, float linearKeyframeProgress,
                                       float xInterpolatedProgress, float yInterpolatedProgress) {
        // Subclasses whose keyframes carry x and y interpolators must override this. Otherwise
        // getValue throws for those keyframes.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    abstract A getValueForKeyframe(Keyframe<K> keyframe, float keyframeProgress);

    private interface KeyframeStore<T> {
        float getStartProgress();
        float getEndProgress();
        Keyframe<T> getCurrentKeyframe();
        boolean isEmpty();
        boolean needsKeyframeUpdate(float progress);
        boolean isCacheValid(float progress);
    }

    /**
     * Used only for an empty keyframe list. setProgress returns before touching it, but getValue
     * on an empty animation throws here.
     */
    private static final class EmptyKeyframeStore<T> implements KeyframeStore<T> {

        @Override
        public float getStartProgress() {
            return 0f;
        }

        @Override
        public float getEndProgress() {
            return 1f;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean needsKeyframeUpdate(float progress) {
            return false;
        }

        @Override
        public boolean isCacheValid(float progress) {
            throw new IllegalStateException("not implemented");
        }
    }

    private static final class SingleKeyframeStore<T> implements KeyframeStore<T> {
        private final Keyframe<T> keyframe;
        private float lastProgress = -1f;

        SingleKeyframeStore(List<? extends Keyframe<T>> keyframes) {
            keyframe = keyframes.get(0);
        }

        @Override
        public float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframe.getEndProgress();
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        /**
         * A single keyframe never changes, so an update is signalled only when it has
         * interpolators that make the value vary with progress.
         */
        @Override
        public boolean needsKeyframeUpdate(float progress) {
            return !keyframe.hasNoInterpolators();
        }

        /**
         * Valid only when called twice in a row with the same progress. Each miss stores the new
         * progress for the next check.
         */
        @Override
        public boolean isCacheValid(float progress) {
            if (lastProgress == progress) {
                return true;
            }
            lastProgress = progress;
            return false;
        }

    }

    private static final class MultiKeyframeStore<T> implements KeyframeStore<T> {
        private final List<? extends Keyframe<T>> keyframes;

        @NonNull
        private Keyframe<T> lastKeyframe;
        @Nullable
        private Keyframe<T> currentKeyframe = null;
        private float cachedProgress = -1f;

        MultiKeyframeStore(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            // Starts at the keyframe for progress 0. lastKeyframe is still null during this first
            // search, so nothing is skipped.
            lastKeyframe = findKeyframe(0f);
        }

        /**
         * Checks the last keyframe first, by its start only, then scans from the second-to-last
         * down to index 1, and falls back to index 0. Example: with spans [0,0.3), [0.3,0.6) and
         * [0.6,1], progress 0.4 returns the middle keyframe, and progress 0.1 falls through to the
         * first.
         */
        private Keyframe<T> findKeyframe(float progress) {
            Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }
            for (int i = keyframes.size() - 2; i >= 1; i--) {
                keyframe = keyframes.get(i);
                // The current keyframe is skipped because needsKeyframeUpdate only searches after
                // it has already failed to contain the progress.
                if (lastKeyframe == keyframe) {
                    continue;
                }
                if (keyframe.containsProgress(progress)) {
                    return keyframe;
                }
            }
            return keyframes.get(0);
        }


        @Override
        public float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return lastKeyframe;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        /**
         * Staying inside the current keyframe needs an update only if it interpolates. Moving to
         * another keyframe always reports an update.
         */
        @Override
        public boolean needsKeyframeUpdate(float progress) {
            if (lastKeyframe.containsProgress(progress)) {
                return !lastKeyframe.hasNoInterpolators();
            }
            lastKeyframe = findKeyframe(progress);
            return true;
        }

        /**
         * The cache hits only if both the keyframe and the linear progress match the previous
         * call. Otherwise both are recorded for next time.
         */
        @Override
        public boolean isCacheValid(float progress) {
            if (currentKeyframe == lastKeyframe && cachedProgress == progress) {
                 return true;
            }

            currentKeyframe = lastKeyframe;
            cachedProgress = progress;
            return false;
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * There is no way to unfreeze. From then on, getLinearProgress returns 0, so the value stays
     * at the keyframe's start.
     */
    public void freeze() {
        isFrozen = true;
    }

    /**
     * Detaches the previous callback before attaching the new one, so each callback points only at
     * the animation it is set on.
     */
    public void setValueCallback(@Nullable ValueCallback2<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public interface AnimationListener {
        void onValueChanged();
    }

}
