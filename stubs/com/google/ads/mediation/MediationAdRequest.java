// Stand-in for the mobile ads SDK's mediation ad request.
package com.google.ads.mediation;

/**
 * Declares no methods, unlike the SDK's MediationAdRequest.
 */
public interface MediationAdRequest {
}
