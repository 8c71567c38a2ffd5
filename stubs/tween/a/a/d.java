// Stand-in: the tween library's tween under its obfuscated name; hands on to the Universal Tween Engine.
package a.a;

import aurelienribon.tweenengine.Tween;

public final class d {
    /** Type 1 of SpriteAccessor: the position. */
    private static final int POSITION = 1;
    private static final float DURATION = 0.5f;

    final Tween tween;

    private d(Tween tween) {
        this.tween = tween;
    }

    public static void a(Class<?> type, e accessor) {
        Tween.registerAccessor(type, accessor);
    }

    /** A position tween of target, of a short fixed duration. */
    public static d a(Object target) {
        return new d(Tween.to(target, POSITION, DURATION));
    }

    public d a(float x, float y) {
        tween.target(x, y);
        return this;
    }

    public d a(f callback) {
        tween.setCallback(callback);
        return this;
    }
}
