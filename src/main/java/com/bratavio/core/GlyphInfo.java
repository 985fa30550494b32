package com.bratavio.core;

/**
 * Pairs a character with the typeface used to draw it.
 */
public interface GlyphInfo {
    /**
     * Gets the typeface.
     *
     * @return The typeface.
     */
    FontFace getTypeface();
    /**
     * Returns a character representation of this glyph.
     *
     * @return The character representation of this glyph.
     */
    char getCharacter();
}
