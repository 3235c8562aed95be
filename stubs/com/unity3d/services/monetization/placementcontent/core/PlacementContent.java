package com.unity3d.services.monetization.placementcontent.core;

/**
 * Stand-in for Unity placement content, of a type such as "SHOW_AD".
 */
public abstract class PlacementContent {

    public abstract String getType();
}
