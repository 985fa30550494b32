/*
 * Holds a dotted numeric version string, checked once in the constructor, and orders versions by
 * comparing their parts as numbers. compareTo splits both strings on dots and treats missing
 * trailing parts as zero, so "1.2" and "1.2.0" compare equal. equals goes through compareTo, and
 * hashCode normalizes zeros so that equal versions hash the same.
 */
package com.bratavio.lib.util.format;

/**
 * Version class can be used to compare two versions.
 * Example: int n = new QhVersion("1.0.0").compareTo(new QhVersion("2.0.0"));
 */
public class QhVersion implements Comparable<QhVersion>
{
    private String version;

    public final String get()
    {
        return this.version;
    }

    public QhVersion(String version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException("Version can not be null.");
        }
        // Only digits with single dots between them pass, so empty strings, signs and stray dots
        // are rejected before compareTo parses the parts.
        if (!version.matches("[0-9]+(\\.[0-9]+)*"))
        {
            throw new IllegalArgumentException("Invalid version format.");
        }
        this.version = version;
    }

    @Override
    public int compareTo(QhVersion that)
    {
        if (that == null)
        {
            // A non-null version sorts above null.
            return 1;
        }
        String[] thisParts = this.get().split("\\.");
        String[] thatParts = that.get().split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++)
        {
            // Parts compare as numbers, so "1.10" is above "1.9".
            int thisPart = i < thisParts.length ?
                    Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ?
                    Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
            {
                return -1;
            }
            if (thisPart > thatPart)
            {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        if (that == null)
        {
            return false;
        }
        if (this.getClass() != that.getClass())
        {
            return false;
        }
        return this.compareTo((QhVersion) that) == 0;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: leading zeros in parts and trailing zero parts are ignored.
        String[] parts = this.get().split("\\.");
        int end = parts.length;
        // For "1.02.0", end drops to 2 and the loop hashes "1" and "2", the same as "1.2".
        while (end > 0 && parts[end - 1].matches("0+"))
        {
            end--;
        }
        int hash = 1;
        for (int i = 0; i < end; i++)
        {
            hash = 31 * hash + parts[i].replaceFirst("^0+", "").hashCode();
        }
        return hash;
    }

}
