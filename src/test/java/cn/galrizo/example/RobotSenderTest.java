/*
 * Starts a loopback HTTP receiver once for the class, runs the example application's main with
 * that receiver's address as the webhook option, then checks what the receiver recorded. Each
 * request overwrites the shared posted field with the method and body, so every assertion sees
 * only the latest send. The receiver must be running before any test and is stopped after all of
 * them.
 */
package cn.galrizo.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.galrizo.alarmrobot.service.RobotSender;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * Runs the example application, which gets RobotSender only through spring.factories, against a
 * loopback receiver set as robot.wx.webhook.
 */
@ExtendWith(OutputCaptureExtension.class)
class RobotSenderTest {

    /**
     * Volatile because the receiver's handler writes it on a server thread while the test thread
     * reads it.
     */
    private static volatile String posted;

    private static HttpServer receiver;

    private static String webhook;

    @BeforeAll
    static void startReceiver() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the webhook
        // option.
        receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        receiver.createContext("/", exchange -> {
            posted = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A length of -1 sends the 200 response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        receiver.start();
        // As an option argument it stays out of the non-option words the application sends; the
        // path under "/robot" still reaches the "/" context.
        webhook = "--robot.wx.webhook=http://127.0.0.1:" + receiver.getAddress().getPort() + "/robot";
    }

    @AfterAll
    static void stopReceiver() {
        receiver.stop(0);
    }

    private static void assertPosted(String json) throws Exception {
        assertTrue(posted.startsWith("POST "), posted);
        // Dropping the five characters of "POST " leaves the JSON body; strict mode rejects extra
        // fields.
        JSONAssert.assertEquals(json, posted.substring(5), true);
    }

    @Test
    void sendsMarkdownWithHeader() throws Exception {
        ExampleApplication.main(new String[] {webhook, "Alert", "disk full"});
        assertPosted("{\"msgtype\":\"markdown\",\"markdown\":{\"content\":\"# Alert\\ndisk full\"}}");
    }

    @Test
    void sendsText() throws Exception {
        ExampleApplication.main(new String[] {webhook, "hello"});
        assertPosted("{\"msgtype\":\"text\",\"text\":{\"content\":\"hello\"}}");
    }

    @Test
    void logsBodyOnlyWhenEnabled(CapturedOutput output) throws Exception {
        ExampleApplication.main(new String[] {webhook, "quiet"});
        // Captured output accumulates across both runs, so each check looks for its own distinct
        // content.
        assertFalse(output.getOut().contains("\"content\":\"quiet\""));
        ExampleApplication.main(new String[] {webhook, "--robot.enable-log=true", "loud"});
        assertTrue(output.getOut().contains("\"content\":\"loud\""));
    }

    /**
     * Added as a second source, so the test can check that its bean, not a default one, is
     * returned.
     */
    static class CustomSender {
        static final RobotSender sender = new RobotSender();

        @Bean
        RobotSender robotSender() {
            return sender;
        }
    }

    @Test
    void ownSenderReplacesDefault() {
        try (ConfigurableApplicationContext context = SpringApplication.run(new Class<?>[] {ExampleApplication.class, CustomSender.class}, new String[] {webhook})) {
            assertSame(CustomSender.sender, context.getBean(RobotSender.class));
        }
    }
}
