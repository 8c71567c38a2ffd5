package com.dorronor.a.baby.care.game.casual.anim;

import java.util.Random;

/**
 * Small utility for reusable random value generation.
 */
public final class RandomUtil {
    private static final Random random = new Random();

    public static int nextSlot() {
        // Returns 0 to 7 inclusive from one shared generator.
        return random.nextInt(8);
    }


}
