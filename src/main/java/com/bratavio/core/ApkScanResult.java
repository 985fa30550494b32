package com.bratavio.core;

import java.util.ArrayList;

/**
 * Out parameter of the cloud vulnerability scans. vulScore -2 means the answer is not ready yet.
 */
public class ApkScanResult {
    public int vulScore = -1;
    public ArrayList<Integer> vulIdList;
    public boolean uploadFile;
}
