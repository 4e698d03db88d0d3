package com.selronex.school.utils.event;

/**
 * 退出事件
 */

public class ExitEvent {
}
