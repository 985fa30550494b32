package com.bratavio.core;

/** Ids of the premium-state flag arrays (one flag per service id) SubscriptionStateProvider picks from. */
public final class PremiumArrayIds {
    public static int premium_pirated = R.array.premium_pirated;
    public static int premium_expired = R.array.premium_expired;
    public static int premium_purchased_points = R.array.premium_purchased_points;
    public static int premium_purchased = R.array.premium_purchased;
    public static int premium_not_purchased = R.array.premium_not_purchased;
}
