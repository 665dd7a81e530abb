/*
 * Binds robot.wx.webhook; Lombok generates the getter that RobotSender reads.
 */
package cn.galrizo.alarmrobot.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * @description: 微信属性配置信息
 */
@ConfigurationProperties("robot.wx")
@Data
public class WorkWxProperties {

    private String webhook;

}
