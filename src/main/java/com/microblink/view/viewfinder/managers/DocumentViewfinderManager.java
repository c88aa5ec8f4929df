/*
 * Drives a splash made of a message TextView, an icon ImageView and the fill of a
 * ViewfinderShapeView. showSplashScreen sets all three at full strength at once. clearSplashScreen
 * runs one ValueAnimator from 1 to 0 that fades the text, the icon and the fill's alpha together,
 * then hides them and runs a callback. Only one fade is held in mFade and both methods cancel it
 * first, so the later call always wins over a running fade.
 */
package com.microblink.view.viewfinder.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

/**
 * Shows and fades out the splash of the verification viewfinder: a message and an icon over the viewfinder frame,
 * whose inside is filled with a colour while the splash shows.
 */
public class DocumentViewfinderManager {

    private final ViewfinderShapeView mShapeView;
    private final TextView mMessageView;
    private final ImageView mIconView;
    /**
     * The fade in progress, or null when none runs; set when a fade starts and cleared by stopFade
     * or by the fade's own uncancelled end.
     */
    @Nullable
    private ValueAnimator mFade;

    public DocumentViewfinderManager(@NonNull ViewfinderShapeView shapeView, @NonNull TextView messageView, @NonNull ImageView iconView) {
        mShapeView = shapeView;
        mMessageView = messageView;
        mIconView = iconView;
    }

    /**
     * Shows the splash at once, stopping a fade that is still running (its end action is then not run).
     *
     * @param message    text shown in the viewfinder
     * @param icon       drawable shown with the text
     * @param innerColor colour resource that fills the viewfinder
     */
    public void showSplashScreen(String message, @DrawableRes int icon, @ColorRes int innerColor) {
        stopFade();
        mMessageView.setText(message);
        mIconView.setImageResource(icon);
        setSplashAlpha(1f);
        mMessageView.setVisibility(View.VISIBLE);
        mIconView.setVisibility(View.VISIBLE);
        // The resource is resolved to an ARGB value here, and a later fade scales down that
        // value's alpha.
        mShapeView.setInnerColor(mShapeView.getResources().getColor(innerColor));
    }

    /**
     * Fades the splash out and then hides it.
     *
     * @param delayMs    time before the fade starts
     * @param durationMs length of the fade
     * @param onDone     run when the splash is gone; not run if a new splash is shown first
     */
    public void clearSplashScreen(long delayMs, long durationMs, @Nullable final Runnable onDone) {
        stopFade();
        // The fill colour is read once before the fade, so every frame scales the original alpha
        // and not an already faded one: an alpha of 200 at an animated value of 0.25 gives 50.
        final int innerColor = mShapeView.getInnerColor();
        final ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
        fade.setStartDelay(delayMs);
        fade.setDuration(durationMs);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setSplashAlpha(alpha);
                mShapeView.setInnerColor(Color.argb(Math.round(Color.alpha(innerColor) * alpha), Color.red(innerColor),
                        Color.green(innerColor), Color.blue(innerColor)));
            }
        });
        fade.addListener(new AnimatorListenerAdapter() {
            // Cancelling a ValueAnimator also calls onAnimationEnd, so this flag keeps a cancelled
            // fade from hiding a splash that was just shown and from running onDone.
            private boolean mCancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                mFade = null;
                mMessageView.setVisibility(View.INVISIBLE);
                mIconView.setVisibility(View.INVISIBLE);
                mShapeView.setInnerColor(Color.TRANSPARENT);
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
        mFade = fade;
        fade.start();
    }

    private void stopFade() {
        if (mFade != null) {
            mFade.cancel();
            mFade = null;
        }
    }

    private void setSplashAlpha(float alpha) {
        mMessageView.setAlpha(alpha);
        mIconView.setAlpha(alpha);
    }
}
