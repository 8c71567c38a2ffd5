/*
 * Android entry point: on creation it starts the libGDX Game with a LoadingPresenter holding this
 * activity and a Handler on the main thread.
 */
package com.dorronor.app.baby.care.game.casual;

import android.os.Bundle;
import android.os.Handler;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dorronor.a.baby.care.game.casual.listener.Game;

public class MainActivity extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(new Game(new LoadingPresenter(this, new Handler())));
    }
}
