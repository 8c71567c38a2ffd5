// Stand-in for the phone's GL: proxies that draw nothing; shaders report compiled and linked.
package com.dorronor.app.baby.care.game.casual;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

final class NoGL {
    static final GL10 GL10 = proxy(GL10.class);
    static final GL20 GL20 = proxy(GL20.class);

    private static <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            String name = m.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> r = m.getReturnType();
            // Every glCreate or glGen call gets 1 here, while real GL returns a distinct name per
            // object.
            if (r == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            return null;
        }));
    }
}
