/*
 * An image target that shows drawables through the abstract getDrawable and setDrawable, and runs
 * an animatable drawable only while its lifecycle owner is started. The callbacks a, c and d all
 * hand their drawable to updateDrawable.
 */
package app.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coil.target.ViewTarget;
import coil.transition.TransitionTarget;

public abstract class AnimatableDrawableTarget implements ViewTarget, TransitionTarget, DefaultLifecycleObserver {

  /**
   * Set by onStart and cleared by onStop. It is false until onStart, so a drawable set earlier
   * stays stopped.
   */
  private boolean isStarted;

  @Override
  public void a(Drawable drawable) {
    updateDrawable(drawable);
  }

  @Override
  public void c(Drawable drawable) {
    updateDrawable(drawable);
  }

  @Override
  public void d(Drawable drawable) {
    updateDrawable(drawable);
  }

  /** Set the current drawable. */
  public abstract void setDrawable(Drawable drawable );

  /** Get the current drawable. */
  public abstract Drawable getDrawable();

  protected final void updateDrawable(Drawable drawable) {
    Drawable existing = getDrawable();
    Animatable animatable = existing instanceof Animatable ? (Animatable) existing : null;
    // The outgoing drawable is stopped before it is replaced, so it does not keep animating after
    // the swap.
    if (animatable != null) {
      animatable.stop();
    }
    setDrawable(drawable);
    startOrStopAnimation();
  }

  protected final void startOrStopAnimation() {
    Drawable drawable = getDrawable();
    Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
    if (animatable == null) return;
    if (isStarted) {
      animatable.start();
    } else {
      animatable.stop();
    }
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    isStarted = true;
    startOrStopAnimation();
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    isStarted = false;
    startOrStopAnimation();
  }
}
