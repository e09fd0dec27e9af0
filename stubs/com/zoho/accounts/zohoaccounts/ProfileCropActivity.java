package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;

import imageconfig.ImageRequestDefaults;

/**
 * Stand-in (sign-in SDK screen, outside code): crops the picked or captured photo (extra
 * "imageUrl") to its centre square, keeps it in {@link ImageRequestDefaults} and returns OK;
 * a photo that can't be read returns CANCELED.
 */
public class ProfileCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = null;
        String url = getIntent().getStringExtra("imageUrl");
        if (url != null) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(url))) {
                photo = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                photo = null;
            }
        }
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            int side = Math.min(photo.getWidth(), photo.getHeight());
            ImageRequestDefaults.get().setBitmap(Bitmap.createBitmap(photo,
                    (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side));
            setResult(RESULT_OK);
        }
        finish();
    }
}
