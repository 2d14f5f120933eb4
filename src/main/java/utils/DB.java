/*
 * Opens JDBC connections from settings read once, when the class loads, and offers close helpers
 * that ignore null. Each getConnection call opens a new connection, which the caller must close.
 */
package utils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据库连接工具: url, user and password come from db.properties on the classpath.
 */
public class DB {
	private static final Properties CONFIG = new Properties();

	static {
		// A failed load aborts class initialization, so every later use of DB fails too. A missing
		// file gives a null stream, and the load fails the same way.
		try (InputStream in = DB.class.getResourceAsStream("/db.properties")) {
			CONFIG.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * 获得数据库连接
	 * @return 新的连接
	 */
	public static Connection getConnection() {
		try {
			return DriverManager.getConnection(CONFIG.getProperty("url"), CONFIG.getProperty("user"),
					CONFIG.getProperty("password"));
		} catch (SQLException e) {
			// The unchecked wrapper spares callers a throws clause. Neither putTutor nor
			// PrRegisterTutor catches it, so a failed connection propagates out of LoadBatch.
			throw new IllegalStateException("数据库连接失败：" + e.getMessage(), e);
		}
	}

	public static PreparedStatement prepare(Connection conn, String sql) throws SQLException {
		return conn.prepareStatement(sql);
	}

	public static void close(ResultSet res) throws SQLException {
		if (res != null) res.close();
	}

	public static void close(PreparedStatement pre) throws SQLException {
		if (pre != null) pre.close();
	}

	public static void close(Connection conn) throws SQLException {
		if (conn != null) conn.close();
	}
}
