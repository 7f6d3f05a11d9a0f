/*
 * Runnable that starts a stored animation on a view when it runs, holding the view only weakly so
 * it can be collected meanwhile.
 */
package com.ixlerel.dev28577.app828396;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

  /** Weak so that a pending runnable does not keep the view alive. */
  private final WeakReference<View> viewRef;
  private final Animation animation;

  public AnimationStarter(View view, Animation animation) {
    this.viewRef = new WeakReference<View>(view);
    this.animation = animation;
  }

  @Override
  public final void run() {
    final View view = viewRef.get();
    // Does nothing if the view was collected, no animation was given, or the view is GONE; an
    // INVISIBLE view still gets the animation.
    if (view == null
     || animation == null
     || view.getVisibility() == View.GONE) {
      return;
    }
    view.startAnimation(animation);
  }
}
