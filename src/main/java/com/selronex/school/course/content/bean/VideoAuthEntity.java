package com.selronex.school.course.content.bean;

import com.aliyun.player.source.VidAuth;

/**
 * FileName: VideoAuthEntity
 * Play auth of a video as the server sends it (vid, playAuth); handed straight to the player's
 * setAuthInfo.
 */
public class VideoAuthEntity extends VidAuth {
}
