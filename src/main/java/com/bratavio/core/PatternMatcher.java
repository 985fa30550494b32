package com.bratavio.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Finds matches of a regex pattern read from the configuration.
 */
public final class PatternMatcher {
    private final Pattern pattern;
    
    /**
     * Creates a new instance.
     */
    public PatternMatcher() {
        // The pattern is compiled once. An invalid configured pattern leaves it null, and
        // findMatch then always returns null.
        Pattern compiledPattern = null;
        
        try {
            compiledPattern = Pattern.compile(AdsComponents.getInstance().getValue(ConfigKeys.MATCH_PATTERN));
        } catch (PatternSyntaxException ex) {
            // This means the pattern contains a syntax error.
            // There is nothing we can do about it. The pattern will stay null.
        }
        
        this.pattern = compiledPattern;
    }
    
    /**
     * Executes the regex and returns the match found in the input string.
     * @param input The input string to be tested.
     * @return The found match or null if no match was found.
     */
    public final String findMatch(String input) {
        // A null input or a missing pattern gives null, the same result as no match.
        if((this.pattern != null) && (input != null)) {
            Matcher matcher = this.pattern.matcher(input);
            
            if(matcher.find()) {
                // Only the first match is returned, as its whole matched text rather than a
                // capture group.
                return matcher.group();
            }
        }
        
        return null;
    }
}
