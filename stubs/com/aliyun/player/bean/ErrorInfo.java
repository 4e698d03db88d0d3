// Stand-in for the Aliyun player SDK (com.aliyun.player.bean.ErrorInfo): a player error.
package com.aliyun.player.bean;

/**
 * Empty here, whereas the SDK's ErrorInfo carries getCode() and getMsg().
 */
public class ErrorInfo {
}
