/*
 * Runs the plugin end to end inside stubs.Host: scripted lines go in through a replaced System.in,
 * and the test searches the captured System.out for the messages, sounds and effects that get
 * printed. A local HTTP server answers update checks with remoteVersion. The config file is
 * deleted around every test, so each run starts from the packaged defaults, optionally edited by
 * setConfig.
 */
package im.giuseppeimpesi.it;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import org.junit.jupiter.api.*;

class BetterJoinMessageTest {
    static final Path CONFIG = Path.of("plugins/BetterJoinMessage/config.yml");
    static String remoteVersion = "1.0";

    @BeforeAll
    static void updateServer() throws IOException {
        // Port 0 lets the OS pick a free port, which is read back when the property is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", e -> {
            e.sendResponseHeaders(200, 0);
            e.getResponseBody().write(remoteVersion.getBytes());
            e.close();
        });
        server.start();
        // This must be set before Host enables the plugin so that update checks reach this server.
        System.setProperty("bjm.updateUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @BeforeEach
    @AfterEach
    void defaultConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    static String run(InputStream in, String... args) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(in);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        stubs.Host.main(args);
        return out.toString("UTF-8");
    }

    static String run(String lines, String... expected) throws Exception {
        // Registering a plugin named PlaceholderAPI makes the dependency look present.
        String out = run(new ByteArrayInputStream(lines.getBytes()), "PlaceholderAPI");
        for (String part : expected) assertTrue(out.contains(part), out);
        return out;
    }

    static void setConfig(String from, String to) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        // Edits always start from the built default in target/classes, so the resources must be
        // processed first; every match of from is replaced.
        Files.writeString(CONFIG, Files.readString(Path.of("target/classes/config.yml")).replace(from, to));
    }

    @Test
    void enable() throws Exception {
        run("bjm\n", "\n§a§lBetterJoinPlus\n\n§aAuthor: §7[GiuseppeImpesi]\n§aVersion: §71.0\n\n", "§cUsage");
    }

    @Test
    void enableWithoutPlaceholderApi() throws Exception {
        // With no PlaceholderAPI, the output must end at the warning, and bjm must never have been
        // registered.
        assertTrue(run(new ByteArrayInputStream("bjm\n".getBytes())).endsWith("Plugin can not work without it!\nUnknown command: bjm\n"));
    }

    @Test
    void firstJoin() throws Exception {
        run("join Al\n", "Lightning strikes at Al\n", "Al hears ENTITY_PLAYER_LEVELUP at volume 1.0, pitch 1.0", "§eAl §ais new, welcome §bAl\n");
    }

    @Test
    void returningJoin() throws Exception {
        setConfig("clear_inventory: false", "clear_inventory: true");
        String out = run("join Al\njoin Al\n", "ORB_PICKUP at volume 1.0, pitch 1.5", "Al's inventory is cleared\n", "§a+ §7Al\n");
        // Equal first and last indexes mean the clear message printed exactly once across the two
        // joins.
        assertEquals(out.indexOf("inventory"), out.lastIndexOf("inventory"));
    }

    @Test
    void silentJoin() throws Exception {
        // Including the permission key aims the replacement at the enabled flag just before it.
        setConfig("enabled: false\n  permission", "enabled: true\n  permission");
        String out = run("join Al bjm.silence\njoin Al bjm.silence\njoin Bo\njoin Bo\n", "welcome §bBo\n", "§a+ §7Bo", "Al hears ENTITY_EXPERIENCE_ORB_PICKUP");
        assertFalse(out.contains("§eAl") || out.contains("§7Al"));
    }

    @Test
    void quit() throws Exception {
        assertFalse(run("join Al\nquit Al\njoin Bo bjm.silence\nquit Bo\n", "§c- §7Al\n").contains("§7Bo"));
    }

    @Test
    void reloadAndUsage() throws Exception {
        InputStream edited = new ByteArrayInputStream("bjm reload\njoin Al\nbjm x\n".getBytes()) {
            public int read(byte[] b, int off, int len) {
                // The file is edited on the first read from this stream, after the leading join
                // line, so the new text can only show up through the reload.
                if (pos == 0) assertDoesNotThrow(() -> setConfig("&a+ &7", "Back "));
                return super.read(b, off, len);
            }
        };
        String out = run(new SequenceInputStream(new ByteArrayInputStream("join Al\n".getBytes()), edited), "PlaceholderAPI");
        assertTrue(out.contains("§aConfig reloaded.") && out.contains("\nBack Al\n") && out.contains("§cUsage: /bjm reload"), out);
    }

    @Test
    void updateCheck() throws Exception {
        // The handler reads remoteVersion on each request, and Host waits for async tasks before
        // run returns, so each run sees the value set just before it.
        remoteVersion = "1.1";
        run("", "There is a new update available!");
        remoteVersion = "1.0";
        run("", "There is not a new update available.");
    }
}
