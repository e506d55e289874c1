/*
 * A serializable pair of a device uid and a channel number; the no-arg constructor leaves uid null
 * and channel 0.
 */
package com.renvivio.entity;

import java.io.Serializable;

public class DevChannelInfo implements Serializable {
  public String uid;
  public int channel;

  public DevChannelInfo() {
  }

  public DevChannelInfo(String uid, int channel) {
    this.uid = uid;
    this.channel = channel;
  }
}
