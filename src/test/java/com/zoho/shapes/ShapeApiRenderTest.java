/*
 * Exercises shape rendering and its helpers under Robolectric's native graphics mode, so drawing
 * produces real pixels. A one-shape layout is built through the shape API, placed in an activity
 * window, laid out and drawn into a bitmap. Colour tweaks and the picture colour matrix are
 * checked as plain computations. The shared player holder is checked to tell a shape that was
 * playing that it paused once another shape starts.
 */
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

import androidx.media3.exoplayer.ExoPlayer;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.common.TweakProtos.Tweak;
import com.zoho.graphikos.slideshow.network.ShapeNetworkRequestImpl;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.util.ColorUtil;
import com.zoho.shapes.util.PictureColorMatrix;
import com.zoho.shapes.util.PlayerViewSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import Show.Fields;
import app.theme.apply.ShapeLookup;
import kotlin.Unit;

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
        // Left 20, top 10 and width 100 reappear below, scaled, as the view's position and width,
        // and the name reappears as the view's tag.
        ShapeObject.Builder oval = ShapeLookup.newShapeBuilder(20, 10, 100, 60, "oval");
        PropertiesProtos.Properties.Builder props = oval.getShapeBuilder().getPropsBuilder();
        // The preset is set explicitly to OVAL so that the painted outline comes from this
        // geometry.
        props.getGeomBuilder().getPresetBuilder().setType(Fields.GeometryField.PresetShapeGeometry.OVAL);
        // A solid custom fill of RGB 255, 0, 0 is pure opaque red, equal to Color.RED, so the
        // centre pixel can be compared exactly.
        props.getFillBuilder().setType(Fields.FillField.FillType.SOLID).getSolidBuilder().getColorBuilder()
                .setType(ColorProtos.Color.ColorReference.CUSTOM).addRgb(255).addRgb(0).addRgb(0);

        ViewGroup layout = api.getEtchedLayout(Collections.singletonList(oval.build()), null, ShapeApiImpl.SlideType.SLIDESHOW);
        // The window is 200 by 100 points at the same scale, which holds the shape's right edge at
        // 120 and its bottom at 70; with a scale of 2 it is 400 by 200 pixels.
        int width = Math.round(200 * api.getScale());
        int height = Math.round(100 * api.getScale());
        // The layout is shown in a window at that size and laid out on its next frame.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout, new ViewGroup.LayoutParams(width, height));
        // Idling the main looper runs the pending layout pass; before it, the child's position and
        // size would not yet be set.
        shadowOf(Looper.getMainLooper()).idle();

        View shape = layout.getChildAt(0);
        // Expected values are points times the scale, rounded; with a scale of 2 the shape sits at
        // left 40 and top 20 and is 200 wide.
        assertEquals(Math.round(20 * api.getScale()), shape.getLeft());
        assertEquals(Math.round(10 * api.getScale()), shape.getTop());
        assertEquals(Math.round(100 * api.getScale()), shape.getWidth());
        assertEquals("oval", shape.getTag());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing the whole layout into an ARGB bitmap gives real pixels only because the class
        // runs in native graphics mode.
        layout.draw(new Canvas(bitmap));
        int centreX = shape.getLeft() + shape.getWidth() / 2;
        int centreY = shape.getTop() + shape.getHeight() / 2;
        assertEquals(Color.RED, bitmap.getPixel(centreX, centreY));
        // One pixel in from the bounding box's top-left corner lies outside the ellipse, so the
        // oval leaves it fully transparent, where a rectangle would paint it.
        assertEquals(0, Color.alpha(bitmap.getPixel(shape.getLeft() + 1, shape.getTop() + 1)));
    }

    @Test
    public void zeroHueOffsetKeepsAColourWhoseBlueExceedsGreen() {
        ColorTweaksProtos.ColorTweaks tweaks = ColorTweaksProtos.ColorTweaks.newBuilder()
                .setHsl(HSLTweakProtos.HSLTweak.newBuilder()
                        .addHue(Tweak.newBuilder().setMode(Tweak.TweakMode.OFFSET).setValue(0f)))
                .build();
        // In 255, 0, 60 blue exceeds green, and a hue offset of zero must return the colour
        // unchanged, with no channel lost or moved.
        assertEquals(Arrays.asList(255, 0, 60), ColorUtil.applyTweaks(Arrays.asList(255, 0, 60), tweaks));
    }

    @Test
    public void fullBrightnessMakesAPictureWhite() {
        PictureProtos.Picture.Builder picture = PictureProtos.Picture.newBuilder();
        picture.getPicturePropsBuilder().getLuminanceBuilder().setBrightness(1f);
        // Android's colour matrix is 4 rows by 5 columns stored row by row, so indices 4, 9 and 14
        // are the constant offsets added to red, green and blue.
        float[] matrix = PictureColorMatrix.INSTANCE.getColorMatrixColorFilter(picture.build()).getArray();
        // Brightness 1 pushes each offset to 255, which saturates every colour channel and turns
        // any picture white.
        assertEquals(255f, matrix[4], 0f);
        assertEquals(255f, matrix[9], 0f);
        assertEquals(255f, matrix[14], 0f);
    }

    @Test
    public void playingASecondShapeTellsTheFirstShapeItPaused() {
        Context context = ApplicationProvider.getApplicationContext();
        // The real player gives the proxy something to forward every other call to, and it is
        // released at the end.
        ExoPlayer first = new ExoPlayer.Builder(context).build();
        // The first shape's player reports that it is playing; everything else is the real player.
        ExoPlayer playingFirst = (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[]{ExoPlayer.class},
                (proxy, method, args) -> method.getName().equals("isPlaying") ? Boolean.TRUE : method.invoke(first, args));
        ExoPlayer second = new ExoPlayer.Builder(context).build();
        List<Boolean> firstStates = new ArrayList<>();
        // The first shape's callback records each playing flag it is told, in order.
        PlayerViewSingleton.INSTANCE.play(context, "first", playingFirst, 0L, (playing, position) -> {
            firstStates.add(playing);
            return Unit.INSTANCE;
        });
        PlayerViewSingleton.INSTANCE.play(context, "second", second, 0L, (playing, position) -> Unit.INSTANCE);
        // True comes from the first shape's own start, then false once the second shape starts
        // while the first reports that it is playing.
        assertEquals(Arrays.asList(true, false), firstStates);
        // Both real players are released so that they hold no resources after the test.
        first.release();
        second.release();
    }
}
