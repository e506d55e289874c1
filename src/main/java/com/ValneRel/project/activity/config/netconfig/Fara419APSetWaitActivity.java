/*
 * Shows a timed count from 1% to 100% and keeps the button disabled until it ends. A click then
 * passes the token and device type from this screen's intent on to Fara419APSet3Activity and
 * closes this screen. A background thread started in onAfterInit advances the shared progress
 * counter while running is true, and posts each text update and the final button enable to the UI
 * thread.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import app.player.stream.Logger;

public class Fara419APSetWaitActivity extends Fara419WithBackActivity {

    @BindView(R.id.a9s)
    public TextView tv_show_progress;
    @BindView(R.id.vx)
    public Button btnSet;

     /**
      * Cleared in onDestroy to stop the counting thread early; the thread still posts the button
      * enable after its loop ends.
      */
     public boolean running = false;
     public int progress = 0;

    public static void startWithDevType(Context context, String token, int devType){
        Intent intent = new Intent(context, Fara419APSetWaitActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }



    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c0;
    }


    @OnClick(R.id.vx)
    public void onViewClicked(View v) {
        String token = getIntent().getStringExtra("token");
        // The device type falls back to 1 when the intent carries none.
        int devType = getIntent().getIntExtra("devType", 1);

        Logger.info("Fara419APSetWaitActivity", "指定设备 token：***");
        Fara419APSet3Activity.startWithDevType(getContext(), token, devType);

        finish();
    }



    @Override
    public void onAfterInit() {
        running = true;
        btnSet.setEnabled(false);

        new Thread() {
            private void updateProgressText() {
                // The null checks cover views that unbinding has cleared after the screen is gone.
                if(null != tv_show_progress){
                    tv_show_progress.setText(progress + "%");
                }
            }

            private void enableSetButton() {
                if(null != btnSet){
                    btnSet.setEnabled(true);
                }
            }

            @Override
            public void run() {
                super.run();

                while (running){

                    try{
                        // At one step every 50 ms, the 100 steps take about 5 seconds.
                        Thread.sleep(50);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }

                    progress ++;

                    runOnUiThread(()->updateProgressText());

                    // Stops at exactly 100, so the text never goes past 100%.
                    if(progress == 100)
                        break;

                }

                runOnUiThread(()->enableSetButton());

            }

        }.start();

        super.onAfterInit();
    }

}
