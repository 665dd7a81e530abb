/*
 * Marks methods with an annotation that has no members and is kept at runtime, so reflection can
 * find it.
 */
package cn.galrizo.alarmrobot.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AlarmRobot {

}
