package com.zoho.searchsdk.zia.compose;

import kotlin.jvm.functions.Function1;

import metainfo.ZiaMetaInfo;

public final class ZiaMessageStateMapper implements Function1 {
    public ZiaMessageStateMapper(ZiaMetaInfo ziaMetaInfo) {
    }

    @Override
    public final Object invoke(Object it) {
        return ZiaChatViewModel$sendQuery$3.applyMetaInfo(null, (ZiaMessageState) it);
    }
}
