package com.zoho.sheet.android.offline;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int import_text_message = 2131363214;

    public static final int imgcircle = 2131363210;

    public static final int imgsquare = 2131363211;

    private id() {
    }
  }

  public static final class drawable {
    public static final int zs_ic_import_screen_mouse2 = 2131232838;

    public static final int zs_import_screen_icon = 2131232946;

    private drawable() {
    }
  }

  public static final class layout {
    public static final int zs_activity_import_spreadsheet = 2131559250;

    private layout() {
    }
  }
}
