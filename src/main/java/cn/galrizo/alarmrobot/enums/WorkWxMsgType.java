/*
 * Message types; each constant name is sent verbatim as the msgtype value.
 */
package cn.galrizo.alarmrobot.enums;

/**
 * @description: 微信消息类型
 */
public enum WorkWxMsgType {
    text, markdown
}
