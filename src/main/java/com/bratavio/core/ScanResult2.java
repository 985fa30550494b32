/*
 * Scan record built on FileEntry; the constructor stores the timestamp and level in inherited
 * fields.
 */
package com.bratavio.core;

public class ScanResult2 extends FileEntry{
	
	private String packageName;
	private String signature;
	private int status;
	private int scanId;
	
	public ScanResult2(long time, int scanId, String appName, String signature, int strictness, int level) {
		super();
        this.timestamp = time;
        this.scanId = scanId;
		// Parameters map to differently named fields: appName to packageName, strictness to
		// status, level to flags.
		this.packageName = appName;
		this.signature = signature;
		this.status = strictness;
        this.flags = level;
	}
     
    public int getLevel(){
    	return this.flags;
    }

    public String getSignature(){
    	return this.signature;
    }

    public int getStrictness(){
    	return this.status;
    }
    
    public String getAppName(){
    	return this.packageName;
    }
    
    public int getScanId(){
    	return this.scanId;
    }

}
