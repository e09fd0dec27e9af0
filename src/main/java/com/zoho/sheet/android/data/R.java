package com.zoho.sheet.android.data;

public final class R {
  private R() {}
}
