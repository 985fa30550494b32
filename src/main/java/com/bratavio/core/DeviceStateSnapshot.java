package com.bratavio.core;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** DeviceStateSnapShot Model class containing current device state info
 * 
 */
public final class DeviceStateSnapshot implements FeatureStatusBase{
	private final Date timestamp;
	private final Location location;
	private final boolean isActive;
	private final boolean locationEnabled;
	private final int sdkVersion;
	private final int networkType;
	private final Set<String> permissions;
	private final String source;

    public DeviceStateSnapshot(Date timestamp, int sdkVersion, Set<String> permissions, Location location, boolean isActive, int networkType, boolean locationEnabled, int reserved, String source)
    {
    	this.timestamp = timestamp;
    	this.sdkVersion = sdkVersion;
    	this.permissions = permissions;
    	this.location = location;
    	this.isActive = isActive;
    	this.networkType = networkType;
    	this.locationEnabled = locationEnabled;
    	this.source = source;
    }
    
    /** Returns location coordinates
     * 
     */
	@Override
	public final Location getLocation() {
		
		return location;
	}
	
	/** Returns the date of the current state
	 * 
	 */
	@Deprecated
	@Override
    public final Date getTimestamp()
    {
        return timestamp;
    }

	/** Return true if current state is Active mode
	 * 
	 */
	@Override
    public final boolean isActive()
	{
		return isActive;
	}
	
	/** Returns an integer representing the network type
	 * 
	 */
	@Override
	public final int getNetworkType() {
		return networkType;
	}
	
	/** Returns the set of permissions
	 * 
	 */
	@Override
	public final Set<String> getPermissions(){
		return permissions;
	}
	
	/** Return true if the location service is enabled
	 *
	 */
	@Deprecated
	@Override
	public final boolean isLocationEnabled() {
		return locationEnabled;
	}
	
	/** Returns an integer as the android version
	 *
	 */
	@Deprecated
	@Override
	public final int getSdkVersion() {
		return sdkVersion;
	}

}
