/*
 * Holds the left, center, right and extra text of a header or footer; of these, only the center
 * text can be read back.
 */
package com.adventnet.zoho.websheet.model;

public class HeaderFooterText {

  private String leftText;
  private String centerText;
  private String rightText;
  private String extraText;

  public String getCenterText() {
    return centerText;
  }

  public void setLeftText( final String leftText ) {
    this.leftText = leftText;
  }

  public void setCenterText( final String centerText ) {
    this.centerText = centerText;
  }

  public void setRightText( final String rightText ) {
    this.rightText = rightText;
  }

  public void setExtraText( final String extraText ) {
    this.extraText = extraText;
  }
}
