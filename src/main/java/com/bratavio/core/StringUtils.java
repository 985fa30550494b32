/*
 * Provides string helpers: a hash of a string's UTF-8 bytes, a word splitter, and empty and blank
 * checks that delegate to StringUtils3.
 */
package com.bratavio.core;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class StringUtils {
    public static int hashUtf8(String str) {
        byte[] bytes;
        try {
            bytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if UTF-8 is reported as unsupported.
            bytes = str.getBytes();
        }
        return Murmur3Hash.hash32(bytes, 0, bytes.length, 0);
    }

    /**
     * Walks the string one code point at a time, so surrogate pairs stay together. It returns null
     * for null input and an empty array for text with no word characters. For "Hi 世界 don't" it
     * yields Hi, 世, 界, don't when keepApostrophes is true, and Hi, 世, 界, don, t when it is false.
     */
    public static String[] splitWords(String str, boolean keepApostrophes) {
        if (str == null) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        char[] charArray = str.toCharArray();
        int length = str.length();
        int i = 0;
        // inWord and wordStart track an open run of word characters that has not yet been added to
        // the list.
        boolean inWord = false;
        int wordStart = 0;
        int charCount;
        for (; i < length; i += charCount) {
            int codePointAt = Character.codePointAt(charArray, i);
            charCount = Character.charCount(codePointAt);
            // Leaving this block by break, or after a word is flushed, reaches the reset of inWord
            // below; the continue statements skip that reset so the word stays open.
            separator: {
                if (Character.isLetter(codePointAt)) {
                    Character.UnicodeBlock of = Character.UnicodeBlock.of(codePointAt);
                    // CJK, kana and hangul letters (including the halfwidth forms) each form a word of their own
                    if (of == Character.UnicodeBlock.BOPOMOFO || of == Character.UnicodeBlock.BOPOMOFO_EXTENDED
                            || of == Character.UnicodeBlock.CJK_COMPATIBILITY
                            || of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
                            || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                            || of == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                            || of == Character.UnicodeBlock.HANGUL_JAMO
                            || of == Character.UnicodeBlock.HANGUL_SYLLABLES
                            || of == Character.UnicodeBlock.HIRAGANA || of == Character.UnicodeBlock.KATAKANA
                            || of == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                            || codePointAt >= 65382 && codePointAt <= 65437
                            || codePointAt >= 65441 && codePointAt <= 65500) {
                        // A standalone character first closes any open word, so "ab世" gives ab and
                        // then 世.
                        if (inWord) {
                            arrayList.add(new String(charArray, wordStart, i - wordStart));
                        }
                        arrayList.add(new String(charArray, i, charCount));
                        break separator;
                    }
                }
                // Digits and combining marks extend words too, so an accent mark stays attached to
                // its base letter.
                if (Character.isLetterOrDigit(codePointAt) || Character.getType(codePointAt) == Character.NON_SPACING_MARK
                        || Character.getType(codePointAt) == Character.COMBINING_SPACING_MARK) {
                    if (!inWord) {
                        wordStart = i;
                    }
                    inWord = true;
                    continue;
                }
                // Only the ASCII apostrophe counts; a curly quote is not a letter, digit or mark,
                // so it ends the word.
                if (keepApostrophes && Character.charCount(codePointAt) == 1 && Character.toChars(codePointAt)[0] == '\'') {
                    if (!inWord) {
                        wordStart = i;
                    }
                    inWord = true;
                    continue;
                }
                // Separators outside a word, such as repeated spaces, are skipped without
                // producing empty strings.
                if (!inWord) {
                    continue;
                }
                arrayList.add(new String(charArray, wordStart, i - wordStart));
            }
            inWord = false;
        }
        // Flushes a word that runs to the end of the string.
        if (inWord) {
            arrayList.add(new String(charArray, wordStart, i - wordStart));
        }
        return arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return StringUtils3.isEmpty(str);
    }

    /**
     * True for null or "".
     */
    public static boolean isNullOrEmpty(String str) {
        return StringUtils3.isEmpty(str);
    }

    /**
     * True for null, "" or a string of whitespace only.
     */
    public static boolean isBlank(String str) {
        return StringUtils3.isBlank(str);
    }
}
