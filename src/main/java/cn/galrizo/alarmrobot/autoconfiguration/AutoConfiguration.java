/*
 * Turns on binding for both property classes and supplies a default RobotSender bean, so the
 * sender can have them injected.
 */
package cn.galrizo.alarmrobot.autoconfiguration;

import cn.galrizo.alarmrobot.properties.Properties;
import cn.galrizo.alarmrobot.properties.WorkWxProperties;
import cn.galrizo.alarmrobot.service.RobotSender;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties({Properties.class,WorkWxProperties.class})
public class AutoConfiguration {

    // Skipped when the application defines its own RobotSender, which then replaces this default.
    @ConditionalOnMissingBean(RobotSender.class)
    @Bean
    public RobotSender robotSender(){
        // Spring fills the @Autowired fields because it manages the returned object.
        return new RobotSender();
    }

}
