/*
 * Static JDBC helpers for the stafflist table, all using the shared connection MySQL.con. Rows are
 * read by position, with the first column taken as the username and the third as the prefix. Each
 * status setter first calls usercheck, then either updates the existing row or inserts a new one.
 * getall also reconciles the table with the config's staff list.
 */
package it.rennera.BukkitStaffOnline.mysql;

import it.rennera.BukkitStaffOnline.BukkitStaffOnline;
import it.rennera.BukkitStaffOnline.guihandler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class methods {
	
	/**
	 * Returns database names that are also in the config list and deletes the rest. Example: table
	 * {A, B} and config [A] deletes B, broadcasts a chat message for it, and returns [A].
	 */
	public static List<String> getall() throws SQLException{
		List<String> liste = new ArrayList<String>();
		Statement st = MySQL.con.createStatement();
		ResultSet rs = null;
		
		rs = st.executeQuery("SELECT * FROM stafflist");
		
	    while (rs.next()) {
	    	liste.add(rs.getString(1));
	    }
	    
	    for (String s : liste) {
	    	if (BukkitStaffOnline.stafflist.contains(s) == false) {
	    		Bukkit.broadcastMessage("Containt nicht");
	    		deletestaff(s);
	    	}
	    }
	    // Removes from the returned list the names just deleted. Duplicate rows for a kept name
	    // stay duplicated.
	    liste.retainAll(BukkitStaffOnline.stafflist);
	    st.close();
	    
	    return liste;
	}
	
	/**
	 * Names whose status column is exactly 'online'. guihandler uses this as the GUI list when
	 * MySQL is on.
	 */
	public static List<String> getOnlineList() throws SQLException{
		List<String> liste = new ArrayList<String>();
		Statement st = MySQL.con.createStatement();
		ResultSet rs = null;
		
		rs = st.executeQuery("SELECT * FROM stafflist WHERE (status = 'online')");
		
	    while (rs.next()) {
	    	liste.add(rs.getString(1));
	    }
	    st.close();
	    
	    return liste;
	}
	
	public static void alloffline() throws SQLException{
		Statement st = MySQL.con.createStatement();
		ResultSet rs = null;
		
		rs = st.executeQuery("");
		
	}

	/**
	 * Status and prefix are written by two separate updates, not one. The prefix stored is the
	 * untranslated Vault group prefix of the given player.
	 */
	public static void setonline(String username, Player p) throws SQLException{
		if(usercheck(username) ==true) {
			PreparedStatement status = MySQL.con.prepareStatement("UPDATE stafflist SET status='online' WHERE username=?");
			status.setString(1, username);
			status.executeUpdate();
			status.close();
			PreparedStatement prefix = MySQL.con.prepareStatement("UPDATE stafflist SET prefix=? WHERE username=?");
			prefix.setString(1, guihandler.getprefix(p));
			prefix.setString(2, username);
			prefix.executeUpdate();
			prefix.close();
		} else {
			PreparedStatement insert = MySQL.con.prepareStatement("INSERT INTO stafflist(username,status, prefix) VALUES (?,'online',?)");
			insert.setString(1, username);
			insert.setString(2, guihandler.getprefix(p));
			insert.executeUpdate();
			insert.close();
		}

	}
	
	/**
	 * For an existing row only the status changes and the stored prefix is kept. A new row gets
	 * the player's current Vault prefix.
	 */
	public static void setoffline_with_p(String username, Player p) throws SQLException{
		if(usercheck(username) ==true) {
			PreparedStatement status = MySQL.con.prepareStatement("UPDATE stafflist SET status='offline' WHERE username=?");
			status.setString(1, username);
			status.executeUpdate();
			status.close();
		} else {
			PreparedStatement insert = MySQL.con.prepareStatement("INSERT INTO stafflist(username,status, prefix) VALUES (?,'offline',?)");
			insert.setString(1, username);
			insert.setString(2, guihandler.getprefix(p));
			insert.executeUpdate();
			insert.close();
		}

	}
	
	/**
	 * With no Player available to read a Vault prefix, a new row gets a fixed prefix value
	 * instead.
	 */
	public static void setoffline(String username) throws SQLException{
		if(usercheck(username) ==true) {
			PreparedStatement status = MySQL.con.prepareStatement("UPDATE stafflist SET status='offline' WHERE username=?");
			status.setString(1, username);
			status.executeUpdate();
			status.close();
		} else {
			PreparedStatement insert = MySQL.con.prepareStatement("INSERT INTO stafflist(username,status, prefix) VALUES (?,'offline','NULL')");
			insert.setString(1, username);
			insert.executeUpdate();
			insert.close();
		}
		
	}
	
	public static void startup(List<String> list) throws SQLException{
		Statement st = MySQL.con.createStatement();
		ResultSet rs = null;
		
		for (String s : list) {
			rs = st.executeQuery("");
		}
		
	}
	
	/**
	 * True when at least one row matches the name. Any exception also gives false, which sends
	 * setters into their insert branch. The loop calls next() once, and try-with-resources closes
	 * the statement.
	 */
	public static boolean usercheck(String username){
		try (PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM stafflist WHERE username=?")) {
			ResultSet rs = null;

			st.setString(1, username);
			rs = st.executeQuery();
			
		 	do {
		 		if (!rs.next()) return false;
		 	} while(rs == null);
		 	return true;
		}catch (Exception e){
		
		}
		return false;
	}
	
	/**
	 * When several rows match, the last one read decides the prefix. '&' codes are translated on
	 * the way out.
	 */
	public static String userprefix(String username) throws SQLException{
		String prefix = null;
		PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM stafflist WHERE username=?");
		ResultSet rs = null;

			st.setString(1, username);
			rs = st.executeQuery();
			
		 	while (rs.next()){
		 		prefix = rs.getString(3);
		 	}
		 	st.close();
		 	
		 	prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		 	
		 	return prefix;
	}
	
	/**
	 * Deletes every row with that exact username.
	 */
	public static void deletestaff(String username) throws SQLException{
		PreparedStatement st = MySQL.con.prepareStatement("DELETE FROM stafflist WHERE username = ?");
		st.setString(1, username);
		 st.executeUpdate();
		 st.close();
	}
	

}
