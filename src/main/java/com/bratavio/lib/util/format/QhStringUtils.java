package com.bratavio.lib.util.format;

import com.bratavio.lib.logger.QhErrorLog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;

/**
 * Static string helpers for membership tests, stack traces, separator encoding, escaping and name
 * cleanup.
 */
public class QhStringUtils {

    /**
     * Verify if provided array contains given string value
     *
     * @param str        String object containing query string
     * @param matchArray String array to searched for containing str
     * @return True if string contained in matchArray else false
     */
    public static final boolean isPresent(final String str,
                                          final String... matchArray) {
        // A call with no match values returns false. A null str matches only a null element, and
        // comparison is case-sensitive.
        for (String item : matchArray) {
            if ((str == null) && (item == null)) {
                return true;
            }
            if ((str != null) && (str.equals(item))) {
                return true;
            }
        }
        return false;
    }

    public static final String stackTraceToString(final Throwable exception) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            // The string is taken before the finally block runs, so closing the writers does not
            // affect it. StringWriter.close declares IOException, hence the empty catch.
            return sw.toString();
        } finally {
            try {
                if (pw != null) {
                    pw.close();
                }
                if (sw != null) {
                    sw.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * @param string
     * @return String object after replacing sign "; " with chars "u+3B"
     */
    public static final String replaceSemiColonSepChar(String string) {
        if (null == string) {
            return null;
        }
        // Reversed by addSemiColonSepChar. Input already holding "u+3B" comes back as ';' after
        // the round trip.
        return string.replace(";", "u+3B");
    }

    /**
     * @param string
     * @return String object after replacing sign chars "u+3B" with "; "
     */
    public static final String addSemiColonSepChar(String string) {
        if (null == string) {
            return null;
        }
        return string.replace("u+3B", ";");
    }

    /**
     * takes care of \\ and ; charactors
     *
     * @param string
     * @return String object with a backslash inserted before each \ and ;
     */
    public static final String addEscapeChar(String string) {
        // Backslashes are handled before semicolons, so backslashes added for ';' are not doubled
        // again: a;b\c becomes a\;b\\c. A null input fails inside the try, is logged, and null is
        // returned.
        String[] symbol = {ESCAPE_C1, ESCAPE_C3};
        String insString = "\\";
        String tempString = string;
        int lastIndex = -1;

        try {
            int symbolArrayCount = symbol.length;
            for (int tempCount = 0; tempCount < symbolArrayCount; ) {
                int index = tempString.indexOf(symbol[tempCount], lastIndex + 1);
                if (index != -1) {
                    tempString = tempString.substring(0, index) + insString
                            + tempString.substring(index);
                    // Resume past the original character, which has moved one place right.
                    // Otherwise the same character would be found again and escaped forever.
                    lastIndex = index + 1;
                    continue;
                }
                tempCount++;
                lastIndex = -1;
            }
        } catch (Exception e) {
            QhErrorLog.addEntry(LOG_OBJ, 5, " ", e);

        }
        string = tempString;

        return string;
    }

    /**
     * takes care of \\, \; and \" sequences
     *
     * @param string
     * @return String object with the escaping backslashes removed
     */
    public static final String removeEscapeChar(String string) {
        // Each pair loses its leading backslash, which reverses addEscapeChar. \" is unescaped
        // too.
        String[] symbol = {REMOVE_ESCAPE_C1, REMOVE_ESCAPE_C2, REMOVE_ESCAPE_C3};
        String tempString = string;
        int lastIndex = -1;

        try {
            int symbolArrayCount = symbol.length;
            for (int tempCount = 0; tempCount < symbolArrayCount; ) {
                int index = indexOfAny(tempString, symbol, lastIndex + 1);
                if (index != -1) {
                    tempString = tempString.substring(0, index)
                            + tempString.substring(index + 1);
                    // The next search starts after the kept character, so four backslashes become
                    // two rather than one.
                    lastIndex = index;
                    continue;
                }
                tempCount = symbolArrayCount;
                lastIndex = -1;
            }
        } catch (Exception e) {
            QhErrorLog.addEntry(LOG_OBJ, 5, " ", e);

        }
        string = tempString;

        return string;
    }

    /**
     * The method is to check whether the specified string object is null or
     * not. if the string is null or "" String object it returns true
     *
     * @param stringVal
     * @return True if the string is null or blank
     */
    public static final boolean isNullOrEmpty(String stringVal) {
        // Whitespace-only strings count as empty.
        return ((stringVal == null) || ("".equals(stringVal.trim())));
    }

    /**
     * removes the special characters like "'\"+|\\?*<:>[]/"
     * in the string and returns the string
     *
     * @param value The value which is to be processed
     * @return The String object after removing all the special characters
     */
    public static final String removeSpecialCharactersFromName(String value) {
        if (value == null) {
            return null;
        } else {
            final StringTokenizer strToken;
            // Every character of SPL_CHARS_VALUE acts as a delimiter, and joining the tokens drops
            // them all: a?b/c becomes abc.
            strToken = new StringTokenizer(value, SPL_CHARS_VALUE);
            if (strToken.hasMoreTokens()) {
                value = strToken.nextToken();
            }
            while (strToken.hasMoreTokens()) {
                value = value + strToken.nextToken();
            }
            return value;
        }
    }

    private static int indexOfAny(String text, String[] symbols, int fromIndex) {
        int first = -1;
        for (String symbol : symbols) {
            int index = text.indexOf(symbol, fromIndex);
            if (index != -1 && (first == -1 || index < first)) {
                first = index;
            }
        }
        return first;
    }

    private static final String LOG_OBJ = "FORMAT_UTIL";
    /**
     * The characters removed from names.
     */
    private static final String SPL_CHARS_VALUE = "'\"+|\\?*<:>[]/";
    private final static String ESCAPE_C1 = "\\";
    private final static String ESCAPE_C3 = ";";
    private final static String REMOVE_ESCAPE_C1 = "\\\\";
    private final static String REMOVE_ESCAPE_C2 = "\\;";
    private final static String REMOVE_ESCAPE_C3 = "\\\"";
}
