/*
 * Holds the properties of a drawn frame as text exactly as set, with getters and setters and no
 * checks or conversions. Nothing is derived here: positions, sizes, the end cell and its offsets,
 * layer and z-order stay strings until a caller reads them, and any left unset read as null.
 */
package com.adventnet.zoho.websheet.model;

/**
 * A frame on a sheet, such as a picture: its name, anchor, position, size and the image it shows.
 * Lengths are kept as ODF lengths.
 */
public class Frame {

    private String name;
    private String styleName;
    private String anchorType;
    /**
     * The stacking order is kept as text, not a number, so ordering frames by it means parsing it
     * first.
     */
    private String zIndex;
    private String height;
    private String width;
    private String xPosition;
    private String yPosition;
    /**
     * endCellAddress, endX and endY are stored apart from xPosition and yPosition and never
     * checked against them.
     */
    private String endCellAddress;
    private String endX;
    private String endY;
    private String layer;
    private String title;
    private String description;
    /**
     * The image is a HeaderFooterText, read through getMedia or getStyle and set through setImage.
     */
    private HeaderFooterText image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    public String getZIndex() {
        return zIndex;
    }

    public void setZIndex(String zIndex) {
        this.zIndex = zIndex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getXPosition() {
        return xPosition;
    }

    public void setXPosition(String xPosition) {
        this.xPosition = xPosition;
    }

    public String getYPosition() {
        return yPosition;
    }

    public void setYPosition(String yPosition) {
        this.yPosition = yPosition;
    }

    public String getEndCellAddress() {
        return endCellAddress;
    }

    public void setEndCellAddress(String endCellAddress) {
        this.endCellAddress = endCellAddress;
    }

    public String getEndX() {
        return endX;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public String getEndY() {
        return endY;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The image the frame shows. */
    public HeaderFooterText getMedia() {
        return image;
    }

    /**
     * Returns the same object as getMedia, the image field, not styleName; use getStyleName for
     * the style.
     */
    public HeaderFooterText getStyle() {
        return image;
    }

    /**
     * Setting null leaves both getMedia and getStyle returning null.
     */
    public void setImage(HeaderFooterText image) {
        this.image = image;
    }
}
