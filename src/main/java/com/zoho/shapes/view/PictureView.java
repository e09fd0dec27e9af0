/*
 * Renders one picture shape, described by a picture protobuf, as a view group. reRender runs the
 * pipeline in a fixed order. It builds path geometry, moves it into a shape drawing layer and an
 * optional shadow layer, and builds the paints. It then fetches a bitmap fill, sizes a ShapeCanvas
 * child, adds an optional reflection and finally sizes and positions the whole view. Outside
 * THUMBNAIL and PDFSLIDE slides, GIFs play in ImageView children and embedded videos in an
 * ExoPlayer PlayerView. Bitmaps that arrive later through the load callbacks rebuild only the
 * shape layer's fill paints. Each fakeUpdate method that changes the picture rebuilds the message
 * and calls reRender again.
 */
package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GifDrawableCallBack;
import com.zoho.shapes.ImageUtils;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.VideoStatusApiCallBack;
import com.zoho.shapes.VideoStatusResponse;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.PathGenerator;
import com.zoho.shapes.util.PictureColorMatrix;
import com.zoho.shapes.util.PresetShapeCreator;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.res.DrawableRes2;
import app.ui.res.IdRes;

public class PictureView extends BaseShapeView {

    /**
     * Layers handed to the ShapeCanvas, in the order set by setDrawingData; the shadow entry is
     * null when the picture has no shadow layer.
     */
    private DrawingData drawingData;
    /**
     * Reflection view; it is non-null only after setReflection in the current reRender, and
     * setTransform uses it to double the view height.
     */
    private MirrorView mirrorView;
    /**
     * Geometry for the current dimensions and modifiers; setShapeLayer, setPaints,
     * updateBitmapPaint and the handle and connector getters all read it, so setPathInfo must run
     * first.
     */
    private PathInfo pathInfo;
    /**
     * The shape layer is rebuilt on every reRender; the shadow layer stays null unless the picture
     * has a shadow effect and is not a video shown in a slideshow.
     */
    private DrawingLayer shapeDrawingLayer, shadowDrawingLayer;
    /**
     * Immutable message; every edit builds a new message and replaces this field before
     * re-rendering.
     */
    private PictureProtos.Picture picture;
    private NetworkRequestCallback networkRequestCallback;
    /**
     * Created on the main thread by startStreaming and released in onDetachedFromWindow.
     */
    private ExoPlayer player;
    private PlayerView playerView;
    /**
     * Created once in the constructor and reused across re-renders; setGifImageView and
     * setGifMirrorView add each one only the first time, found later by its tag.
     */
    private ImageView gifImageView, gifMirrorView;
    /**
     * Boxed flag read by setBitmap and setPlayerVriew; it must be set before reRender because
     * unboxing a null Boolean throws NullPointerException.
     */
    private Boolean previewVideo;
    /**
     * Decides which children exist: THUMBNAIL and PDFSLIDE draw only the static bitmap, while
     * SLIDESHOW and EDITOR can add GIF and video views.
     */
    private ShapeApiImpl.SlideType slideType;

    /**
     * Every field that reRender reads is set first, including both GIF views, because setTransform
     * may call gifImageView.bringToFront even when the picture is not a GIF.
     */
    public PictureView(android.content.Context context, PictureProtos.Picture picture, ShapeNetworkRequestApi shapeNetworkRequestApi, float scale, NetworkRequestCallback networkRequestCallback, ShapeApiImpl.SlideType slideType) {
        super(context, shapeNetworkRequestApi, scale, slideType);
        this.picture = picture;
        this.networkRequestCallback = networkRequestCallback;
        this.gifImageView = new ImageView(context);
        this.previewVideo = false;
        this.slideType = slideType;
        this.gifMirrorView = new ImageView(context);
        reRender();
    }

    /**
     * Size of the ShapeCanvas: the shape layer's frame, combined with the shadow layer's frame
     * when one exists, so a shadow offset beyond the shape enlarges the canvas.
     */
    private Pair<Float, Float> getCanvasDimension() {
        RectF rectF = shapeDrawingLayer.getFrame();
        if (shadowDrawingLayer != null)
            ShapeUtil.combineFrames(rectF, shadowDrawingLayer.getFrame());
        return new Pair<>(rectF.width(), rectF.height());
    }

    /**
     * Sets the DASH manifest MIME type explicitly, so the media item is parsed as DASH whatever
     * the file path looks like.
     */
    private DashMediaSource getDashMediaSource(String filePath, DataSource.Factory dataSourceFactory) {
        MediaItem mediaItem = MediaItem.fromUri(filePath);
        MediaItem.Builder mediaItemBuilder = mediaItem.buildUpon();
        mediaItemBuilder.setMimeType("application/dash+xml");
        mediaItem = mediaItemBuilder.build();
        return new DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);
    }

    /**
     * Plays a local file or plain URL as a single progressive stream through the given data source
     * factory.
     */
    private ProgressiveMediaSource getProgressiveMediaSource(String filePath, DataSource.Factory dataSourceFactory) {
        MediaItem mediaItem = MediaItem.fromUri(filePath);
        MediaItem dataSource = mediaItem.buildUpon().build();
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(dataSource);
    }

    /**
     * Same union of shape and shadow frames as getCanvasDimension; setTransform uses it for the
     * view's own layout size.
     */
    private Pair<Float, Float> getViewDimension() {
        RectF rectF = shapeDrawingLayer.getFrame();
        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(rectF, shadowDrawingLayer.getFrame());
        }
        return new Pair<>(rectF.width(), rectF.height());
    }

    /**
     * Places the view at the scaled slide position plus the layer padding, which is the top-left
     * of the drawn frame. Example: left 100 at scale 2 with padding.first -10 gives a translationX
     * of 190, because rotated or shadowed paths can reach left of the stored position.
     */
    private Pair<Float, Float> getViewPosition() {
        PropertiesProtos.Properties props = picture.getProps();
        PositionProtos.Position positionProtos = props.getTransform().getPos();

        Pair<Float, Float> padding = shapeDrawingLayer.getPadding();
        float left = positionProtos.getLeft() * getScale();
        float top = positionProtos.getTop() * getScale();
        Pair<Float, Float> pair = new Pair<>(left + padding.first, top + padding.second);

        return pair;
    }

    /**
     * A URL counts as a broadcast video only when it contains both key strings; broadcast videos
     * keep the static thumbnail and no visible player in a slideshow.
     */
    private boolean isBroadCastVideo() {
        return picture.getValue().getUrl().contains("broadcastId") && picture.getValue().getUrl().contains("audId");
    }

    /**
     * Checks the URL alone. isGif also checks the picture name in either case, so a picture whose
     * name ends in .GIF but whose URL lacks .gif is a GIF fetched through requestGifDrawable
     * instead of loaded directly.
     */
    private boolean isExternalGif() {
        return picture.getValue().getUrl().contains(".gif");
    }

    private boolean isGif() {
        return picture.getValue().getUrl().contains(".gif") || picture.getValue().getPictureName().contains(".GIF") || picture.getValue().getPictureName().contains(".gif");
    }

    /**
     * Detects a video only by an embedded file of type MEDIA in the non-visual props; the picture
     * value type is not consulted.
     */
    private boolean isUserDefinedVideo() {
        if (picture.getNvOProps().hasNvProps()) {
            NonVisualPropsProtos.NonVisualProps nvProps = picture.getNvOProps().getNvProps();
            if (nvProps.hasEmbed()) {
                NonVisualPropsProtos.NonVisualProps.EmbedFile embedFile = nvProps.getEmbed();
                if (embedFile.getType().equals(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA))
                    return true;
            }
        }
        return false;
    }

    /**
     * Parses the video status out of the second comma-separated URL part: the value of its first
     * query parameter. Example: "img,vid?status=null&x=1" gives "vid?status=null&x=1", then
     * "status=null&x=1", then "status=null", then "null", so the video is in error. For a media
     * embed the URL must have a comma and a query with "=", otherwise the array indexing throws.
     */
    private boolean isVideoError() {
        String[] urlSplit = picture.getValue().getUrl().split(",");
        String status = "";
        if (isUserDefinedVideo()) {
            status = (urlSplit[1].split("\\?")[1]).split("&")[0].split("=")[1];
            if (status != null && status.equals("null"))
                return true;
        }

        return false;
    }

    /**
     * Work is posted to the target view so Glide runs on the UI thread. Both GIF views are sized
     * to the unscaled shape width and height, and any exception while starting the load is printed
     * and dropped.
     */
    private void loadGif(final ImageView view) {
        try {
            final String[] srcSplit = picture.getValue().getUrl().split(",");
            if (isExternalGif()) {
                view.post(() -> {
                    Glide.with(getContext())
                            .asGif()
                            .override((int) getShapeWidth(), (int) getShapeHeight())
                            .placeholder(DrawableRes2.image_placeholder)
                            .centerCrop().load(srcSplit[0]).into(view);
                });
            } else {
                // The network API reports how the GIF became available. From cache, the URL is
                // loaded again with a set disk cache strategy; as a file, the local path is
                // loaded; when cleared, only the placeholder is shown.
                getShapeNetworkRequestApi().requestGifDrawable(srcSplit[0], new GifDrawableCallBack() {
                    @Override
                    public void onGifCacheLoaded() {
                        view.post(() -> {
                            Glide.with(getContext()).asGif().
                                    diskCacheStrategy(DiskCacheStrategy.a)
                                    .override((int) getShapeWidth(), (int) getShapeHeight())
                                    .placeholder(DrawableRes2.image_placeholder).centerCrop().load(srcSplit[0]).into(view);
                        });
                    }

                    @Override
                    public void onGifFileLoaded(@NotNull String path) {
                        view.post(() -> {
                            Glide.with(getContext())
                                    .asGif()
                                    .downsample(DownsampleStrategy.b)
                                    .override((int) getShapeWidth(), (int) getShapeHeight())
                                    .placeholder(DrawableRes2.image_placeholder)
                                    .centerCrop().load(path).into(view);
                        });
                    }

                    @Override
                    public void onResourceCleared() {
                        view.post(() -> {
                            Glide.with(getContext()).load(DrawableRes2.image_placeholder).into(view);
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video ID is the second comma-separated URL part. A file already stored for that ID plays
     * at once; otherwise the stream is requested and playback starts from the response. A video
     * with an error status only shows the error message on the player view.
     */
    private void loadPlayerView() {
        String url = picture.getValue().getUrl();
        String[] urlSplit = url.split(",");
        String videoID = urlSplit[1];

        boolean videoError = isVideoError();
        if (!videoError) {
            File outputFile = getShapeNetworkRequestApi().getVideoSourceFromUri(videoID);
            if (outputFile.exists()) {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext());
                ProgressiveMediaSource videoSource = getProgressiveMediaSource(outputFile.getPath(), dataSourceFactory);
                MediaSource source = videoSource;
                if (source == null) {
                    DashMediaSource dashMediaSource = getDashMediaSource(outputFile.getPath(), dataSourceFactory);
                    source = dashMediaSource;
                }
                startStreaming(source);
            } else {
                // The success callback builds the source from the response headers and cookie and
                // hands it to startStreaming, which moves player setup onto the main thread.
                getShapeNetworkRequestApi().requestForVideoStream(videoID, new VideoStatusApiCallBack() {
                    @Override
                    public void onFailure() {
                        playerView.setCustomErrorMessage("Something went wrong");
                    }

                    @Override
                    public void onSuccess(@NotNull VideoStatusResponse response, @NotNull HashMap<String, String> headerMap, @NotNull String cookie) {
                        MediaSource dataSource = getMediaSource(response, headerMap, cookie);
                        startStreaming(dataSource);
                    }
                });
            }
        } else {
            playerView.setCustomErrorMessage("Something went wrong");
        }
    }

    private MediaSource getMediaSource(VideoStatusResponse response, HashMap<String, String> headerMap, String cookie) {
        throw null;
    }

    /**
     * Decides whether a video draws its static thumbnail. A non-video gives false, and a playable
     * video in a slideshow gives false because the player shows instead. Any other video,
     * including one in error or one in the editor, gives true.
     */
    private boolean renderVideoThumbnail() {
        if (isUserDefinedVideo() && (slideType == ShapeApiImpl.SlideType.SLIDESHOW && !isVideoError())) {
            return false;
        } else {
            return isUserDefinedVideo();
        }
    }

    /**
     * While a video preview is running, the player covers the shape, so no bitmap is fetched;
     * previewVideo(false) calls this again to bring back the thumbnail. A bitmap returned at once
     * becomes the fill; otherwise the callback is told a request is pending.
     */
    private void setBitmap() {
        if (!previewVideo) {
            PictureValueProtos.PictureValue value = picture.getValue();
            String url = value.getUrl();
            Bitmap bitmap = null;
            // Only the listed value types load a bitmap; any other type leaves the fill paints as
            // they were.
            switch (value.getType()) {
                case EXTERNAL:
                case THEMEBG:
                case PLACEHOLDER:
                case TEXTURE:
                case CLIPART: {
                    // A static bitmap is needed on thumbnail and PDF slides, for a video that
                    // shows its thumbnail, for broadcast videos, and for anything that is neither
                    // GIF nor video. Live GIFs and playable videos are drawn by child views
                    // instead.
                    if (slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.PDFSLIDE || renderVideoThumbnail() || isBroadCastVideo() || (!isGif() && !isUserDefinedVideo())) {
                        bitmap = getShapeNetworkRequestApi().requestExternalImage(url, this, getIsSlideShow(), isShapeInVisibleRectF);
                        if (bitmap != null) {
                            updateBitmapPaint(bitmap);
                        } else {
                            if (networkRequestCallback != null)
                                networkRequestCallback.onImageRequest(url, false);
                        }
                    }
                    break;
                }
                case USERDEFINED: {
                    // User-defined URLs are comma separated; the first part is the image or video
                    // thumbnail, and a second part, when present, is a fallback image or the video
                    // ID.
                    String[] urlList = url.split(",");
                    // Same rule as for the external types above.
                    if (slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.PDFSLIDE || renderVideoThumbnail() || isBroadCastVideo() || (!isGif() && !isUserDefinedVideo())) {
                        // A video in error gets a bitmap of the error drawable at its intrinsic
                        // size instead of a network image.
                        if (isUserDefinedVideo() && isVideoError()) {
                            Drawable drawable = getContext().getResources().getDrawable(DrawableRes2.video_error_color_rect);
                            bitmap = Bitmap.createBitmap(
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888
                            );
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(),
                                    canvas.getHeight());
                            drawable.draw(canvas);
                        } else {
                            bitmap = getShapeNetworkRequestApi().requestInternalImage(urlList[0], this, getIsSlideShow(), isShapeInVisibleRectF);
                        }
                        if (bitmap != null) {
                            updateBitmapPaint(bitmap);
                        } else {
                            // Second attempt when the first lookup returned nothing: a video
                            // retries its first part, while a plain image tries the second part.
                            // With no second part the request is reported as pending.
                            if (urlList.length == 2) {
                                String path = (isUserDefinedVideo()) ? urlList[0] : urlList[1];
                                if (isVideoError()) {
                                    Drawable drawable = getContext().getResources().getDrawable(DrawableRes2.video_error_color_rect);
                                    bitmap = Bitmap.createBitmap(
                                            drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight(),
                                            Bitmap.Config.ARGB_8888
                                    );
                                    Canvas canvas = new Canvas(bitmap);
                                    drawable.setBounds(0, 0, canvas.getWidth(),
                                            canvas.getHeight());
                                    drawable.draw(canvas);
                                } else {
                                    bitmap = getShapeNetworkRequestApi().requestInternalImage(path, this, getIsSlideShow(), isShapeInVisibleRectF);
                                }
                                if (bitmap != null) {
                                    updateBitmapPaint(bitmap);
                                } else {
                                    if (networkRequestCallback != null)
                                        networkRequestCallback.onImageRequest(ShapeObjectUtil.factoredUrl(getContext(), url), true);
                                }
                            } else {
                                if (networkRequestCallback != null)
                                    networkRequestCallback.onImageRequest(ShapeObjectUtil.factoredUrl(getContext(), url), true);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Applies the picture's colour adjustments, as computed by PictureColorMatrix from the current
     * picture, to an ImageView; GIF views are not drawn by the layer paints, so they need the
     * filter themselves.
     */
    private void setColorMatrix(ImageView imageView) {
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(PictureColorMatrix.INSTANCE.getColorMatrixColorFilter(picture));
        imageView.setColorFilter(colorFilter);
    }

    /**
     * The list order sets layer order. An inner shadow comes after the shape, while an outer
     * shadow, or no shadow at all, comes before it. With no shadow effect the list holds a null
     * shadow entry.
     */
    private void setDrawingData() {
        PropertiesProtos.Properties props = picture.getProps();
        if (props.hasEffects() && props.getEffects().hasShadow()) {
            EffectsProtos.Effects.Shadow shadow = props.getEffects().getShadow();
            if (shadow.getType().equals(Fields.EffectsField.ShadowType.INNER)) {
                drawingData = new DrawingData(Arrays.asList(shapeDrawingLayer, shadowDrawingLayer));
            } else {
                drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
            }
        } else {
            drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
        }
    }

    /**
     * Each transform flip flag negates the matching base scale. Example: the mirror at rotation 0
     * passes (1, -1); with fliph set the result is scaleX -1 and scaleY -1.
     */
    private void setFlipForGif(ImageView view, float flipH, float flipV) {
        boolean flipHValue = picture.getProps().getTransform().getFliph();
        boolean flipVValue = picture.getProps().getTransform().getFlipv();
        if (flipHValue && flipVValue) {
            view.setScaleX(flipH * -1.0f);
            view.setScaleY(flipV * -1.0f);
        } else if (flipHValue) {
            view.setScaleX(flipH * -1.0f);
            view.setScaleY(flipV);
        } else if (flipVValue) {
            view.setScaleX(flipH);
            view.setScaleY(flipV * -1.0f);
        } else {
            view.setScaleX(flipH);
            view.setScaleY(flipV);
        }
    }

    /**
     * A GIF view that was already added only gets its size refreshed, so repeated re-renders do
     * not stack extra children.
     */
    private void setGifImageView() {
        if (findViewWithTag("gifImageView") != null) {
            gifImageView.getLayoutParams().width = (int) getShapeWidth();
            gifImageView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifImageView.setTag("gifImageView");
            addView(gifImageView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }
        loadGif(gifImageView);
        if (picture.getPictureProps().hasAlpha()) {
            // The picture alpha holds transparency, so the view alpha is its complement: 0.25
            // becomes 0.75.
            float alphaValue = 1.0f - picture.getPictureProps().getAlpha();
            gifImageView.setAlpha(alphaValue);
        }
        setGifRotation(getShapeRotation(), gifImageView);
        setColorMatrix(gifImageView);
    }

    /**
     * Centres the mirror on the rotated bounding box horizontally and moves it down by half of
     * rotated height plus shape height plus distance. Example: 100x50 at rotation 0 with a passed
     * distance of 20 gives translationY (50 + 50 + 20) / 2 = 60, just under the shape plus the
     * gap.
     */
    private void setGifMirrorTranslation(ImageView view, float localDistance) {
        Matrix matrix = new Matrix();
        RectF rectF = new RectF(0, 0, getShapeWidth(), getShapeHeight());
        matrix.postRotate(getShapeRotation());
        matrix.mapRect(rectF);
        view.setTranslationX((rectF.width() - getShapeWidth()) / 2);
        view.setTranslationY((rectF.height() + getShapeHeight() + localDistance) / 2);

        // Multiples of 180 degrees, including 0, mirror vertically. Other multiples of 90 mirror
        // horizontally, because the rotated image's vertical axis now lies across the view. Any
        // other angle flips both axes.
        if (getShapeRotation() % 180.0f == 0.0f) {
            setFlipForGif(view, 1.0f, -1.0f);
        } else if (getShapeRotation() % 90.0f == 0.0f) {
            setFlipForGif(view, -1.0f, 1.0f);
        } else {
            setFlipForGif(view, -1.0f, -1.0f);
        }
        view.setRotation(getShapeRotation());
    }

    /**
     * The mirror GIF reuses the same loading, translation and colour filter as the main GIF view;
     * its image alpha (0 to 255) is set only when the reflection defines an alpha.
     */
    private void setGifMirrorView(EffectsProtos.Effects.Reflection reflection, int alpha, float distance) {
        if (findViewWithTag("gifMirrorView") != null) {
            gifMirrorView.getLayoutParams().width = (int) getShapeWidth();
            gifMirrorView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifMirrorView.setTag("gifMirrorView");
            addView(gifMirrorView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }
        loadGif(gifMirrorView);
        if (reflection.hasAlpha())
            gifMirrorView.setImageAlpha(alpha);
        // Passing twice the distance means the translation formula, which halves it, still leaves
        // the full distance as the gap below the shape.
        setGifMirrorTranslation(gifMirrorView, 2 * distance);
        setColorMatrix(gifMirrorView);
    }

    /**
     * The view is laid out unrotated at the origin and rotates about its centre, so translating by
     * half the size difference moves that centre to the centre of the rotated bounds. Example:
     * 100x50 at 90 degrees gives bounds of 50x100, so translation is (-25, 25).
     */
    private void setGifRotation(float rotation, ImageView view) {
        Matrix matrix = new Matrix();
        RectF rectF = new RectF(0, 0, getShapeWidth(), getShapeHeight());
        matrix.postRotate(rotation);
        matrix.mapRect(rectF);
        view.setTranslationX((rectF.width() - getShapeWidth()) / 2);
        view.setTranslationY((rectF.height() - getShapeHeight()) / 2);
        view.setRotation(rotation);
        setFlipForGif(view, 1.0f, 1.0f);
    }

    /**
     * Builds the paints for both layers. Crop fractions grow the shape frame to the size of the
     * whole image. Example: a 100-wide frame with left and right crop of 0.1 gives clipWidth 125
     * and spans -12.5 to 112.5, so the middle 80% of the image fills the frame. Left plus right
     * (and top plus bottom) must stay below 1.
     */
    private void setPaints() {
        PropertiesProtos.Properties props = picture.getProps();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetType = preset.getType();
        DimensionProtos.Dimension dimension = props.getTransform().getDim();
        RectF rf = ShapeUtil.getShapeFrame(preset, dimension.getWidth() * getScale(), dimension.getHeight() * getScale(), pathInfo.getHandles());

        Path clipPath = null;
        if (picture.hasCrop()) {
            OffsetProtos.Offset crop = picture.getCrop();
            float clipWidth = rf.width() / (1 - crop.getLeft() - crop.getRight());
            float clipHeight = rf.height() / (1 - crop.getTop() - crop.getBottom());
            float left = rf.left - crop.getLeft() * clipWidth;
            float top = rf.top - crop.getTop() * clipHeight;
            rf.left = left;
            rf.right = left + clipWidth;
            rf.top = top;
            rf.bottom = top + clipHeight;

            clipPath = new Path();
            clipPath.addRect(rf, Path.Direction.CW);
        }

        // Clips the paths of every layer in drawingData to the crop rectangle, so setDrawingData
        // must already have run.
        if (clipPath != null)
            ShapeUtil.intersectPath(drawingData, clipPath);

        // A stroke list takes precedence; its first entry is used, and otherwise the single stroke
        // field.
        StrokeProtos.Stroke stroke = (props.getStrokesList().isEmpty()) ? props.getStroke() : props.getStrokes(0);
        StrokeProtos.Stroke.Builder strokeBuilder = stroke.toBuilder();
        RenderUtil.updateStrokeForShadow(strokeBuilder);

        // The shape layer's stroke paints are taken before the builder's fill is merged with the
        // shadow colour further down, so they keep the real stroke colour.
        ArrayList<Paint> paints = PaintUtil.getStrokePaints(strokeBuilder.build(), getScale());
        shapeDrawingLayer.setStrokePaints(paints);

        if (shadowDrawingLayer != null) {
            FillProtos.Fill.Builder fillBuilder = props.getFill().toBuilder();

            EffectsProtos.Effects.Shadow shadow = props.getEffects().getShadow();
            ColorProtos.Color shadowColor = shadow.getColor();

            // Shadow colour alpha becomes an overlay paint on the shadow layer, only when the
            // shadow colour has an alpha tweak.
            if (shadowColor.hasTweaks()) {
                ColorTweaksProtos.ColorTweaks shadowTweaks = shadowColor.getTweaks();
                if (shadowTweaks.hasAlpha()) {
                    Paint shadowPaint = PaintUtil.getAlphaPaint(shadowTweaks.getAlpha());
                    ArrayList<Paint> overlayPaints = new ArrayList<>(Collections.singleton(shadowPaint));
                    shadowDrawingLayer.setOverlayPaints(overlayPaints);
                }
            }
            // Copies the picture's transparency into the fill's colour alpha before the merge, so
            // the shadow follows the picture's transparency.
            if (picture.hasPictureProps()) {
                if (picture.getPictureProps().hasAlpha()) {
                    float alpha = picture.getPictureProps().getAlpha();
                    ColorTweaksProtos.ColorTweaks.Builder builder = fillBuilder.getSolidBuilder().getColorBuilder().getTweaksBuilder();
                    builder.setAlpha(alpha);
                }
            }
            RenderUtil.mergeFillWithShadowColor(fillBuilder, shadowColor);
            // Shadow fill paints are set only for a solid fill whose colour has a type; otherwise
            // the shadow layer gets only stroke paints.
            if (fillBuilder.hasType() && fillBuilder.getType().equals(Fields.FillField.FillType.SOLID)) {
                if (fillBuilder.getSolid().hasColor()) {
                    if (fillBuilder.getSolid().getColor().hasType()) {
                        ArrayList<Paint> fillPaints = PaintUtil.getFillPaints(rf, shadowDrawingLayer.getTransformMatrix(), presetType, fillBuilder.build(), 0, 0, 0, null);
                        shadowDrawingLayer.setFillPaints(fillPaints);
                    }
                }
            }
            RenderUtil.mergeFillWithShadowColor(strokeBuilder.getFillBuilder(), shadowColor);
            paints = PaintUtil.getStrokePaints(strokeBuilder.build(), getScale());
            shadowDrawingLayer.setStrokePaints(paints);
        }
    }

    /**
     * Preset geometry with no stored modifiers falls back to the defaults of the preset with the
     * same enum name. The modifiers are stored on the result so getModifiers returns what was
     * used. Custom geometry is built by ShapeUtil; both use scaled dimensions.
     */
    private void setPathInfo() {
        PropertiesProtos.Properties props = picture.getProps();
        ShapeGeometryProtos.ShapeGeometry shapeGeometry = props.getGeom();
        Fields.GeometryField.ShapeGeometryType shapeGeometryType = shapeGeometry.getType();
        DimensionProtos.Dimension dimension = props.getTransform().getDim();
        if (shapeGeometryType.equals(Fields.GeometryField.ShapeGeometryType.PRESET)) {
            PresetProtos.Preset preset = props.getGeom().getPreset();
            Fields.GeometryField.PresetShapeGeometry presetType = preset.getType();
            ArrayList<Float> modifiers = new ArrayList<>(preset.getModifiersList());
            if (modifiers.size() == 0) {
                Map<String, PresetShapeProtos.PresetShape> presetBuilderMap = PresetShapeCreator.getPresetShapesMap();
                PresetShapeProtos.PresetShape presetShape = presetBuilderMap.get(presetType.toString());
                modifiers = new ArrayList<>(presetShape.getModifiersList());
            }
            pathInfo = PathGenerator.getPathInfo(presetType, 0, 0, dimension.getWidth() * getScale(), dimension.getHeight() * getScale(), modifiers, 0);
            pathInfo.setModifiers(modifiers);
        } else {
            pathInfo = ShapeUtil.getPathInfo(shapeGeometry.getCustom(), dimension.getWidth() * getScale(), dimension.getHeight() * getScale());
        }
        if (pathInfo == null)
            throw new RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)");
    }

    /**
     * The view is added once with the player ID and resized afterwards. The last loaded video ID
     * is kept as the view's tag, so a re-render only reloads when the ID changes. Exceptions here
     * are caught and not shown.
     */
    private void setPlayerVriew() {
        try {
            if (findViewById(IdRes.player_id) != null) {
                playerView.getLayoutParams().width = (int) getShapeWidth();
                playerView.getLayoutParams().height = (int) getShapeHeight();
            } else {
                playerView.setId(IdRes.player_id);
                addView(playerView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
            }
            String url = picture.getValue().getUrl();
            String[] urlSplit = url.split(",");
            String videoID = urlSplit[1];
            if (playerView.getTag() == null || (playerView.getTag() != null && !playerView.getTag().equals(videoID))) {
                playerView.setTag(videoID);
                loadPlayerView();
            }
            // && binds tighter than ||, so the player shows for an editor preview or a
            // non-broadcast slideshow video, and in either case only when the video has no error
            // status.
            if ((slideType == ShapeApiImpl.SlideType.EDITOR && previewVideo == true ||
                    slideType == ShapeApiImpl.SlideType.SLIDESHOW && !isBroadCastVideo()) && !isVideoError()) {
                playerView.setVisibility(View.VISIBLE);
                playerView.bringToFront();
            } else {
                playerView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Reads the reflection distance (scaled), size (the position end, default 1) and alpha (start
     * value times 255, e.g. 0.5 gives 128). A MirrorView of child 0 is created even for GIFs,
     * where it is not added, because setTransform still uses it to reserve the reflection space.
     */
    private void setReflection() {
        EffectsProtos.Effects.Reflection reflection = picture.getProps().getEffects().getReflection();
        float localDistance = (reflection.hasDistance()) ? reflection.getDistance().getRadius() * getScale() : 0;
        float localSize = (reflection.hasPos()) ? reflection.getPos().getEnd() : 1.0f;
        int alpha = (reflection.hasAlpha()) ? Math.round(reflection.getAlpha().getSt() * 255) : 255;
        mirrorView = new MirrorView(getContext(), getChildAt(0), localDistance, localSize, alpha);
        if (isGif() && slideType != ShapeApiImpl.SlideType.THUMBNAIL && slideType != ShapeApiImpl.SlideType.PDFSLIDE) {
            setGifMirrorView(reflection, alpha, localDistance);
        } else {
            addView(mirrorView);
        }
    }

    /**
     * Copies the shape's paths, shifts them by the shadow offset, then moves every path so the
     * combined frame starts at the origin. The offset is polar: radius 10 at 90 degrees gives tx 0
     * and ty 10 times scale. An inner shadow moves the opposite way and records that offset on the
     * layer.
     */
    private void setShadowLayer() {
        shadowDrawingLayer = new DrawingLayer();
        shadowDrawingLayer.setDrawingLayerType(1);

        PropertiesProtos.Properties props = picture.getProps();
        EffectsProtos.Effects.Shadow shadow = props.getEffects().getShadow();

        float tx = 0, ty = 0;
        if (shadow.hasDistance()) {
            EffectsProtos.Effects.Distance distance = shadow.getDistance();
            float r = (distance.hasRadius()) ? distance.getRadius() : 0.0f;
            float angle = (distance.hasAngle()) ? (float) Math.toRadians(distance.getAngle()) : 0.0f;
            tx = (float) (r * Math.cos(angle)) * getScale();
            ty = (float) (r * Math.sin(angle)) * getScale();
        }
        Matrix matrix = new Matrix();
        if (shadow.getType().equals(Fields.EffectsField.ShadowType.OUTER))
            matrix.postTranslate(tx, ty);
        else {
            shadowDrawingLayer.setInnerShadow(true);
            shadowDrawingLayer.setPathTransform(new Pair<>(-tx, -ty));
            matrix.postTranslate(-tx, -ty);
        }

        ArrayList<Path> paths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getFillPaths(), paths);

        shadowDrawingLayer.setFillPaths(paths);

        paths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getStrokePaths(), paths);
        shadowDrawingLayer.setStrokePaths(paths);

        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), matrix);

        StrokeProtos.Stroke stroke = (props.getStrokesList().isEmpty()) ? props.getStroke() : props.getStrokes(0);
        RectF rectF = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale());
        // The shadow frame is combined with the shape frame. If the shadow reaches left or above
        // the shape, the union's negative left or top is added to the padding and every path is
        // shifted back by it, so the view's position still matches.
        ShapeUtil.combineFrames(rectF, shapeDrawingLayer.getFrame());

        Pair<Float, Float> padding = shapeDrawingLayer.getPadding();
        shapeDrawingLayer.setPadding(new Pair<>(padding.first + rectF.left, padding.second + rectF.top));

        Matrix offsetMatrix = new Matrix();
        offsetMatrix.postTranslate(-rectF.left, -rectF.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), offsetMatrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), offsetMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), offsetMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), offsetMatrix);

        // The shadow's matrix is the shape matrix followed by the shadow offset and the origin
        // shift; the shape layer's own matrix then gets the same origin shift, so paints built
        // from both matrices line up with the moved paths.
        Matrix dxMatrix = new Matrix(shapeDrawingLayer.getTransformMatrix());

        dxMatrix.postConcat(matrix);
        dxMatrix.postConcat(offsetMatrix);

        shadowDrawingLayer.setTransformMatrix(dxMatrix);

        dxMatrix = shapeDrawingLayer.getTransformMatrix();
        dxMatrix.postConcat(offsetMatrix);

        // Both frames are recomputed after the shift, because getCanvasDimension and
        // getViewDimension read these frames for sizes.
        rectF = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale());
        shadowDrawingLayer.setFrame(rectF);

        rectF = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        shapeDrawingLayer.setFrame(rectF);
    }

    /**
     * Adds the GIF or video child first, then updates or creates the ShapeCanvas found by tag. It
     * runs twice in a render when a bitmap comes back at once: from updateBitmapPaint, which
     * creates the canvas, and again from reRender, which updates it.
     */
    private void setShapeCanvas() {
        if (slideType != ShapeApiImpl.SlideType.THUMBNAIL && slideType != ShapeApiImpl.SlideType.PDFSLIDE) {
            if (isGif()) {
                setGifImageView();
            } else if (isUserDefinedVideo()) {
                if (playerView == null)
                    playerView = new PlayerView(getContext());
                setPlayerVriew();
            }
        }
        View view = findViewWithTag("shapeCanvas");
        if (getChildCount() > 0 && view != null) {
            // Any child carrying the shapeCanvas tag must be a ShapeCanvas; anything else aborts
            // the render.
            if (!(view instanceof ShapeCanvas))
                throw new RuntimeException("Something is fishy.. ShapeCanvas is not the first child.. Check it out at setShapeCanvas()..");
            ShapeCanvas shapeCanvas = (ShapeCanvas) view;
            shapeCanvas.setDrawingData(drawingData);
            Pair<Float, Float> dimension = getCanvasDimension();
            ViewGroup.LayoutParams layoutParams = shapeCanvas.getLayoutParams();
            if (layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(Math.round(dimension.first), Math.round(dimension.second));
            else {
                layoutParams.width = Math.round(dimension.first);
                layoutParams.height = Math.round(dimension.second);
            }
            shapeCanvas.setLayoutParams(layoutParams);

            PropertiesProtos.Properties properties = picture.getProps();

            // Protobuf getters return a default message instead of null. The stroke flag comes
            // from the single stroke field when it is set, otherwise from the first listed stroke.
            // A fill type of NONE means no stroke, and the fill flag is always set true.
            if (properties != null) {
                if (properties.hasStroke()) {
                    FillProtos.Fill strokeFill = properties.getStroke().hasFill() ? properties.getStroke().getFill() : null;
                    if (strokeFill != null) {
                        shapeCanvas.setHasStroke(!strokeFill.getType().equals(Fields.FillField.FillType.NONE));
                    }
                } else if (!properties.getStrokesList().isEmpty()) {
                    FillProtos.Fill strokeFill = properties.getStrokes(0).getFill();
                    shapeCanvas.setHasStroke(!strokeFill.getType().equals(Fields.FillField.FillType.NONE));
                }
                shapeCanvas.setHasFill(true);
            }
        } else {
            Pair<Float, Float> dimension = getCanvasDimension();
            ShapeCanvas shapeCanvas = new ShapeCanvas(getContext(), drawingData);
            shapeCanvas.setTag("shapeCanvas");
            addView(shapeCanvas, new ViewGroup.LayoutParams(Math.round(dimension.first), Math.round(dimension.second)));
        }
    }

    /**
     * Flips and then rotates the paths about the shape centre, with a float rotAngle taking
     * precedence over the integer rotate. The resulting frame's top-left becomes the padding, and
     * the paths are shifted to start at the origin. Example, ignoring stroke: 100x50 rotated 90
     * degrees spans x 25 to 75 and y -25 to 75, so padding is (25, -25).
     */
    private void setShapeLayer() {
        if (pathInfo == null)
            throw new RuntimeException("Path Info is null.. Check with setShapeLayer()");
        PropertiesProtos.Properties props = picture.getProps();
        TransformProtos.Transform transform = props.getTransform();
        DimensionProtos.Dimension dimension = transform.getDim();
        Matrix t1 = new Matrix();
        boolean flipH = transform.getFliph();
        boolean flipV = transform.getFlipv();
        float sx = (flipH) ? -1.0f : 1.0f;
        float sy = (flipV) ? -1.0f : 1.0f;
        float cx = dimension.getWidth() * getScale() / 2;
        float cy = dimension.getHeight() * getScale() / 2;
        t1.postScale(sx, sy, cx, cy);
        if (transform.hasRotAngle()) {
            float angle = transform.getRotAngle();
            t1.postRotate(angle, dimension.getWidth() * getScale() / 2, dimension.getHeight() * getScale() / 2);
        } else {
            int angle = (int) transform.getRotate();
            t1.postRotate(angle, dimension.getWidth() * getScale() / 2, dimension.getHeight() * getScale() / 2);
        }

        shapeDrawingLayer = new DrawingLayer();
        shapeDrawingLayer.setDrawingLayerType(0);
        ArrayList<Path> paths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getFillPaths(), paths);

        shapeDrawingLayer.setFillPaths(paths);
        paths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getStrokePaths(), paths);
        shapeDrawingLayer.setStrokePaths(paths);
        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), t1);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), t1);

        StrokeProtos.Stroke stroke = (props.getStrokesList().isEmpty()) ? props.getStroke() : props.getStrokes(0);
        RectF rectF = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        shapeDrawingLayer.setPadding(new Pair<>(rectF.left, rectF.top));

        Matrix t2 = new Matrix();
        t2.postTranslate(-rectF.left, -rectF.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), t2);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), t2);

        // The stored matrix maps the untransformed geometry straight to the final canvas
        // coordinates; picture and fill paints are built against it.
        t1.postConcat(t2);
        shapeDrawingLayer.setTransformMatrix(t1);
        rectF = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        shapeDrawingLayer.setFrame(rectF);
    }

    /**
     * Sizes the view to the frame union and places it at the slide position. With a reflection,
     * the mirror sits below at height plus distance, and the total height becomes twice the height
     * plus distance. Example: height 50 and distance 10 put the mirror at 60 and make the view 110
     * high.
     */
    private void setTransform() {
        Pair<Float, Float> rectF = getViewDimension();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null)
            layoutParams = new ViewGroup.LayoutParams(Math.round(rectF.first), Math.round(rectF.second));
        else {
            layoutParams.width = Math.round(rectF.first);
            layoutParams.height = Math.round(rectF.second);
        }
        if (mirrorView != null) {
            mirrorView.setTranslationY(layoutParams.height + mirrorView.getDistance());
            layoutParams.height *= 2;
            layoutParams.height += mirrorView.getDistance();
            mirrorView.setHeight(rectF.second);
        }


        setLayoutParams(layoutParams);
        Pair<Float, Float> pair = getViewPosition();
        setTranslationX(pair.first);
        setTranslationY(pair.second);

        View view = findViewWithTag("shapeCanvas");
        final PropertiesProtos.Properties rawProps = picture.getProps();

        // With a shadow, the GIF view is brought to the front so the GIF stays above the shadow;
        // otherwise the ShapeCanvas goes to the front.
        if (rawProps.hasEffects() && rawProps.getEffects().hasShadow())
            gifImageView.bringToFront();
        else if (view != null)
            view.bringToFront();
    }

    /**
     * Player setup runs on the main looper because this is also reached from the stream callback.
     * A new player is built on each call, looping is set only for a media embed that asks for it,
     * and play is never called here.
     */
    private void startStreaming(final MediaSource mediaSource) {
        new Handler(Looper.getMainLooper()).post(() -> {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setMediaSource(mediaSource);
            if (picture.hasNvOProps() && picture.getNvOProps().hasNvProps()
                    && picture.getNvOProps().getNvProps().hasEmbed()) {
                NonVisualPropsProtos.NonVisualProps.EmbedFile embedFile = picture.getNvOProps().getNvProps().getEmbed();
                if (embedFile.getType().equals(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA)
                        && embedFile.hasMediaObject() && embedFile.getMediaObject().hasLoop() && embedFile.getMediaObject().getLoop()) {
                    player.setRepeatMode(player.REPEAT_MODE_ONE);
                }
            }
            player.prepare();
            // Hides the player controls 500 ms after they appear.
            playerView.setControllerShowTimeoutMs(500);
            playerView.setPlayer(player);
        });
    }

    /**
     * Turns a loaded bitmap into the fill paints of the shape layer. The crop expansion is the
     * same as in setPaints. The picture-level flips act on the image content, separate from the
     * transform flips on the geometry, and are applied by making a mirrored copy of the bitmap.
     */
    private void updateBitmapPaint(Bitmap bitmap) {
        PropertiesProtos.Properties props = picture.getProps();
        DimensionProtos.Dimension dimension = props.getTransform().getDim();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetType = preset.getType();
        PresetProtos.Preset presetProtos = props.getGeom().getPreset();
        RectF rectF = ShapeUtil.getShapeFrame(presetProtos, dimension.getWidth() * getScale(), dimension.getHeight() * getScale(), pathInfo.getHandles());

        if (picture.hasCrop()) {
            OffsetProtos.Offset crop = picture.getCrop();
            float clipWidth = rectF.width() / (1 - crop.getLeft() - crop.getRight());
            float clipHeight = rectF.height() / (1 - crop.getTop() - crop.getBottom());
            float left = rectF.left - crop.getLeft() * clipWidth;
            float top = rectF.top - crop.getTop() * clipHeight;
            rectF.left = left;
            rectF.right = left + clipWidth;
            rectF.top = top;
            rectF.bottom = top + clipHeight;
        }

        boolean flipH = picture.getPictureProps().getFliph();
        boolean flipV = picture.getPictureProps().getFlipv();

        Matrix matrix = new Matrix();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (flipH && flipV) {
            matrix.postScale(-1, -1, (float) width / 2, (float) height / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } else if (flipH) {
            matrix.postScale(-1, 1, (float) width / 2, (float) height / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } else if (flipV) {
            matrix.postScale(1, -1, (float) width / 2, (float) height / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        // The canvas is ensured before the paints are set, so a bitmap arriving during the first
        // render already has a ShapeCanvas to draw into.
        setShapeCanvas();
        ArrayList<Paint> paints = PaintUtil.getPicturePaints(rectF, presetType, shapeDrawingLayer.getTransformMatrix(), picture, bitmap);
        shapeDrawingLayer.setFillPaints(paints);
    }

    /**
     * Shows a placeholder or error bitmap without crop or flips, then redraws every ShapeCanvas
     * child and this view at once, since it can be called from a fetch callback.
     */
    private void updatePlaceHolder(Bitmap bitmap) {
        PropertiesProtos.Properties props = picture.getProps();
        DimensionProtos.Dimension dimension = props.getTransform().getDim();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetType = preset.getType();
        PresetProtos.Preset presetProtos = props.getGeom().getPreset();
        RectF rectF = ShapeUtil.getShapeFrame(presetProtos, dimension.getWidth() * getScale(), dimension.getHeight() * getScale(), pathInfo.getHandles());

        ArrayList<Paint> paints = PaintUtil.getPicturePaints(rectF, presetType, shapeDrawingLayer.getTransformMatrix(), picture, bitmap);
        shapeDrawingLayer.setFillPaints(paints);
        for (int ic = 0; ic < getChildCount(); ic++) {
            if (getChildAt(ic) instanceof ShapeCanvas) {
                getChildAt(ic).invalidate();
            }
        }
        invalidate();
    }

    // fakes //
    @Override
    public void fakeUpdateFlipH(boolean flipH) {
        // The picture message is immutable, so each edit copies it into a builder, changes one
        // field, rebuilds it and re-renders from scratch.
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().setFliph(flipH);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFlipV(boolean flipV) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().setFlipv(flipV);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateHeight(float height) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        // With the aspect lock set, width follows the new height using the old ratio. Example:
        // 200x100 resized to height 50 gives width 100.
        if (picture.getNvOProps().hasNvODProps() && picture.getNvOProps().getNvODProps().hasLocks()) {
            if (picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
                DimensionProtos.Dimension.Builder d = builder.getPropsBuilder().getTransformBuilder().getDimBuilder();
                float aspectRatio = d.getWidth() / d.getHeight();
                builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(aspectRatio * height);
            }
        }
        builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(height);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateLeft(int left) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left);
        picture = builder.build();
        reRender();
    }

    public void fakeUpdateModifiers(List<Float> values) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        // Clears the modifiers before adding the new list, so the result holds exactly the given
        // values.
        builder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        builder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(values);
        picture = builder.build();
        reRender();
    }

    public void fakeUpdatePictureBrightness(float brightness) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPicturePropsBuilder().getLuminanceBuilder().setBrightness(brightness);
        picture = builder.build();
        reRender();
    }

    public void fakeUpdatePictureContrast(float contrast) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPicturePropsBuilder().getLuminanceBuilder().setContrast(contrast);
        picture = builder.build();
        reRender();
    }

    /**
     * Applies a whole crop session in one render: the preset, the picture flips, the new position
     * and size, and the four crop fractions used by setPaints and updateBitmapPaint.
     */
    public void fakeUpdatePictureCrop(float decreasedWidth, float decreasedHeight, float width, float height, float left, float top, float right, float bottom, boolean flipH, boolean flipV, PresetProtos.Preset preset) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getGeomBuilder().setPreset(preset);
        builder.getPicturePropsBuilder().setFliph(flipH).setFlipv(flipV);
        TransformProtos.Transform.Builder transformBuilder = builder.getPropsBuilder().getTransformBuilder();
        transformBuilder.getPosBuilder().setLeft(decreasedWidth).setTop(decreasedHeight);
        transformBuilder.getDimBuilder().setWidth(width).setHeight(height);
        builder.getCropBuilder().setLeft(left).setTop(top).setRight(right).setBottom(bottom);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdatePictureTransparency(float transparency) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPicturePropsBuilder().setAlpha(transparency);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionDistance(float distance) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getDistanceBuilder().setRadius(distance);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionSize(float size) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getPosBuilder().setEnd(size);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionTransparency(float transparency) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getAlphaBuilder().setSt(transparency);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateRotation(float rotation) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        // Writes the field the transform already uses. The integer field truncates, so 45.7
        // becomes 45.
        if (builder.getProps().getTransform().hasRotAngle())
            builder.getPropsBuilder().getTransformBuilder().setRotAngle(rotation);
        else
            builder.getPropsBuilder().getTransformBuilder().setRotate((int) rotation);

        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowAngle(float angle) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(angle);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowBlur(float blur) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(blur);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowDistance(float distance) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(distance);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowFill(int color) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        // Clears the RGB list before adding red, green and blue, so it holds exactly three
        // entries; the colour's alpha is not stored here.
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowTransparency(float alpha) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateStrokeColor(int color) {
        // Edits the live stroke paints and redraws without a re-render. setColor would replace the
        // alpha with the colour's own, so the old alpha is restored; the next reRender rebuilds
        // these paints from the picture.
        List<Paint> paints = shapeDrawingLayer.getStrokePaints();
        for (Paint p : paints) {
            int alpha = p.getAlpha();
            p.setColor(color);
            p.setAlpha(alpha);
        }
        View view = getCanvas();
        view.invalidate();
    }

    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {
        List<Paint> paints = shapeDrawingLayer.getStrokePaints();
        for (Paint p : paints) {
            // Transparency is the complement of alpha: 0.25 gives round(0.75 * 255) = 191.
            p.setAlpha(Math.round((1 - transparency) * 255));
        }
        View view = getCanvas();
        view.invalidate();
    }

    @Override
    public void fakeUpdateStrokeWidth(float width) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        // Changes the first listed stroke when a list exists, matching the stroke that rendering
        // reads.
        if (builder.getPropsBuilder().getStrokesBuilderList().isEmpty())
            builder.getPropsBuilder().getStrokeBuilder().setWidth(width);
        else
            builder.getPropsBuilder().getStrokesBuilder(0).setWidth(width);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateTop(int top) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(top);
        picture = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateWidth(float width) {
        PictureProtos.Picture.Builder builder = picture.toBuilder();
        // With the aspect lock set, height follows the new width using the old ratio. Example:
        // 200x100 resized to width 100 gives height 50.
        if (picture.getNvOProps().hasNvODProps() && picture.getNvOProps().getNvODProps().hasLocks()) {
            if (picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
                DimensionProtos.Dimension d = picture.getProps().getTransform().getDim();
                float aspectRatio = d.getWidth() / d.getHeight();
                builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(width / aspectRatio);
            }
        }
        builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(width);
        picture = builder.build();
        reRender();
    }

    /**
     * Finds the shape canvas by its tag.
     */
    View getCanvas() {
        return findViewWithTag("shapeCanvas");
    }

    public List<Float[]> getConnectors() {
        return pathInfo.getConnectors();
    }

    @Override
    public Boolean getFlipH() {
        return picture.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return picture.getProps().getTransform().getFlipv();
    }

    public ArrayList<PointF> getHandles() {
        return pathInfo.getHandles();
    }

    public ArrayList<Float> getModifiers() {
        return pathInfo.getModifiers();
    }

    public PictureProtos.Picture getPicture() {
        return picture;
    }

    @Override
    public Float getReflectionSize() {
        if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasReflection()) {
            // Adds 100 times the reflection's position end to the distance radius. Example: end
            // 0.5 and radius 4 give 54; a picture without a reflection gives 0.
            return 100 * picture.getProps().getEffects().getReflection().getPos().getEnd() + picture.getProps().getEffects().getReflection().getDistance().getRadius();
        } else {
            return 0f;
        }
    }

    @Override
    public Float getShadowAngle() {
        return picture.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    @Override
    public Float getShadowRadius() {
        return picture.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    @Override
    public float getShapeHeight() {
        // Returns the unscaled height from the transform, not the scaled pixel size used for the
        // layers.
        return picture.getProps().getTransform().getDim().getHeight();
    }

    @Override
    public String getShapeId() {
        return picture.getNvOProps().getNvDProps().getId();
    }

    @Override
    public float getShapeLeft() {
        return picture.getProps().getTransform().getPos().getLeft();
    }

    @Override
    public float getShapeRotation() {
        // A float rotAngle takes precedence over the integer rotate field, the same rule
        // setShapeLayer uses.
        if (picture.getProps().getTransform().hasRotAngle())
            return picture.getProps().getTransform().getRotAngle();

        return picture.getProps().getTransform().getRotate();
    }

    @Override
    public float getShapeTop() {
        return picture.getProps().getTransform().getPos().getTop();
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.PICTURE;
    }

    @Override
    public float getShapeWidth() {
        return picture.getProps().getTransform().getDim().getWidth();
    }

    @Override
    public Float getStrokeWidth() {
        // Only the single stroke field is checked; a stroke whose fill type is NONE counts as
        // width 0.
        if (picture.getProps().hasStroke() && !picture.getProps().getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE))
            return picture.getProps().getStroke().getWidth();

        return 0f;
    }

    @Override
    public Boolean hasShadow_2() {
        if (picture.getProps().hasEffects()) {
            return picture.getProps().getEffects().hasShadow();
        } else {
            return false;
        }
    }

    @Override
    public boolean isAspectRatioMaintained() {
        // A lock counts only when set explicitly; a missing locks message or a missing flag means
        // free resizing.
        if (picture.getNvOProps().getNvODProps().hasLocks()) {
            if (picture.getNvOProps().getNvODProps().getLocks().hasNoAspectChange()) {
                return picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean isShapeLocked() {
        return picture.getNvOProps().getNvODProps().getLocks().getNoModify();
    }

    /**
     * The touch radius is divided by the zoom so tolerance stays the same on screen. The fill path
     * is tested after centring the canvas in the view. The first stroke path is turned into an
     * outline with Paint.getFillPath and centred in the hit rectangle. With no stroke paints that
     * path stays empty, so only a fill hit counts.
     */
    @Override
    public Boolean isTouchOnShapePath(float touchX, float touchY) {
        float zoomScale = (iTalkToZoomView != null) ? iTalkToZoomView.getZoomScale() : 1.0f;
        float withThreshHoldRadius = radiusTouch / zoomScale;
        Rect boundingBox = new Rect();
        getHitRect(boundingBox);
        boolean isFillTouched = false;
        boolean isOutlineTouched = false;
        Pair<Float, Float> dimension = getCanvasDimension();
        float offsetX = getWidth();
        offsetX -= dimension.first;
        offsetX = offsetX / 2;
        float offsetY = getHeight();
        offsetY -= dimension.second;
        offsetY = offsetY / 2;
        List<Path> fillPaths = shapeDrawingLayer.getFillPaths();
        // Reads the first fill path, so the shape layer needs at least one; a null result counts
        // as no hit.
        Boolean isTouched = ShapeUtil.isFillPathTouched(touchX, touchY, withThreshHoldRadius, fillPaths.get(0), offsetX, offsetY);
        if (isTouched != null)
            isFillTouched = isTouched;

        Paint paint = null;
        Path fillPath = new Path();
        boolean hasStrokePaints = shapeDrawingLayer.hasStrokePaints();
        if (hasStrokePaints) {
            paint = shapeDrawingLayer.getStrokePaints().get(0);
            paint.getFillPath(shapeDrawingLayer.getStrokePaths().get(0), fillPath);
        }
        RectF bounds = new RectF();
        fillPath.computeBounds(bounds, true);
        offsetX = boundingBox.width();
        offsetX -= bounds.width();
        offsetX = offsetX / 2;
        offsetY = boundingBox.height();
        offsetY -= bounds.height();
        offsetY = offsetY / 2;
        Boolean isStocked = ShapeUtil.isStrokePathTouched(touchX, touchY, withThreshHoldRadius, fillPath, offsetX, offsetY);
        if (isStocked != null)
            isOutlineTouched = isStocked;

        if (isFillTouched || isOutlineTouched)
            return true;

        return false;
    }

    @Override
    public void onBitmapFetchFailed(@Nullable Drawable errorDrawable) {
        // The error drawable becomes the fill before the base class handles the failure.
        updatePlaceHolder(ImageUtils.drawable2Bitmap(errorDrawable));
        super.onBitmapFetchFailed(errorDrawable);
    }

    @Override
    public void onBitmapFetchInitiated(Drawable placeholderDrawable) {
        updatePlaceHolder(ImageUtils.drawable2Bitmap(placeholderDrawable));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // updateBitmapPaint sets the new paints and the loop redraws each ShapeCanvas child to
        // show them.
        updateBitmapPaint(bitmap);
        for (int ic = 0; ic < getChildCount(); ic++) {
            if (getChildAt(ic) instanceof ShapeCanvas) {
                getChildAt(ic).invalidate();
            }
        }
        super.onBitmapLoaded(bitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player and clears its surface, then drops both references; a later
        // setShapeCanvas for a video creates a new PlayerView. Nothing is released when no player
        // was created.
        if (player != null) {
            if (playerView != null) {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().release();
                    playerView.getPlayer().clearVideoSurface();
                }
                player = null;
                playerView = null;
            }
        }
    }

    /**
     * The flag is stored even without a player. Starting shows the player on top and plays;
     * stopping hides it, pauses and calls setBitmap so the static thumbnail is fetched again.
     */
    public void previewVideo(Boolean value) {
        previewVideo = value;
        if (player != null && playerView != null) {
            if (value) {
                playerView.bringToFront();
                playerView.setVisibility(View.VISIBLE);
                player.play();
            } else {
                playerView.setVisibility(View.INVISIBLE);
                player.pause();
                setBitmap();
            }
        }
    }

    @Override
    public void reRender() {
        shadowDrawingLayer = null;

        removeView(mirrorView);
        removeView(gifMirrorView);
        mirrorView = null;

        setPathInfo();
        setShapeLayer();

        PropertiesProtos.Properties properties = picture.getProps();
        EffectsProtos.Effects effects = null;
        // A video in a slideshow skips all effects, so it gets neither shadow nor reflection.
        if (properties.hasEffects() && !(isUserDefinedVideo() && slideType == ShapeApiImpl.SlideType.SLIDESHOW)) {
            effects = properties.getEffects();
            if (effects.hasShadow()) {
                setShadowLayer();
            }
        }

        // Order matters: drawing data needs both layers, setPaints clips through the drawing data,
        // setBitmap needs the shape matrix, setReflection mirrors child 0 so it must follow
        // setShapeCanvas, and setTransform needs the mirror view.
        setDrawingData();
        setPaints();

        setBitmap();
        setShapeCanvas();

        if (effects != null && effects.hasReflection()) {
            setReflection();
        }
        setTransform();
    }

    /**
     * Pauses only; the player stays allocated until the view is detached.
     */
    public void releasePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Seeks to the given millisecond position in the first media item and prepares again; a player
     * and player view must already exist.
     */
    public void seekVideo(Long duration) {
        playerView.bringToFront();
        playerView.setVisibility(View.VISIBLE);
        player.seekTo(0, duration);
        player.prepare();
    }

    /**
     * Replaces the message without re-rendering; the view shows the new picture only after the
     * next reRender.
     */
    protected void setPicture(PictureProtos.Picture picture) {
        this.picture = picture;
    }

    /**
     * Seeks to the given millisecond position in either case, then plays with the player shown, or
     * pauses where it is.
     */
    public void streamVideoOnBroadCast(Boolean value, Long duration) {
        previewVideo = value;
        if (player != null && playerView != null) {
            if (value) {
                playerView.bringToFront();
                playerView.setVisibility(View.VISIBLE);
                player.seekTo(0, duration);
                player.play();
            } else {
                player.seekTo(0, duration);
                player.pause();
            }
        }
    }

    /**
     * The background, fill, text and shape-position edit hooks below do nothing for a picture.
     */
    @Override
    public void fakeUpdateBgBottom(float bottom) {}

    @Override
    public void fakeUpdateBgLeft(float left) {}

    @Override
    public void fakeUpdateBgOffsetX(float offsetX) {}

    @Override
    public void fakeUpdateBgOffsetY(float offsetY) {}

    @Override
    public void fakeUpdateBgRight(float right) {}

    @Override
    public void fakeUpdateBgScaleX(float scaleX) {}

    @Override
    public void fakeUpdateBgScaleY(float scaleY) {}

    @Override
    public void fakeUpdateBgTop(float top) {}

    @Override
    public void fakeUpdateFillColor(int color) {}

    @Override
    public void fakeUpdateFillGradientAngle(int angle) {}

    @Override
    public void fakeUpdateFillGradientColor(int color, int index) {}

    @Override
    public void fakeUpdateFillGradientStopPosition(float position, int index) {}

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int index) {}

    @Override
    public void fakeUpdateFillPatterScale(float scale) {}

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int color) {}

    @Override
    public void fakeUpdateFillPatternForegroundColor(int color) {}

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {}

    @Override
    public void fakeUpdateFillTransparency(float transparency) {}

    @Override
    public void fakeUpdateShapeLeft(float left) {}

    @Override
    public void fakeUpdateShapePictureTransparency(float transparency) {}

    @Override
    public void fakeUpdateShapeTop(float top) {}

    @Override
    public void fakeUpdateTextBoxBottom(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextBoxLeft(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextBoxRight(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextBoxTop(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextFontColor(int color, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextFontSize(int size, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextIndentBefore(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextIndentSpecial(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextLineSpace(double lineSpace, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextParaSpaceAfter(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextParaSpaceBefore(int value, int startIndex, int endIndex) {}

    @Override
    public void fakeUpdateTextShadowAngle(float angle) {}

    @Override
    public void fakeUpdateTextShadowColor(int color) {}

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {}

    @Override
    public void fakeUpdateTextShadowTransparency(float transparency) {}

    /**
     * Returns 0 whatever the transform holds; the drawing code here reads rotation through
     * getShapeRotation.
     */
    @Override
    public int getRotationValue() {
        return 0;
    }

    @Override
    public void removeFocus() {}

    @Override
    public void updatePosition(float x, float y) {}
}
