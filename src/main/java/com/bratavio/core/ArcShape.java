/*
 * Builds an arc path: it starts at (0, interpolatedSize × anchorLength), then sweeps
 * shadowMultiplier degrees from 180 inside a square whose side is twice that product.
 */
package com.bratavio.core;

public class ArcShape extends ShapeDrawer {
    float offset = -1.0f;

    @Override // com.bratavio.core.ShapeDrawer
    public void drawAt(ShapePath shapePath, float shadowMultiplier, float interpolatedSize, float anchorLength) {
        shapePath.reset(0.0f, interpolatedSize * anchorLength, 180.0f, 180.0f - shadowMultiplier);
        shapePath.addArc(0.0f, 0.0f, anchorLength * 2.0f * interpolatedSize, anchorLength * 2.0f * interpolatedSize, 180.0f, shadowMultiplier);
    }
}
