/*
 * Records one detected threat, either a file-level scan report or a flagged application, with how
 * it was found and resolved, which scan produced it and which virus database was loaded. Three
 * constructors fill the same fields: a general one taking every value, and two that copy from a
 * ThreatReport3 or an ApplicationThreat and stamp the current database version and date.
 * toThreatObject turns the entry back into one of those two kinds, chosen by threatType. toString
 * also hashes the file at location with MD5 and calls AppInfo.getInstallerStore for the package,
 * so it does file I/O on every call.
 */
package com.bratavio.sdk.antivirus;

import com.bratavio.core.ApplicationThreat;
import com.bratavio.core.Logger2;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.ThreatReport3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ThreatEntry 
{
    private int actionTaken;
    private String applicationThreatName;
    private String applicationThreatPackageName;
    private int eventSource;
    private int foundIn;
    private String location;
    private long timestamp;
    private int resolution;
    private int scanId;
    /**
     * 1 marks a file-level ThreatReport3 entry; toThreatObject treats every other value as an
     * application threat, and the ApplicationThreat constructor stores 0.
     */
    private int threatType;
    /**
     * A value of -1 passed to the general constructor means unknown and is replaced by the loaded
     * database's date.
     */
    private long virusDbDate;
    private String virusDbVersion;
    private String virusName;
    private int virusType;

    /**
     * Null application names become empty strings, so their getters never return null. location
     * and virusName are stored as given, null included.
     */
    public ThreatEntry(int threatType, int foundIn, int resolution, int actionTaken, String location, String virusName, int virusType, long timestamp, int scanId, String applicationThreatName, String applicationThreatPackageName, int eventSource, String virusDbVersion, long virusDbDate)
    {
        this.applicationThreatName = "";
        this.applicationThreatPackageName = "";
        this.virusDbVersion = "";
        this.threatType = threatType;
        this.foundIn = foundIn;
        this.resolution = resolution;
        this.actionTaken = actionTaken;
        this.location = location;
        this.virusName = virusName;
        this.virusType = virusType;
        this.timestamp = timestamp;
        this.scanId = scanId;
        String packageName = applicationThreatPackageName == null ? "" : applicationThreatPackageName;
        String appName = applicationThreatName == null ? "" : applicationThreatName;
        // Missing database info falls back to the currently loaded virus database
        String dbVersion = virusDbVersion == null ? AntivirusController.getVdbVersion() : virusDbVersion;
        // Only exactly -1 triggers the fallback; any other negative date is kept.
        long dbDate = virusDbDate == -1L ? AntivirusController.getVdbDate() : virusDbDate;
        this.applicationThreatPackageName = packageName;
        this.applicationThreatName = appName;
        this.eventSource = eventSource;
        this.virusDbVersion = dbVersion;
        this.virusDbDate = dbDate;
    }

    /**
     * Joins byteToHex for each byte, so a 16-byte MD5 digest becomes 32 uppercase hex characters.
     * Null or empty input yields null, which toString prints as the text null.
     */
    private String bytesToHex(byte[] bytes)
    {
        if ((bytes == null) || (bytes.length <= 0))
            return null;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
            buffer.append(byteToHex(bytes[i]));
        return new String(buffer);
    }

    /**
     * Streams the file into an MD5 digest in 1024-byte chunks. An empty path, a missing file or
     * any caught exception ends in null, after logging when Logger2 logging is on.
     */
    private byte[] computeMd5(String path)
    {
        if (StringUtils3.isEmpty(path))
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "Invalid file name.");
            return null;
        }
        if (!new File(path).exists())
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 3, "File doesn't exist.");
            return null;
        }
        FileInputStream stream = null;
        try
        {
            stream = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while (true)
            {
                byte[] buffer = new byte[1024];
                int read = stream.read(buffer);
                // read returns -1 at end of file, which ends the loop and returns the digest of
                // every byte fed so far.
                if (read <= 0)
                    return digest.digest();
                digest.update(buffer, 0, read);
            }
        }
        catch (NoSuchAlgorithmException e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "NoSuchAlgorithmException. " + e + " Message: " + e.getMessage());
        }
        catch (NullPointerException e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "NullPointerException. " + e + " Message: " + e.getMessage());
        }
        catch (IllegalArgumentException e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "IllegalArgumentException. " + e + " Message: " + e.getMessage());
        }
        catch (FileNotFoundException e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "FileNotFoundException. " + e + " Message: " + e.getMessage());
        }
        catch (IOException e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "IOException. " + e + " Message: " + e.getMessage());
        }
        catch (Exception e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "Exception. " + e + " Message: " + e.getMessage());
        }
        finally
        {
            // A failed close discards the digest and any pending exception
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "IOException. " + e + " Message: " + e.getMessage());
                    return null;
                }
                catch (Exception e)
                {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "Exception. " + e + " Message: " + e.getMessage());
                    return null;
                }
            }
        }
        // Reached only after an exception was caught and logged and the stream closed without
        // error.
        return null;
    }

    /**
     * Masking with 0xFF undoes sign extension, so byte -16 gives F0 rather than FFFFFFF0. A single
     * digit such as 5 is padded to 05.
     */
    private static String byteToHex(byte value)
    {
        String str = Integer.toHexString(value & 0xFF).toUpperCase();
        if (1 == str.length())
            str = "0".concat(str);
        return str;
    }

    /**
     * For threatType 1, only action, location, timestamp, virus name and virus type go into the
     * ThreatReport3. foundIn, resolution, scanId, eventSource and the database info are not
     * carried over.
     */
    public Object toThreatObject()
    {
        if (this.threatType == 1)
        {
            ThreatReport3 report = new ThreatReport3();
            report.setActionTaken(this.actionTaken);
            report.setLocation(this.location);
            report.setTimestamp(this.timestamp);
            report.setVirusName(this.virusName);
            report.setVirusType(this.virusType);
            return report;
        }
        // The application threat is built from the package name alone. The stored display name is
        // assigned to appLabel afterwards, and the last constructor argument is null.
        AppInfo threat = new ApplicationThreat(new AppInfo(this.applicationThreatPackageName), this.virusName, this.virusType, this.timestamp, this.actionTaken, null);
        threat.appLabel = this.applicationThreatName;
        return threat;
    }

    @Override
    public String toString()
    {
        // The file at location is re-hashed on each call. If the path is empty, missing or
        // unreadable, malwareMD5 prints as null.
        String md5 = bytesToHex(computeMd5(this.location));
        String source = AppInfo.getInstallerStore(this.applicationThreatPackageName);
        String sourceText = source == null ? "" : source;
        return "ThreatEntry{threatType=" + this.threatType + ", foundIn=" + this.foundIn + ", resolution=" + this.resolution + ", actionTaken=" + this.actionTaken + ", location='" + this.location + '\'' + ", virusName='" + this.virusName + '\'' + ", virusType=" + this.virusType + ", timestamp=" + this.timestamp + ", scanId=" + this.scanId + ", applicationThreatName='" + this.applicationThreatName + '\'' + ", applicationThreatPackageName='" + this.applicationThreatPackageName + '\'' + ", eventSource=" + this.eventSource + ", virusDbVersion='" + this.virusDbVersion + '\'' + ", virusDbDate=" + this.virusDbDate + ", malwareMD5=" + md5 + ", source=" + sourceText + '}';
    }

    /**
     * Fixes threatType to 1 and leaves the application fields empty. Database version and date
     * come from AntivirusController at construction time, not from the report.
     */
    public ThreatEntry(ThreatReport3 report, int foundIn, int resolution, long timestamp, int scanId, int eventSource)
    {
        this.applicationThreatName = "";
        this.applicationThreatPackageName = "";
        this.location = "";
        this.virusName = "";
        this.virusDbVersion = "";
        this.threatType = 1;
        this.foundIn = foundIn;
        this.resolution = resolution;
        this.actionTaken = report.getActionTaken();
        this.location = report.getLocation();
        this.virusName = report.getVirusName();
        this.virusType = report.getVirusType();
        this.timestamp = timestamp;
        this.scanId = scanId;
        this.applicationThreatName = "";
        this.applicationThreatPackageName = "";
        this.eventSource = eventSource;
        this.virusDbVersion = AntivirusController.getVdbVersion();
        this.virusDbDate = AntivirusController.getVdbDate();
    }

    /**
     * Fixes threatType to 0. location comes from sourceDir and the package name from packageName,
     * both read through AppInfo. appLabel is copied as is, without the general constructor's
     * null-to-empty step.
     */
    public ThreatEntry(ApplicationThreat threat, int foundIn, int resolution, long timestamp, int scanId, int eventSource)
    {
        this.applicationThreatName = "";
        this.applicationThreatPackageName = "";
        this.location = "";
        this.virusName = "";
        this.virusDbVersion = "";
        this.threatType = 0;
        this.foundIn = foundIn;
        this.resolution = resolution;
        this.actionTaken = threat.getAction();
        this.location = ((AppInfo)threat).sourceDir;
        this.virusName = threat.getVirusName();
        this.virusType = threat.getThreatType();
        this.timestamp = timestamp;
        this.scanId = scanId;
        this.applicationThreatName = threat.appLabel;
        this.applicationThreatPackageName = ((AppInfo)threat).packageName;
        this.eventSource = eventSource;
        this.virusDbVersion = AntivirusController.getVdbVersion();
        this.virusDbDate = AntivirusController.getVdbDate();
    }

    public int getActionTaken()
    {
        return this.actionTaken;
    }

    public String getApplicationThreatName()
    {
        return this.applicationThreatName;
    }

    public String getApplicationThreatPackageName()
    {
        return this.applicationThreatPackageName;
    }

    public int getEventSource()
    {
        return this.eventSource;
    }

    public int getFoundIn()
    {
        return this.foundIn;
    }

    public String getLocation()
    {
        return this.location;
    }

    public int getResolution()
    {
        return this.resolution;
    }

    public int getScanId()
    {
        return this.scanId;
    }

    public int getThreatType()
    {
        return this.threatType;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public long getVirusDbDate()
    {
        return this.virusDbDate;
    }

    public String getVirusDbVersion()
    {
        return this.virusDbVersion;
    }

    public String getVirusName()
    {
        return this.virusName;
    }

    public int getVirusType()
    {
        return this.virusType;
    }

    /**
     * resolution is the only field that can change after construction.
     */
    public void setResolution(int resolution)
    {
        this.resolution = resolution;
    }
}
