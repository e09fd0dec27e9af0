/*
 * Maps file metadata (extension, type and icon class strings) to drawable resource ids for list
 * and grid icons, builds sized thumbnail URLs, and loads remote images into ImageViews through
 * Glide. Every member is static and the class keeps no fields, so no state carries over between
 * calls. The icon mappers test their conditions in a fixed order and return on the first match, so
 * an earlier test wins over a later one for the same input. The non-empty loading methods first
 * obtain a GlideUrl that carries an Authorization header plus any extra headers from a map,
 * wrapped in an RxJava Single. They subscribe on the io scheduler and observe on the Android main
 * thread, and start the Glide request only in onSuccess, so the ImageView is touched on the main
 * thread.
 */
package com.zoho.work.drive.kit.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zoho.teamdrive.sdk.model.Files;
import com.zoho.work.drive.kit.core.R;
import com.zoho.workdrive.webservice.data.model.FileInfo;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bumptech.glide.signature.ObjectKey;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ImageUtils1 {

    /**
     * Chooses a list icon for a Files item from its extn, type and iconClass; obj must be
     * non-null. With an empty extn, only type and iconClass are consulted: a null type gives the
     * upload icon, a suite document or folder gives its own icon, and anything else falls through
     * to the unknown icon. With a non-empty extn, folder and pdf are tested on extn first, then
     * type-based suite checks, then extension lists, and iconClass last. All comparisons ignore
     * case.
     */
    public static int getImageThumbnailIconFromFiles(Files obj) {
        String extn = obj.getExtn();
        String type = obj.getType();
        String iconClass = obj.getIconClass();
        if (TextUtils.isEmpty(extn)) {
            if (type == null) {
                // With no extension and no type there is nothing to classify, and this case gets
                // the upload icon rather than the unknown one.
                return R.drawable.wd_ic_new_upload;
            }

            // Type is known to be non-null from here on, but iconClass can still be absent, so
            // each iconClass test carries its own null guard.
            if (type.equalsIgnoreCase("writer") || (iconClass != null && iconClass.equalsIgnoreCase("writer"))) {
                return R.drawable.wd_ic_zwriter;
            }
            if (type.equalsIgnoreCase("zohosheet") || (iconClass != null && iconClass.equalsIgnoreCase("sheet"))) {
                return R.drawable.wd_ic_zspreadsheet;
            }
            if (type.equalsIgnoreCase("zohoshow") || (iconClass != null && iconClass.equalsIgnoreCase("show"))) {
                return R.drawable.wd_ic_zshow;
            }
            if (type.equalsIgnoreCase("folder") || (iconClass != null && iconClass.equalsIgnoreCase("folder"))) {
                return R.drawable.wd_icn_foldercopy;
            }
        } else {
            if (extn.equalsIgnoreCase("folder")) {
                return R.drawable.wd_icn_foldercopy;
            } else if (extn.equalsIgnoreCase("pdf")) {
                return R.drawable.wd_icn_pdfcopy;
            } else if (type != null && (type.equalsIgnoreCase("zohoshow") ||
                    type.equalsIgnoreCase("show") ||
                    type.equalsIgnoreCase("presentation") ||
                    type.equalsIgnoreCase("ppt"))) {
                // Type alone decides this branch once extn is neither folder nor pdf; for example,
                // extn pptx with type presentation gives the show icon.
                return R.drawable.wd_ic_zshow;
            } else if (type != null && (type.equalsIgnoreCase("zohosheet") ||
                    type.equalsIgnoreCase("sheet") ||
                    type.equalsIgnoreCase("spreadsheet") ||
                    type.equalsIgnoreCase("xls") ||
                    type.equalsIgnoreCase("sxc"))) {
                // Type alone decides this branch too; with extn xlsx and a null type, nothing
                // below matches and the unknown icon is returned.
                return R.drawable.wd_ic_zspreadsheet;
            } else if (type != null && (type.equalsIgnoreCase("zw") ||
                    type.equalsIgnoreCase("docx")) ||
                    extn.equalsIgnoreCase("docx") ||
                    type != null && (type.equalsIgnoreCase("html") ||
                    type.equalsIgnoreCase("doc") ||
                    type.equalsIgnoreCase("writer"))) {
                // By Java precedence the condition is three alternatives joined by ||: a
                // null-guarded type of zw or docx, an extn of docx whatever the type, or a
                // null-guarded type of html, doc or writer. So extn docx with type null still
                // yields the writer icon.
                return R.drawable.wd_ic_zwriter;
            } else if (extn.equalsIgnoreCase("odt") && type != null && type.equalsIgnoreCase("writer")) {
                return R.drawable.wd_ic_zwriter;
            } else if (extn.equalsIgnoreCase("image") ||
                    extn.equalsIgnoreCase("jpg") ||
                    extn.equalsIgnoreCase("jpeg") ||
                    extn.equalsIgnoreCase("gif") ||
                    extn.equalsIgnoreCase("png") ||
                    extn.equalsIgnoreCase("bmp") ||
                    extn.equalsIgnoreCase("HEIC")) {
                // Image formats are matched on extn only; a type of image paired with an unlisted
                // extension does not reach this icon.
                return R.drawable.wd_icn_imagecopy;
            } else if (extn.equalsIgnoreCase("video") ||
                    (type != null && type.equalsIgnoreCase("video")) ||
                    extn.equalsIgnoreCase("mp4")) {
                // Video is the only media case that also accepts type, so extn mov with type video
                // gives the video icon.
                return R.drawable.wd_icn_videocopy;
            } else if (extn.equalsIgnoreCase("audio") ||
                    extn.equalsIgnoreCase("MP3") ||
                    extn.equalsIgnoreCase("WMA") ||
                    extn.equalsIgnoreCase("WAV") ||
                    extn.equalsIgnoreCase("m4a") ||
                    extn.equalsIgnoreCase("ogg")) {
                // The audio list here includes ogg, which neither String-based mapper below lists.
                return R.drawable.wd_icn_audio;
            } else if (extn.equalsIgnoreCase("zip")) {
                return R.drawable.wd_icn_zipcopy;
            } else if (extn.equalsIgnoreCase("txt")) {
                return R.drawable.wd_icn_textcopy;
            } else if (extn.equalsIgnoreCase("html") ||
                    extn.equalsIgnoreCase("htm")) {
                // An html or htm extension reaches this branch only if type did not claim it
                // first; extn html with type html already returned the writer icon above.
                return R.drawable.wd_icn_scriptcopy;
            } else if (iconClass != null && iconClass.equalsIgnoreCase("script")) {
                // iconClass is consulted only after every extension test above has failed.
                return R.drawable.wd_icn_scriptcopy;
            } else if (extn.equalsIgnoreCase("rtf")
                    || iconClass != null && iconClass.equalsIgnoreCase("docs")) {
                // Either an rtf extension, or an icon class of docs with an unmatched extension,
                // gives the docx icon.
                return R.drawable.wd_ic_docx;
            } else if (extn.equalsIgnoreCase("apk")) {
                // apk has its own branch but returns the same unknown icon as the final fallback.
                return R.drawable.wd_icn_unknowncopy;
            }
        }
        // This fallback covers unmatched extensions, and an empty extn whose type and iconClass
        // match none of the four suite checks.
        return R.drawable.wd_icn_unknowncopy;
    }

    /**
     * Chooses a list icon from a bare extension and type. The two values are first reconciled so
     * each can stand in for the other: a null side takes the other's value, then an empty side
     * takes the other's value. After that, extn alone drives the checks, and type is read again
     * only in the last branch, for folder. At least one argument must be non-null, because the
     * emptiness tests call isEmpty on both.
     */
    public static int getDocumentImageResource(String extn, String type) {
        if (extn == null && type != null) {
            extn = type;
        } else if (extn != null && type == null) {
            type = extn;
        }
        // The second reconciliation handles empty strings; for example, an empty extn with type
        // pdf becomes extn pdf and returns the pdf icon.
        if (extn.isEmpty() && !type.isEmpty()) {
            extn = type;
        } else if (!extn.isEmpty() && type.isEmpty()) {
            type = extn;
        }
        // When both are empty, or one is null and the other empty, nothing is left to match; extn
        // null with type empty ends here with the unknown icon.
        if (extn.isEmpty() && type.isEmpty()) {
            return R.drawable.wd_icn_unknowncopy;
        }
        if (extn.equalsIgnoreCase("folder")) {
            return R.drawable.wd_icn_foldercopy;
        } else if (extn.equalsIgnoreCase("pdf")) {
            return R.drawable.wd_icn_pdfcopy;
        } else if (extn.equalsIgnoreCase("zohoshow") ||
                extn.equalsIgnoreCase("show") ||
                extn.equalsIgnoreCase("presentation") ||
                extn.equalsIgnoreCase("ppt")) {
            // This mapper returns the copy-style drawables (pptcopy, spreadsheetcopy, docx), while
            // the Files and FileInfo mappers return the suite-specific ids for the same kinds.
            return R.drawable.wd_icn_pptcopy;
        } else if (extn.equalsIgnoreCase("zohosheet") ||
                extn.equalsIgnoreCase("sheet") ||
                extn.equalsIgnoreCase("spreadsheet") ||
                extn.equalsIgnoreCase("xlsx") ||
                extn.equalsIgnoreCase("xls") ||
                extn.equalsIgnoreCase("sxc")) {
            // Unlike the type-based checks in the Files mapper, this list includes xlsx, so extn
            // xlsx returns the spreadsheet icon.
            return R.drawable.wd_icn_spreadsheetcopy;
        } else if (extn.equalsIgnoreCase("zw") ||
                extn.equalsIgnoreCase("docx") ||
                extn.equalsIgnoreCase("html") ||
                extn.equalsIgnoreCase("doc") ||
                extn.equalsIgnoreCase("writer")) {
            return R.drawable.wd_icn_docx;
        } else if (extn.equalsIgnoreCase("image") ||
                extn.equalsIgnoreCase("jpg") ||
                extn.equalsIgnoreCase("jpeg") ||
                extn.equalsIgnoreCase("gif") ||
                extn.equalsIgnoreCase("png") ||
                extn.equalsIgnoreCase("bmp") ||
                extn.equalsIgnoreCase("HEIC")) {
            return R.drawable.wd_icn_imagecopy;
        } else if (extn.equalsIgnoreCase("video") || extn.equalsIgnoreCase("mp4")) {
            return R.drawable.wd_icn_videocopy;
        } else if (extn.equalsIgnoreCase("audio") ||
                extn.equalsIgnoreCase("MP3") ||
                extn.equalsIgnoreCase("WMA") ||
                extn.equalsIgnoreCase("WAV") ||
                extn.equalsIgnoreCase("m4a")) {
            return R.drawable.wd_icn_audio;
        } else if (extn.equalsIgnoreCase("zip")) {
            return R.drawable.wd_icn_zipcopy;
        } else if (extn.equalsIgnoreCase("txt")) {
            return R.drawable.wd_icn_textcopy;
        } else if (extn.equalsIgnoreCase("html") || extn.equalsIgnoreCase("htm")) {
            return R.drawable.wd_icn_scriptcopy;
        } else if (extn.equalsIgnoreCase("apk")) {
            return R.drawable.wd_icn_unknowncopy;
        } else {
            // Only an unmatched extn reaches this point; a type of folder still gives the folder
            // icon, so extn archive with type folder returns it.
            if (type.equalsIgnoreCase("folder")) {

                return R.drawable.wd_icn_foldercopy;
            } else {
                return R.drawable.wd_icn_unknowncopy;
            }
        }
    }

    /**
     * Chooses a list icon from a FileInfo's attributes; fileInfo itself must be non-null, and a
     * null attributes object gives the unknown icon. The test order follows the Files variant,
     * with extra icons for apk, eml, msg, pages, key, numbers, sketch and opus extensions and for
     * the docs and spreadsheet icon classes.
     */
    public static int getDocumentImageResource(FileInfo fileInfo) {
        if (fileInfo.getFileAttributes() == null) {
            return R.drawable.wd_icn_unknowncopy;
        }
        // extn, type and iconclass are read once here, and every later test uses these locals.
        String extn = fileInfo.getFileAttributes().getExtn();
        String type = fileInfo.getFileAttributes().getType();
        String iconclass = fileInfo.getFileAttributes().getIconClass();

        if (TextUtils.isEmpty(extn)) {
            if (type == null) {
                return R.drawable.wd_ic_new_upload;
            }

            if (type.equalsIgnoreCase("writer") ||
                    (iconclass != null && iconclass.equalsIgnoreCase("writer"))) {
                return R.drawable.wd_ic_zwriter;
            }
            if (type.equalsIgnoreCase("zohosheet") ||
                    (iconclass != null && iconclass.equalsIgnoreCase("sheet"))) {
                return R.drawable.wd_ic_zspreadsheet;
            }
            if (type.equalsIgnoreCase("zohoshow") ||
                    (iconclass != null && iconclass.equalsIgnoreCase("show"))) {
                return R.drawable.wd_ic_zshow;
            }
            if (type.equalsIgnoreCase("folder") ||
                    (iconclass != null && iconclass.equalsIgnoreCase("folder"))) {
                return R.drawable.wd_icn_foldercopy;
            }
        } else {
            if (extn.equalsIgnoreCase("folder")) {
                return R.drawable.wd_icn_foldercopy;
            } else if (extn.equalsIgnoreCase("pdf")) {
                return R.drawable.wd_icn_pdfcopy;
            } else if (type != null && (type.equalsIgnoreCase("zohoshow") ||
                    type.equalsIgnoreCase("show") ||
                    type.equalsIgnoreCase("presentation") ||
                    type.equalsIgnoreCase("ppt"))) {
                return R.drawable.wd_ic_zshow;
            } else if (type != null && (type.equalsIgnoreCase("zohosheet") ||
                    type.equalsIgnoreCase("sheet") ||
                    type.equalsIgnoreCase("spreadsheet") ||
                    type.equalsIgnoreCase("xls") ||
                    type.equalsIgnoreCase("sxc"))) {
                return R.drawable.wd_ic_zspreadsheet;
            } else if (type != null && (type.equalsIgnoreCase("zw") ||
                    type.equalsIgnoreCase("docx") ||
                    extn.equalsIgnoreCase("docx") ||
                    type.equalsIgnoreCase("html") ||
                    type.equalsIgnoreCase("doc") ||
                    type.equalsIgnoreCase("writer"))) {
                // The whole condition, including the docx extension test, sits inside the type
                // null guard, so extn docx with a null type does not match here.
                return R.drawable.wd_ic_zwriter;
            } else if (extn.equalsIgnoreCase("odt")) {
                // An odt extension gives the writer icon whatever the type is.
                return R.drawable.wd_ic_zwriter;
            } else if (type != null && type.equalsIgnoreCase("writer")) {
                return R.drawable.wd_ic_zwriter;
            } else if (extn.equalsIgnoreCase("image") ||
                    extn.equalsIgnoreCase("jpg") ||
                    extn.equalsIgnoreCase("jpeg") ||
                    extn.equalsIgnoreCase("gif") ||
                    extn.equalsIgnoreCase("png") ||
                    extn.equalsIgnoreCase("bmp") ||
                    extn.equalsIgnoreCase("HEIC")) {
                return R.drawable.wd_icn_imagecopy;
            } else if (extn.equalsIgnoreCase("video") ||
                    (type != null && type.equalsIgnoreCase("video")) ||
                    extn.equalsIgnoreCase("mp4")) {
                return R.drawable.wd_icn_videocopy;
            } else if (extn.equalsIgnoreCase("audio") ||
                    extn.equalsIgnoreCase("MP3") ||
                    extn.equalsIgnoreCase("WMA") ||
                    extn.equalsIgnoreCase("WAV") ||
                    extn.equalsIgnoreCase("m4a") ||
                    extn.equalsIgnoreCase("ogg")) {
                return R.drawable.wd_icn_audio;
            } else if (extn.equalsIgnoreCase("zip")) {
                return R.drawable.wd_icn_zipcopy;
            } else if (extn.equalsIgnoreCase("txt")) {
                return R.drawable.wd_icn_textcopy;
            } else if (extn.equalsIgnoreCase("html") ||
                    extn.equalsIgnoreCase("htm")) {
                return R.drawable.wd_icn_scriptcopy;
            } else if (iconclass != null && iconclass.equalsIgnoreCase("script")) {
                return R.drawable.wd_icn_scriptcopy;
            } else if (extn.equalsIgnoreCase("rtf")) {
                return R.drawable.wd_ic_docx;
            } else if (iconclass != null && iconclass.equalsIgnoreCase("docs")) {
                // Here an icon class of docs gives the writer icon, whereas the Files variant maps
                // the same icon class to the docx icon.
                return R.drawable.wd_ic_zwriter;
            } else if (iconclass != null && iconclass.equalsIgnoreCase("spreadsheet")) {
                return R.drawable.wd_ic_zspreadsheet;
            } else if (extn.equalsIgnoreCase("apk")) {
                // apk gets its own Android icon in this mapper, while the other list mappers
                // return the unknown icon for it.
                return R.drawable.wd_ic_android_apk;
            } else if (extn.equalsIgnoreCase("eml") ||
                    extn.equalsIgnoreCase("msg")) {
                // eml and msg share the email attachment icon.
                return R.drawable.wd_ic_email_as_attachment;
            } else if (extn.equalsIgnoreCase("pages")) {
                // The remaining extensions in this chain return grid-style drawables even though
                // this is the list mapper.
                return R.drawable.wd_ic_grid_docx;
            } else if (extn.equalsIgnoreCase("key")) {
                return R.drawable.wd_ic_new_ppt;
            } else if (extn.equalsIgnoreCase("numbers")) {
                return R.drawable.wd_ic_grid_spreadsheet;
            } else if (extn.equalsIgnoreCase("sketch")) {
                return R.drawable.wd_ic_grid_unknown;
            } else if (extn.equalsIgnoreCase("opus")) {
                return R.drawable.wd_ic_grid_audio;
            }
        }
        // This fallback covers unmatched extensions, and an empty extn whose type and iconclass
        // match none of the four suite checks.
        return R.drawable.wd_icn_unknowncopy;
    }


    /**
     * Appends a size query to a raw URL: size 2 gives ?size=m, size 3 gives ?size=l, and any other
     * value, including 0 or a negative, gives ?size=s. For a URL U and size 3, the result is
     * U?size=l. The question mark is always appended, whatever the URL already contains.
     */
    public static String configureFileThumbnailUrl(String url, int size) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        switch (size) {
            case 2:
                urlBuilder.append("?size=m");
                break;
            case 3:
                urlBuilder.append("?size=l");
                break;
            default:
                urlBuilder.append("?size=s");
                break;
        }
        Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl:" + urlBuilder.toString(), "", 1);

        return urlBuilder.toString();
    }

    /**
     * Returns a sized thumbnail URL for a Files item, or null when no thumbnail is to be fetched.
     * That happens for a null item, an empty type, a folder or suite document type with no
     * extension, a suite document type with any extension, or an empty thumbnail URL. The size
     * mapping matches the String overload.
     */
    public static String configureFileThumbnailUrl(Files currentFile, int size) {
        if (currentFile == null) {
            Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl NULL--------", "", 1);
            return null;
        }
        if (TextUtils.isEmpty(currentFile.getType())) {
            return null;
        }
        // getType is known to be non-empty here, so the chained equalsIgnoreCase calls on it
        // cannot meet null.
        if (TextUtils.isEmpty(currentFile.getExtn()) && (currentFile.getType().equalsIgnoreCase("folder") ||
                currentFile.getType().equalsIgnoreCase("writer") ||
                currentFile.getType().equalsIgnoreCase("zohosheet") ||
                currentFile.getType().equalsIgnoreCase("zohoshow"))) {
            Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl Zoho Suite Files:" + currentFile.getName() + ":" + currentFile.getExtn() + ":" + currentFile.getType() + ":" + currentFile.getIconClass(), "", 1);
            return null;
        }

        // Suite document types are rejected even when an extension is present, so type writer with
        // extn docx returns null. A folder with a non-empty extension passes this test and is then
        // decided by its thumbnail URL.
        if (currentFile.getType().equalsIgnoreCase("writer") ||
                currentFile.getType().equalsIgnoreCase("zohosheet") ||
                currentFile.getType().equalsIgnoreCase("zohoshow")) {
            Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl Type Zoho Suite Files:" + currentFile.getName() + ":" + currentFile.getExtn() + ":" + currentFile.getType() + ":" + currentFile.getIconClass(), "", 1);
            return null;
        }
        if (TextUtils.isEmpty(currentFile.getThumbnailUrl())) {
            Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl EMPTY:" + currentFile.getName(), "", 1);
            return null;
        }
        // The URL is built from the item's own thumbnailUrl; for example, size 2 appends ?size=m.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(currentFile.getThumbnailUrl());
        switch (size) {
            case 2:
                urlBuilder.append("?size=m");
                break;
            case 3:
                urlBuilder.append("?size=l");
                break;
            default:
                urlBuilder.append("?size=s");
                break;
        }
        Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl:" + currentFile.getName() + ":" + currentFile.getExtn() + ":" + currentFile.getType() + ":" + currentFile.getIconClass() + ":" + urlBuilder.toString(), "", 1);
        return urlBuilder.toString();
    }

    /**
     * FileInfo variant that returns null in the same cases as the Files variant. It also returns
     * null for the icon classes folder, writer, docs, sheet, spreadsheet, show, presentation,
     * script, text, zip and unknownfile, so only items with another icon class, or none, get a
     * URL.
     */
    public static String configureFileThumbnailUrl(FileInfo currentFile, int size) {
        if (currentFile == null || currentFile.getFileAttributes() == null) {
            Logger.INSTANCE.print("-----Check ImageUtils1 configureFileThumbnailUrl NULL--------", "", 1);
            return null;
        }
        String iconclass = currentFile.getFileAttributes().getIconClass();

        // This emptiness test reads the top-level type of the FileInfo, while the suite checks
        // below read the type inside its attributes.
        if (TextUtils.isEmpty(currentFile.getType())) {
            return null;
        }

        // Each comparison on the attributes type repeats its own null guard, so a null attributes
        // type fails these tests and does not throw.
        if (TextUtils.isEmpty(currentFile.getFileAttributes().getExtn()) && (
                (currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("folder")) ||
                        (currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("writer")) ||
                        (currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("zohosheet")) ||
                        (currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("zohoshow")))) {
            return null;
        }

        if ((currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("writer")) ||
                (currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("zohosheet")) ||
                (currentFile.getFileAttributes().getType() != null && currentFile.getFileAttributes().getType().equalsIgnoreCase("zohoshow"))) {
            return null;
        }

        if (TextUtils.isEmpty(currentFile.getFileAttributes().getThumbnailUrl())) {
            return null;
        }

        // The icon-class filters run last; a text file whose attributes carry a thumbnail URL
        // still returns null because its iconclass is text.
        if (iconclass != null && iconclass.equalsIgnoreCase("folder")) {
            return null;
        } else if (iconclass != null && (iconclass.equalsIgnoreCase("writer") || iconclass.equalsIgnoreCase("docs"))) {
            return null;
        } else if (iconclass != null && (iconclass.equalsIgnoreCase("sheet") || iconclass.equalsIgnoreCase("spreadsheet"))) {
            return null;
        } else if (iconclass != null && (iconclass.equalsIgnoreCase("show") || iconclass.equalsIgnoreCase("presentation"))) {
            return null;
        } else if (iconclass != null && iconclass.equalsIgnoreCase("script")) {
            return null;
        } else if (iconclass != null && iconclass.equalsIgnoreCase("text")) {
            return null;
        } else if (iconclass != null && iconclass.equalsIgnoreCase("zip")) {
            return null;
        } else if (iconclass != null && iconclass.equalsIgnoreCase("unknownfile")) {
            return null;
        }

        // This point is reached only with a non-empty thumbnail URL and an icon class outside the
        // filtered set, such as image; size 1 yields ?size=s.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(currentFile.getFileAttributes().getThumbnailUrl());
        switch (size) {
            case 2:
                urlBuilder.append("?size=m");
                break;
            case 3:
                urlBuilder.append("?size=l");
                break;
            default:
                urlBuilder.append("?size=s");
                break;
        }
        return urlBuilder.toString();
    }

    public static void setGridImagePreview(String url, ImageView view, Context context, int corner) {

    }

    /**
     * Tells whether an extension or type names jpg, jpeg, png, gif or bmp, compared
     * case-insensitively. The arguments are reconciled as in getDocumentImageResource, and then
     * only ext is tested. HEIC and the generic value image return false here, although the icon
     * mappers treat both as images. At least one argument must be non-null.
     */
    public static boolean isImageFile(String ext, String type) {
        if (ext == null && type != null) {
            ext = type;
        } else if (ext != null && type == null) {
            type = ext;
        }
        // For example, an empty ext with type PNG becomes ext PNG, and the method returns true.
        if (ext.isEmpty() && !type.isEmpty()) {
            ext = type;
        } else if (!ext.isEmpty() && type.isEmpty()) {
            type = ext;
        }

        if (ext.isEmpty() && type.isEmpty()) {
            Logger.INSTANCE.print("-----Check ImageUtils1 isImageFile FALSE 1-------" + ext, "", 1);
            return false;
        } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("JPG") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("JPEG") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("PNG") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("GIF") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("BMP")) {
            Logger.INSTANCE.print("-----Check ImageUtils1 isImageFile TRUE-------" + ext, "", 1);
            return true;
        } else {
            Logger.INSTANCE.print("-----Check ImageUtils1 isImageFile FALSE 2-------" + ext, "", 1);
            return false;
        }
    }

    public static void setImageViewWithGlideUrl(String url, String authorizationValue, ImageView avatarIcon, Context context, int corner) {

    }

    /**
     * Loads url into avatarIcon, with drawableImage as both placeholder and error image,
     * center-cropped and then rounded by avatarImageRoundCorner pixels. A null or empty url is
     * only logged, and the view is left unchanged. The headers come from the public
     * getUrlWithHeader overload, which adds no oauth-scope or oauth-service header.
     */
    public static void setImageViewWithGlideUrl(String url, ImageView avatarIcon, int drawableImage, Context context, int avatarImageRoundCorner, String authorizationValue, HashMap<String, String> iamHashMap) {
        if (url == null) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlide Url NUL------", "", 3);
        } else if (TextUtils.isEmpty(url)) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlide Url isEmpty------", "", 3);
        } else {
            // subscribeOn moves the subscription to the io scheduler, and observeOn brings
            // onSuccess back to the main thread, where Glide.with and into have to run.
            getUrlWithHeader(url, authorizationValue, context, iamHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GlideUrl>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NotNull GlideUrl urlWithHeaders) {
                            // The options object is configured by successive calls before it is
                            // applied. DiskCacheStrategy.ALL keeps both the fetched data and the
                            // decoded resource on disk.
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.skipMemoryCache(false);
                            requestOptions.placeholder(drawableImage);
                            requestOptions.error(drawableImage);
                            requestOptions.dontAnimate();
                            requestOptions.dontTransform();
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                            // The signature keys the cache on the GlideUrl's cache key, which
                            // Glide derives from the URL string rather than the headers, so one
                            // URL with different headers maps to the same cache entry.
                            requestOptions.signature(new ObjectKey(urlWithHeaders.getCacheKey()));

                            // The bitmap transform applied after the listener uses
                            // MultiTransformation, which runs CenterCrop first and then
                            // RoundedCorners on the cropped bitmap.
                            Glide.with(context)
                                    .load(urlWithHeaders)
                                    .apply(requestOptions)
                                    .listener(new RequestListener<Drawable>() {
                                        // On failure the view is resized to a 20dp square,
                                        // converted to pixels by DisplayUtils.dpToPx. Returning
                                        // false leaves Glide to set the error drawable on the
                                        // target as usual.
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Calculate the new size in pixels
                                            int newSizeInPixels = DisplayUtils.dpToPx(20);

                                            // Set the size of the image view
                                            ViewGroup.LayoutParams layoutParams = avatarIcon.getLayoutParams();
                                            layoutParams.width = newSizeInPixels;
                                            layoutParams.height = newSizeInPixels;
                                            // setLayoutParams is called after mutating the params
                                            // object so the view requests a new layout with the
                                            // new size.
                                            avatarIcon.setLayoutParams(layoutParams);

                                            return false;
                                        }

                                        // On success the view is resized to a 40dp square, twice
                                        // the failure size. Returning false lets Glide place the
                                        // drawable into the view itself.
                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                            // Calculate the new size in pixels
                                            int newSizeInPixels = DisplayUtils.dpToPx(40);

                                            // Set the size of the image view
                                            ViewGroup.LayoutParams layoutParams = avatarIcon.getLayoutParams();
                                            layoutParams.width = newSizeInPixels;
                                            layoutParams.height = newSizeInPixels;
                                            avatarIcon.setLayoutParams(layoutParams);

                                            return false;
                                        }
                                    })
                                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(avatarImageRoundCorner))))
                                    .into(avatarIcon);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // Only a failure of the header Single lands here, and it is logged at
                            // level 3; the view keeps what it showed before, because the
                            // placeholder is set only once Glide starts.
                            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlideUrl onError:" + e.toString(), getClass().getName(), 3);
                        }
                    });
        }
    }

    /**
     * Follows the same flow as setImageViewWithGlideUrl, but takes its headers from the private
     * getUrlWithHeader, which adds oauth-scope and oauth-service headers and builds them at
     * subscription time. The bitmap is rounded but not center-cropped, and no dontAnimate or
     * dontTransform is set. authorizationValue must be non-null, because it is handed to
     * Single.just.
     */
    public static void setImageViewGlideUrl(String url, ImageView avatarIcon, int drawableImage
            , Context context, int avatarImageRoundCorner, String authorizationValue, HashMap<String, String> iamHashMap) {
        if (url == null) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlide Url NUL------", "", 3);
        } else if (TextUtils.isEmpty(url)) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlide Url isEmpty------", "", 3);
        } else {
            getUrlWithHeader(url, authorizationValue, iamHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GlideUrl>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NotNull GlideUrl urlWithHeaders) {
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.skipMemoryCache(false);
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                            requestOptions.placeholder(drawableImage);
                            requestOptions.error(drawableImage);
                            requestOptions.signature(new ObjectKey(urlWithHeaders.getCacheKey()));

                            // The request is built in onSuccess, which observeOn has moved to the
                            // main thread.
                            Glide.with(context)
                                    .load(urlWithHeaders)
                                    .apply(requestOptions)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // GlideException is nullable; when it is null only the
                                            // logging is skipped, and the view is still resized to
                                            // 20dp below.
                                            if (e != null) {
                                                Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlideUrl:" + model.toString(), getClass().getName(), 3);
                                                Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlideUrl onException: " + e, getClass().getName(), 3);
                                            }
                                            // Calculate the new size in pixels
                                            int newSizeInPixels = DisplayUtils.dpToPx(20);

                                            // Set the size of the image view
                                            ViewGroup.LayoutParams layoutParams = avatarIcon.getLayoutParams();
                                            layoutParams.width = newSizeInPixels;
                                            layoutParams.height = newSizeInPixels;
                                            avatarIcon.setLayoutParams(layoutParams);

                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlideUrl onResourceReady " + model.toString(), getClass().getName(), 3);

                                            // Calculate the new size in pixels
                                            int newSizeInPixels = DisplayUtils.dpToPx(40);

                                            // Set the size of the image view
                                            ViewGroup.LayoutParams layoutParams = avatarIcon.getLayoutParams();
                                            layoutParams.width = newSizeInPixels;
                                            layoutParams.height = newSizeInPixels;
                                            avatarIcon.setLayoutParams(layoutParams);

                                            return false;
                                        }
                                    })
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(avatarImageRoundCorner)))
                                    .into(avatarIcon);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            Logger.INSTANCE.print("-----Check ImageUtils1 setImageViewWithGlideUrl onError:" + e.toString(), getClass().getName(), 3);
                        }
                    });
        }
    }

    /**
     * Loads a user avatar with rounded corners and the contact avatar as error image. There is no
     * placeholder, no resize listener and no explicit cache option, so Glide's defaults apply. The
     * header Single and its non-null authorization rule are those of the private getUrlWithHeader.
     */
    public static void setUserImageViewWithGlideUrl(String url, ImageView avatarIcon, Context context, int avatarImageRoundCorner, String authorizationValue, HashMap<String, String> iamHashMap) {
        if (url == null) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setUserImageViewWithGlideUrl Url NUL------", "", 3);
        } else if (TextUtils.isEmpty(url)) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setUserImageViewWithGlideUrl Url isEmpty------", "", 3);
        } else {
            getUrlWithHeader(url, authorizationValue, iamHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GlideUrl>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NotNull GlideUrl urlWithHeaders) {
                            // The error drawable is resolved through Resources.getDrawable, while
                            // setImagePreviewWithOverRide resolves its own through ResourcesCompat
                            // with a null theme.
                            Glide.with(context)
                                    .load(urlWithHeaders)
                                    .error(context.getResources().getDrawable(R.drawable.wd_contact_avatar))
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(avatarImageRoundCorner)))
                                    .into(avatarIcon);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            Logger.INSTANCE.print("-----Check ImageUtils1 setUserImageViewWithGlideUrl onError:" + e.toString(), getClass().getName(), 3);
                        }
                    });
        }
    }


    /**
     * The GlideUrl is built as the argument to Single.just, so the headers are assembled on the
     * caller's thread before any subscribeOn applies. Only an Authorization header is set,
     * followed by each entry of iamHashMap when the map is non-null.
     */
    public static Single getUrlWithHeader(String url, String authorizationValue, Context context, HashMap<String, String> iamHashMap) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Authorization", authorizationValue);

        if (iamHashMap != null) {
            // Map entries are added after Authorization, in the map's iteration order, which a
            // HashMap does not fix.
            for (Map.Entry<String, String> headerEntry : iamHashMap.entrySet()) {
                builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
        }
        return Single.just(new GlideUrl(url, builder.build()));
    }

    /**
     * Builds the contact header Single lazily, so the GlideUrl is created inside flatMap on
     * subscription rather than when this method is called. The parameter order is authorization
     * first and url second, the reverse of the getUrlWithHeader overloads. Only Authorization and
     * the map entries are set.
     */
    public static Single getContactAPIUrlWithHeader(String authorizationValue, String url, HashMap<String, String> iamHashMap) {

        // A null authorization becomes an empty string because Single.just rejects null; the
        // Authorization header then carries an empty value.
        return Single.just(authorizationValue == null ? "" : authorizationValue)
                .flatMap(new Function<String, SingleSource<String>>() {
                    // This first step re-emits the authorization value unchanged.
                    @Override
                    public SingleSource<String> apply(@NotNull String authorization) throws Exception {
                        return Single.just(authorization);
                    }
                }).flatMap(new Function<String, SingleSource<GlideUrl>>() {
                    @Override
                    public SingleSource<GlideUrl> apply(@NotNull String authorization) throws Exception {
                        LazyHeaders.Builder builder = new LazyHeaders.Builder();

                        builder.addHeader("Authorization", authorization);

                        if (iamHashMap != null) {
                            for (Map.Entry<String, String> headerEntry : iamHashMap.entrySet()) {
                                builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
                            }
                        }
                        return Single.just(new GlideUrl(url, builder.build()));
                    }
                });
    }

    /**
     * Private header builder used by setImageViewGlideUrl, setUserImageViewWithGlideUrl and
     * setImagePreviewWithOverRide; calls without a Context resolve to this overload. It adds fixed
     * oauth-scope and oauth-service headers after Authorization, then the map entries. Because
     * this work runs inside flatMap, it happens on an io thread under the callers' subscribeOn.
     * Single.just throws on a null authorizationValue.
     */
    private static Single getUrlWithHeader(String url, String authorizationValue, HashMap<String, String> iamHashMap) {

        return Single.just(authorizationValue)
                .flatMap(new Function<String, SingleSource<GlideUrl>>() {
                    @Override
                    public SingleSource<GlideUrl> apply(@NotNull String authorization) throws Exception {

                        LazyHeaders.Builder builder = new LazyHeaders.Builder();
                        builder.addHeader("Authorization", authorization);
                        builder.addHeader("oauth-scope", "files");
                        builder.addHeader("oauth-service", "TeamDrive");

                        if (iamHashMap != null) {
                            for (Map.Entry<String, String> headerEntry : iamHashMap.entrySet()) {
                                builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
                            }
                        }
                        return Single.just(new GlideUrl(url, builder.build()));
                    }
                });
    }

    /**
     * Grid counterpart of getDocumentImageResource(String, String), with the same reconciliation,
     * test order and non-null precondition. It returns the wd_ic_grid_ drawables, with
     * wd_ic_new_ppt for presentations, and the grid unknown icon wherever the list version returns
     * the unknown copy icon.
     */
    public static int getDocumentGridImageResource(String extn, String type) {
        if (extn == null && type != null) {
            extn = type;
        } else if (extn != null && type == null) {
            type = extn;
        }
        if (extn.isEmpty() && !type.isEmpty()) {
            extn = type;
        } else if (!extn.isEmpty() && type.isEmpty()) {
            type = extn;
        }
        // For example, extn null and an empty type leave both empty, which gives the grid unknown
        // icon.
        if (extn.isEmpty() && type.isEmpty()) {
            return R.drawable.wd_ic_grid_unknown;
        }
        if (extn.equalsIgnoreCase("folder")) {
            return R.drawable.wd_ic_grid_folder;
        } else if (extn.equalsIgnoreCase("pdf")) {
            return R.drawable.wd_ic_grid_pdf;
        } else if (extn.equalsIgnoreCase("zohoshow") ||
                extn.equalsIgnoreCase("show") ||
                extn.equalsIgnoreCase("presentation") ||
                extn.equalsIgnoreCase("ppt")) {
            return R.drawable.wd_ic_new_ppt;
        } else if (extn.equalsIgnoreCase("zohosheet") ||
                extn.equalsIgnoreCase("sheet") ||
                extn.equalsIgnoreCase("spreadsheet") ||
                extn.equalsIgnoreCase("xlsx") ||
                extn.equalsIgnoreCase("xls") ||
                extn.equalsIgnoreCase("sxc")) {
            return R.drawable.wd_ic_grid_spreadsheet;
        } else if (extn.equalsIgnoreCase("zw") ||
                extn.equalsIgnoreCase("docx") ||
                extn.equalsIgnoreCase("html") ||
                extn.equalsIgnoreCase("doc") ||
                extn.equalsIgnoreCase("writer")) {
            return R.drawable.wd_ic_grid_docx;
        } else if (extn.equalsIgnoreCase("image") ||
                extn.equalsIgnoreCase("jpg") ||
                extn.equalsIgnoreCase("jpeg") ||
                extn.equalsIgnoreCase("gif") ||
                extn.equalsIgnoreCase("png") ||
                extn.equalsIgnoreCase("bmp") ||
                extn.equalsIgnoreCase("HEIC")) {
            return R.drawable.wd_ic_grid_image;
        } else if (extn.equalsIgnoreCase("video") || extn.equalsIgnoreCase("mp4")) {
            return R.drawable.wd_ic_grid_video;
        } else if (extn.equalsIgnoreCase("audio") ||
                extn.equalsIgnoreCase("MP3") ||
                extn.equalsIgnoreCase("WMA") ||
                extn.equalsIgnoreCase("WAV") ||
                extn.equalsIgnoreCase("m4a")) {
            return R.drawable.wd_ic_grid_audio;
        } else if (extn.equalsIgnoreCase("zip")) {
            return R.drawable.wd_ic_grid_zip;
        } else if (extn.equalsIgnoreCase("txt")) {
            return R.drawable.wd_ic_grid_text;
        } else if (extn.equalsIgnoreCase("html") || extn.equalsIgnoreCase("htm")) {
            return R.drawable.wd_ic_grid_script;
        } else if (extn.equalsIgnoreCase("apk")) {
            return R.drawable.wd_ic_grid_unknown;
        } else {
            // Only unmatched extensions reach this point; extn archive with type folder returns
            // the grid folder icon.
            if (type != null) {
                if (type.equalsIgnoreCase("folder")) {

                    return R.drawable.wd_ic_grid_folder;
                } else {
                    return R.drawable.wd_ic_grid_unknown;
                }
            } else {
                Logger.INSTANCE.print("-----Check ImageUtils1 getDocumentImageResource:" + extn + ":" + type, "", 1);
                return R.drawable.wd_ic_grid_unknown;
            }
        }
    }

    /**
     * Each toolbar getter returns a constant drawable id and reads no state.
     */
    public static int getToolbarCloseButton() {
        return R.drawable.wd_icn_close_black;
    }
    public static int getToolbarCloseButtonWhite() {
        return R.drawable.wd_icn_close_white;
    }
    public static int getToolbarBackButton() {
        // The back arrow is AppCompat's abc_ic_ab_back_material drawable.
        return R.drawable.abc_ic_ab_back_material;
    }

    /**
     * Loads a preview decoded at exactly width by height pixels and rounded by imageRadius pixels,
     * with wd_new_ic_image as error drawable and no placeholder. A null or empty URL is only
     * logged. Otherwise the headers are built by the private getUrlWithHeader on the io scheduler,
     * and Glide starts on the main thread.
     */
    public static void setImagePreviewWithOverRide(String filePreviewUrl, ImageView imageView, String authorizationValue, HashMap<String, String> iamHashMap, int imageRadius, int width, int height, Context context) {
        if (filePreviewUrl == null) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setImagePreviewWithOverRide Url NUL------", "", 3);
        } else if (TextUtils.isEmpty(filePreviewUrl)) {
            Logger.INSTANCE.print("-----Check ImageUtils1 setImagePreviewWithOverRide Url isEmpty------", "", 3);
        } else {
            getUrlWithHeader(filePreviewUrl, authorizationValue, iamHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GlideUrl>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NotNull GlideUrl urlWithHeaders) {
                            // override fixes the decode size instead of waiting for the view's
                            // measured size, so the bitmap matches width and height even before
                            // layout.
                            Glide.with(context)
                                    .load(urlWithHeaders)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(ResourcesCompat.getDrawable(context.getResources(), R.drawable.wd_new_ic_image, null))
                                    .override(width, height)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(imageRadius)))
                                    .into(imageView);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // Only a failure of the header step lands here; a Glide load failure
                            // shows the error drawable instead and is not logged by this method.
                            Logger.INSTANCE.print("-----Check ImageUtils1 setImagePreviewWithOverRide onError:" + e, "", 3);
                        }
                    });
        }
    }
}
