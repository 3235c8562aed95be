/*
 * Names three tracker kinds as enum constants.
 */
package com.privanex.tonegenerator;

public enum TrackerType {

	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER,
}
