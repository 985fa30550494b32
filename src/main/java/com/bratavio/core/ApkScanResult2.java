package com.bratavio.core;

/** One scan-status row that CheckStatusDao keeps, keyed by keyOne and keyTwo. */
public class ApkScanResult2 {
    public String keyOne;
    public String keyTwo;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public int intValueOne;
    public int intValueTwo = -1;
    public int intValueThree = -1;
    public byte byteFlag;
    public short shortValue = -1;
}
