/*
 * Picks markdown or plain text by overload, then forwards to WorkWxUtil with the configured
 * webhook and logging flag.
 */
package cn.galrizo.alarmrobot.service;

import cn.galrizo.alarmrobot.properties.Properties;
import cn.galrizo.alarmrobot.properties.WorkWxProperties;
import cn.galrizo.alarmrobot.utils.WorkWxUtil;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 消息发送服务层
 */
@Service
@Slf4j
public class RobotSender {

    /**
     * Only its enableLog flag is read here; it decides whether request bodies are logged.
     */
    @Autowired
    private Properties properties;

    @Autowired
    private WorkWxProperties workWxProperties;

    /**
     * 微信发送markdown消息调用
     */
    public void send(String header,String msg){
        // The header becomes a level-one markdown heading above msg.
        WorkWxUtil.sendMsg(workWxProperties.getWebhook(), header, msg, properties.isEnableLog());
    }

    /**
     * 微信发送纯文本消息调用
     */
    public void send(String msg){
        WorkWxUtil.sendMsg(workWxProperties.getWebhook(), msg, properties.isEnableLog());
    }

}
