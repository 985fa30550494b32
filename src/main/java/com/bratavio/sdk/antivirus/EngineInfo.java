package com.bratavio.sdk.antivirus;

/**
 * Information about the antivirus engine.
 */
public class EngineInfo {

    /**
     * Version of the engine.
     */
    public String version;

    /**
     * Virus database date.
     */
    public long virusDatabaseDate;

    /**
     * Does current engine version scan system apps.
     */
    public boolean scanSystemApps;


    /**
     * Leaves version null, virusDatabaseDate 0 and scanSystemApps false.
     */
    EngineInfo(){

    }

    /**
     * Both constructors are package-private, so only this package creates instances.
     */
    EngineInfo(String version,long virusDatabaseDate,boolean scanSystemApps) {
        this.version = version;
        this.virusDatabaseDate=virusDatabaseDate;
        this.scanSystemApps = scanSystemApps;
    }

    @Override
    public String toString() {
        // Fields are printed as stored; a null version prints as 'null'.
        return    "EngineInfo{" +
                "version='" + version + '\'' +
                ", virusDatabaseDate=" + virusDatabaseDate +
                ", scanSystemApps=" + scanSystemApps +
                '}';

    }


}
