/*
 * Builds a JSON webhook body and posts it with Hutool, logging the body first when asked. Both
 * sendMsg overloads share buildBody; the markdown overload adds a heading to the text first.
 */
package cn.galrizo.alarmrobot.utils;

import cn.hutool.http.HttpUtil;
import cn.galrizo.alarmrobot.enums.WorkWxMsgType;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class WorkWxUtil {

    public final static void sendMsg(String url, String title, String msg, boolean enableLog) {
        // For title "Alarm" and msg "disk full", content is "# Alarm", a newline, then "disk
        // full".
        String content = String.format("# %s\n%s", title, msg);
        String body = JSON.toJSONString(buildBody(WorkWxMsgType.markdown, content));
        if (enableLog) {
            log.info(body);
        }
        /* post发送消息 */
        HttpUtil.post(url, body);
    }

    public final static void sendMsg(String url, String msg, boolean enableLog) {
        String body = JSON.toJSONString(buildBody(WorkWxMsgType.text, msg));
        if (enableLog) {
            log.info(body);
        }
        /* post发送消息 */
        HttpUtil.post(url, body);
    }

    private final static Map<String, Object> buildBody(WorkWxMsgType msgType, String content) {
        Map<String, Object> body = new HashMap<>();
        /* 请求结构 */
        body.put("msgtype", msgType.name());
        // Content sits under a key named after the type, for example
        // {"msgtype":"text","text":{"content":msg}}.
        body.put(msgType.name(), new HashMap<String, Object>() {
            {
                put("content", content);
            }
        });
        return body;
    }
}
