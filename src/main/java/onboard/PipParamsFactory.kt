package onboard

import android.app.PictureInPictureParams

/** The picture-in-picture parameters the onboarding screen starts from; the caller sets its aspect ratio. */
object PipParamsFactory {
    fun create(): PictureInPictureParams.Builder = PictureInPictureParams.Builder()
}
