package app.ui;

import android.graphics.drawable.Drawable;

/**
 * Hides a row's loading indicator when the image request calls back. The kind must match the
 * holder's class or the cast in hideProgress throws ClassCastException.
 */
public final class ImageLoadListener implements z3.e_2 {
    public final int kind;
    public final n1.d1_2 holder;

    public ImageLoadListener(n1.d1_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Hides the loading indicator of the holder this listener was created for
    public final boolean hideProgress() {
        // Kind 0 is a DownloadedPhotoHolder, 1 a DownloadedVideoHolder, 2 a ProgressPreviewHolder,
        // and any other value a ProgressImageHolder.
        switch (this.kind) {
            case 0:
                ((DownloadedPhotoHolder) this.holder).binding.loadingProgress.setVisibility(8);
                // Always returns false.
                return false;
            case 1:
                ((DownloadedVideoHolder) this.holder).binding.loadingProgress.setVisibility(8);
                return false;
            case 2:
                ((ProgressPreviewHolder) this.holder).binding.loadingProgress.setVisibility(8);
                return false;
            default:
                ((ProgressImageHolder) this.holder).binding.loadingProgress.setVisibility(8);
                return false;
        }
    }

    @Override
    public final void a(Object obj, Object obj2, a4.e_2 target, l3.a_2 source, boolean z) {
        Drawable drawable = (Drawable) obj;
        switch (this.kind) {
            case 0:
                hideProgress();
                return;
            case 1:
                hideProgress();
                return;
            case 2:
                hideProgress();
                return;
            default:
                hideProgress();
                return;
        }
    }

    @Override
    public final void b() {
    }
}
