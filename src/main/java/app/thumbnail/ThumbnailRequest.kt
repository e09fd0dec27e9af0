/*
 * Holds an image URL and zuid. The placeholder and error drawables are set only by the secondary
 * constructor and stay null otherwise.
 */
package app.thumbnail

import android.graphics.drawable.Drawable

class ThumbnailRequest constructor(val imageUrl: String, private val zuid: String){
    private var placeholder: Drawable? = null
    private var errorDrawable: Drawable? = null
    constructor(imageUrl: String, zuid: String, placeholder: Drawable?, errorDrawable: Drawable?) : this(imageUrl, zuid) {
        this.placeholder = placeholder
        this.errorDrawable = errorDrawable
    }
}
