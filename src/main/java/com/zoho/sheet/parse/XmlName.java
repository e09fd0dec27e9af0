/*
 * Holds three strings, namespace, prefix and lName, which the constructor sets once and which
 * never change.
 */
package com.zoho.sheet.parse;

public class XmlName {

  public final String namespace,
          prefix,
          lName;

  public XmlName(String namespace, String prefix, String lName) {
    this.namespace = namespace;
    this.prefix = prefix;
    this.lName = lName;
  }
}
