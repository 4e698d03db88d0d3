// Stand-in for the Aliyun player SDK (com.aliyun.player.source.VidAuth): a source named by video id
// and play auth, with the quality to play it in.
package com.aliyun.player.source;

public class VidAuth {

    private String vid;
    private String playAuth;
    private String quality;
    private boolean forceQuality;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getQuality() {
        return quality;
    }

    public boolean isForceQuality() {
        return forceQuality;
    }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }
}
