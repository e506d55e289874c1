/*
 * Describes one tab: a title, an optional view, the class to show, an optional argument Bundle and
 * an index. Its setters are private, so values reach an instance through the nested Builder, which
 * may call them because it is a nested class. The builder collects values in public fields and
 * chainable setters, and copies them into a new instance at build() time.
 */
package app.tabs;

import android.os.Bundle;
import android.view.View;

public class TabInfo {
    private String title;
    private View view;
    private Class tabClass;
    private Bundle args;
    /**
     * Has no getter here. It is set only when the builder's index is not -1, and otherwise stays
     * at 0.
     */
    private int index;

    private void setIndex(int i) {
        this.index = i;
    }

    private void setArgs(Bundle bundle) {
        this.args = bundle;
    }

    private void setTabClass(Class cls) {
        this.tabClass = cls;
    }

    private void setTitle(String str) {
        this.title = str;
    }

    private void setView(View view) {
        this.view = view;
    }

    public Bundle getArgs() {
        return this.args;
    }

    public Class getTabClass() {
        return this.tabClass;
    }

    public String getTitle() {
        return this.title;
    }

    public View getView() {
        return this.view;
    }

    public static class Builder {
        public Bundle args;
        public int index;
        public Class tabClass;
        public String title;
        public View view;

        private TabInfo target;

        /**
         * The three-argument form leaves args null.
         */
        public Builder(String str, View vi, Class cls) {
            this(str, vi, cls, null);
        }

        public Builder(String str, View vi, Class cls, Bundle bundle) {
            // The index starts unset, so build() leaves the TabInfo index at 0 unless setIndex()
            // is called.
            this.index = -1;
            this.title = str;
            this.view = vi;
            this.tabClass = cls;
            this.args = bundle;
        }

        /**
         * Each call creates a new TabInfo from the builder's current fields. One builder can
         * therefore produce several instances, and later setter calls do not change instances
         * already built.
         */
        public TabInfo build() {
            this.target = new TabInfo();
            this.target.setTitle(this.title);
            this.target.setArgs(this.args);
            this.target.setView(this.view);
            this.target.setTabClass(this.tabClass);
            // -1 means no index was set on the builder
            if (this.index != -1) {
                this.target.setIndex(this.index);
            }
            return this.target;
        }

        /**
         * The setters return the builder, so calls can be chained before build().
         */
        public Builder setIndex(int i) {
            this.index = i;
            return this;
        }

        public Builder setArgs(Bundle bundle) {
            this.args = bundle;
            return this;
        }

        public Builder setTabClass(Class cls) {
            this.tabClass = cls;
            return this;
        }

        public Builder setTitle(String str) {
            this.title = str;
            return this;
        }

        public Builder setView(View vi) {
            this.view = vi;
            return this;
        }
    }
}
