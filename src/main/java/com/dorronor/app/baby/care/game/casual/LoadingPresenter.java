/*
 * Implements Navigator with an Android progress dialog. showScreen shows it, showMenu hides it and
 * goBack finishes the activity. The Handler is created in the constructor and binds to that
 * thread's Looper, so the presenter has to be built on the UI thread.
 */
package com.dorronor.app.baby.care.game.casual;

import android.app.ProgressDialog;
import android.os.Handler;
import com.dorronor.a.baby.care.game.casual.listener.Navigator;

public final class LoadingPresenter implements Navigator {
    final Handler mainHandler;
    final ProgressDialog progressDialog;
    MainActivity activity;
    final Handler callbackHandler;

    public LoadingPresenter(MainActivity activity, Handler handler) {
        this.activity = activity;
        mainHandler = new Handler();
        callbackHandler = handler;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void showScreen(final String title) {

        // Title, message and cancel flag are set on the calling thread. Only show() is posted.
        progressDialog.setTitle(title);
        progressDialog.setMessage("Managing level");
        progressDialog.setCancelable(false);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
            }
        });
    }

    @Override
    public void showMenu() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The isShowing check makes repeated or early calls harmless.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void goBack() {
        this.activity.finish();
    }
}
