package com.selronex.school.user.message;

/**
 * Posted once the message list has been read, so the "me" tab reloads its unread count.
 */
public class MessageEvent {
}
