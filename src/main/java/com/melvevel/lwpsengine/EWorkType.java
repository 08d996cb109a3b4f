/*
 * Work type values that SettingsManager accepts; PRO is the only one.
 */
package com.melvevel.lwpsengine;

public enum EWorkType {
	PRO
}
