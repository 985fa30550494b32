/*
 * Package manager queries about another installed package: signature match against the platform or
 * Play services, installer, first install time, presence and system status; every method except
 * isInstalledFromPlayStore catches lookup failures and returns false or 0.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;

class PackageChecks {
	
	// True when every signature of the package matches the platform or the Play services signature
	static boolean hasMatchingSignatures(Context context, String package_name)
	{
		try{
		
			PackageManager pm = context.getPackageManager();
			
			PackageInfo info = pm.getPackageInfo(package_name, PackageManager.GET_SIGNATURES);
			PackageInfo systemInfo = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);
			PackageInfo gmsInfo = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
			
			if(info == null || info.signatures == null || info.signatures.length < 1)
				return false;
			
			for(Signature sig : info.signatures)
			{
				// Each signature must equal the first signature of either "android" or Play
				// services; one mismatch rejects the package.
				if (!sig.equals(systemInfo.signatures[0]) && !sig.equals(gmsInfo.signatures[0]))
				{
					return false;
				}					
			}
			return true;
		} catch(Exception e)
		{
			return false;
		}
	}
	
	static boolean isInstalledFromPlayStore(Context ctx, String package_name) {
		String i_package_2 = ctx.getPackageManager().getInstallerPackageName(package_name);

		// Only these two installer names count; a null installer yields false.
		if (i_package_2 != null
				&& (i_package_2.equals("com.google.android.feedback") || i_package_2
						.equals("com.android.vending"))) {
			return true;
		} else {
			return false;
		}
	}

	static long getFirstInstallTime(Context context, String package_name) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(package_name, 0);
			return info.firstInstallTime; 
		} catch (PackageManager.NameNotFoundException e) {
		}

		// 0 means the package was not found.
		return 0;

	}
	
	static boolean isPackageInstalled(Context context,String package_name){
		boolean unsafe = false;
		PackageManager pm = context.getPackageManager();
		
		try {
			// Only success matters; the returned info is discarded.
			pm.getApplicationInfo(package_name, PackageManager.GET_META_DATA);
			unsafe = true;
		} catch (Exception e) {
		}
		return unsafe;
	}
	
	static boolean isSystemApp(Context context,String package_name){
		boolean unsafe = false;
		PackageManager pm = context.getPackageManager();
		
		try {
			ApplicationInfo  ainfo = pm.getApplicationInfo(package_name, PackageManager.GET_META_DATA);
				
	        // System uid, preinstalled flag or updated-system flag each marks the package as
	        // system.
	        if ((ainfo.uid == Process.SYSTEM_UID) || ((ainfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (ainfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
	      		unsafe = true;
	        }
		} catch (Exception e) {
		}
		return unsafe;		
	}
}
