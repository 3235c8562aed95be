package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

/**
 * Stand-in for Unity promo placement content.
 */
public abstract class PromoAdPlacementContent extends ShowAdPlacementContent {
}
