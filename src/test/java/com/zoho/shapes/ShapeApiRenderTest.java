package com.zoho.shapes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.zoho.graphikos.slideshow.network.ShapeNetworkRequestImpl;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import Show.Fields;
import app.theme.apply.ShapeLookup;

/**
 * A shape is laid out at its transform (points times the scale) and painted in its preset
 * geometry: an oval leaves its bounding box's corners unpainted and fills its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeApiRenderTest {

    @Test
    public void ovalIsPlacedAtItsTransformAndPaintedInItsGeometry() {
        Context context = ApplicationProvider.getApplicationContext();
        ShapeApi api = new ShapeApiImpl(context, new ShapeNetworkRequestImpl(context, "", ""));
        ShapeObject.Builder oval = ShapeLookup.newShapeBuilder(20, 10, 100, 60, "oval");
        PropertiesProtos.Properties.Builder props = oval.getShapeBuilder().getPropsBuilder();
        props.getGeomBuilder().getPresetBuilder().setType(Fields.GeometryField.PresetShapeGeometry.OVAL);
        props.getFillBuilder().setType(Fields.FillField.FillType.SOLID).getSolidBuilder().getColorBuilder()
                .setType(ColorProtos.Color.ColorReference.CUSTOM).addRgb(255).addRgb(0).addRgb(0);

        ViewGroup layout = api.getEtchedLayout(Collections.singletonList(oval.build()), null, ShapeApiImpl.SlideType.SLIDESHOW);
        int width = Math.round(200 * api.getScale());
        int height = Math.round(100 * api.getScale());
        // The layout is shown in a window at that size and laid out on its next frame.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout, new ViewGroup.LayoutParams(width, height));
        shadowOf(Looper.getMainLooper()).idle();

        View shape = layout.getChildAt(0);
        assertEquals(Math.round(20 * api.getScale()), shape.getLeft());
        assertEquals(Math.round(10 * api.getScale()), shape.getTop());
        assertEquals(Math.round(100 * api.getScale()), shape.getWidth());
        assertEquals("oval", shape.getTag());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        int centreX = shape.getLeft() + shape.getWidth() / 2;
        int centreY = shape.getTop() + shape.getHeight() / 2;
        assertEquals(Color.RED, bitmap.getPixel(centreX, centreY));
        assertEquals(0, Color.alpha(bitmap.getPixel(shape.getLeft() + 1, shape.getTop() + 1)));
    }
}
