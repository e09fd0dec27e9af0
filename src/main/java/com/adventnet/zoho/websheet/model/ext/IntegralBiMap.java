/*
 * Nests only a package-private enum with two direction constants.
 */
package com.adventnet.zoho.websheet.model.ext;

public class IntegralBiMap {

    enum MapDirection {LEFT_TO_RIGHT,RIGHT_TO_LEFT}
}
