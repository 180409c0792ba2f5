// Stand-in for Lottie's animation view (a renderer): shows its plain image; once shown, it plays
// once, telling the listeners in f_3.c.b of start and end.
package com.airbnb.lottie;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends ImageView {
    public final Composition f_3 = new Composition();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) post(() -> {
            // Unlike Lottie, listeners get null instead of the animator, and every run lasts 1500
            // ms.
            for (Animator.AnimatorListener listener : f_3.c.b) listener.onAnimationStart(null);
            postDelayed(() -> {
                for (Animator.AnimatorListener listener : f_3.c.b) listener.onAnimationEnd(null);
            }, 1500);
        });
    }

    public static class Composition {
        public final Player c = new Player();
    }

    public static class Player {
        public final List<Animator.AnimatorListener> b = new ArrayList<>();
    }
}
