/* Stand-in for the Mintegral SDK's ad ids, handed to each splash callback. */
package com.mbridge.msdk.out;

public class MBridgeIds {
    final String placementId;
    final String unitId;

    MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
