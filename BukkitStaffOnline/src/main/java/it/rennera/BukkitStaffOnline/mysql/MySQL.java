/*
 * Keeps one shared JDBC connection: connect opens it and creates the stafflist table (username,
 * status, prefix) if absent; disconnect closes it and sets the field back to null.
 */
package it.rennera.BukkitStaffOnline.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

	public static Connection con;

	public static void connect(String host, int port, String database, String user, String password) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
			con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS stafflist (username VARCHAR(100), status VARCHAR(100), prefix VARCHAR(100))");
		} catch (SQLException e) {
			// If getConnection fails, con keeps its earlier value.
			e.printStackTrace();
		}
	}

	public static boolean isConnected() {
		return con != null;
	}

	public static void disconnect() {
		try {
			con.close();
			con = null;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
