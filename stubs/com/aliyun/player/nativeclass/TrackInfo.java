// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.TrackInfo): one track of the
// media (video, audio, subtitle or quality).
package com.aliyun.player.nativeclass;

/**
 * Empty here, whereas the SDK's TrackInfo has getType() and getIndex().
 */
public class TrackInfo {
}
