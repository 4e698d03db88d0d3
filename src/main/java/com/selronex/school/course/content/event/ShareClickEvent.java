package com.selronex.school.course.content.event;

/**
 * Posted by the learning share dialog's share button; the course day screen then shares.
 */
public class ShareClickEvent {
}
