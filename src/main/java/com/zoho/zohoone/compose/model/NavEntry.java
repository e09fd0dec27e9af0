package com.zoho.zohoone.compose.model;

/**
 * All fields are set once in the constructor and stored unchecked. With no setters, an entry never
 * changes.
 */
public final class NavEntry {
    private int iconRes;
    private int imageRes;
    private int position;
    private ZONavScreen screen;
    private int titleRes;

    public NavEntry(int titleRes, int iconRes, int imageRes, ZONavScreen screen, int position) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.imageRes = imageRes;
        this.screen = screen;
        this.position = position;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final ZONavScreen getScreen() {
        return this.screen;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getPosition() {
        return this.position;
    }
}
