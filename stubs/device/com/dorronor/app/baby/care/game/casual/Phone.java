// Stand-in for a phone: runs MainActivity under Robolectric, frame by frame, with taps, drags and BACK.
// Run as the start: mvn -q test -Dtest=Phone -Dseconds=30 -Dtaps="- - - - - 95,93 400,300" (see README)
package com.dorronor.app.baby.care.game.casual;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.listener.Game;
import com.dorronor.a.baby.care.game.casual.listener.Screen;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    static final int FRAME_MS = 16;
    static final int STEPS = 4;

    MainActivity activity;
    AndroidGraphics graphics;
    View view;
    boolean realTime;

    /** Launches MainActivity and creates the game on an 800x480 surface. */
    public static Phone start() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Phone phone = new Phone();
        phone.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        phone.graphics = (AndroidGraphics) phone.activity.getGraphics();
        phone.graphics.setGL20(NoGL.GL20);
        phone.view = phone.graphics.getView();
        phone.graphics.onSurfaceChanged(NoGL.GL10, 800, 480);
        return phone;
    }

    /** Launches the game, unlocks level n and chooses it on the level selector; returns once it has loaded. */
    public static Phone startLevel(int n) {
        Phone phone = start();
        Settings.getInstance().setLevel(n);
        phone.waitFor(() -> phone.screen() instanceof LevelSelectScreen, 60);
        phone.tap((n - 1) % 4 * 205 + 95, (n - 1) / 4 * 80 + 93);
        phone.waitForBabies();
        return phone;
    }

    public Game game() {
        return (Game) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    /** Reads a field of the game's objects, as a debugger would. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String field) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(field);
    }

    /** Waits for the play screen's level to load; returns its babies. */
    public List<Baby> waitForBabies() {
        waitFor(() -> screen() instanceof PlayScreen && Phone.<Boolean>get(get(screen(), "world"), "started"), 30);
        return get(get(screen(), "world"), "babies");
    }

    /** The first item of the type that the screen hands touches to. */
    public Item item(ItemType type) {
        for (Object listener : Phone.<List<?>>get(screen(), "touchListeners")) {
            if (listener instanceof Item && ((Item) listener).getType() == type) return (Item) listener;
        }
        throw new IllegalArgumentException(type.name());
    }

    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        graphics.onDrawFrame(NoGL.GL10);
        if (realTime) try { Thread.sleep(FRAME_MS); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** Runs frames until the condition holds, for at most seconds of wall time; returns the condition. */
    public boolean waitFor(BooleanSupplier condition, double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean() && System.nanoTime() < end) frame();
        return condition.getAsBoolean();
    }

    /** Runs frames for the given seconds of game time. */
    public void play(double seconds) {
        for (int i = 0; i < seconds * 1000 / FRAME_MS; i++) frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /** x, y in pixels of the 800x480 surface, origin top-left. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Presses at the first point, moves through the others one frame each, releases at the last. */
    public void drag(float... xy) {
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    public void back() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** The start: runs the game in real time, tapping or dragging once at the start of each second, printing what comes up. */
    @Test
    public void run() {
        Phone phone = start();
        phone.realTime = true;
        int seconds = Integer.getInteger("seconds", 10);
        String[] taps = System.getProperty("taps", "").trim().split("\\s+");
        String shown = "";
        for (int second = 0; second < seconds; second++) {
            if (second < taps.length && taps[second].contains(",")) {
                // x,y taps; x,y>x,y>... drags, in STEPS even moves from each point to the next.
                String[] points = taps[second].split(">");
                float[] path = new float[2 + 2 * STEPS * (points.length - 1)];
                for (int j = 0; j < path.length / 2; j++) {
                    String[] from = points[j / STEPS].split(","), to = points[Math.min(j / STEPS + 1, points.length - 1)].split(",");
                    for (int c = 0; c < 2; c++) {
                        float a = Float.parseFloat(from[c]), b = Float.parseFloat(to[c]);
                        path[2 * j + c] = a + (b - a) * (j % STEPS) / STEPS;
                    }
                }
                System.out.println((points.length > 1 ? "drag " : "tap ") + taps[second]);
                phone.drag(path);
            }
            for (int i = 0; i < 1000 / FRAME_MS; i++) {
                phone.frame();
                Screen screen = phone.screen();
                String now = screen.getClass().getSimpleName();
                if (screen instanceof PlayScreen) {
                    now += " " + PlayScreen.state + " points " + PlayScreen.points + " mistakes " + PlayScreen.mistakes;
                }
                if (!now.equals(shown)) System.out.println(shown = now);
            }
        }
    }
}
