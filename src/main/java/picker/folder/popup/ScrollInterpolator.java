/*
 * Quintic ease-out curve for the folder popup's scroll animation. One shared instance is used
 * because it holds no state.
 */
package picker.folder.popup;

import android.view.animation.Interpolator;

/**
 * Description : 滑动动画 变速器
 */
public final class ScrollInterpolator implements Interpolator {
    public static final ScrollInterpolator INSTANCE = new ScrollInterpolator();

    @Override
    public final float getInterpolation(final float t) {
        // 五次缓出曲线：先快后慢
        final float v = (t - 1) * (t - 1) * (t - 1) * (t - 1) * (t - 1) + 1;

        return v;
    }
}
