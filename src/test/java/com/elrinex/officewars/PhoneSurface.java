package com.elrinex.officewars;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The phone's surface for a SurfaceView, as the host would give it: once the view is attached its
 * holder reports surfaceCreated, and it lends a bitmap canvas of the display's size. The test
 * hands out each frame with frame(), so the draw thread runs one frame at a time.
 */
@Implements(SurfaceView.class)
public class PhoneSurface extends ShadowSurfaceView {

    final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
    }

    static class Holder extends FakeSurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(gp.xmax, gp.ymax, Bitmap.Config.ARGB_8888);
        private final Semaphore allowed = new Semaphore(0);
        private final Semaphore drawn = new Semaphore(0);

        @Override
        public Canvas lockCanvas() {
            try {
                if (allowed.tryAcquire(200, TimeUnit.MILLISECONDS)) return new Canvas(bitmap);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            drawn.release();
        }

        /** Lets the draw thread draw one frame and waits until it has posted it. */
        void frame() throws InterruptedException {
            allowed.release();
            if (!drawn.tryAcquire(5, TimeUnit.SECONDS)) throw new AssertionError("no frame drawn");
        }
    }
}
