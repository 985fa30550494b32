/*
 * Holds the targeting and native-ad settings of one ad request and turns them into an AdRequest or
 * NativeAdOptions. The constructor stores most arguments as given and splits the tag list into
 * boolean custom-targeting entries and plain tags. The two request-type checks read only the plain
 * tags. getAdRequest reads the nested AccountInfo according to its version field, and
 * getNativeAdOptions passes that same object to AccountInfo.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestOptions implements FeatureSupportResult
{
	@Override
	public final AdRequest getAdRequest(){
		AccountInfo req = this.requestParams;
		AdRequest.Builder builder = new AdRequest.Builder();
		// With no AccountInfo the builder is built untouched, so none of the settings below are
		// applied.
		if (req == null)
			return builder.build();

		// Each newer version also applies the settings of the older ones
		switch (req.version)
		{
			case 4:
				builder.setRequestCustomMuteThisAd(req.customMuteThisAdRequested);
				builder.setMediaAspectRatio(req.mediaAspectRatio);
			case 3:
				// A null video config is skipped, but control still falls through into case 2.
				VideoConfig videoOptions = req.videoOptions;
				if (videoOptions != null)
					builder.setVideoOptions(new ForwardingVideo(videoOptions));
			case 2:
				builder.setAdChoicesPlacement(req.adChoicesPlacement);
			// Versions 1, 0, negatives and anything above 4 land here and get only the three
			// settings below. For example, version 3 sets video options and AdChoices placement
			// but not custom mute or aspect ratio.
			default:
				break;
		}

		// These three settings apply to every non-null AccountInfo, whatever its version.
		builder.setReturnUrlsForImageAssets(req.returnUrlsForImageAssets);
		builder.setImageOrientation(req.imageOrientation);
		builder.setRequestMultipleImages(req.requestMultipleImages);
		return builder.build();
	}


	public AdRequestOptions(Date birthday,int gender,Set<String> keywords,Location location,boolean designedForFamilies,
	                        int tagForChildDirected,AccountInfo requestParams,List<String> tags,boolean mediationEnabled,
	                        int option,String adContentUrl){
		this.birthday=birthday;
		this.gender=gender;
		this.keywords=keywords;
		this.location=location;
		this.designedForFamilies=designedForFamilies;
		this.tagForChildDirected=tagForChildDirected;
		this.requestParams=requestParams;
		this.mediationEnabled=mediationEnabled;
		this.contentUrl=adContentUrl;
		// Tags are split into two fresh collections. "custom:name:true" or "custom:name:false"
		// becomes a boolean entry under name, other custom: tags are dropped, and plain tags are
		// kept in order. A null tag list leaves both collections empty.
		List<String> nonCustomTags=new ArrayList<>();
		this.nonCustomTags= nonCustomTags;
		Map<String,Boolean> customTargeting=new HashMap<>();
		this.customTargeting=customTargeting;
		if(tags!=null){
			for(String tag : tags){
				if(tag.startsWith("custom:")){
					// The limit of 3 keeps any later colons in the value, so "custom:a:b:true"
					// yields the value "b:true", which matches neither boolean and is dropped.
					// "custom:a" splits into only two parts and is dropped too. A repeated name
					// keeps its last value.
					String[] parts=tag.split(":",3);
					if(parts.length==3){
						if("true".equals(parts[2])){
							customTargeting.put(parts[1],Boolean.TRUE);
						}else if("false".equals(parts[2])){
							customTargeting.put(parts[1],Boolean.FALSE);
						}
					}
				}else{
					nonCustomTags.add(tag);
				}
			}
		}
	}

	@Override
	public final Set<String> getKeywords(){
		return this.keywords;
	}

	@Override
	@Deprecated
	public final int getGender(){
		return this.gender;
	}

	@Override
	@Deprecated
	public final Date getBirthday(){
		return this.birthday;
	}

	@Override
	public final Location getLocation(){
		return this.location;
	}

	@Override
	public final Map<String,Boolean> getCustomTargeting(){
		return this.customTargeting;
	}

	@Override
	public final int getTagForChildDirected(){
		return this.tagForChildDirected;
	}

	@Override
	@Deprecated
	public final boolean isMediationEnabled(){
		return this.mediationEnabled;
	}

	@Override
	public final boolean isDesignedForFamilies(){
		return this.designedForFamilies;
	}

	@Override
	public final boolean isCustomTemplateRequested(){
		// Plain tag "3" marks a custom template request; custom: tags can never match because the
		// constructor filtered them out.
		if(nonCustomTags.contains("3")){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public final boolean isUnifiedNativeAdRequested(){
		// Same check as above, for plain tag "6".
		if(nonCustomTags.contains("6")){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public final NativeAdOptions getNativeAdOptions(){
		return AccountInfo.toNativeAdOptions(this.requestParams);
	}

	private final Date birthday;
	private final int gender;
	/**
	 * Stored by reference, so later changes the caller makes to the set show through getKeywords.
	 */
	private final Set<String> keywords;
	private final Location location;
	private final boolean designedForFamilies;
	private final int tagForChildDirected;

	private final AccountInfo requestParams;
	private final boolean mediationEnabled;
	private final String contentUrl;
	private final List<String> nonCustomTags;
	private final Map<String,Boolean> customTargeting;
}
