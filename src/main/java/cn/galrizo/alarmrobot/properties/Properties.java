/*
 * Holds settings bound from the robot configuration prefix.
 */
package cn.galrizo.alarmrobot.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties("robot")
public class Properties {

	/**
	 * Stays false unless the robot prefix sets it.
	 */
	private boolean enableLog;
}
