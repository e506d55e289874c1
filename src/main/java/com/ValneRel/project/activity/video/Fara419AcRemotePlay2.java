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
 * "playNode"), "startDateTime", "endTDateTime" and "tmpStreamType" (0 main, 1 sub). It hosts the
 * remote-play page, which searches the recordings of those cameras in that range and plays them,
 * in that stream, up to four at a time.
 */
public class Fara419AcRemotePlay2 extends Fara419WithBackActivity {
    public List<Fara419PlayNode> playNodes = new ArrayList<>();
    public TDateTime startTime;
    public TDateTime endTime;
    public int streamType;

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
        streamType = intent.getIntExtra("tmpStreamType", 0);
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
            Fara419RemotePlayFragment page = new Fara419RemotePlayFragment(playNodes, startTime, endTime);
            page.streamType = streamType;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.l_, page)
                    .commitAllowingStateLoss();
        }
    }
}
