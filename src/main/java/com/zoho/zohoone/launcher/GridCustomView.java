/*
 * Lays out square images from imageUrls in rows of one, two or three and builds a
 * permission-dependent list of quick actions. The row builders share imageIndex as a cursor, so
 * each call loads the next images in list order. onCreate picks a fixed row pattern for 1 to 9
 * images and otherwise fills rows of three. Tile size comes from the screen width in pixels.
 */
package com.zoho.zohoone.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class GridCustomView extends Activity {
    int screenWidth = 0;
    /**
     * Next unread position in imageUrls, advanced by every row builder.
     */
    int imageIndex = 0;
    private List quickActions;
    ArrayList imageUrls = new ArrayList();

    /**
     * Loads up to three images, stopping early when the list runs out, so it can also finish the
     * last, shorter row.
     */
    public View createThreeImageRow() {
        View v = getLayoutInflater().inflate(R.layout.layout_three, null);
        ImageView a31 = v.findViewById(R.id.a31);
        ImageView a32 = v.findViewById(R.id.a32);
        ImageView a33 = v.findViewById(R.id.a33);
        // Each tile is a square a third of the screen width, for example 360 by 360 on a 1080
        // pixel wide screen.
        Picasso.with(this).load((String) imageUrls.get(imageIndex)).resize(screenWidth / 3, screenWidth / 3).into(a31);
        imageIndex++;

        if (imageUrls.size() > imageIndex) {
            Picasso.with(this).load((String) imageUrls.get(imageIndex)).resize(screenWidth / 3, screenWidth / 3).into(a32);
            imageIndex++;

            if (imageUrls.size() > imageIndex) {
                Picasso.with(this).load((String) imageUrls.get(imageIndex)).resize(screenWidth / 3, screenWidth / 3).into(a33);
                imageIndex++;
            }
        }
        return v;
    }

    /**
     * Needs at least two unread URLs; unlike the three-image row it does not check the list size
     * first.
     */
    public View createTwoImageRow() {
        View v = getLayoutInflater().inflate(R.layout.layout_two, null);
        ImageView a21 = v.findViewById(R.id.a21);
        ImageView a22 = v.findViewById(R.id.a22);
        Picasso.with(this).load((String) imageUrls.get(imageIndex)).resize(screenWidth / 2, screenWidth / 2).into(a21);
        imageIndex++;
        Picasso.with(this).load((String) imageUrls.get(imageIndex)).resize(screenWidth / 2, screenWidth / 2).into(a22);
        imageIndex++;
        return v;
    }

    public View createSingleImageRow() {
        View v = getLayoutInflater().inflate(R.layout.layout_one, null);
        ImageView a11 = v.findViewById(R.id.a11);
        Picasso.with(this).load((String) imageUrls.get(imageIndex)).resize(screenWidth, screenWidth).into(a11);
        imageIndex++;
        return v;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridlayout);
        LinearLayout main = findViewById(R.id.girdviewcustom);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;


        // Create group, reset password, reset MFA and disable MFA are always present; the other
        // actions depend on the current user's permissions.
        quickActions = new ArrayList<>();

        if (AccessPermissions.canChangeOtherUsers(this))
            quickActions.add(Constants.QUICK_ACTIONS.ADD_USER);
        quickActions.add(Constants.QUICK_ACTIONS.CREATE_GROUP);
        if (AccessPermissions.canChangeNonServiceUser(this))
            quickActions.add(Constants.QUICK_ACTIONS.ADD_GROUP);
        if (AccessPermissions.isOrgAdmin(this))
            quickActions.add(Constants.QUICK_ACTIONS.ASSIGN_ADMIN);
        if (AccessPermissions.canManageZohoOneUsers(this))
            quickActions.add(Constants.QUICK_ACTIONS.ADD_SERVICE_ADMIN);
        quickActions.add(Constants.QUICK_ACTIONS.RESET_PASSWORD);
        quickActions.add(Constants.QUICK_ACTIONS.RESET_MFA);
        quickActions.add(Constants.QUICK_ACTIONS.DISABLE_MFA);
        // Row count is the size divided by three, rounded up; 10 images give 3 full rows plus 1,
        // so 4.
        int rows = imageUrls.size() % 3 > 0 ? ((imageUrls.size() / 3) + 1) : (imageUrls.size() / 3);
        // Counts 1 to 9 use hand-picked two- and three-image rows whose totals match the count
        // exactly; for example 7 images are laid out as 2, 2 and 3.
        if (imageUrls.size() == 1) {
            main.addView(createSingleImageRow());
        } else if (imageUrls.size() == 2) {
            main.addView(createTwoImageRow());
        } else if (imageUrls.size() == 3) {
            main.addView(createThreeImageRow());
        } else if (imageUrls.size() == 4) {
            main.addView(createTwoImageRow());
            main.addView(createTwoImageRow());
        } else if (imageUrls.size() == 5) {
            main.addView(createTwoImageRow());
            main.addView(createThreeImageRow());
        } else if (imageUrls.size() == 6) {
            main.addView(createThreeImageRow());
            main.addView(createThreeImageRow());
        } else if (imageUrls.size() == 7) {
            main.addView(createTwoImageRow());
            main.addView(createTwoImageRow());
            main.addView(createThreeImageRow());
        } else if (imageUrls.size() == 8) {
            main.addView(createThreeImageRow());
            main.addView(createTwoImageRow());
            main.addView(createThreeImageRow());
        } else if (imageUrls.size() == 9) {
            main.addView(createThreeImageRow());
            main.addView(createThreeImageRow());
            main.addView(createThreeImageRow());
        } else {
            // Above nine, only three-image rows are used, and the last may hold one or two; an
            // empty list gives zero rows and adds nothing.
            for (int i = 0; i < rows; i++)
                main.addView(createThreeImageRow());
        }
    }
}
