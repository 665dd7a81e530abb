package cn.galrizo.example;

import cn.galrizo.alarmrobot.service.RobotSender;

import java.util.List;

import org.springframework.boot.DefaultApplicationArguments;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example application: gets RobotSender from the library's auto-configuration and sends its
 * non-option arguments, two as a markdown message (header, msg), one as a text message.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        // Parsed apart from Spring so that options such as --robot.wx.webhook=... are not counted
        // among the words.
        List<String> words = new DefaultApplicationArguments(args).getNonOptionArgs();
        // Closing the context after each send lets main run several times in one JVM, as the tests
        // do.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            RobotSender sender = context.getBean(RobotSender.class);
            // Any count other than two sends only the first word as text.
            if (words.size() == 2) {
                sender.send(words.get(0), words.get(1));
            } else {
                sender.send(words.get(0));
            }
        }
    }
}
