// Stand-in: the tween library's manager under its obfuscated name; hands on to the Universal Tween Engine.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public final class h {
    final TweenManager manager = new TweenManager();

    /** Advances every running tween by delta seconds. */
    public void a(float delta) {
        manager.update(delta);
    }
}
