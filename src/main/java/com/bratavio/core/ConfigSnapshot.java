/*
 * Takes a snapshot of RegistrationState by copying each of its getters into a private field, then
 * overrides those getters to return the copies. The constructor fills the snapshot once, and later
 * calls to refresh re-read the parent. Between refreshes every override returns the same value.
 * Field names do not match the getters they back; for example getName returns lastSeen. The
 * pairing between fields and getters is fixed only by the assignments in refresh.
 */
package com.bratavio.core;

public class ConfigSnapshot extends RegistrationState {

    private boolean firstRun;
    private long startTime;
    private String lastSeen;
    private String token;
    private String interval;
    private String region;
    private String account;
    private boolean syncEnabled;
    private String email;
    private String locale;
    private String deviceId;
    private String model;
    private String mode;
    private int priority;
    private String title;
    private String name;
    private boolean enabled;
    private String policy;
    private char separator;
    private String version;
    private boolean[] flags;

    public ConfigSnapshot() {
        // Runs refresh once so that every override returns the parent's value from the start
        // rather than a field default.
        refresh();
    }

    /**
     * Each super call reads the parent's implementation and bypasses the overrides below. Calling
     * this.getX here would instead return the cached field and never pick up new data.
     */
    @Override
    public void refresh(){
        firstRun = super.isRisky();
        account = super.readActivationDate();
        region = super.getLabel();
        email = super.getVersion();
        deviceId = super.getMessage();
        mode = super.getFeatureName();
        locale = super.getIconUrl();
        separator = super.getSymbol();
        lastSeen = super.getName();
        token = super.getDescription();
        // getSize is a long and is stored in startTime, so the override returns it unchanged.
        startTime = super.getSize();
        flags = super.getFlags();
        policy = super.getTitle();
        name =  super.readPremiumExpiryDate();
        title =  super.readPremiumPurchaseDate();
        version =  super.getUrl();
        enabled = super.isRunning();
        syncEnabled = super.isChecked();
        // When the parent returns a null app name, interval keeps its previous value, which is
        // null before the first non-null read. Every other field is overwritten on each refresh.
        if(super.getAppName() != null){
            interval = super.getAppName();
        }
        priority = super.getLevel();
        model = super.getPackageName();
    }

    @Override
    public String readPremiumExpiryDate() {
        // Returns the value cached from super.readPremiumExpiryDate at the last refresh.
        return name;
    }

    @Override
    public String readPremiumPurchaseDate() {
        return title;
    }

    @Override
    public String getName() {
        return lastSeen;
    }

    @Override
    public String getDescription() {
        return token;
    }

    @Override
    public long getSize() {
        return startTime;
    }

    @Override
    public String getTitle() {
        return policy;
    }

    @Override
    public String getPackageName() {
        return model;
    }

    @Override
    public boolean isRisky() {
        return firstRun;
    }

    @Override
    public String getUrl() {
        return version;
    }

    @Override
    public boolean[] getFlags() {
        return flags;
    }

    @Override
    public String getVersion() {
        return email;
    }

    @Override
    public String getIconUrl() {
        return locale;
    }

    @Override
    public boolean isChecked() {
        return syncEnabled;
    }

    @Override
    public String getLabel() {
        return region;
    }

    @Override
    public char getSymbol() {
        return separator;
    }

    @Override
    public String readActivationDate() {
        return account;
    }

    @Override
    public int getLevel() {
        return priority;
    }

    @Override
    public String getAppName() {
        return interval;
    }

    @Override
    public String getFeatureName() {
        return mode;
    }

    @Override
    public boolean isRunning() {
        return enabled;
    }

    @Override
    public String getMessage() {
        return deviceId;
    }
}
