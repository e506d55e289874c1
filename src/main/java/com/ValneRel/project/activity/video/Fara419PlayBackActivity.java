/*
 * Shows recorded playback for one play node over a start and end time, taken from the launching
 * Intent, inside a two-tab screen. Tab 0 puts a remote-playback fragment in the R.id.l_ container
 * and tab 1 puts a cloud-storage fragment there. Each fragment is created on first use and kept in
 * a field, so later tab switches reuse the same instance. A toolbar button opens a selection
 * screen, and the request code chosen from the current tab decides which fragment gets the
 * returned selection. Landscape hides the title and tab bars and enters full screen.
 */
package com.ValneRel.project.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.list.Fara419AcAddToPlay;
import com.Player.Source.TDateTime;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419VideoListResult;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

import androidx.fragment.app.FragmentTransaction;

import camera.listener.w;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Fara419PlayBackActivity extends Fara419WithBackActivity {
    @BindView(R.id.j1)
    public CommonTabLayout tabLayout;
    @BindView(R.id.a58)
    public RelativeLayout title_layout;
    /**
     * Filled by readIntentExtras and used to build both fragments, so they must be set before the
     * first showFragment call.
     */
    public Fara419PlayNode playNode;
    public TDateTime startTime;
    public TDateTime endTime;
    /**
     * Both stay null until showFragment first selects their tab, and are reused after that.
     */
    public Fara419RemotePlayFragment remotePlayFragment;
    public Fara419CloudStoragePLayFragment cloudStorageFragment;
    public w presenter;

    /**
     * The three keys must match the ones readIntentExtras reads back with getSerializableExtra.
     */
    public static void start(Context context, Fara419PlayNode node, TDateTime startTime, TDateTime endTime) {
        Intent starter = new Intent(context, Fara419PlayBackActivity.class);
        starter.putExtra("playNode", node);
        starter.putExtra("startTime", startTime);
        starter.putExtra("endTime", endTime);
        context.startActivity(starter);
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait and restores
     * both bars.
     */
    public void updateLayoutForOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            title_layout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            enterFullScreen();
        } else {
            title_layout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            exitFullScreen();
        }
    }

    /**
     * Selects fragment 0, so the remote tab is always the first page shown. tabLayout must already
     * be bound because it is touched here.
     */
    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        this.playNode = (Fara419PlayNode) intent.getSerializableExtra("playNode");
        this.startTime = (TDateTime) intent.getSerializableExtra("startTime");
        this.endTime = (TDateTime) intent.getSerializableExtra("endTime");
        tabLayout.setVisibility(View.VISIBLE);
        showFragment(0);
    }

    /**
     * Only 0 selects the remote fragment and any other value selects the cloud one. Tab positions
     * 0 and 1 from onTabSelect map straight onto this. Both use replace on one container, so only
     * one fragment is attached at a time.
     */
    public void showFragment(int fragmentId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragmentId == 0) {
            if (remotePlayFragment == null) {
                // The remote fragment takes a list, so the single node is wrapped; 4 is only the
                // initial capacity.
                List<Fara419PlayNode> nodes = new ArrayList<>(4);
                nodes.add(playNode);
                remotePlayFragment = new Fara419RemotePlayFragment(nodes, startTime, endTime);
            }
            transaction.replace(R.id.l_, remotePlayFragment, Fara419RemotePlayFragment.class.getName());
        } else {
            if (cloudStorageFragment == null) {
                cloudStorageFragment = new Fara419CloudStoragePLayFragment(playNode, startTime, endTime);
            }
            transaction.replace(R.id.l_, cloudStorageFragment, Fara419CloudStoragePLayFragment.class.getName());
        }
        // commitAllowingStateLoss lets the switch happen even after state was saved, though that
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A restored instance is closed
        if (savedInstanceState != null) {
            finish();
        }
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String remoteRecord = getString(R.string.vd);
        String cloudRecord = getString(R.string.tf);
        // Insertion order sets tab positions: the first tab is position 0 (remote) and the second
        // is position 1 (cloud), matching showFragment. Both icon ids are passed as 0.
        tabEntities.add(new TabItem(remoteRecord, 0, 0));
        tabEntities.add(new TabItem(cloudRecord, 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            // Tapping the selected tab again does nothing, so the current fragment is not
            // replaced.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @OnClick({R.id.zl, R.id.a25})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.zl:
                onBackClick();
                break;
            // On tab 0 the selection screen is opened with request code 3. On any other tab it
            // also gets isSingleSelect and uses request code 5. onActivityResult branches on these
            // codes.
            case R.id.a25:
                if (tabLayout.getCurrentTab() == 0)
                    startActivityForResult(new Intent(this, Fara419AcAddToPlay.class).putExtra("isPlayBack", true), 3);
                else
                    startActivityForResult(new Intent(this, Fara419AcAddToPlay.class).putExtra("isPlayBack", true).putExtra("isSingleSelect", true), 5);
                break;
        }
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        String log = "onActivityResult arg0：" + arg0 + ",arg1:" + arg1;
        // -1 is Activity.RESULT_OK, so cancelled results are ignored.
        if (arg1 == -1) {
            switch (arg0) {
                // The end time comes back under "endTDateTime", not "endDateTime". The stream type
                // defaults to 0 when absent. The remote fragment is updated only for a non-empty
                // node list.
                case 3:
                    List<Fara419PlayNode> nodeList = (List<Fara419PlayNode>) arg2.getSerializableExtra("playNodes");
                    TDateTime startDateTime = (TDateTime) arg2.getSerializableExtra("startDateTime");
                    TDateTime endDateTime = (TDateTime) arg2.getSerializableExtra("endTDateTime");
                    List TagList = (List) arg2.getSerializableExtra("videoList");
                    int streamType = arg2.getIntExtra("tmpStreamType", 0);
                    if (nodeList != null && nodeList.size() > 0) {
                        remotePlayFragment.showMultiPlayResults(nodeList, startDateTime, endDateTime, streamType, TagList);
                    }
                    break;
                // Only the node and the two times are forwarded, and only when a node was
                // returned.
                case 5:
                    Fara419PlayNode node = (Fara419PlayNode) arg2.getSerializableExtra("playNode");
                    TDateTime startDateTime2 = (TDateTime) arg2.getSerializableExtra("startDateTime");
                    TDateTime endDateTime2 = (TDateTime) arg2.getSerializableExtra("endTDateTime");
                    Fara419VideoListResult videoList = (Fara419VideoListResult) arg2.getSerializableExtra("videoList");
                    if (node != null) {
                        cloudStorageFragment.loadPlayback(node, startDateTime2, endDateTime2);
                    }
                    break;
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The bars are adjusted before the base class handles the change.
        updateLayoutForOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bu;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A tab entry for CommonTabLayout. date stays null until setDate is called.
     */
    public static class TabItem implements CustomTabEntity {

        private String title;
        private int selectedIcon;
        private int unselectedIcon;
        private TDateTime date;

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }

        public TDateTime getDate() {
            return date;
        }

        /**
         * Also replaces the title with two-digit month/day, so iMonth 3 and iDay 7 give "03/07".
         * date must not be null because its fields are read.
         */
        public void setDate(TDateTime date) {
            this.date = date;
            this.title = String.format(Locale.getDefault(), "%02d/%02d", date.iMonth, date.iDay);
        }
    }
}
