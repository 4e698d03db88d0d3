// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.MediaInfo): what the player
// knows of the prepared media. The stand-in decodes nothing, so it lists no tracks.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
