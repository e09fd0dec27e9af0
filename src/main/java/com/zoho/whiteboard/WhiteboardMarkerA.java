/*
 * Empty abstract class that declares only its own type, with no members.
 */
package com.zoho.whiteboard;

public abstract class WhiteboardMarkerA {


}
