package com.bratavio.core.registration;

/**
 * One renewal option the licence server offers: its identifier, title and description.
 */
public class RegistrationOption {
    private final String identifier;
    private final String title;
    private final String description;

    public RegistrationOption(String identifier, String title, String description) {
        this.identifier = identifier;
        this.title = title;
        this.description = description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
