/*
 * Holds one device node id and an ignore flag as a DBFlow BaseModel that is also Serializable; the
 * no-arg constructor leaves isIgnore false, and the two-argument one sets both fields at once.
 */
package com.ValneRel.project.flowdb;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class IgnoreDevice extends BaseModel implements Serializable {
    public String dwNodeId;
    public boolean isIgnore=false;

    public IgnoreDevice() {

    }

    public String getDwNodeId() {
        return dwNodeId;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setDwNodeId(String dwNodeId) {
        this.dwNodeId = dwNodeId;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }

    public IgnoreDevice(String dwNodeId, boolean isIgnore) {
        this.dwNodeId = dwNodeId;
        this.isIgnore = isIgnore;
    }
}
