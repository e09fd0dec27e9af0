/*
 * Function that, for each ZiaMessageState given, returns applyMetaInfo applied with the meta info
 * captured at construction; any other argument type fails the cast.
 */
package com.zoho.searchsdk.zia.compose;

import kotlin.jvm.functions.Function1;

import metainfo.ZiaMetaInfo;

public final class ZiaMessageStateMapper implements Function1 {
    private final ZiaMetaInfo ziaMetaInfo;

    public ZiaMessageStateMapper(ZiaMetaInfo ziaMetaInfo) {
        this.ziaMetaInfo = ziaMetaInfo;
    }

    @Override
    public final Object invoke(Object it) {
        return ZiaChatViewModelKt.applyMetaInfo(ziaMetaInfo, (ZiaMessageState) it);
    }
}
