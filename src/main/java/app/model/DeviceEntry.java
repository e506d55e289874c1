/*
 * Plain holder for a device name and its online flag, with one getter and one setter for each.
 */
package app.model;

public class DeviceEntry {
    private String name;
    private boolean online;

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
