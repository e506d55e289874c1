package com.renvivio.custom;

/**
 * One item of the live-view menu (Fara419PlayActivity's menu list, shown by Fara419MenuAdapter).
 * The screen changes an item's icon and label in place (for example the stream or alerter state)
 * and then refreshes the list, so the adapter must draw from these same two fields.
 */
public class Fara419MenuBean {

    /**
     * What the item does when tapped. Fara419PlayActivity switches on it, and the play layout
     * reports state changes per type (see app.player.view.DeviceListener).
     */
    public enum MenuType {
        /** Show one, four, nine or sixteen pictures per page. */
        OneScreen, FourScreen, NineScreen, SixteenScreen,
        /** Change the stream (definition). */
        HD,
        /** Switch to playback of the device's recordings. */
        Playback,
        /** Show the pan/tilt panel. */
        PTZ,
        /** Start a two-way video call. */
        VideoCall,
        /** Open the cloud storage service page. */
        Cloud,
        /** Sound-and-light alerter on/off. */
        Alerter,
        /** Privacy mask on/off. */
        Privacy,
        /** Fill light on/off. */
        LightLamp,
        /** Dual-lens linkage on/off, or its correction. */
        DoubleScreenLink,
        /** Remote (mouse) control of the device's desktop. */
        RemoteControl
    }

    public MenuType menuType;
    /**
     * Drawable resource of the item's icon.
     */
    public int iconRes;
    /**
     * The item's label.
     */
    public String text;
    /**
     * Shown as the icon's selected state (the current split-screen mode).
     */
    private boolean selected;

    public Fara419MenuBean(MenuType menuType, int iconRes, String text) {
        this.menuType = menuType;
        this.iconRes = iconRes;
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
