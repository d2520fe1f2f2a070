// Stand-in for the AppLovin SDK configuration handed over after initialization.
package com.applovin.sdk;

/**
 * Has no members, unlike the SDK's configuration object, which reports settings such as the
 * country code.
 */
public class AppLovinSdkConfiguration {
}
