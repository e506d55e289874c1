/*
 * A serializable result pairing a numeric state with a list of video files.
 */
package com.renvivio.custom;

import com.Player.Source.TVideoFile;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：视频列表结果
 */
public class Fara419VideoListResult implements Serializable {
    private static final long serialVersionUID = -5715923461028425808L;

    public long state = 0;
    public List<TVideoFile> multiData;
}
