// Stand-in: the tween library's accessor under its obfuscated name; hands on to the Universal Tween Engine.
package a.a;

import aurelienribon.tweenengine.TweenAccessor;

public interface e extends TweenAccessor<Object> {
    /** Reads the values of tween type into returnValues; returns how many it wrote. */
    int a(Object target, int tweenType, float[] returnValues);

    /** Writes newValues of tween type to target. */
    void b(Object target, int tweenType, float[] newValues);

    @Override
    default int getValues(Object target, int tweenType, float[] returnValues) {
        return a(target, tweenType, returnValues);
    }

    @Override
    default void setValues(Object target, int tweenType, float[] newValues) {
        b(target, tweenType, newValues);
    }
}
