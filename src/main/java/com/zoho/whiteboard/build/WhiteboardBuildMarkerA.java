/*
 * Empty abstract class that declares only its own type, with no members.
 */
package com.zoho.whiteboard.build;

public abstract class WhiteboardBuildMarkerA {


}
