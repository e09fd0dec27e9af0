/*
 * Empty abstract class that declares only its own type, with no members.
 */
package com.zoho.theme;

public abstract class ThemeMarkerH {

}
