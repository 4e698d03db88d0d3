package com.selronex.school.course.content.event;

/**
 * Posted by the learning share dialog's share button; the course day screen then shares. Also
 * subscribed to under the older name ShareEvent.
 */
public class ShareClickEvent {
}
