package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class TabRename {
}
