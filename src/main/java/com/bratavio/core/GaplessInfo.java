/*
 * Finds encoder delay and padding in metadata. parse walks the frames in order and keeps the
 * values from the first iTunSMPB text frame that matches the pattern, parses, and has a positive
 * delay or padding. hasGapless then reports whether both fields hold parsed values.
 */
package com.bratavio.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfo {
    public static final FrameFilter PARSER = new NoOpCallback4();
    // Captures the encoder delay and padding as hex values.
    private static final Pattern SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parse(ParcelableItemArray metadata) {
        for (int i = 0; i < metadata.size(); i++) {
            ParcelableSpec entry = metadata.getItem(i);
            if (entry instanceof TextFrame) {
                TextFrame textInformationFrame = (TextFrame) entry;
                String key = textInformationFrame.key;
                String values = textInformationFrame.value;
                if ("iTunSMPB".equals(key)) {
                    Matcher matcher = SMPB_PATTERN.matcher(values);
                    if (!matcher.find()) {
                        continue;
                    }
                    try {
                        // The groups are hex: " 00000000 00000210 00000A4C" gives delay 0x210 =
                        // 528 and padding 0xA4C = 2636. A group above 7FFFFFFF overflows int and
                        // throws NumberFormatException, and the loop moves on to the next frame.
                        int parseInt = Integer.parseInt(matcher.group(1), 16);
                        int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                        // A frame with both values zero is skipped and the search continues. If no
                        // later frame qualifies, the fields are left unchanged and parse returns
                        // false.
                        if (parseInt <= 0) {
                            if (parseInt2 <= 0) {
                                continue;
                            }
                        }
                        this.encoderDelay = parseInt;
                        this.encoderPadding = parseInt2;
                        return true;
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        return false;
    }

    public final boolean hasGapless() {
        return this.encoderDelay != -1 && this.encoderPadding != -1;
    }
}
