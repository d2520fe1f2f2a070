// Stand-in for the mobile ads SDK's reward item.
package com.google.android.gms.ads.rewarded;

/**
 * An empty class here. The SDK's RewardItem is an interface that gives the reward's amount and
 * type.
 */
public class RewardItem {
}
