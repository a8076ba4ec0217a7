/*
 * Tests the plug-in on the stub server: start builds config.yml from the bundled default plus text
 * replacements and loads the plug-in, then the tests join players, run /staff, click and quit,
 * checking console and player messages, the GUI's slots and, with MySQL, the stafflist table. The
 * plug-in's static fields outlive a server, so tests read them directly.
 */
package it.rennera.BukkitStaffOnline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.rennera.BukkitStaffOnline.mysql.MySQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.mysql.cj.jdbc.JdbcConnection;

public class BukkitStaffOnlineTest {
	/**
	 * The plug-in's message prefix after colour translation; the § codes are what the stub
	 * ChatColor yields.
	 */
	private static final String PREFIX = "§c[§eBukkitStaffOnline §a1.0§c]§r ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	/**
	 * Set mid-test to restart without Chat; JUnit gives each test a new instance, so it starts
	 * false every time.
	 */
	private boolean withoutChat;

	// the default config.yml with pairs of (text, replacement), then the plug-in loaded as the server loads it
	private Server start(String version, String... replace) throws Exception {
		String config = new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), "UTF-8");
		// Each replacement acts on the whole text in turn, e.g. "mysql: false" to "mysql: true";
		// an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < replace.length; i += 2) config = config.replace(replace[i], replace[i + 1]);
		File data = new File(folder.getRoot(), "plugins/BukkitStaffOnline");
		data.mkdirs();
		Files.write(new File(data, "config.yml").toPath(), config.getBytes("UTF-8"));
		server = new Server(data.getParentFile(), version);
		// Only players joined with group "admin" get this prefix; others have no group or a group
		// without one.
		server.chat.setGroupPrefix("admin", "&c[Admin] ");
		// as on a fresh server, where the plug-in's classes are loaded anew
		if (withoutChat) {
			server.getServicesManager().register(Chat.class, null);
			BukkitStaffOnline.chat = null;
		}
		server.loadPlugin(getClass().getClassLoader());
		return server;
	}

	private Inventory staff(Player p) {
		// A refused /staff leaves the player's default "container.inventory", which the tests
		// check for.
		server.dispatch(p, "staff");
		return p.getOpenInventory();
	}

	private String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	@After
	public void stop() {
		if (server != null) server.stop();
	}

	@Test
	public void startReadsConfigAndStopDisables() throws Exception {
		start("git-Bukkit (MC: 1.8.8)");
		assertEquals(PREFIX + "is enable§f | §cPlugin by Tarnvale", server.getConsoleSender().messages.get(0));
		assertEquals("§4§lStaff", BukkitStaffOnline.title);
		server.stop();
		assertEquals(PREFIX + "is disable§f | §cPlugin by Tarnvale", server.getConsoleSender().messages.get(1));
	}

	@Test
	public void startOnOtherVersionDisablesAndGoesNoFurther() throws Exception {
		// A 1.7 version string makes the plug-in refuse and disable itself; renaming the title to
		// "Other" shows the config was not read first.
		start("git-Spigot (MC: 1.7.10)", "&4&lStaff", "Other");
		assertTrue(server.getConsoleSender().messages.get(0).endsWith("ONLY 1.8+"));
		assertTrue(server.getConsoleSender().messages.get(1).contains("is disable"));
		assertFalse("Other".equals(BukkitStaffOnline.title));
		Player p = server.join("Notch", true, null);
		assertEquals("container.inventory", staff(p).getTitle());
	}

	@Test
	public void staffShowsTeamWithPrefixesOfflineMembersAndCredits() throws Exception {
		start("1.8.8");
		Inventory gui = staff(server.join("Notch", true, "admin"));
		assertEquals("§4§lStaff", gui.getTitle());
		assertEquals(54, gui.getSize());
		assertEquals("§c[Admin] Notch§a Online", name(gui.getItem(0)));
		// Durability 3 is the player-head variant of SKULL_ITEM, and its owner is the member.
		assertEquals(3, gui.getItem(0).getDurability());
		assertEquals("Notch", ((SkullMeta) gui.getItem(0).getItemMeta()).getOwner());
		assertEquals("jeb_§c Offline", name(gui.getItem(1)));
		assertEquals(PREFIX + "§eby §5Tarnvale ", name(gui.getItem(53)));
	}

	@Test
	public void onlyonlineLeavesOfflineMembersOutAndClosesTheGap() throws Exception {
		// Swapping the list puts jeb_ first; onlyonline skips him so Notch moves up to slot 0, and
		// credits off leaves slot 53 empty.
		start("1.8.8", "- Notch\n- jeb_", "- jeb_\n- Notch", "onlyonline: false", "onlyonline: true", "credits: true", "credits: false");
		Inventory gui = staff(server.join("Notch", true, null));
		assertEquals("Notch§a Online", name(gui.getItem(0)));
		assertNull(gui.getItem(1));
		assertNull(gui.getItem(53));
	}

	@Test
	public void prefixIsLeftOutWithoutGroupGroupPrefixOrChatProvider() throws Exception {
		start("1.8.8");
		// jeb_'s group "mod" has no prefix set and Notch has no group, so both names come out
		// bare.
		server.join("jeb_", false, "mod");
		Inventory gui = staff(server.join("Notch", true, null));
		assertEquals("Notch§a Online", name(gui.getItem(0)));
		assertEquals("jeb_§a Online", name(gui.getItem(1)));
		server.stop();
		withoutChat = true;
		start("1.8.8");
		assertEquals("Notch§a Online", name(staff(server.join("Notch", true, "admin")).getItem(0)));
	}

	@Test
	public void staffRefusesConsoleAndPlayersWithoutPermission() throws Exception {
		start("1.8.8");
		server.dispatch(server.getConsoleSender(), "staff");
		assertTrue(server.getConsoleSender().messages.contains("Only Player can use this Command!"));
		Player p = server.join("Steve", false, null);
		assertEquals("container.inventory", staff(p).getTitle());
		assertEquals(Arrays.asList(PREFIX + "You do not have permissions to do that!"), p.messages);
	}

	@Test
	public void clicksAreCancelledOnlyInTheStaffGui() throws Exception {
		start("1.8.8");
		Player p = server.join("Notch", true, null);
		Player other = server.join("Steve", false, null);
		staff(p);
		// A filled slot and an empty one (10) are both cancelled in the staff GUI; Steve's default
		// inventory is left alone.
		assertTrue(server.click(p, 0));
		assertTrue(server.click(p, 10));
		assertFalse(server.click(other, 0));
	}

	@Test
	public void newsOnJoinReachesOpsOnly() throws Exception {
		File news = folder.newFile("news.txt");
		Files.write(news.toPath(), "&6New rules\nsecond line\n".getBytes("UTF-8"));
		start("1.8.8", "news-url: ''", "news-url: '" + news.toURI() + "'");
		// Only ops get the first line, with & codes translated; Steve, not op, gets nothing.
		assertEquals(Arrays.asList(PREFIX + "§6New rules"), server.join("Notch", true, null).messages);
		assertTrue(server.join("Steve", false, null).messages.isEmpty());
	}

	@Test
	public void emptyNewsTurnsNewsOff() throws Exception {
		File news = folder.newFile("news.txt");
		// An empty first line turns news off as soon as the plug-in starts, although a second line
		// follows.
		Files.write(news.toPath(), "\nsecond line\n".getBytes("UTF-8"));
		start("1.8.8", "news-url: ''", "news-url: '" + news.toURI() + "'");
		assertFalse(BukkitStaffOnline.news);
		assertTrue(server.join("Notch", true, null).messages.isEmpty());
	}

	@Test
	public void quitWithoutMySQLThrowsNothing() throws Exception {
		start("1.8.8");
		// System.err is captured because PluginManager prints handler exceptions there; an empty
		// capture means the quit handler threw nothing.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed));
		try {
			server.quit(server.join("Notch", true, null));
		} finally {
			System.setErr(err);
		}
		assertEquals("", printed.toString());
	}

	// against the MariaDB that .ci/run starts; a second server on the same table is played by plain SQL
	@Test
	public void mysqlSharesTheOnlineStaff() throws Exception {
		Connection other = DriverManager.getConnection("jdbc:mysql://localhost:3306/staffonline", "staff", "staff");
		Statement sql = other.createStatement();
		sql.executeUpdate("DROP TABLE IF EXISTS stafflist");
		sql.executeUpdate("CREATE TABLE stafflist (username VARCHAR(100), status VARCHAR(100), prefix VARCHAR(100))");
		sql.executeUpdate("INSERT INTO stafflist VALUES ('Ghost', 'online', '')");
		// The replacements turn MySQL on and point the plug-in at the same database and account as
		// the other connection.
		start("1.8.8", "mysql: false", "mysql: true", "minecraft", "staffonline", "user: root", "user: staff", "password: ''", "password: staff");
		// On start, each configured member gets an offline row in list order, and the Ghost row is
		// gone.
		assertEquals("Notch offline NULL|jeb_ offline NULL|", rows(sql));
		int open = MySQL.con.unwrap(JdbcConnection.class).getActiveStatementCount();

		Player p = server.join("Notch", true, "admin");
		Player ghost = server.join("Ghost", false, null);
		// As the other server would, jeb_ is set online with a prefix directly in the table.
		sql.executeUpdate("UPDATE stafflist SET status = 'online', prefix = '&9[Mod] ' WHERE username = 'jeb_'");
		Thread.sleep(2500);
		assertEquals("Notch online &c[Admin] |jeb_ online &9[Mod] |", rows(sql));
		Inventory gui = staff(p);
		assertEquals("§c[Admin] Notch§a Online", name(gui.getItem(0)));
		assertEquals("§9[Mod] jeb_§a Online", name(gui.getItem(1)));

		server.quit(p);
		server.quit(ghost);
		// Ghost is not staff, so his quit leaves the table alone; Notch goes offline but keeps his
		// prefix.
		assertEquals("Notch offline &c[Admin] |jeb_ online &9[Mod] |", rows(sql));
		// With Notch offline, jeb_ fills slot 0: with MySQL the GUI lists only members the table
		// marks online.
		assertEquals("§9[Mod] jeb_§a Online", name(staff(server.join("Steve", true, null)).getItem(0)));
		assertEquals(open, MySQL.con.unwrap(JdbcConnection.class).getActiveStatementCount());
		server.stop();
		assertFalse(MySQL.isConnected());
		other.close();
	}

	/**
	 * One "username status prefix|" string per row, in query order, so a whole table is compared
	 * in one assertion.
	 */
	private String rows(Statement sql) throws Exception {
		String rows = "";
		ResultSet rs = sql.executeQuery("SELECT * FROM stafflist");
		while (rs.next()) rows += rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + "|";
		return rows;
	}
}
