package com.ValneRel.project.activity.video;

import android.content.Intent;
import android.os.Bundle;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Source.TDateTime;
import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419PlayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Device (SD-card) playback of the cameras the playback tab searched: extras "playNodes" (or one
 * "playNode"), "startDateTime" and "endTDateTime". It hosts the remote-play page, which searches
 * the recordings of those cameras in that range and plays them, up to four at a time.
 */
public class Fara419AcRemotePlay2 extends Fara419WithBackActivity {
    public List<Fara419PlayNode> playNodes = new ArrayList<>();
    public TDateTime startTime;
    public TDateTime endTime;

    @SuppressWarnings("unchecked")
    @Override
    public boolean readExtras(Intent intent) {
        List<Fara419PlayNode> nodes = (List<Fara419PlayNode>) intent.getSerializableExtra("playNodes");
        if (nodes != null) {
            playNodes.addAll(nodes);
        } else if (intent.getSerializableExtra("playNode") != null) {
            playNodes.add((Fara419PlayNode) intent.getSerializableExtra("playNode"));
        }
        startTime = (TDateTime) intent.getSerializableExtra("startDateTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTDateTime");
        return super.readExtras(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_remote_play2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.l_, new Fara419RemotePlayFragment(playNodes, startTime, endTime))
                    .commitAllowingStateLoss();
        }
    }
}
