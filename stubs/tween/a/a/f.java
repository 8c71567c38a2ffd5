// Stand-in: the tween library's callback under its obfuscated name; hands on to the Universal Tween Engine.
package a.a;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

public interface f extends TweenCallback {
    /** Runs when the tween completes. */
    void a();

    @Override
    default void onEvent(int type, BaseTween<?> source) {
        a();
    }
}
