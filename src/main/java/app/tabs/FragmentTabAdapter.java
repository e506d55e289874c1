/*
 * Supplies tab entries to Fara419MyFragmentTabLayout from parallel lists, pairing the title and
 * class at each index into a TabInfo.
 */
package app.tabs;

import android.view.View;

import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter implements Fara419MyFragmentTabLayout.TabProvider {
    private List<Class> classes = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();

    public FragmentTabAdapter(List<Class> classes, List<String> titles, List<Integer> icons) {
        this.classes = classes;
        this.titles = titles;
        this.icons = icons;
    }

    /**
     * The count comes from titles, so classes must hold at least as many entries, or getTabInfo()
     * throws IndexOutOfBoundsException for the extra indexes.
     */
    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public TabInfo getTabInfo(int index) {
        // getIndicatorView always returns null here, so every TabInfo built by this adapter has no view
        return new TabInfo.Builder(this.titles.get(index), this.getIndicatorView(index), this.classes.get(index)).build();
    }

    @Override
    public void onTabSelected(int index) {
    }

    @Override
    public View getIndicatorView(int index) {
        return null;
    }
}
