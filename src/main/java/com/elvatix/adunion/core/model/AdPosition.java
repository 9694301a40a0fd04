/*
 * Holds the two ids of an ad slot, public and mutable; AdReporter sends both with every report.
 */
package com.elvatix.adunion.core.model;

/** 广告位: the ad network's code or unit id, and its placement id. */
public class AdPosition {
    public String positionId;
    public String placementId;

    public AdPosition(String positionId, String placementId) {
        this.positionId = positionId;
        this.placementId = placementId;
    }
}
