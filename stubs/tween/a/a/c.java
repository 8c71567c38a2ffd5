// Stand-in: the tween library's timeline under its obfuscated name; hands on to the Universal Tween Engine.
package a.a;

import aurelienribon.tweenengine.Timeline;

public final class c {
    private final Timeline timeline;

    private c(Timeline timeline) {
        this.timeline = timeline;
    }

    public static c m() {
        return new c(Timeline.createSequence());
    }

    public c a(d tween) {
        timeline.push(tween.tween);
        return this;
    }

    public void a(h manager) {
        timeline.start(manager.manager);
    }
}
