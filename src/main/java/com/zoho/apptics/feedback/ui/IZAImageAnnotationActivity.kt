/*
 * Hosts an image annotation editor that loads the picture named by the launching intent's data URI
 * into an IZAImageAnnotation view and saves the annotated result as a PNG in the cache directory.
 * Bottom-bar clicks go through the view's viewModel, and its drawStyle LiveData recolours the bar
 * icons to show the current choice. When ML Kit text or face classes are present at runtime, a
 * smart mask option runs detection on the image and collects bounding rectangles into
 * per-orientation path lists. It then hands those lists to the viewModel and turns masking on. On
 * confirm, the saved file is either returned to the caller or forwarded to IZAFeedbackActivity,
 * depending on the attachmentPosition extra.
 */
package com.zoho.apptics.feedback.ui

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.color.DynamicColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.text.TextRecognition
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.device.DeviceOrientations
import com.zoho.apptics.core.isDarkModeEnabled
import com.zoho.apptics.feedback.R
import com.zoho.apptics.feedback.annotation.IZAImageAnnotation

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume

/**
 * Views are looked up once in onCreate, so every handler below depends on onCreate having run
 * first.
 */
internal class IZAImageAnnotationActivity : AppCompatActivity() {

    private lateinit var linearLayout: LinearLayout
    private lateinit var scribblingView: IZAImageAnnotation
    private lateinit var smartMask: ImageView
    private lateinit var rectangle: ImageView
    private lateinit var arrow: ImageView
    private lateinit var blur: ImageView
    private lateinit var scribble: ImageView
    private lateinit var clear: ImageView
    private lateinit var radioLayout: LinearLayout
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarBackAction: ImageView
    /**
     * Rectangles from the latest smart mask detection, filled according to
     * AppticsModule.orientation at detection time. Both lists are cleared before each new run and
     * then passed together to addAllSmartMaskPath.
     */
    internal val pathListForSmartMaskLandscape = arrayListOf<Path>()
    internal val pathListForSmartMaskPortrait = arrayListOf<Path>()
    private var isMaskProcessed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so inflated views resolve the
        // custom attributes. With no custom theme (themeRes 0), only the status bar appearance is
        // reset to false.
        if (AppticsModule.themeRes != 0)
        {
            setTheme(AppticsModule.themeRes)
            if (AppticsModule.dynamicTheming)
            {
                DynamicColors.applyToActivityIfAvailable(this)
            }
        }
        else{
            AppticsSettings.setStatusBarAppearance(false)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // FLAG_SECURE stops screenshots of the window and hides its content in the recent apps
        // preview, since the image being annotated is shown here.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_apptics_image_annotation)
        linearLayout = findViewById(R.id.linearLayout)
        scribblingView = findViewById(R.id.scribblingView)
        smartMask = findViewById(R.id.smartMask)
        rectangle = findViewById(R.id.rectangle)
        arrow = findViewById(R.id.arrow)
        blur = findViewById(R.id.blur)
        scribble = findViewById(R.id.scribble)
        clear = findViewById(R.id.clear)
        radioLayout = findViewById(R.id.radioLayout)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarBackAction = findViewById(R.id.toolbar_back_action)
        toolbarBackAction.setOnClickListener {
            finish()
        }
        AppticsSettings.themeDarkModeListener?.onDarkModeChanged(isDarkModeEnabled(this))
        // Reads AppticsModule.statusBarAppearance, which the no-theme branch above may have just
        // set to false.
        WindowCompat.getInsetsController(window, linearLayout).isAppearanceLightStatusBars = AppticsModule.statusBarAppearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        // With edge-to-edge drawing, content would sit under the system bars. The layout pads its
        // sides and bottom by the navigation bar insets but keeps its own top padding. The toolbar
        // below takes only the status bar's top inset. Both return the insets unchanged so other
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(insets.left, v.paddingTop, insets.right, insets.bottom)
            windowInsets
        }
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, v.paddingBottom)
            windowInsets
        }
        setSupportActionBar(toolbar)
        // The non-null assertion relies on setSupportActionBar having just installed the toolbar
        // as the action bar.
        val actionBar = supportActionBar!!
        actionBar.setDisplayShowTitleEnabled(false)
        // The elvis branch runs only when the intent has no data URI, because the let block
        // otherwise yields a non-null Unit. In that case the editor closes at once.
        val uri = intent.data
        uri?.let {
            scribblingView.imageUri = it
            // If the bitmap cannot be decoded from the URI, the editor closes rather than showing
            // an empty canvas.
            scribblingView.bitmapFromUriError = {
                finish()
            }
            scribblingView.viewModel.drawStyle.observe(this, Observer { drawStyle ->
                radioLayout.children.forEach {
                    it as ImageView
                    val value = TypedValue()

                    // Each bar icon's tag must parse as an integer that is compared with the style
                    // value. For example, if drawStyle is 2, only the icon tagged "2" gets the
                    // selected colour and all others get the normal one. A child whose tag is not
                    // a number makes toInt throw.
                    if (it.tag.toString().toInt() == drawStyle)
                    {
                        it.context.theme.resolveAttribute(R.attr.feedbackBottomBarIconSelectedStateColor, value, true)
                        it.setColorFilter(value.data, PorterDuff.Mode.SRC_ATOP)
                    }
                    else
                    {
                        it.context.theme.resolveAttribute(R.attr.feedbackBottomBarIconColor, value, true)
                        it.setColorFilter(value.data, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
            )
        } ?: finish()

        // The smart mask button appears only if at least one detector library can be loaded. The
        // mask starts off, and the icon colour then follows whatever isSmartMaskEnabled reports.
        // The || short-circuits, so face availability is not probed when text detection is
        // present.
        if (isTxtDetectionAvailable() || isFaceDetectionAvailable())
        {
            smartMask.visibility = View.VISIBLE
            scribblingView.enableSmartMask(false)
            smartMask.setColorFilter(if (scribblingView.viewModel.isSmartMaskEnabled()) getIconColor(true) else getIconColor(false),PorterDuff.Mode.SRC_ATOP)
        }

    }

    /**
     * Turns ML Kit's callback-based Task into a suspend call. suspendCancellableCoroutine parks
     * the caller until the complete listener resumes it, so onSmartMaskClicked can read the path
     * lists only after detection has finished. The bitmap is passed with rotation 0, so it is
     * treated as upright. With no image loaded, it resumes at once and adds nothing.
     */
    private suspend fun detectTextBounds() {
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Unit> { continuation ->
                scribblingView.viewModel.image?.let {
                    val image = InputImage.fromBitmap(it, 0)
                    val recognizer = TextRecognition.getClient()
                    recognizer.process(image)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                task.result?.let { result ->
                                    val pathList = arrayListOf<Path>()
                                    for (block in result.textBlocks) {
                                        val path = Path()
                                        // Assumes each recognized block carries a bounding box,
                                        // taking its pixel edges as a rectangle in image
                                        // coordinates.
                                        path.addRect(
                                            block.boundingBox!!.left.toFloat(),
                                            block.boundingBox!!.top.toFloat(),
                                            block.boundingBox!!.right.toFloat(),
                                            block.boundingBox!!.bottom.toFloat(),
                                            Path.Direction.CCW
                                        )
                                        pathList.add(path)
                                    }
                                    // Only one list grows per run. For example, three text blocks
                                    // found in portrait add three paths to the portrait list and
                                    // leave the landscape list as it was.
                                    if (AppticsModule.orientation == DeviceOrientations.PORTRAIT) pathListForSmartMaskPortrait.addAll(pathList) else pathListForSmartMaskLandscape.addAll(
                                        pathList
                                    )
                                }
                            }
                            // Closing and resuming happen on both success and failure, so a failed
                            // recognition leaves the lists untouched without leaving the caller
                            // suspended.
                            recognizer.close()
                            continuation.resume(Unit)
                        }
                } ?: continuation.resume(Unit)
            }
        }
    }

    /**
     * Mirrors detectTextBounds, but uses the face detector with default options; each detected
     * face's bounding box becomes one rectangle path.
     */
    private suspend fun detectFaceBounds(){
        withContext(Dispatchers.Main){

            suspendCancellableCoroutine<Unit>{ continuation ->
                scribblingView.viewModel.image?.let{
                    val image = InputImage.fromBitmap(it, 0)
                    val detector = FaceDetection.getClient()

                    detector.process(image)
                        .addOnCompleteListener{ task ->
                            if (task.isSuccessful) {
                                task.result?.let {
                                    val pathList = arrayListOf<Path>()
                                    for (face in it) {
                                        val path = Path()
                                        face.boundingBox.let {
                                            path.addRect(
                                                it.left.toFloat(),
                                                it.top.toFloat(),
                                                it.right.toFloat(),
                                                it.bottom.toFloat(),
                                                Path.Direction.CCW
                                            )
                                        }
                                        pathList.add(path)
                                    }
                                    if (AppticsModule.orientation == DeviceOrientations.PORTRAIT) pathListForSmartMaskPortrait.addAll(pathList) else pathListForSmartMaskLandscape.addAll(pathList)
                                }
                            }
                            detector.close()
                            continuation.resume(Unit)
                        }
                } ?: continuation.resume(Unit)
            }

        }
    }

    /**
     * The rectangle, arrow, blur and scribble handlers are identical: each passes the clicked view
     * itself, so the viewModel derives the chosen style from that view.
     */
    fun onRectangleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleValue(view)
    }

    fun onArrowClicked(view: View) {
        scribblingView.viewModel.setDrawStyleValue(view)
    }

    fun onBlurClicked(view: View) {
        scribblingView.viewModel.setDrawStyleValue(view)
    }

    fun onScribbleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleValue(view)
    }

    /**
     * Toggles the smart mask. Turning it off just disables it. Turning it on shows a
     * non-cancelable loader, clears both lists and runs text and then face detection one after the
     * other, each suspending until done. It then hands the lists over and enables the mask. It
     * runs on Main because the dialog and view calls need the UI thread.
     */
    fun onSmartMaskClicked(view: View){

        lifecycleScope.launch(Dispatchers.Main){

           if (scribblingView.viewModel.isSmartMaskEnabled()){
               scribblingView.enableSmartMask(false)
           }
           else{
                // Falls back to an AppCompat dialog when the Material one cannot be built
                val progressDialog: AlertDialog = try {
                    val layout = layoutInflater.inflate(R.layout.progress_loader, null)
                    val matProgressBar = layout.findViewById<View>(R.id.loader) as CircularProgressIndicator
                    val trackColor = TypedValue()
                    theme.resolveAttribute(R.attr.feedbackProgressTrackColor, trackColor, true)
                    matProgressBar.setTrackColor(trackColor.data)
                    MaterialAlertDialogBuilder(this@IZAImageAnnotationActivity)
                        .setView(layout)
                        .setCancelable(false)
                        .create()
                } catch (e: Exception) {
                    DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
                    val layout = layoutInflater.inflate(R.layout.appcompat_progress_loader, null)
                    val matProgressBar = layout.findViewById<View>(R.id.loader) as ProgressBar
                    val trackColor = TypedValue()
                    theme.resolveAttribute(R.attr.feedbackProgressTrackColor, trackColor, true)
                    matProgressBar.progressTintList = ColorStateList.valueOf(trackColor.data)
                    AlertDialog.Builder(this@IZAImageAnnotationActivity)
                        .setView(layout)
                        .setCancelable(false)
                        .create()
                }


                progressDialog.show()

                // Clearing first keeps rectangles from an earlier run, including one made in the
                // other orientation, from being added twice.
                pathListForSmartMaskLandscape.clear()
                pathListForSmartMaskPortrait.clear()

                if (isTxtDetectionAvailable())
                    detectTextBounds()
                if (isFaceDetectionAvailable())
                    detectFaceBounds()

                // Both lists are passed whichever detectors ran; if nothing was found, both are
                // empty and enabling the mask adds no regions.
                scribblingView.viewModel.addAllSmartMaskPath(
                    pathListForSmartMaskPortrait, pathListForSmartMaskLandscape
                )

               scribblingView.enableSmartMask(true)

               if (progressDialog.isShowing) progressDialog.dismiss()
            }
            // Runs after either branch so the icon colour matches the new mask state, and
            // invalidate redraws the annotation view with or without the mask.
            smartMask.setColorFilter(if (scribblingView.viewModel.isSmartMaskEnabled()) getIconColor(true) else getIconColor(false),PorterDuff.Mode.SRC_ATOP)
            scribblingView.invalidate()
        }
    }

    /**
     * Resolves the theme's selected or normal bottom-bar colour attribute and returns its data
     * field as the colour int.
     */
    private fun getIconColor(isSelected: Boolean): Int {
        val value = TypedValue()
        if (isSelected) theme.resolveAttribute(R.attr.feedbackBottomBarIconSelectedStateColor, value, true) else theme.resolveAttribute(
            R.attr.feedbackBottomBarIconColor, value, true)
        return value.data
    }

    /**
     * Delegates to the view, which removes the drawn paths.
     */
    fun onClearClicked(view: View) {
        scribblingView.clearPaths()
    }

    /**
     * Tints the ok icon with the core library's toolbar icon colour; the safe calls skip tinting
     * if the item or its icon is absent.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.apptics_image_annotation_menu, menu)
        val value = TypedValue()
        theme.resolveAttribute(com.zoho.apptics.core.R.attr.appticsToolbarIconColor, value, true)
        val filter = PorterDuffColorFilter(value.data, PorterDuff.Mode.SRC_ATOP)
        val item = menu.findItem(R.id.ok)
        item?.icon?.colorFilter = filter
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true when the ok or home actions are handled; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.ok->{

                val progressDialog: AlertDialog = try {
                    val layout = layoutInflater.inflate(R.layout.progress_loader, null)
                    val matProgressBar = layout.findViewById<View>(R.id.loader) as CircularProgressIndicator
                    val trackColor = TypedValue()
                    theme.resolveAttribute(R.attr.feedbackProgressTrackColor, trackColor, true)
                    matProgressBar.setTrackColor(trackColor.data)
                   MaterialAlertDialogBuilder(this)
                        .setView(layout)
                        .setCancelable(false)
                        .create()
                } catch (e: Exception) {
                    DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
                    val layout = layoutInflater.inflate(R.layout.appcompat_progress_loader, null)
                    val matProgressBar = layout.findViewById<View>(R.id.loader) as ProgressBar
                    val trackColor = TypedValue()
                    theme.resolveAttribute(R.attr.feedbackProgressTrackColor, trackColor, true)
                    matProgressBar.indeterminateTintList = ColorStateList.valueOf(trackColor.data)
                    AlertDialog.Builder(this)
                        .setView(layout)
                        .setCancelable(false)
                        .create()
                }

                progressDialog.show()

                // The PNG write runs on the IO dispatcher. The fileName extra is required, and the
                // non-null assertion throws if it is missing. For PNG the quality value of 100 has
                // no effect, since the format is lossless.
                lifecycleScope.launch(Dispatchers.IO) {
                    val fileName = intent.getStringExtra("fileName")
                    val file = File(cacheDir, fileName!!)
                    // use closes the stream even if compression throws, so the file handle is not
                    // leaked.
                    FileOutputStream(file).use { outputStream ->
                        scribblingView.getBitmapOfZAImageAnnotation().compress(
                            Bitmap.CompressFormat.PNG, 100, outputStream
                        )
                        outputStream.flush()
                    }
                    // Switches back to Main because starting an activity, setting the result and
                    // dismissing the dialog must happen on the UI thread.
                    withContext(Dispatchers.Main)
                    {
                        val intent = Intent(this@IZAImageAnnotationActivity,IZAFeedbackActivity::class.java)
                        val uri = Uri.fromFile(file)
                        intent.data = uri
                        // The attachmentPosition extra defaults to -1 when absent. The value -1 is
                        // treated as a new attachment: the orientation, type, source,
                        // previousScreenName and fileName extras are forwarded and
                        // IZAFeedbackActivity is started. Any other value, such as 2, edits an
                        // existing attachment, so the file URI, position and fileSize go back to
                        // the caller as the result.
                        intent.putExtra("attachmentPosition",
                            this@IZAImageAnnotationActivity.intent.getIntExtra(
                                "attachmentPosition",
                                -1
                            ))
                        intent.putExtra("fileSize", file.length())
                        if (this@IZAImageAnnotationActivity.intent.getIntExtra("attachmentPosition",-1) == -1)
                        {
                            intent.putExtra("orientation",this@IZAImageAnnotationActivity.intent.getStringExtra("orientation"))
                            intent.putExtra("type" ,this@IZAImageAnnotationActivity.intent.getStringExtra("type"))
                            intent.putExtra("source",this@IZAImageAnnotationActivity.intent.getStringExtra("source"))
                            intent.putExtra("previousScreenName",this@IZAImageAnnotationActivity.intent.getStringExtra("previousScreenName"))
                            intent.putExtra("fileName" ,fileName)
                            startActivity(intent)
                        }
                        else
                        {
                           setResult(RESULT_OK, intent)
                        }
                        if (progressDialog.isShowing) progressDialog.dismiss()
                        // Closes the editor once the result is delivered or the feedback screen is
                        // started (onBackPressed would replace the result with an empty one).
                        finish()
                    }
                }
            }
            // Uses the same path as the system back button, so the caller receives RESULT_OK with
            // no data.
            android.R.id.home -> {
                onBackPressed()
            }else -> {
        return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * The result is OK but carries no intent, so a caller expecting a file URI gets none when the
     * user backs out.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Wraps the base context so resources resolve with the SDK's locale settings.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    /**
     * Forces AppticsModule.locale onto the configuration when one is set; when it is null, the
     * configuration passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (AppticsModule.locale != null) {
            overrideConfiguration.locale = AppticsModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Probes at runtime for the ML Kit face classes, so the library can be an optional dependency.
     * If a class is missing, Class.forName throws ClassNotFoundException, which is logged and
     * yields false.
     */
    private fun isFaceDetectionAvailable(): Boolean{
        return try {
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Class.forName("com.google.mlkit.vision.face.FaceDetector")
            true
        }catch (e: Exception){
            DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
            false
        }
    }

    /**
     * The same probe for the text recognition classes. onSmartMaskClicked calls it again on every
     * enable, so detection follows what is loadable at that moment.
     */
    private fun isTxtDetectionAvailable(): Boolean{
        return try {
            Class.forName("com.google.mlkit.vision.text.TextRecognition")
            Class.forName("com.google.mlkit.vision.text.TextRecognizer")
            true
        }catch (e: Exception){
            DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
            false
        }
    }
}
