/*
 * Pairs attribute id arrays with index constants, so each index names its attribute's position in
 * the matching array; the static block fills both arrays and the stencil indexes once, when the
 * class loads.
 */
package com.zoho.desksdkui;

public abstract class ZDStyleableIds {
    public static final int[] ZDDetailedChipView;
    /**
     * Indexes 0 to 3 follow the order of chipViewAttrs in the static block; reordering that array
     * without renumbering these breaks lookups.
     */
    public static final int ZDDetailedChipView_description = 0;
    public static final int ZDDetailedChipView_imageUrl = 1;
    public static final int ZDDetailedChipView_isAgent = 2;
    public static final int ZDDetailedChipView_title = 3;
    /**
     * Each stencil index below gets its value only in the static block, matching its place in
     * stencilChildAttrs.
     */
    public static final int[] ZDStencilChild;
    public static final int ZDStencilChild_zd_stencil_duration;
    public static final int ZDStencilChild_zd_stencil_end_alpha;
    public static final int ZDStencilChild_zd_stencil_required;
    public static final int ZDStencilChild_zd_stencil_shape;
    public static final int ZDStencilChild_zd_stencil_shape_alpha;
    public static final int ZDStencilChild_zd_stencil_shape_color;
    public static final int ZDStencilChild_zd_stencil_shape_radius;
    public static final int ZDStencilChild_zd_stencil_start_alpha;

    static {
        // The order here fixes the indexes assigned below, from duration at 0 to start alpha at 7.
        int[] stencilChildAttrs = {R.attr.zd_stencil_duration, R.attr.zd_stencil_end_alpha, R.attr.zd_stencil_required, R.attr.zd_stencil_shape, R.attr.zd_stencil_shape_alpha, R.attr.zd_stencil_shape_color, R.attr.zd_stencil_shape_radius, R.attr.zd_stencil_start_alpha};
        ZDStencilChild = stencilChildAttrs;
        ZDStencilChild_zd_stencil_duration = 0;
        ZDStencilChild_zd_stencil_end_alpha = 1;
        ZDStencilChild_zd_stencil_required = 2;
        ZDStencilChild_zd_stencil_shape = 3;
        ZDStencilChild_zd_stencil_shape_alpha = 4;
        ZDStencilChild_zd_stencil_shape_color = 5;
        ZDStencilChild_zd_stencil_shape_radius = 6;
        ZDStencilChild_zd_stencil_start_alpha = 7;

        int[] chipViewAttrs = {R.attr.description, R.attr.imageUrl, R.attr.isAgent, R.attr.title};
        ZDDetailedChipView = chipViewAttrs;
    }
}
