/*
 * Checks login credentials against the login table with two chained queries: isUserExist counts
 * matching rows, and isUserLegal calls it first and then fetches and compares the stored password.
 * Both methods share the connection, statement and result fields, which close() releases after
 * each query. The reason for a failed check is kept in state: 1 for an unknown user, 2 for a wrong
 * password.
 */
package com.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;

import utils.DB;

public class LoginService {
	private final static String TABLE_LOGIN = "`_Login_Info`";  //登陆信息存储的表名
	private final static String TABLE_CLASS = "`_Class_Info`";
	private String infor = ""; 
	private int state = 0;
	private Connection conn = null;
	private PreparedStatement ps = null;
	private ResultSet rs = null;
	public LoginService(){
		
	}
	/**
	 * 查看用户是否存在
	 * @param UserId 输入的用户名
	 * @return 传回boolean类型 ，若用户存在,传true
	 * @throws SQLException
	 * @throws NamingException
	 */
	public boolean isUserExist(String UserId)
				throws SQLException, NamingException{
		
		   boolean isExist = false;
		   // Only rows with AccTyp 2 count, and exactly one must match, so a count of zero or of
		   // two or more sets state to 1.
		   String sql = "SELECT COUNT(*) FROM #A WHERE `UserId` = ? AND `AccTyp`= 2";
		   conn = DB.getConnection();
		   // The #A placeholder is swapped for the quoted table name because a table name cannot
		   // be bound as a ? parameter.
		   sql = sql.replace("#A",TABLE_LOGIN);	
		   ps = DB.prepare(conn, sql);
		   
		   ps.setString(1, UserId);   //添加用户的账号
		   rs = ps.executeQuery();
		   
		   rs.next();
		   if(rs.getInt(1) == 1) isExist = true;
		   else state = 1;	  
		   close();
		   return isExist;
		
	}
	
	
	/**
	 * 看用户名是否合法（密码名是否与数据库存储相匹配）
	 * @param UserId 用户名
	 * @param pwd 密码
	 * @throws SQLException
	 * @throws NamingException 
	 */
	public boolean isUserLegal(String UserId ,String pwd)
			   throws SQLException, NamingException{
		String passwd = "";
		boolean isLegal = false;
		
		// isUserExist opens and closes its own connection first, and then this method reuses the
		// same fields for the password query.
		if(!isUserExist(UserId)) return isLegal; //若用户不存在，返回false
		String sql = "SELECT `pwd` FROM #A WHERE `UserId` = ?";
		conn = DB.getConnection();
		sql = sql.replace("#A", TABLE_LOGIN);
		
		ps = DB.prepare(conn, sql);
		ps.setString(1, UserId); 
		rs = ps.executeQuery();
		
		rs.next();
		passwd = rs.getString(1);
		
		close();
		// The password string has already been read, so the comparison is safe after close();
		// equals needs an exact, case-sensitive match.
		if(passwd.equals(pwd)) isLegal = true;
		else state = 2;
		return isLegal;
	}
	
	private void close() throws SQLException{
		DB.close(rs);
		DB.close(ps);	
		DB.close(conn);
	}
	public String getInfor() {
		return infor;
	}
	public int getState() {
		return state;
	}
	public void setInfor(String infor) {
		this.infor = infor;
	}
	public void setState(int state) {
		this.state = state;
	}

	
}
