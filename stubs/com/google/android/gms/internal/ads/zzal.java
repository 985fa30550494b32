// Stand-in for the play-services-ads internal event type zzal (not the real library): the ads
// library is not served here; this type carries nothing.
package com.google.android.gms.internal.ads;

public class zzal {
}
